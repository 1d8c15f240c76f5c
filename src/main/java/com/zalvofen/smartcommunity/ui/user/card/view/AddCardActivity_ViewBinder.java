/*
 * Casts the bound object to AddCardActivity and passes it to AddCardActivityUnbinder, which
 * performs the binding and returns the handle used to undo it.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

// Generated code from Butterknife. Do not modify!
public final class AddCardActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (AddCardActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, AddCardActivity target, Object source) {
    return new AddCardActivityUnbinder<>(target, finder, source);
  }
}
