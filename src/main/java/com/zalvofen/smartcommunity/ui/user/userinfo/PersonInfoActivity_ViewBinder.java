/*
 * Lets ButterKnife bind a PersonInfoActivity: bind casts the untyped target, and bindActivity
 * returns a new PersonInfoUnbinder built from the activity, the finder and the source.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import butterknife.Unbinder;

public final class PersonInfoActivity_ViewBinder implements butterknife.internal.ViewBinder {
  @Override public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindActivity(finder, (PersonInfoActivity) target, source);
  }

  public Unbinder bindActivity(butterknife.internal.Finder finder, PersonInfoActivity target, Object source) {
    return new PersonInfoUnbinder<>(target, finder, source);
  }
}
