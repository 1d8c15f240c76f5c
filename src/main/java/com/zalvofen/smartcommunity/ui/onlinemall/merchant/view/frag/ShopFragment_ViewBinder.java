package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.frag;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

public final class ShopFragment_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(b_2 finder, Object target, Object source) {
    return bindFragment(finder, (ShopFragment) target, source);
  }

  public Unbinder bindFragment(b_2 finder, ShopFragment target, Object source) {
    return new ShopFragmentUnbinder<>(target, finder, source);
  }
}
