/*
 * ButterKnife view binder for the fragment: bind casts the target to CommunityAddressListFragment
 * and passes it to createUnbinder, whose unbinder looks up the views in its constructor.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CommunityAddressListFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (CommunityAddressListFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CommunityAddressListFragment target,
      Object source) {
    return new CommunityAddressListFragmentUnbinder<>(target, finder, source);
  }
}
