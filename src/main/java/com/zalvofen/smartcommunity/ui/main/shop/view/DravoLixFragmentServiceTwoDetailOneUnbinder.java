/*
 * Looks up the fragment's refresh layout and recycler view by id through the Finder, assigns them
 * to the fragment's fields, and sets them back to null on unbind. The target is kept only until
 * unbind, so unbind works once per instance.
 */
package com.zalvofen.smartcommunity.ui.main.shop.view;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class DravoLixFragmentServiceTwoDetailOneUnbinder<T extends DravoLixFragmentServiceTwoDetailOne> implements Unbinder {
  protected T target;

  public DravoLixFragmentServiceTwoDetailOneUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_lv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
