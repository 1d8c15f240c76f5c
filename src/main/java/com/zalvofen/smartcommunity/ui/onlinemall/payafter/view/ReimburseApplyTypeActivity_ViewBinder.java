package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ReimburseApplyTypeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ReimburseApplyTypeActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ReimburseApplyTypeActivity activity,
      Object source) {
    // Casts the generic target to ReimburseApplyTypeActivity and returns a
    // ReimburseApplyTypeBinding for its views and click handler. Any other target type fails the
    // cast with ClassCastException.
    return new ReimburseApplyTypeBinding<ReimburseApplyTypeActivity>(activity, finder, source);
  }
}
