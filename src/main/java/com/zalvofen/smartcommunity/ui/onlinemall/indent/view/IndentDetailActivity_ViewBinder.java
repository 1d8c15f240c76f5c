/*
 * Binds IndentDetailActivity by building an IndentDetailUnbinder over the target, finder and
 * source, and returning it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndentDetailActivity_ViewBinder implements ViewBinder<IndentDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final IndentDetailActivity target, Object source) {
    return new IndentDetailUnbinder<>(target, finder, source);
  }
}
