/*
 * Creates the unbinder for SelectorCommunityActivity. Its constructor binds the views and click
 * handlers, and the returned Unbinder later clears them.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SelectorCommunityActivity_ViewBinder implements ViewBinder<SelectorCommunityActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectorCommunityActivity target, Object source) {
    return new SelectorCommunityActivityUnbinder<>(target, finder, source);
  }
}
