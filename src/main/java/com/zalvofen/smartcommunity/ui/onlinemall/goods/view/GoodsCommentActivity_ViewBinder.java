package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Bridges the generic binder interface to the generated binding for this activity.
 */
public final class GoodsCommentActivity_ViewBinder implements g_2<GoodsCommentActivity> {
  @Override
  public Unbinder bind(b_2 finder, GoodsCommentActivity target, Object source) {
    return new GoodsCommentActivity_ViewBinding<>(target, finder, source);
  }
}
