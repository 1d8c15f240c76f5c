/*
 * Butter Knife view binder for MerchantDetailActivity: bind casts the target to that activity and
 * returns a new MerchantDetailActivityBinder, built from target, finder and source, as the
 * Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class MerchantDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MerchantDetailActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MerchantDetailActivity target, Object source) {
    return new MerchantDetailActivityBinder<>(target, finder, source);
  }
}
