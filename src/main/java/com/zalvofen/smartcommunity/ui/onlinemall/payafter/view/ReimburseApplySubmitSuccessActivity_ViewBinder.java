/*
 * Casts the generic target to ReimburseApplySubmitSuccessActivity and returns a
 * ReimburseApplySubmitSuccessBinding, whose Unbinder releases the bound title view and click
 * handler. A target of any other type fails the cast.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ReimburseApplySubmitSuccessActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ReimburseApplySubmitSuccessActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ReimburseApplySubmitSuccessActivity activity,
      Object source) {
    return new ReimburseApplySubmitSuccessBinding<ReimburseApplySubmitSuccessActivity>(activity, finder, source);
  }
}
