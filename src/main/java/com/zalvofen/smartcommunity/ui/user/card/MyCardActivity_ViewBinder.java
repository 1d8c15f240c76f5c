/*
 * Casts the bound object to MyCardActivity and passes it to MyCardActivityUnbinder, whose
 * constructor does the actual binding.
 */
package com.zalvofen.smartcommunity.ui.user.card;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

// Generated code from Butterknife. Do not modify!
public final class MyCardActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MyCardActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MyCardActivity target, Object source) {
    // Keep the returned Unbinder, because it is the only way to undo these bindings.
    return new MyCardActivityUnbinder<>(target, finder, source);
  }
}
