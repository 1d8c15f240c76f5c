/*
 * Binds MyIndentFragment's views. bind casts the untyped target and delegates to bindFragment,
 * which returns the Unbinder that later clears them.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyIndentFragment_ViewBinder implements ViewBinder {


  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    // A target of any other type makes this cast throw ClassCastException.
    return bindFragment(finder, (com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentFragment) target, source);

  }

  public Unbinder bindFragment(butterknife.internal.Finder finder, com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentFragment target, Object source) {

    return new MyIndentFragmentBinding<>(target, finder, source);
  }
}
