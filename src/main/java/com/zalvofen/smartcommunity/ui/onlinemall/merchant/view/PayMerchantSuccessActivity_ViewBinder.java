/*
 * Entry point that casts the target to PayMerchantSuccessActivity and returns a new
 * PayMerchantSuccessActivityBinder, which does the view binding.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class PayMerchantSuccessActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if the target is some other type.
        return createBinding(finder, (PayMerchantSuccessActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, PayMerchantSuccessActivity target, Object source) {
        return new PayMerchantSuccessActivityBinder<PayMerchantSuccessActivity>(target, finder, source);
    }
}
