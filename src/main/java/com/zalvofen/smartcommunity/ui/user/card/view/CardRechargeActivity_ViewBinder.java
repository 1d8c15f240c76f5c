/*
 * Entry point ButterKnife calls to bind a CardRechargeActivity: it casts the target and builds a
 * CardRechargeActivityUnbinder, whose constructor does the binding and which the caller later uses
 * to unbind.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CardRechargeActivity_ViewBinder implements ViewBinder {

  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // A target of any other type fails here with a ClassCastException.
    return bindActivity(finder, (CardRechargeActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, CardRechargeActivity target, Object source) {
    return new CardRechargeActivityUnbinder<>(target, finder, source);
  }
}
