/*
 * Entry point ButterKnife calls to bind a CheckDetailActivity; it hands the finder and source to
 * the unbinder, whose constructor performs the binding.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CheckDetailActivity_ViewBinder implements ViewBinder<CheckDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckDetailActivity target, Object source) {
    return new CheckDetailActivityUnbinder(target, finder, source);
  }
}
