/*
 * Binds a LoveCommunFragment: bind delegates to createUnbinder, which builds a
 * LoveCommunFragmentUnbinder that performs the view lookups right away and is returned so the
 * caller can call unbind later.
 */
package com.zalvofen.smartcommunity.ui.main.lovecommunity.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoveCommunFragment_ViewBinder implements ViewBinder<LoveCommunFragment> {
  @Override
  public Unbinder bind(Finder finder, final LoveCommunFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final LoveCommunFragment target, Object source) {
    return new LoveCommunFragmentUnbinder<>(target, finder, source);
  }
}
