/*
 * ButterKnife view binder for FunctionMoreActivity: bind returns a FunctionMoreActivityUnbinder
 * built from the target, finder and source, which the caller can later unbind.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class FunctionMoreActivity_ViewBinder implements ViewBinder<FunctionMoreActivity>
{
    @Override
    public Unbinder bind(Finder finder, FunctionMoreActivity target, Object source) {
        return new FunctionMoreActivityUnbinder<>(target, finder, source);
    }
}
