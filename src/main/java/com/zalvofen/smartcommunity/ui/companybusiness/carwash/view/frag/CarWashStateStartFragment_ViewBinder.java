/*
 * ButterKnife entry point for CarWashStateStartFragment. bind casts the target and delegates to
 * createUnbinder, which builds the unbinder that assigns the button.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CarWashStateStartFragment_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException for any target that is not a CarWashStateStartFragment.
    return createUnbinder(finder, (CarWashStateStartFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CarWashStateStartFragment target,
      Object source) {
    return new CarWashStateStartUnbinder<>(target, finder, source);
  }
}
