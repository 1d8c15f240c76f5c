/*
 * Turns a PreventNetActivity and its view source into a PreventNetActivityBinding; the Unbinder it
 * returns is what later releases the bound views.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class PreventNetActivity_ViewBinder implements ViewBinder<PreventNetActivity> {
  @Override
public Unbinder bind(Finder finder, PreventNetActivity target, Object source) {
    return bindPreventNetActivity(finder, target, source);
  }

  public Unbinder bindPreventNetActivity(Finder finder, PreventNetActivity target,
      Object source) {
    return new PreventNetActivityBinding<>(target, finder, source);
  }
}
