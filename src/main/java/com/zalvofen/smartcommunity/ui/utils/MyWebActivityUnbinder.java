/*
 * Wires MyWebActivity's title bar: the message text and the complete text become activity fields,
 * and the complete text, back icon and back area all send clicks to the one onViewClicked(View),
 * which can tell them apart by the clicked view. Each clickable view is kept in a field so unbind
 * can detach its listener. Unbind must run at most once, since it nulls the target and every kept
 * view.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class MyWebActivityUnbinder<T extends com.zalvofen.smartcommunity.ui.utils.MyWebActivity> implements Unbinder {
  protected T target;

  private View mCompleteView;

  private View mBackFinishView;

  private View mBackRelayoutView;

  public MyWebActivityUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    View view;
    // The complete text is both a field and a click source, so it is fetched once as a plain View,
    // then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
    activity.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    mCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    mBackFinishView = finder.findRequiredView(source, R.id.import_back_finish_iv, "method 'onViewClicked'");
    mBackFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    mBackRelayoutView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    mBackRelayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws rather than dereferencing the views the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;

    mCompleteView.setOnClickListener(null);
    mCompleteView = null;

    mBackFinishView.setOnClickListener(null);
    mBackFinishView = null;

    mBackRelayoutView.setOnClickListener(null);
    mBackRelayoutView = null;
    this.target = null;
  }
}
