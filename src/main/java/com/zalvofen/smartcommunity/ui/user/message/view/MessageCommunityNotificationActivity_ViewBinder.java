/*
 * Binds MessageCommunityNotificationActivity's views by returning a CommunityNotificationBinding
 * made from the target, finder and source, used as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MessageCommunityNotificationActivity_ViewBinder implements ViewBinder<MessageCommunityNotificationActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageCommunityNotificationActivity target, Object source) {
    return new CommunityNotificationBinding<>(target, finder, source);
  }
}
