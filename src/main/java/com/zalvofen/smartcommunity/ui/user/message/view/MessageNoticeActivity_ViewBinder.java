/*
 * Binds MessageNoticeActivity's views by returning a NoticeBinding built from the target, finder
 * and source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MessageNoticeActivity_ViewBinder implements ViewBinder<MessageNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageNoticeActivity target, Object source) {
    return new NoticeBinding<>(target, finder, source);
  }
}
