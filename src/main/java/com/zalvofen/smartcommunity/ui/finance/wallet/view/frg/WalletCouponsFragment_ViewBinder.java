/*
 * ButterKnife binder for WalletCouponsFragment; binding creates a WalletCouponsUnbinder, whose
 * constructor looks up and assigns the fragment's views.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletCouponsFragment_ViewBinder
        implements ViewBinder<WalletCouponsFragment> {
    @Override
    public Unbinder bind(Finder finder, WalletCouponsFragment target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final WalletCouponsFragment target, Object source) {
        return new WalletCouponsUnbinder<WalletCouponsFragment>(target, finder, source);
    }
}
