/*
 * Casts the generic binding target to ReimburseApplyDetailSuccessActivity and creates a
 * ReimburseApplyDetailSuccessBinding for it. The returned Unbinder releases those bindings, and a
 * target of another type fails the cast with ClassCastException.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ReimburseApplyDetailSuccessActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ReimburseApplyDetailSuccessActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ReimburseApplyDetailSuccessActivity activity,
      Object source) {
    return new ReimburseApplyDetailSuccessBinding<ReimburseApplyDetailSuccessActivity>(activity, finder, source);
  }
}
