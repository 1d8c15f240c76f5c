package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import ap.g_2;

import butterknife.Unbinder;

public final class MyFamilyActivity_ViewBinder implements g_2 {
  @Override public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindActivity(finder, (MyFamilyActivity) target, source);
  }

  public Unbinder bindActivity(ap.b_2 finder, MyFamilyActivity target, Object source) {
    return new MyFamilyActivityUnbinder<>(target, finder, source);
  }
}
