package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Delegates binding to MapAddressSearchDeviceBinder. target must be a
 * MapAddressSearchDeviceActivity, or the cast throws.
 */
public final class MapAddressSearchDeviceActivity_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(b_2 finder,
                        Object target, Object source) {
    return createUnbinder(finder, (MapAddressSearchDeviceActivity) target, source);
  }

  public Unbinder createUnbinder(b_2 finder, MapAddressSearchDeviceActivity target, Object source) {
    return new MapAddressSearchDeviceBinder<>(target, finder, source);
  }
}
