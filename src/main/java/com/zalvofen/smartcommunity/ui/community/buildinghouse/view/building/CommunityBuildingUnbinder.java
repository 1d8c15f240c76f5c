/*
 * Fills the three view fields of CommunityBuildingActivity from the layout and routes clicks on
 * the back view to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CommunityBuildingUnbinder<T extends CommunityBuildingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View importBackView;

  public CommunityBuildingUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a wrong type makes Butter Knife throw, and the description string names
    // the field in the error.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.sel_building_refresh_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.sel_building_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    importBackView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so one tap calls finish
    // once.
    importBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finderView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    importBackView.setOnClickListener(null);
    importBackView = null;

    this.target = null;
  }
}
