/*
 * Butter Knife view binder for PayMerchantActivity: bind casts the target to that activity and
 * returns a new PayMerchantActivityBinder, built from target, finder and source, as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class PayMerchantActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PayMerchantActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, PayMerchantActivity target, Object source) {
    return new PayMerchantActivityBinder<>(target, finder, source);
  }
}
