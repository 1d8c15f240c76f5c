/*
 * Connects the detail activity to ButterKnife binding: bind delegates to createBinder, which
 * returns a new CarWashDetailBinder for the target, finder and source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarWashDetailActivity_ViewBinder implements ViewBinder<CarWashDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CarWashDetailActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CarWashDetailActivity target, Object source) {
    return new CarWashDetailBinder<>(target, finder, source);
  }
}
