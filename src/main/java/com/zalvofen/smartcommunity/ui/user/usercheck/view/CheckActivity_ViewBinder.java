/*
 * Entry point ButterKnife calls to bind a CheckActivity; it only creates the unbinder, whose
 * constructor performs all the lookups.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CheckActivity_ViewBinder implements ViewBinder<CheckActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckActivity target, Object source) {
    return new CheckActivityUnbinder(target, finder, source);
  }
}
