/*
 * Lets ButterKnife bind CommunityAddressActivity: it casts the target and passes it, the finder
 * and the view source to CommunityAddressBinding, whose instance is returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CommunityAddressActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (CommunityAddressActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CommunityAddressActivity target, Object source) {
    return new CommunityAddressBinding<>(target, finder, source);
  }
}
