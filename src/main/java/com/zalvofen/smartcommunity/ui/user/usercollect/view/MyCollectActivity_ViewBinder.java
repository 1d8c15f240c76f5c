/*
 * Binds a MyCollectActivity by creating its unbinder; callers keep the returned Unbinder to
 * release the views later.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyCollectActivity_ViewBinder implements ViewBinder<MyCollectActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectActivity target, Object source) {
    return new MyCollectActivityUnbinder<>(target, finder, source);
  }
}
