/*
 * Binds a WalletCardPackageActivity's views for Butter Knife. The title label, tab layout and view
 * pager are stored into the activity's fields. The back area and the buy icon both send clicks to
 * onViewClicked(View). unbind() clears the three fields, detaches both listeners and releases the
 * target.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class WalletCardPackageActivityUnbinder<T extends WalletCardPackageActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View buyView;

  public WalletCardPackageActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Only hands over the tab layout and the pager. This binder does not connect them to each
    // other.
    target.cardPackageTl = finder.findRequiredViewAsType(source, R.id.card_package_tl, "field 'cardPackageTl'", TabLayout.class);
    target.cardPackageVp = finder.findRequiredViewAsType(source, R.id.card_package_vp, "field 'cardPackageVp'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // Both listeners call the same handler, and the activity distinguishes back from buy by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy icon is required, so a layout without wallet_card_package_buy_iv makes binding
    // throw.
    view = finder.findRequiredView(source, R.id.wallet_card_package_buy_iv, "method 'onViewClicked'");
    buyView = view;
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
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.cardPackageTl = null;
    target.cardPackageVp = null;

    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
