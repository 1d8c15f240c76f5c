/*
 * Binds the two result text views of a WalletRechargeSuccessActivity and sends clicks on the back
 * area and the sure button to one onViewClicked(View). That method must tell the two apart by the
 * view passed in. unbind reverses this wiring and can run only once.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class WalletRechargeSuccessBinding<T extends WalletRechargeSuccessActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sureView;

  public WalletRechargeSuccessBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.rechargeSuccessPayWayTv = finder.findRequiredViewAsType(source, R.id.recharge_success_pay_way_tv, "field 'rechargeSuccessPayWayTv'", TextView.class);
    target.rechargeSuccessPayMoneyTv = finder.findRequiredViewAsType(source, R.id.recharge_success_pay_money_tv, "field 'rechargeSuccessPayMoneyTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local view is reused here, so sureView keeps its own reference and unbind can still
    // reach this button.
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeSuccessPayWayTv = null;
    target.rechargeSuccessPayMoneyTv = null;

    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
