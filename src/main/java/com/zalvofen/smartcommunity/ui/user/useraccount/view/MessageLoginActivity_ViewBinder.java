/*
 * Connects MessageLoginActivity to ButterKnife's ViewBinder. bind casts the untyped target, and
 * createUnbinder wraps target, finder and source in a MessageLoginUnbinder that is returned for
 * later release.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MessageLoginActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (MessageLoginActivity) object, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, MessageLoginActivity target, Object source) {
    return new MessageLoginUnbinder<>(target, finder, source);
  }
}
