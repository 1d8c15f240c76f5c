/*
 * Binds the new relation message screen. The back area is stored on the activity as a LinearLayout
 * and also gets a click listener that forwards to onViewClicked. The two title texts, the list and
 * the refresh layout are only looked up and assigned. unbind nulls all five activity fields,
 * removes the one listener, and may run only once.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class NewRelationBinding<T extends MessageNewRelationActivity> implements Unbinder {
  protected T target;

  private View backView;

  public NewRelationBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
    // castView checks that the view already found for the listener is a LinearLayout, so one
    // lookup serves both the field and the click handler.
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_message_new_relation_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_message_new_relation_pcfl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a later call throws instead of clearing fields
    // that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
