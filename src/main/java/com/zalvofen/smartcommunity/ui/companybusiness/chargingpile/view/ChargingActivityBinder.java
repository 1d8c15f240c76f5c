/*
 * Binds a ChargingActivity's text views and click targets when it is built, and releases them on
 * unbind. The constructor looks up each required view in source through the Finder. It writes
 * seven text views straight into the activity's fields and keeps the three clickable views in its
 * own fields, so their listeners can be removed later. All three clicks forward to the activity's
 * single onViewClicked(View), which must tell them apart by the view it receives. unbind may run
 * only once after construction; a second call throws.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChargingActivityBinder<T extends ChargingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The three click views are held only so unbind can detach their listeners; the activity keeps
   * no field for them.
   */
  private View clickMeView;

  private View immediatelyFeeView;

  private View backView;

  public ChargingActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.chargingCountdownTv = finder.findRequiredViewAsType(source, R.id.charging_countdown_tv, "field 'chargingCountdownTv'", TextView.class);
    target.chargingChooseTimeTv = finder.findRequiredViewAsType(source, R.id.charging_choose_time_tv, "field 'chargingChooseTimeTv'", TextView.class);
    target.chargingMonetaryTv = finder.findRequiredViewAsType(source, R.id.charging_monetary_tv, "field 'chargingMonetaryTv'", TextView.class);
    target.chargingRatesTv = finder.findRequiredViewAsType(source, R.id.charging_rates_tv, "field 'chargingRatesTv'", TextView.class);
    target.chargingServiceRatesTv = finder.findRequiredViewAsType(source, R.id.charging_service_rates_tv, "field 'chargingServiceRatesTv'", TextView.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    clickMeView = finder.findRequiredView(source, R.id.charging_onclick_me_tv, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so a fast double tap reaches onViewClicked once.
    clickMeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    immediatelyFeeView = finder.findRequiredView(source, R.id.charging_immediately_fee_tv, "method 'onViewClicked'");
    immediatelyFeeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chargingCountdownTv = null;
    target.chargingChooseTimeTv = null;
    target.chargingMonetaryTv = null;
    target.chargingRatesTv = null;
    target.chargingServiceRatesTv = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;

    // Removing each listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity alive through it.
    clickMeView.setOnClickListener(null);
    clickMeView = null;
    immediatelyFeeView.setOnClickListener(null);
    immediatelyFeeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
