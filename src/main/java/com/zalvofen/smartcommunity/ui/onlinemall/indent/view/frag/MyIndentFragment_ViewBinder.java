package com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag;

import ap.g_2;

import butterknife.Unbinder;

public final class MyIndentFragment_ViewBinder implements g_2 {


  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    // Casts the target; anything other than MyIndentFragment throws ClassCastException.
    return bindFragment(finder, (com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentFragment) target, source);

  }

  public Unbinder bindFragment(ap.b_2 finder, com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentFragment target, Object source) {

    // Each call builds a new binding that assigns both view fields.
    return new MyIndentFragmentBinding<>(target, finder, source);
  }
}
