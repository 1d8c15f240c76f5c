/*
 * Fills a MyCollectFragmentTwo target's smartRefreshLayout and recyclerView fields with the views
 * carrying the collect frame and list ids in a given source, and on unbind nulls both fields and
 * drops the target.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class MyCollectGoodsFragmentBinding<T extends MyCollectFragmentTwo> implements Unbinder {
  protected T target;

  public MyCollectGoodsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or not of the requested class, naming
    // the field in its message.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_my_collect_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_my_collect_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
