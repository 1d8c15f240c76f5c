package com.zalvofen.smartcommunity.ui.user.message.view;

import binder.Finder;
import binder.ViewBinder;

import butterknife.Unbinder;

/**
 * Returns a new binding for the new relation screen on each call. Unbinding goes through the
 * returned object.
 */
public final class MessageNewRelationActivity_ViewBinder implements ViewBinder<MessageNewRelationActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageNewRelationActivity target, Object source) {
    return new MessageNewRelationActivity_ViewBinding<>(target, finder, source);
  }
}
