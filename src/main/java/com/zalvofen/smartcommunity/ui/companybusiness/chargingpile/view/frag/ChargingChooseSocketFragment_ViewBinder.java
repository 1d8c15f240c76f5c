/*
 * Entry point for view binding of the socket fragment. bind builds an unbinder whose constructor
 * does the lookups, and the caller keeps it to undo them later.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingChooseSocketFragment_ViewBinder implements ViewBinder<ChargingChooseSocketFragment> {
  @Override
  public Unbinder bind(Finder finder, ChargingChooseSocketFragment target, Object source) {
    return new ChargingChooseSocketFragmentUnbinder<>(target, finder, source);
  }
}
