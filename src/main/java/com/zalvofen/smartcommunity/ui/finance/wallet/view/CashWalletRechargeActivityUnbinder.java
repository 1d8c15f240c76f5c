/*
 * Binds a CashWalletRechargeActivity's views for Butter Knife. The constructor looks up the amount
 * input and the title label by id and stores them in the activity's fields. It also routes clicks
 * on the back area and the confirm button to the activity's onViewClicked(View). unbind() clears
 * those fields and listeners.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class CashWalletRechargeActivityUnbinder<T extends CashWalletRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the listener later, because the constructor stores this
   * view nowhere on the target.
   */
  private View backView;

  private View sureView;

  public CashWalletRechargeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rechargeMoneyEt = finder.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'rechargeMoneyEt'", EditText.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_sure_tv, "method 'onViewClicked'");
    sureView = view;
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
    // A second unbind() finds target null and throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeMoneyEt = null;
    target.importTitlebarMsgText = null;

    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
