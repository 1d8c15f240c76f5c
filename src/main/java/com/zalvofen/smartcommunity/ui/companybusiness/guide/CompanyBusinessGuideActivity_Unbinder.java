/*
 * Wires a CompanyBusinessGuideActivity to its layout. The constructor finds each required view in
 * the source and assigns it to the matching field on the target. The back, navigation and scan
 * views get debounced listeners that forward the tapped view to the target's onViewClicked(View),
 * which switches on its id. unbind clears every field and detaches the three listeners, and it can
 * succeed only once per instance.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class CompanyBusinessGuideActivity_Unbinder<T extends CompanyBusinessGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Back area, held here only so its click listener can be removed in unbind.
   */
  private View backView;

  /**
   * The scan view is both a bound field and a click source, so this reference is kept for unbind.
   */
  private View qrScanView;

  /**
   * Navigation area, which has no field on the target; it is kept here only to detach its listener
   * later.
   */
  private View navigationView;

  public CompanyBusinessGuideActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.businessGuideViewpager = finder.findRequiredViewAsType(source, R.id.business_guide_viewpager, "field 'businessGuideViewpager'", ViewPager.class);
    // The scan view is looked up once and then cast to TextView for the field, so the field and
    // the click listener share the same instance.
    qrScanView = finder.findRequiredView(source, R.id.business_guide_qrscan_tv, "field 'businessGuideQRScanTv' and method 'onViewClicked'");
    target.businessGuideQRScanTv = finder.castView(qrScanView, R.id.business_guide_qrscan_tv, "field 'businessGuideQRScanTv'", TextView.class);
    // Passes the tapped view on so the target's shared handler can switch on its id.
    qrScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.businessGuideLocationNameTv = finder.findRequiredViewAsType(source, R.id.business_guide_location_name_tv, "field 'businessGuideLocationNameTv'", TextView.class);
    target.businessGuideLocationAddress = finder.findRequiredViewAsType(source, R.id.business_guide_location_address, "field 'businessGuideLocationAddress'", TextView.class);
    target.carWashStateTv = finder.findRequiredViewAsType(source, R.id.business_guide_car_wash_state_tv, "field 'carWashStateTv'", TextView.class);
    target.chargingLeisureNumTv = finder.findRequiredViewAsType(source, R.id.business_guide_charging_leisure_num_tv, "field 'chargingLeisureNumTv'", TextView.class);
    target.chargingOccupyNumTv = finder.findRequiredViewAsType(source, R.id.business_guide_charging_occupy_num_tv, "field 'chargingOccupyNumTv'", TextView.class);
    target.chargingNumTv = finder.findRequiredViewAsType(source, R.id.business_guide_charging_num_tv, "field 'chargingNumTv'", TextView.class);
    target.chargingNumInfoRl = finder.findRequiredViewAsType(source, R.id.business_guide_charging_state_rl, "field 'chargingNumInfoRl'", RelativeLayout.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    navigationView = finder.findRequiredView(source, R.id.business_navigation_rl, "method 'onViewClicked'");
    navigationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first call the target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.businessGuideViewpager = null;
    target.businessGuideQRScanTv = null;
    target.businessGuideLocationNameTv = null;
    target.businessGuideLocationAddress = null;
    target.carWashStateTv = null;
    target.chargingLeisureNumTv = null;
    target.chargingOccupyNumTv = null;
    target.chargingNumTv = null;
    target.chargingNumInfoRl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    backView.setOnClickListener(null);
    backView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;

    this.target = null;
  }
}
