/*
 * Casts the bound object to CardRecharge2Activity and builds a CardRecharge2ActivityUnbinder,
 * which wires its views. Keep the returned Unbinder to clear them later.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

// Generated code from Butterknife. Do not modify!
public final class CardRecharge2Activity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (CardRecharge2Activity) target, source);
  }

  public Unbinder bindActivity(Finder finder, CardRecharge2Activity target, Object source) {
    return new CardRecharge2ActivityUnbinder<>(target, finder, source);
  }
}
