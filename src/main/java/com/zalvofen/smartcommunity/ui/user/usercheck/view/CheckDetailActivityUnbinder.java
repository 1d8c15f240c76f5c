/*
 * Binding for CheckDetailActivity: the constructor fills nine view fields by id and attaches click
 * listeners to the back area and the title text, both forwarding to onViewClicked. unbind nulls
 * every field and removes both listeners, after which the unbinder cannot be used again.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CheckDetailActivityUnbinder<T extends CheckDetailActivity> implements Unbinder {
  protected T target;

  private View backRelayoutView;

  /**
   * Kept so unbind can remove the listener from the title view.
   */
  private View titleMsgView;

  public CheckDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as plain Views and then cast
    // to the field's type, so the same instance gets the listener; castView reports a type
    // mismatch using the field description.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText' and method 'onViewClicked'");
    target.importTitlebarMsgText = finder.castView(view, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    titleMsgView = view;
    // Same debouncing forwarder as for the back area; onViewClicked tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are fields only, so each is looked up and typed in one call.
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    target.activityCheckDetailId = finder.findRequiredViewAsType(source, R.id.activity_check_detail_id, "field 'activityCheckDetailId'", TextView.class);
    target.activityCheckDetailType = finder.findRequiredViewAsType(source, R.id.activity_check_detail_type, "field 'activityCheckDetailType'", TextView.class);
    target.activityCheckDetailMoney = finder.findRequiredViewAsType(source, R.id.activity_check_detail_money, "field 'activityCheckDetailMoney'", TextView.class);
    target.activityCheckDetailPayType = finder.findRequiredViewAsType(source, R.id.activity_check_detail_pay_type, "field 'activityCheckDetailPayType'", TextView.class);
    target.activityCheckDetailTime = finder.findRequiredViewAsType(source, R.id.activity_check_detail_time, "field 'activityCheckDetailTime'", TextView.class);
    target.activityCheckDetailNote = finder.findRequiredViewAsType(source, R.id.activity_check_detail_note, "field 'activityCheckDetailNote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is nulled at the end, so this check catches the
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.activityCheckDetailId = null;
    target.activityCheckDetailType = null;
    target.activityCheckDetailMoney = null;
    target.activityCheckDetailPayType = null;
    target.activityCheckDetailTime = null;
    target.activityCheckDetailNote = null;

    // Removing both listeners releases the views' references to the activity, along with the
    // nulled fields.
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;
    titleMsgView.setOnClickListener(null);
    titleMsgView = null;

    this.target = null;
  }
}
