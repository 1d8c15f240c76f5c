package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import binding.TargetBinder;
import binding.ViewFinder;

import butterknife.Unbinder;

public final class PayMerchantActivity_ViewBinder implements TargetBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    return bindActivity(finder, (PayMerchantActivity) target, source);
  }

  public Unbinder bindActivity(ViewFinder finder, PayMerchantActivity target, Object source) {
    return new PayMerchantActivityBinder<>(target, finder, source);
  }
}
