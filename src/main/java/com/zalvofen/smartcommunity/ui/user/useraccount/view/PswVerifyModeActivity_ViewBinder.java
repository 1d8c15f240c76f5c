/*
 * Connects PswVerifyModeActivity to ButterKnife's ViewBinder. bind casts the untyped target, and
 * createUnbinder wraps target, finder and source in a PswVerifyModeUnbinder that is returned.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class PswVerifyModeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (PswVerifyModeActivity) object, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, PswVerifyModeActivity target, Object source) {
    return new PswVerifyModeUnbinder<>(target, finder, source);
  }
}
