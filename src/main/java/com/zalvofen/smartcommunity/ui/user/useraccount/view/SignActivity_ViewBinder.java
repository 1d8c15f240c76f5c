/*
 * Binds a SignActivity: the target is cast to that class, then a SignUnbinder is built, which
 * looks up the views and sets listeners in its constructor.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SignActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (SignActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, SignActivity activity, Object source) {
    return new SignUnbinder<>(activity, finder, source);
  }
}
