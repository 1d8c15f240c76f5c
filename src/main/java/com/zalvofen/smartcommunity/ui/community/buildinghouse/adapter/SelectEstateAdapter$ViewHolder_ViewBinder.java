/*
 * Binds a SelectEstateAdapter.ViewHolder: bind creates an unbinder whose constructor does every
 * view lookup, and returns it so the fields can be cleared later.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SelectEstateAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectEstateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectEstateAdapter.ViewHolder target, Object source) {
    return new SelectEstateViewHolderUnbinder<>(target, finder, source);
  }
}
