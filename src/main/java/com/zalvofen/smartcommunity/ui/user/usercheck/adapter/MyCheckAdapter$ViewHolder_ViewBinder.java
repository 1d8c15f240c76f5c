/*
 * ButterKnife view binder for the check-list holder: bind casts the target to
 * MyCheckAdapter.ViewHolder and returns a MyCheckViewHolderUnbinder, which looks up the four text
 * views when constructed.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyCheckAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MyCheckAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyCheckAdapter.ViewHolder target,
      Object source) {
    return new MyCheckViewHolderUnbinder<>(target, finder, source);
  }
}
