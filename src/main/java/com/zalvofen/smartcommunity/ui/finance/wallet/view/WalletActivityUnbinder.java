/*
 * Binds a WalletActivity's views for Butter Knife. The balance label, title label and two lists
 * are stored into the activity's fields. A click on the return icon goes to the activity's
 * no-argument onViewClicked(). unbind() clears these fields and that listener, and throws if it is
 * repeated.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class WalletActivityUnbinder<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View returnView;

  public WalletActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.walletBalanceTv = finder.findRequiredViewAsType(source, R.id.wallet_balance_tv, "field 'walletBalanceTv'", TextView.class);
    target.titleWhiteTv = finder.findRequiredViewAsType(source, R.id.title_white_tv, "field 'titleWhiteTv'", TextView.class);
    target.walletOptionRv = finder.findRequiredViewAsType(source, R.id.wallet_option_rv, "field 'walletOptionRv'", RecyclerView.class);
    target.walletBusinessRv = finder.findRequiredViewAsType(source, R.id.wallet_business_rv, "field 'walletBusinessRv'", RecyclerView.class);
    // The return control here is import_return_iv, not the import_back_relayout that several
    // sibling screens use.
    view = finder.findRequiredView(source, R.id.import_return_iv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // There is no view argument, so this handler serves return clicks only.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletBalanceTv = null;
    target.titleWhiteTv = null;
    target.walletOptionRv = null;
    target.walletBusinessRv = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
