/*
 * Connects YellowPagesActivity to its layout. The constructor finds the title text and list views
 * and stores them in the activity's fields, then hooks both title-bar controls to onViewClicked
 * through debouncing listeners. unbind reverses all of this and may be called only once.
 */
package com.zalvofen.smartcommunity.ui.near.yellowpage.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class YellowPagesActivityUnbinder<T extends YellowPagesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View backRelayoutView;

  private View titlebarCompleteView;

  public YellowPagesActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityYellowPagesLv = finder.findRequiredViewAsType(source, R.id.activity_yellow_pages_lv, "field 'activityYellowPagesLv'", RecyclerView.class);
    // findRequiredView fails at bind time if the layout lacks this id, rather than leaving a null
    // reference.
    backRelayoutView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    titlebarCompleteView = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "method 'onViewClicked'");
    titlebarCompleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityYellowPagesLv = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // into the activity.
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;
    titlebarCompleteView.setOnClickListener(null);
    titlebarCompleteView = null;

    this.target = null;
  }
}
