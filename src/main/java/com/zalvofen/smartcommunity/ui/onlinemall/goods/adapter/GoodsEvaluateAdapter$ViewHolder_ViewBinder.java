/*
 * Binds a GoodsEvaluateAdapter.ViewHolder by handing the finder, holder and source view to a new
 * GoodsEvaluateViewHolderUnbinder. Its constructor fills the holder's view fields immediately, and
 * the returned unbinder clears them later.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class GoodsEvaluateAdapter$ViewHolder_ViewBinder implements ViewBinder<GoodsEvaluateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final GoodsEvaluateAdapter.ViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final GoodsEvaluateAdapter.ViewHolder target,
      Object source) {
    return new GoodsEvaluateViewHolderUnbinder<>(target, finder, source);
  }
}
