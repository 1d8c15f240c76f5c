/*
 * Binds views for DravoLixFragmentServiceThreeDetailOne. bind forwards to bindFields, which
 * returns a new DravoLixFragmentServiceThreeDetailOneUnbinder built from the target fragment, the
 * finder and the source object.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DravoLixFragmentServiceThreeDetailOne_ViewBinder implements ViewBinder<DravoLixFragmentServiceThreeDetailOne> {
  @Override
  public Unbinder bind(Finder finder, DravoLixFragmentServiceThreeDetailOne target, Object source) {
    return bindFields(finder, target, source);
  }

  public Unbinder bindFields(Finder finder, DravoLixFragmentServiceThreeDetailOne target, Object source) {
    return new DravoLixFragmentServiceThreeDetailOneUnbinder<>(target, finder, source);
  }
}
