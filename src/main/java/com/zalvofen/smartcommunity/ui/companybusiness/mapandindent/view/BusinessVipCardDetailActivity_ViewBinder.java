package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Delegates binding to BusinessVipCardDetailBinder. target must be a
 * BusinessVipCardDetailActivity, or the cast throws.
 */
public final class BusinessVipCardDetailActivity_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(b_2 finder,
                        Object target, Object source) {
    return createUnbinder(finder, (BusinessVipCardDetailActivity) target, source);
  }

  public Unbinder createUnbinder(b_2 finder, BusinessVipCardDetailActivity target, Object source) {
    return new BusinessVipCardDetailBinder<>(target, finder, source);
  }
}
