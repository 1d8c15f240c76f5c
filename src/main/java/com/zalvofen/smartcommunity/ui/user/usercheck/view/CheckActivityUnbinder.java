/*
 * ButterKnife binding for CheckActivity: the constructor looks up four views by id, assigns them
 * to the activity's fields and wires the back area to onViewClicked. unbind clears those fields
 * and the listener.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CheckActivityUnbinder<T extends CheckActivity> implements Unbinder {
  protected T target;

  private View backRelayoutView;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here, and the description
   * string names the field or method involved.
   */
  public CheckActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_check_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.check_smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayoutView = view;
    // ButterKnife's debouncing listener drops a second rapid click before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops the view's reference back to the activity.
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;

    this.target = null;
  }
}
