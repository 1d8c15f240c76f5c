/*
 * Satisfies ButterKnife's ViewBinder contract for the supplier-list fragment. bind passes straight
 * to createUnbinder, and the view lookups happen inside the unbinder's constructor.
 */
package com.zalvofen.smartcommunity.ui.main.shop.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DravoLixFragmentServiceTwoDetailOne_ViewBinder implements ViewBinder<DravoLixFragmentServiceTwoDetailOne> {
  @Override
  public Unbinder bind(Finder finder, final DravoLixFragmentServiceTwoDetailOne target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final DravoLixFragmentServiceTwoDetailOne target, Object source) {
    // Building the unbinder is what actually binds the views.
    return new DravoLixFragmentServiceTwoDetailOneUnbinder<>(target, finder, source);
  }
}
