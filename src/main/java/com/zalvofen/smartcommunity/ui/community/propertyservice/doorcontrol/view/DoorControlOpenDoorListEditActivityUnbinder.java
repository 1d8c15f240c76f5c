/*
 * Binds the door-list edit screen: the title text, the complete button text, the SwipeRecyclerView
 * and the empty-state icon and text are found in source and stored in the activity's fields. Both
 * the complete button and the back layout forward clicks, with the clicked view, to the activity's
 * onViewClicked(View). unbind() nulls the fields, removes both listeners, and can run only once.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.recyclerview.widget.SwipeRecyclerView;

public class DoorControlOpenDoorListEditActivityUnbinder<T extends DoorControlOpenDoorListEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the complete button's click listener.
   */
  private View completeTextView;

  private View backRelayout;

  public DoorControlOpenDoorListEditActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    View view;
    // The complete button is both a field and a click source, so it is found once as a plain View,
    // then cast to TextView, and the same View is kept for unbind().
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitleBarCompleteText' and method 'onViewClicked'");
    target.importTitleBarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitleBarCompleteText'", TextView.class);
    completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared onViewClicked tell the complete button from the back layout
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.emptyIv = finder.findRequiredViewAsType(source, R.id.empty_view_iv_icon, "field 'emptyIv'", ImageView.class);
    target.emptyTv = finder.findRequiredViewAsType(source, R.id.empty_view_tv_msg, "field 'emptyTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayout = view;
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
    // After the first call target is null, so a repeated unbind() throws rather than clearing
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.importTitleBarCompleteText = null;
    target.recyclerView = null;
    target.emptyIv = null;
    target.emptyTv = null;

    // Both listeners are removed before their views are dropped, so neither button can call into
    // the cleared activity.
    completeTextView.setOnClickListener(null);
    completeTextView = null;

    backRelayout.setOnClickListener(null);
    backRelayout = null;

    this.target = null;
  }
}
