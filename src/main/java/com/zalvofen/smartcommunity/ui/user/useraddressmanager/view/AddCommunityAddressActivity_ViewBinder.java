/*
 * Binds AddCommunityAddressActivity by delegating bind to createUnbinder, which returns an
 * AddCommunityAddressUnbinder built from the target, finder and source, as the Butterknife
 * Unbinder for that activity.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class AddCommunityAddressActivity_ViewBinder implements ViewBinder<AddCommunityAddressActivity> {
  @Override public Unbinder bind(final Finder finder, final AddCommunityAddressActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final AddCommunityAddressActivity target,
      Object source) {
    return new AddCommunityAddressUnbinder<>(target, finder, source);
  }
}
