package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import binding.TargetBinder;
import binding.ViewFinder;

import butterknife.Unbinder;

public final class MerchantDetailActivity_ViewBinder implements TargetBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    return bindActivity(finder, (MerchantDetailActivity) target, source);
  }

  public Unbinder bindActivity(ViewFinder finder, MerchantDetailActivity target, Object source) {
    return new MerchantDetailActivityBinder<>(target, finder, source);
  }
}
