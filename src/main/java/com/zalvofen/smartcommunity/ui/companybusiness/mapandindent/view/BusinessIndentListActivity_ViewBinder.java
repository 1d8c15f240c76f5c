/*
 * ButterKnife view binder for BusinessIndentListActivity: bind delegates to createUnbinder, which
 * builds the unbinder for the target from the finder and source.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class BusinessIndentListActivity_ViewBinder implements ViewBinder<BusinessIndentListActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessIndentListActivity target, Object source
      ) {
    return createUnbinder(finder, target, source
    );
  }

  public Unbinder createUnbinder(Finder finder, BusinessIndentListActivity target,
      Object source) {
    return new BusinessIndentListActivityUnbinder<>(target, finder, source
    );
  }
}
