/*
 * Connects GetLoginPswActivity to ButterKnife's ViewBinder. bind casts the untyped target, and
 * createUnbinder wraps target, finder and source in a GetLoginPswUnbinder that is returned for
 * later release.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class GetLoginPswActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (GetLoginPswActivity) object, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, GetLoginPswActivity target, Object source) {
    return new GetLoginPswUnbinder<>(target, finder, source);
  }
}
