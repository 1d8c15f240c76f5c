/*
 * Pairs the detail activity with its binding; bind returns a new
 * BusinessIndentDetailActivity_ViewBinding as the Unbinder.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessIndentDetailActivity_ViewBinder implements ViewBinder<BusinessIndentDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessIndentDetailActivity target, Object source) {
    return new BusinessIndentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
