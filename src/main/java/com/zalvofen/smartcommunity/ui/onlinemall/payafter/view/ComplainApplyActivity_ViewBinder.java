/*
 * Casts the target to ComplainApplyActivity and returns a ComplainApplyUnbinder, which is built
 * from that activity, the Finder and the source.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ComplainApplyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindActivity(finder, (ComplainApplyActivity) target, source);
  }

  public Unbinder bindActivity(butterknife.internal.Finder finder, ComplainApplyActivity target, Object source) {
    return new ComplainApplyUnbinder<>(target, finder, source);
  }
}
