/*
 * Connects the state activity to ButterKnife binding: bind delegates to createBinder, which
 * returns a new CarWashStateBinder for the target, finder and source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarWashStateActivity_ViewBinder implements ViewBinder<CarWashStateActivity> {
  @Override
  public Unbinder bind(Finder finder, CarWashStateActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CarWashStateActivity target, Object source) {
    return new CarWashStateBinder<>(target, finder, source);
  }
}
