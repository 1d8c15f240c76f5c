/*
 * Binds a MyCollectFragmentOne by passing the target, finder and source to
 * MyCollectNewsFragmentBinding, which is returned as the Unbinder to call later.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyCollectFragmentOne_ViewBinder implements ViewBinder<MyCollectFragmentOne> {
  @Override
  public Unbinder bind(Finder finder, MyCollectFragmentOne target,
      Object source) {
    return new MyCollectNewsFragmentBinding<>(target, finder, source);
  }
}
