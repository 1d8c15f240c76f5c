/*
 * Hands the view binding for IndentStateActivity to a new IndentStateBinding built from the
 * target, finder and source; bind simply delegates to createUnbinder, which returns that object.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class IndentStateActivity_ViewBinder implements ViewBinder<IndentStateActivity> {
  @Override
  public Unbinder bind(Finder finder, IndentStateActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final IndentStateActivity target,
      Object source) {
    return new IndentStateBinding<>(target, finder, source);
  }
}
