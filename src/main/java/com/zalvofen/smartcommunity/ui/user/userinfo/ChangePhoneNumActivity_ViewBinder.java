/*
 * Links ChangePhoneNumActivity to the view-binding library: bind casts the target, and
 * createUnbinder wraps target, finder and source in a ChangePhoneNumBinding that is returned as
 * the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import butterknife.internal.ViewBinder;

import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class ChangePhoneNumActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ChangePhoneNumActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final ChangePhoneNumActivity target, Object source) {
    return new ChangePhoneNumBinding<>(target, finder, source);
  }
}
