/*
 * Binds the door list screen's title text, RecyclerView and SmartRefreshLayout into the target
 * activity's fields, and routes clicks on the back layout to the activity's onViewClicked().
 * unbind() undoes all of this and may run only once, after the constructor.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

/**
 * 小区门禁列表
 */

public class CommunityDoorControlListActivityUnbinder<T extends CommunityDoorControlListActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected and rejected.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the back layout, since the listener holds
   * the target.
   */
  private View backRelayout;

  public CommunityDoorControlListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind() clears target, so any later call throws instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // released activity.
    backRelayout.setOnClickListener(null);
    backRelayout = null;

    this.target = null;
  }
}
