/*
 * Binds a WalletCouponsActivity's title label, tab layout and coupon pager into the activity's
 * fields for Butter Knife. It attaches no click listeners. unbind() only nulls those fields and
 * the target.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class WalletCouponsActivityUnbinder<T extends WalletCouponsActivity> implements Unbinder {
  protected T target;

  /**
   * target is not declared final here because no anonymous listener captures it.
   */
  public WalletCouponsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.cardPackageTl = finder.findRequiredViewAsType(source, R.id.card_package_tl, "field 'cardPackageTl'", TabLayout.class);
    target.walletCouponsVp = finder.findRequiredViewAsType(source, R.id.wallet_coupons_vp, "field 'walletCouponsVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.cardPackageTl = null;
    target.walletCouponsVp = null;

    this.target = null;
  }
}
