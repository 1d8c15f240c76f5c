/*
 * Binds a GoodsDetailActivity by passing the target, finder and source to a new
 * GoodsDetailBinding, returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<GoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailBinding<>(target, finder, source);
  }
}
