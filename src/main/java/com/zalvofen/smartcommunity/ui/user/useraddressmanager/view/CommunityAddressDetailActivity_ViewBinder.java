/*
 * Lets ButterKnife bind CommunityAddressDetailActivity: it casts the target and passes it, the
 * finder and the view source to CommunityAddressDetailBinding, which is returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CommunityAddressDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (CommunityAddressDetailActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CommunityAddressDetailActivity target,
      Object source) {
    return new CommunityAddressDetailBinding<>(target, finder, source);
  }
}
