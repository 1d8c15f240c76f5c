package com.zalvofen.smartcommunity.ui.user.userinfo;

import butterknife.Unbinder;

/**
 * The target must be a PersonInfoActivity, or the cast throws.
 */
public final class PersonInfoActivity_ViewBinder implements ap.g_2 {
  @Override public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindActivity(finder, (PersonInfoActivity) target, source);
  }

  public Unbinder bindActivity(ap.b_2 finder, PersonInfoActivity target, Object source) {
    return new PersonInfoUnbinder<>(target, finder, source);
  }
}
