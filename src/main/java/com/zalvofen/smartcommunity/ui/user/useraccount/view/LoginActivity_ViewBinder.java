package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import binding.ViewBinder;

import butterknife.Unbinder;

/**
 * The target is cast to LoginActivity, so binding any other type throws ClassCastException.
 */
public final class LoginActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(binding.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (LoginActivity) object, source);
  }

  public Unbinder createUnbinder(binding.Finder finder, LoginActivity target, Object source) {
    return new LoginUnbinder<>(target, finder, source);
  }
}
