/*
 * Casts the activity to MapActivity and returns a new MapActivityUnbinder, whose constructor
 * performs the binding right away.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MapActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object activity, Object source) {
    return bindActivity(finder, (MapActivity) activity, source);
  }
  public Unbinder bindActivity(Finder finder, MapActivity activity, Object source) {
    return new MapActivityUnbinder<>(activity, finder, source);

  }
}
