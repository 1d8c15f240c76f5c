/*
 * bind casts the generic target to MapAddressSearchDeviceActivity, so passing any other object
 * throws ClassCastException. createUnbinder builds the returned Unbinder from that target, the
 * Finder and the source.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MapAddressSearchDeviceActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder,
                        Object target, Object source) {
    return createUnbinder(finder, (MapAddressSearchDeviceActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MapAddressSearchDeviceActivity target, Object source) {
    return new MapAddressSearchDeviceBinder<>(target, finder, source);
  }
}
