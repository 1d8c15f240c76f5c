/*
 * Binds the choose screen's views into ChargingChooseActivity's fields and wires its return icon
 * to onViewClicked(View); unbind clears everything again. The return icon is looked up once and
 * used both as the qrscanReturnIv field and as the click target. The other six views only become
 * fields. Only one listener is set, so returnView is the only view this binder keeps itself.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvofen.smartcommunity.R;

public class ChargingChooseActivityBinder<T extends ChargingChooseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared for the guard.
   */
  protected T target;

  /**
   * Held only so unbind can remove the return icon's listener.
   */
  private View returnView;

  public ChargingChooseActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding; the description names both for
    // the failure message.
    view = finder.findRequiredView(source, R.id.qrscan_return_iv, "field 'qrscanReturnIv' and method 'onViewClicked'");
    target.qrscanReturnIv = finder.castView(view, R.id.qrscan_return_iv, "field 'qrscanReturnIv'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qrscanTitleTv = finder.findRequiredViewAsType(source, R.id.qrscan_title_tv, "field 'qrscanTitleTv'", TextView.class);
    target.qrscanGalleryTv = finder.findRequiredViewAsType(source, R.id.qrscan_gallery_tv, "field 'qrscanGalleryTv'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.charging_choose_vp, "field 'viewPager'", ViewPager.class);
    target.chargingPileNumberTv = finder.findRequiredViewAsType(source, R.id.charging_pile_number_tv, "field 'chargingPileNumberTv'", TextView.class);
    target.chargingPileAddressTv = finder.findRequiredViewAsType(source, R.id.charging_pile_address_tv, "field 'chargingPileAddressTv'", TextView.class);
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.charging_pile_banner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrscanReturnIv = null;
    target.qrscanTitleTv = null;
    target.qrscanGalleryTv = null;
    target.viewPager = null;
    target.chargingPileNumberTv = null;
    target.chargingPileAddressTv = null;
    target.convenientBanner = null;

    // Detaching the listener drops its reference to the activity.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
