/*
 * ButterKnife's entry point for GoodsEvaluateActivity: bind passes the finder, activity and source
 * to GoodsEvaluateBinding and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class GoodsEvaluateActivity_ViewBinder implements ViewBinder<GoodsEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsEvaluateActivity target, Object source) {
    return new GoodsEvaluateBinding<>(target, finder, source);
  }
}
