/*
 * bind casts the generic target to BusinessVipCardDetailActivity, so passing any other object
 * throws ClassCastException. createUnbinder builds the returned Unbinder from that target, the
 * Finder and the source.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class BusinessVipCardDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder,
                        Object target, Object source) {
    return createUnbinder(finder, (BusinessVipCardDetailActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, BusinessVipCardDetailActivity target, Object source) {
    return new BusinessVipCardDetailBinder<>(target, finder, source);
  }
}
