/*
 * Maps ButterKnife's generic bind call onto this activity's binder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 钱包充值
 */
public final class CashWalletRechargeActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast assumes the framework passes a CashWalletRechargeActivity; any other target
        // type throws ClassCastException here.
        return bindActivity(finder, (CashWalletRechargeActivity)target, source);
    }

    public Unbinder bindActivity(Finder finder, CashWalletRechargeActivity target, Object source) {
        return new CashWalletRechargeActivityUnbinder<>(target, finder, source);
    }
}
