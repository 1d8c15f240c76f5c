/*
 * Connects DravoLixServiceThreeFragment to its unbinder. bind builds a
 * DravoLixServiceThreeFragmentUnbinder, which looks up the views at once, and returns it for a
 * later unbind call.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DravoLixServiceThreeFragment_ViewBinder implements ViewBinder<DravoLixServiceThreeFragment> {
  @Override
  public Unbinder bind(Finder finder, DravoLixServiceThreeFragment target, Object source) {
    return new DravoLixServiceThreeFragmentUnbinder<>(target, finder, source);
  }
}
