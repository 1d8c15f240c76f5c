/*
 * Butter Knife binder that returns a new GoodsCommentActivityUnbinder built from the given target
 * activity, finder and source when bind is called.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class GoodsCommentActivity_ViewBinder implements ViewBinder<GoodsCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsCommentActivity target, Object source) {
    return new GoodsCommentActivityUnbinder<>(target, finder, source);
  }
}
