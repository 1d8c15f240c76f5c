/*
 * Binds MessageActivity's views by returning a MessageActivityBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivityBinding<>(target, finder, source);
  }
}
