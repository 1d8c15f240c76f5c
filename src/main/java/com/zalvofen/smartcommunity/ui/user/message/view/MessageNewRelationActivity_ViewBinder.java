/*
 * Binds MessageNewRelationActivity's views by returning a NewRelationBinding from the target,
 * finder and source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MessageNewRelationActivity_ViewBinder implements ViewBinder<MessageNewRelationActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageNewRelationActivity target, Object source) {
    return new NewRelationBinding<>(target, finder, source);
  }
}
