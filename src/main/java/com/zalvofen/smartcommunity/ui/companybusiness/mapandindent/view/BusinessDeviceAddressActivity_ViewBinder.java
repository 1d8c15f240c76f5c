/*
 * ButterKnife view binder for BusinessDeviceAddressActivity: bind delegates to createUnbinder,
 * which builds the unbinder for the target from the finder and source.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class BusinessDeviceAddressActivity_ViewBinder implements ViewBinder<BusinessDeviceAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessDeviceAddressActivity target, Object source
      ) {
    return createUnbinder(finder, target, source
    );
  }

  public Unbinder createUnbinder(Finder finder, BusinessDeviceAddressActivity target,
      Object source) {
    return new BusinessDeviceAddressActivityUnbinder<>(target, finder, source
    );
  }
}
