/*
 * Binds a WalletMoneyPayActivity's views for Butter Knife. Eight text views for the payee, the
 * amount, the pay way, the coupons and the total are stored into the activity's fields. Four
 * click-only views are wired to onViewClicked(View): the back area, the pay-way row, the coupons
 * row and the pay button. unbind() clears all eight fields and all four listeners, then releases
 * the target, and throws if run twice.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class WalletMoneyPayActivityUnbinder<T extends WalletMoneyPayActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Like the other private views here, this one has no field on the target. It is held only to
   * remove its listener in unbind().
   */
  private View payWayView;

  private View couponsView;

  private View payView;

  public WalletMoneyPayActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These eight lookups assign fields and attach no listeners. The activity presumably writes to
    // them itself.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.businessPayNameHintTv = finder.findRequiredViewAsType(source, R.id.business_pay_name_hint_tv, "field 'businessPayNameHintTv'", TextView.class);
    target.businessPayNameTv = finder.findRequiredViewAsType(source, R.id.business_pay_name_tv, "field 'businessPayNameTv'", TextView.class);
    target.businessPayMoneyHintTv = finder.findRequiredViewAsType(source, R.id.business_pay_money_hint_tv, "field 'businessPayMoneyHintTv'", TextView.class);
    target.businessPayMoneyTv = finder.findRequiredViewAsType(source, R.id.business_pay_money_tv, "field 'businessPayMoneyTv'", TextView.class);
    target.businessPayPayWayTv = finder.findRequiredViewAsType(source, R.id.business_pay_pay_way_tv, "field 'businessPayPayWayTv'", TextView.class);
    target.businessPayCouponsTv = finder.findRequiredViewAsType(source, R.id.business_pay_coupons_tv, "field 'businessPayCouponsTv'", TextView.class);
    target.businessPaySumTv = finder.findRequiredViewAsType(source, R.id.business_pay_sum_tv, "field 'businessPaySumTv'", TextView.class);
    // Back is the first of four clickable views, and all four share one handler, so the activity
    // dispatches on v.getId().
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay-way row is clickable as a whole, separately from businessPayPayWayTv above.
    view = finder.findRequiredView(source, R.id.business_pay_selector_pay_way_ll, "method 'onViewClicked'");
    payWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coupons row is likewise clickable, separately from businessPayCouponsTv.
    view = finder.findRequiredView(source, R.id.business_pay_selector_coupons_ll, "method 'onViewClicked'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on pay reaches the
    // handler once.
    view = finder.findRequiredView(source, R.id.business_pay_pay_tv, "method 'onViewClicked'");
    payView = view;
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
    // Without this guard a second unbind() would fail with a NullPointerException on the nulled
    // views. The guard turns that into a clear IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.businessPayNameHintTv = null;
    target.businessPayNameTv = null;
    target.businessPayMoneyHintTv = null;
    target.businessPayMoneyTv = null;
    target.businessPayPayWayTv = null;
    target.businessPayCouponsTv = null;
    target.businessPaySumTv = null;

    // Each listener is detached before its reference is dropped; after that the reference could no
    // longer be reached.
    backView.setOnClickListener(null);
    backView = null;
    payWayView.setOnClickListener(null);
    payWayView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
