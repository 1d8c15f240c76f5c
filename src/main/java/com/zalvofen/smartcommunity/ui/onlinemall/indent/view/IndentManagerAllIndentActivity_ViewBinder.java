/*
 * Binds IndentManagerAllIndentActivity: bind forwards to bindActivity, which builds an
 * IndentManagerUnbinder over the target, finder and source and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndentManagerAllIndentActivity_ViewBinder implements ViewBinder<IndentManagerAllIndentActivity> {
  @Override
  public Unbinder bind(final Finder finder, final IndentManagerAllIndentActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  /**
   * Public, so calling it directly gives the same Unbinder that bind returns.
   */
  public Unbinder bindActivity(final Finder finder, final IndentManagerAllIndentActivity target, Object source) {
    return new IndentManagerUnbinder<>(target, finder, source);
  }
}
