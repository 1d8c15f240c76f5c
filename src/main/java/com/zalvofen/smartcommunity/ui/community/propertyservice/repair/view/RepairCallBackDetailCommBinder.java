/*
 * Binds the repair call-back comment screen. It looks up the title text, comment list, refresh
 * layout and input box into fields of the target. It also wires the back row and the send icon to
 * the target's onViewClicked with debounced listeners. unbind reverses all of this once, and a
 * second call throws.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class RepairCallBackDetailCommBinder<T extends RepairCallBackDetailCommActivity> implements Unbinder {
  protected T target;

  private View importBackView;

  private View sendView;

  /**
   * Any required id missing from source makes its lookup throw, so the fields and listeners are
   * either all set or construction fails.
   */
  public RepairCallBackDetailCommBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityRepairCallBackDetailCommRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_comm_rv, "field 'activityRepairCallBackDetailCommRecyclerView'", RecyclerView.class);
    // SmartRefreshLayout is checked by class like the others, so the layout must use that widget
    // under this id.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_comm_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.commContentEt = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_comm_content_et, "field 'commContentEt'", EditText.class);
    // The back row and the send icon have no target fields, so the binder keeps its own references
    // to them for unbind.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    importBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_repair_call_back_detail_comm_content_send_iv, "method 'onViewClicked'");
    sendView = view;
    // Send and back share one handler, so onViewClicked must switch on the clicked view's id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityRepairCallBackDetailCommRecyclerView = null;
    target.smartRefreshLayout = null;
    target.commContentEt = null;

    // Detaching listeners removes the views' captured reference to the target.
    importBackView.setOnClickListener(null);
    importBackView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
