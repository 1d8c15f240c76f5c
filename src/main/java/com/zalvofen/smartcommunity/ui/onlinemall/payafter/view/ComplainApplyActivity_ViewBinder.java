package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import ap.g_2;

import butterknife.Unbinder;

public final class ComplainApplyActivity_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindActivity(finder, (ComplainApplyActivity) target, source);
  }

  public Unbinder bindActivity(ap.b_2 finder, ComplainApplyActivity target, Object source) {
    return new ComplainApplyUnbinder<>(target, finder, source);
  }
}
