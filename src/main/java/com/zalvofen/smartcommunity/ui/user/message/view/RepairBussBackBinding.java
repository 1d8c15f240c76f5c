/*
 * Binds the repair feedback screen. The title text, list and refresh layout are assigned to the
 * activity's fields, and the back area gets a debounced click listener that calls onViewClicked.
 * unbind nulls those fields and removes the listener, and can run only once. After unbind, the
 * activity's smartRefreshLayout is null, which its finishRefreshing checks for.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class RepairBussBackBinding<T extends RepairBussBackActivity> implements Unbinder {
  protected T target;

  private View backView;

  public RepairBussBackBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_message_fix_notifi_slv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_message_fix_notifi_pcfl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of a completed unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The back view's listener holds the activity, so it is removed before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
