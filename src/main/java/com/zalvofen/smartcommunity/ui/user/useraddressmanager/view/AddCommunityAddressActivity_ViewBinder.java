package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import binder.TargetBinder;
import binder.ViewFinder;

import butterknife.Unbinder;

/**
 * Binding work is delegated to AddCommunityAddressUnbinder, and both methods return that object as
 * the Unbinder.
 */
public final class AddCommunityAddressActivity_ViewBinder implements TargetBinder<AddCommunityAddressActivity> {
  @Override public Unbinder bind(final ViewFinder finder, final AddCommunityAddressActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final ViewFinder finder, final AddCommunityAddressActivity target,
      Object source) {
    return new AddCommunityAddressUnbinder<>(target, finder, source);
  }
}
