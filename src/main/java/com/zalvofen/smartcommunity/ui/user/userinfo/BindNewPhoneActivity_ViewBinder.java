/*
 * Links BindNewPhoneActivity to the view-binding library: bind casts the target, and
 * createUnbinder wraps target, finder and source in a BindNewPhoneBinding that is returned as the
 * Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import butterknife.internal.ViewBinder;

import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class BindNewPhoneActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (BindNewPhoneActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final BindNewPhoneActivity target, Object source) {
    return new BindNewPhoneBinding<>(target, finder, source);
  }
}
