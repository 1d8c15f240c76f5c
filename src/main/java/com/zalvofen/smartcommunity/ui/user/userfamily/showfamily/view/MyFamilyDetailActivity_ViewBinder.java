package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import ap.g_2;

import butterknife.Unbinder;

public final class MyFamilyDetailActivity_ViewBinder implements g_2 {
  @Override public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindDetail(finder, (MyFamilyDetailActivity) target, source);
  }

  public Unbinder bindDetail(ap.b_2 finder, MyFamilyDetailActivity target, Object source) {
    return new MyFamilyDetailBinder<>(target, finder, source);
  }
}
