/*
 * Connects NewsCommentListAdapter.ViewHolder to ButterKnife. bind delegates to createBinding,
 * which leaves the view lookup to NewsCommentViewHolderUnbinder and returns it so the bindings can
 * later be cleared.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsCommentListAdapter$ViewHolder_ViewBinder implements ViewBinder<NewsCommentListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsCommentListAdapter.ViewHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, NewsCommentListAdapter.ViewHolder target, Object source) {
    return new NewsCommentViewHolderUnbinder<>(target, finder, source);
  }
}
