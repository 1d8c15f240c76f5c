package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import binding.ViewBinder;

import butterknife.Unbinder;

/**
 * The target is cast to GetLoginPswActivity, so binding any other type throws ClassCastException.
 */
public final class GetLoginPswActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(binding.Finder finder, Object object, Object source) {
    return createUnbinder(finder, (GetLoginPswActivity) object, source);
  }

  public Unbinder createUnbinder(binding.Finder finder, GetLoginPswActivity target, Object source) {
    return new GetLoginPswUnbinder<>(target, finder, source);
  }
}
