/*
 * Binds a DeviceWalletActivity's views for Butter Knife. Two read-only labels and a give-balance
 * label go into the activity's fields. Six clickable views, the give-balance label among them, all
 * send their clicks to the activity's single onViewClicked(View). unbind() reverses every
 * assignment and listener, and then marks the instance spent.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class DeviceWalletActivityUnbinder<T extends DeviceWalletActivity> implements Unbinder {
  protected T target;

  /**
   * The same object the target holds as deviceWalletGiveBalanceTv. It is kept here so the listener
   * can still be removed after that field is nulled.
   */
  private View giveBalanceView;

  private View returnView;

  private View rechargeView;

  private View particularsView;

  private View serviceView;

  private View giveHintView;

  public DeviceWalletActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.deviceWalletTitleTv = finder.findRequiredViewAsType(source, R.id.device_wallet_title_tv, "field 'deviceWalletTitleTv'", TextView.class);
    target.deviceWalletBalanceTv = finder.findRequiredViewAsType(source, R.id.device_wallet_balance_tv, "field 'deviceWalletBalanceTv'", TextView.class);
    // The view is looked up once and serves two roles. castView types it for the field, and the
    // same reference gets the click listener. The description names both roles, so a missing or
    // mistyped view produces an error that mentions both.
    view = finder.findRequiredView(source, R.id.device_wallet_give_balance_tv, "field 'deviceWalletGiveBalanceTv' and method 'onViewClicked'");
    target.deviceWalletGiveBalanceTv = finder.castView(view, R.id.device_wallet_give_balance_tv, "field 'deviceWalletGiveBalanceTv'", TextView.class);
    giveBalanceView = view;
    // All six listeners call the same handler, so the activity must tell the source apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.import_return_iv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_recharge_tv, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_particulars_tv, "method 'onViewClicked'");
    particularsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_service_tv, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.device_wallet_give_hint_tv, "method 'onViewClicked'");
    giveHintView = view;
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
    // Guards against a second unbind(). After the first one, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceWalletTitleTv = null;
    target.deviceWalletBalanceTv = null;
    // Only the field is cleared here. The listener on this same view is detached below through
    // giveBalanceView.
    target.deviceWalletGiveBalanceTv = null;

    giveBalanceView.setOnClickListener(null);
    giveBalanceView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    particularsView.setOnClickListener(null);
    particularsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    giveHintView.setOnClickListener(null);
    giveHintView = null;

    // Clearing target last makes any later unbind() fail at the guard above.
    this.target = null;
  }
}
