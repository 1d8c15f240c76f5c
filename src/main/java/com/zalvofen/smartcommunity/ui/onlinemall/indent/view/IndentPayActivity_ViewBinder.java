/*
 * Casts the target to IndentPayActivity and returns a new IndentPayUnbinder built from that
 * activity, the finder and the source.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class IndentPayActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTarget(finder, (IndentPayActivity) target, source);
  }

  public Unbinder bindTarget(Finder finder, IndentPayActivity activity, Object source) {
    return new IndentPayUnbinder<>(activity, finder, source);
  }
}
