/*
 * Binds a PswVerifyStartActivity by casting the target and building a PswVerifyStartUnbinder,
 * whose constructor does all view lookups at once.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class PswVerifyStartActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other class throws ClassCastException here.
    return createUnbinder(finder, (PswVerifyStartActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, PswVerifyStartActivity activity, Object source) {
    return new PswVerifyStartUnbinder<>(activity, finder, source);
  }
}
