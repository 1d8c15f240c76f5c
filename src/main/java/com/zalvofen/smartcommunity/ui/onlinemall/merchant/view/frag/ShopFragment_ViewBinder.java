/*
 * Casts the target to ShopFragment and returns a ShopFragmentUnbinder, whose constructor binds the
 * fragment's views from source.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ShopFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a ShopFragment fails here with ClassCastException.
    return bindFragment(finder, (ShopFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, ShopFragment target, Object source) {
    return new ShopFragmentUnbinder<>(target, finder, source);
  }
}
