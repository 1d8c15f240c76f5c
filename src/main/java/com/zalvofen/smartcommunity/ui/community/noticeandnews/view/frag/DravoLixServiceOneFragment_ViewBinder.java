/*
 * Binds views for DravoLixServiceOneFragment. bind forwards to bindFields, which returns a new
 * DravoLixServiceOneFragmentUnbinder built from the target fragment, the finder and the source
 * object.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DravoLixServiceOneFragment_ViewBinder implements ViewBinder<DravoLixServiceOneFragment> {
  @Override
  public Unbinder bind(Finder finder, DravoLixServiceOneFragment target, Object source) {
    return bindFields(finder, target, source);
  }

  public Unbinder bindFields(Finder finder, DravoLixServiceOneFragment target, Object source) {
    return new DravoLixServiceOneFragmentUnbinder<>(target, finder, source);
  }
}
