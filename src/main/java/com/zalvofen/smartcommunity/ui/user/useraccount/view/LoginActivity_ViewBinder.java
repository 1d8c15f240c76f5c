/*
 * Connects LoginActivity to ButterKnife's ViewBinder. bind casts the untyped target, and
 * createUnbinder wraps target, finder and source in a LoginUnbinder that is returned for later
 * release.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class LoginActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (LoginActivity) object, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, LoginActivity target, Object source) {
    return new LoginUnbinder<>(target, finder, source);
  }
}
