/*
 * Fills four view fields of HomeFragment (refresh layout, list, action bar and root layout) from
 * the given source, with no click handlers. unbind sets them back to null and drops the target.
 */
package com.zalvofen.smartcommunity.ui.main.home.view;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.TranslucentActionBar;

public class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view makes binding fail rather than
    // leaving a null field.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.home_fragment_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.home_fragment_rv, "field 'recyclerView'", RecyclerView.class);
    target.actionbar = finder.findRequiredViewAsType(source, R.id.homefragment_actionbar, "field 'actionbar'", TranslucentActionBar.class);
    target.homeRl = finder.findRequiredViewAsType(source, R.id.fragment_home, "field 'homeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.actionbar = null;
    // Clearing these fields drops the fragment's references to its views, so they are not held
    // after unbind.
    target.homeRl = null;

    this.target = null;
  }
}
