/*
 * Binds a MyCollectFragmentTwo by passing the target, finder and source to
 * MyCollectGoodsFragmentBinding, which is returned as the Unbinder to call later.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyCollectFragmentTwo_ViewBinder implements ViewBinder<MyCollectFragmentTwo> {
  @Override
  public Unbinder bind(Finder finder, MyCollectFragmentTwo target,
      Object source) {
    return new MyCollectGoodsFragmentBinding<>(target, finder, source);
  }
}
