/*
 * Binder for the settings-bind adapter's row holder: bind builds a
 * MyListAdapterViewHolderUnbinder, which fills the holder's three views from the source and can
 * later clear them.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class FunctionSettingBindActivity$MyListAdapter$ViewHolder_ViewBinder implements ViewBinder<FunctionSettingBindActivity.MyListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FunctionSettingBindActivity.MyListAdapter.ViewHolder target, Object source) {
    return new MyListAdapterViewHolderUnbinder<>(target, finder, source);
  }
}
