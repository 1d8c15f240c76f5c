/*
 * Butter Knife entry point for QRScanActivity. bind casts the target to QRScanActivity, which
 * throws ClassCastException for any other type, then returns a new QRScanActivityUnbinder built
 * from the target, finder and source.
 */
package com.zalvofen.smartcommunity.ui.utils;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRScanActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (com.zalvofen.smartcommunity.ui.utils.QRScanActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, com.zalvofen.smartcommunity.ui.utils.QRScanActivity target,
                                 Object source) {
    return new QRScanActivityUnbinder<>(target, finder, source);
  }
}
