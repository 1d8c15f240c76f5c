/*
 * Binds MyIndentAfterPayFragment's views. bind casts the untyped target and delegates to
 * bindFragment, and the Unbinder it returns later clears those fields.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyIndentAfterPayFragment_ViewBinder implements ViewBinder {


  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    // A target of any other type makes this cast throw ClassCastException.
    return bindFragment(finder, (com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentAfterPayFragment) target, source);

  }

  public Unbinder bindFragment(butterknife.internal.Finder finder, com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentAfterPayFragment target, Object source) {

    return new MyIndentAfterPayFragmentBinding<>(target, finder, source);
  }
}
