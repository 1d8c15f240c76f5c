/*
 * ButterKnife entry point for CarWashStatePaySuccessFragment. bind casts the untyped target and
 * passes it to createUnbinder, which builds the unbinder that looks up the view.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CarWashStatePaySuccessFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is not a CarWashStatePaySuccessFragment.
    return createUnbinder(finder, (CarWashStatePaySuccessFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CarWashStatePaySuccessFragment target, Object source) {
    return new CarWashStatePaySuccessUnbinder<>(target, finder, source);
  }
}
