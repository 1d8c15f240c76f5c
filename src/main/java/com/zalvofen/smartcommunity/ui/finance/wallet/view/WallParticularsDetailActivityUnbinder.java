/*
 * Binds a WallParticularsDetailActivity's views for Butter Knife. One image and seven text views,
 * all display-only, go into the activity's fields. Only the back area is made clickable, and it
 * calls the activity's no-argument onViewClicked(). unbind() nulls every one of those fields,
 * removes the back listener and releases the target. It throws if called twice.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class WallParticularsDetailActivityUnbinder<T extends WallParticularsDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public WallParticularsDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These eight lookups set fields only. None of these views receives a listener from this
    // binder.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.particularsDetailTypeIv = finder.findRequiredViewAsType(source, R.id.particulars_detail_type_iv, "field 'particularsDetailTypeIv'", ImageView.class);
    target.particularsDetailNameTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_name_tv, "field 'particularsDetailNameTv'", TextView.class);
    target.particularsDetailAmountTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_amount_tv, "field 'particularsDetailAmountTv'", TextView.class);
    target.particularsDetailPayWayTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_pay_way_tv, "field 'particularsDetailPayWayTv'", TextView.class);
    target.particularsDetailTypeStringTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_type_string_tv, "field 'particularsDetailTypeStringTv'", TextView.class);
    target.particularsDetailIndentTimeTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_indent_time_tv, "field 'particularsDetailIndentTimeTv'", TextView.class);
    target.particularsDetailIndentNumberTv = finder.findRequiredViewAsType(source, R.id.particulars_detail_indent_number_tv, "field 'particularsDetailIndentNumberTv'", TextView.class);
    // The back area is looked up without a field on the target. backView keeps the reference so
    // the listener can be detached later.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument form means the handler cannot learn which view was tapped. That holds
        // only because back is its sole caller.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind() pairs one-to-one with construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.particularsDetailTypeIv = null;
    target.particularsDetailNameTv = null;
    target.particularsDetailAmountTv = null;
    target.particularsDetailPayWayTv = null;
    target.particularsDetailTypeStringTv = null;
    target.particularsDetailIndentTimeTv = null;
    target.particularsDetailIndentNumberTv = null;

    // Detaching the listener drops the anonymous class that captured target, so the view stops
    // referring to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
