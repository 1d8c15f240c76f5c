/*
 * ButterKnife's entry point for GoodsThanksCommentActivity: bind passes the finder, activity and
 * source to GoodsThanksCommentBinding and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class GoodsThanksCommentActivity_ViewBinder implements ViewBinder<GoodsThanksCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsThanksCommentActivity target, Object source) {
    return new GoodsThanksCommentBinding<>(target, finder, source);
  }
}
