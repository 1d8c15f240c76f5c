/*
 * ButterKnife's entry point for GoodsPaySuccessActivity: bind passes the finder, activity and
 * source to GoodsPaySuccessBinding and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class GoodsPaySuccessActivity_ViewBinder implements ViewBinder<GoodsPaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsPaySuccessActivity target, Object source) {
    return new GoodsPaySuccessBinding<>(target, finder, source);
  }
}
