/*
 * ButterKnife binder for CardPackageFragment; binding creates a CardPackageUnbinder, whose
 * constructor looks up and assigns the fragment's views.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardPackageFragment_ViewBinder
        implements ViewBinder<CardPackageFragment> {
    @Override
    public Unbinder bind(Finder finder, CardPackageFragment target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final CardPackageFragment target, Object source) {
        return new CardPackageUnbinder<CardPackageFragment>(target, finder, source);
    }
}
