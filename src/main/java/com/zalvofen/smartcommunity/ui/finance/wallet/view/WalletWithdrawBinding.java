/*
 * Binds the withdrawal screen of a WalletWithdrawActivity: the title, the chosen withdrawal way,
 * the amount input and the available-amount text. It also binds four clickable views
 * (withdraw-all, back area, way row and confirm), and all four send clicks to one
 * onViewClicked(View). That handler gets the clicked view so it can choose the action. unbind
 * clears the five fields, detaches all four listeners, and can run only once.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class WalletWithdrawBinding<T extends WalletWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so that unbind can detach the listeners; withdrawAllView
   * alone is also given to the activity, as withdrawAllTv.
   */
  private View withdrawAllView;

  private View backView;

  private View withdrawWayView;

  private View withdrawSureView;

  public WalletWithdrawBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.withdrawWayTv = finder.findRequiredViewAsType(source, R.id.withdraw_way_tv, "field 'withdrawWayTv'", TextView.class);
    // The amount input is bound as an EditText so the activity can read what the user typed; any
    // other widget type under this id makes the lookup throw.
    target.withdrawMoneyEt = finder.findRequiredViewAsType(source, R.id.withdraw_money_et, "field 'withdrawMoneyEt'", EditText.class);
    target.withdrawCanWithdrawMoneyTv = finder.findRequiredViewAsType(source, R.id.withdraw_can_withdraw_money_tv, "field 'withdrawCanWithdrawMoneyTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.withdraw_all_tv, "field 'withdrawAllTv' and method 'onViewClicked'");
    target.withdrawAllTv = finder.castView(view, R.id.withdraw_all_tv, "field 'withdrawAllTv'", TextView.class);
    withdrawAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The way row and the confirm button have no field on the activity, only a listener.
    view = finder.findRequiredView(source, R.id.withdraw_way_ll, "method 'onViewClicked'");
    withdrawWayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_sure_tv, "method 'onViewClicked'");
    withdrawSureView = view;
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

    target.importTitlebarMsgText = null;
    target.withdrawWayTv = null;
    target.withdrawMoneyEt = null;
    target.withdrawCanWithdrawMoneyTv = null;
    target.withdrawAllTv = null;

    // Each listener is removed before its reference is set to null; setting the reference to null
    // first would lose the only handle to the view.
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawWayView.setOnClickListener(null);
    withdrawWayView = null;
    withdrawSureView.setOnClickListener(null);
    withdrawSureView = null;

    this.target = null;
  }
}
