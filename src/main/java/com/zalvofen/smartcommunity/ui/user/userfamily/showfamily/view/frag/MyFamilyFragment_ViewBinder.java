/*
 * Casts the untyped target to MyFamilyFragment and returns a MyFamilyFragmentBinder, which holds
 * its view bindings until unbind.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class MyFamilyFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindFragment(finder, (MyFamilyFragment)target, source);
    }

    public Unbinder bindFragment(Finder finder, MyFamilyFragment target, Object source) {
        return new MyFamilyFragmentBinder<>(target, finder, source);
    }
}
