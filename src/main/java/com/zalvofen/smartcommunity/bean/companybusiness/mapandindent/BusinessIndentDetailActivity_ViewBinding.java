/*
 * Connects the detail activity's annotated fields and its click handler to views found through
 * source. The constructor looks up each required view, casts it and stores it in the target's
 * field. It also attaches a debounced listener to the back area that calls onViewClicked. unbind
 * reverses this: it clears the fields, removes the listener and drops the target, so it can run
 * only once.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class BusinessIndentDetailActivity_ViewBinding<T extends BusinessIndentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View importBackView;

  public BusinessIndentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the quoted
    // description names the field in the error.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.deviceNameTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceAddressTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_device_address_tv, "field 'deviceAddressTv'", TextView.class);
    target.businessDetailMoneyTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_money_tv, "field 'businessDetailMoneyTv'", TextView.class);
    target.vipTypeTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_vip_type_tv, "field 'vipTypeTv'", TextView.class);
    target.discountMoneyTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_discount_tv, "field 'discountMoneyTv'", TextView.class);
    target.useTimeTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_use_time_tv, "field 'useTimeTv'", TextView.class);
    target.vipDateTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_vip_date_tv, "field 'vipDateTv'", TextView.class);
    target.createTimeTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_create_time_tv, "field 'createTimeTv'", TextView.class);
    target.numberTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_number_tv, "field 'numberTv'", TextView.class);
    target.hintTv = finder.findRequiredViewAsType(source, R.id.business_indent_detail_use_time_hint_tv, "field 'hintTv'", TextView.class);

    importBackView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    // Clicks that arrive in quick succession are dropped, so a double tap calls onViewClicked, and
    // so finish, only once.
    importBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.deviceNameTv = null;
    target.deviceAddressTv = null;
    target.businessDetailMoneyTv = null;
    target.vipTypeTv = null;
    target.discountMoneyTv = null;
    target.useTimeTv = null;
    target.vipDateTv = null;
    target.createTimeTv = null;
    target.numberTv = null;
    target.hintTv = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds
    // the activity.
    importBackView.setOnClickListener(null);
    importBackView = null;

    this.target = null;
  }
}
