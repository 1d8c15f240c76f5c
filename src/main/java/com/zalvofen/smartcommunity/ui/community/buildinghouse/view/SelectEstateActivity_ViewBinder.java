/*
 * Creates the unbinder for SelectEstateActivity. Its constructor binds the views and click
 * handlers, and the returned Unbinder clears them.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SelectEstateActivity_ViewBinder implements ViewBinder<SelectEstateActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectEstateActivity target, Object source) {
    return new SelectEstateActivityUnbinder<>(target, finder, source);
  }
}
