/*
 * Connects Butter Knife's ViewBinder entry point to this activity: bind casts the target, and
 * createUnbinder builds a WallParticularsDetailActivityUnbinder from the target, finder and
 * source.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class WallParticularsDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (WallParticularsDetailActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, WallParticularsDetailActivity target,
      Object source) {
    return new WallParticularsDetailActivityUnbinder<>(target, finder, source);
  }
}
