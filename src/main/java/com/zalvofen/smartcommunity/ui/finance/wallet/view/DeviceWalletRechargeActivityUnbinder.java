/*
 * Binds a DeviceWalletRechargeActivity's views for Butter Knife. Field lookups and click wiring
 * are interleaved: the current-city label is both stored as a field and made clickable. The back
 * area, the recharge-way row and the confirm button are click-only. All four clickable views
 * forward to onViewClicked(View). unbind() clears the five fields and four listeners, then the
 * target.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class DeviceWalletRechargeActivityUnbinder<T extends DeviceWalletRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * The same view object as target.rechargeCurrentCityTv, kept so its listener can be removed in
   * unbind().
   */
  private View currentCityView;

  private View backView;

  private View wayView;

  private View sureView;

  public DeviceWalletRechargeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.rechargeWayTv = finder.findRequiredViewAsType(source, R.id.recharge_way_tv, "field 'rechargeWayTv'", TextView.class);
    // A single lookup feeds both the field and the listener. castView checks that the view is a
    // TextView before assigning it.
    view = finder.findRequiredView(source, R.id.recharge_current_city, "field 'rechargeCurrentCityTv' and method 'onViewClicked'");
    target.rechargeCurrentCityTv = finder.castView(view, R.id.recharge_current_city, "field 'rechargeCurrentCityTv'", TextView.class);
    currentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookups throw when the id is absent, so a layout without this view fails here. The
    // listeners already set above stay attached.
    target.agreementTv = finder.findRequiredViewAsType(source, R.id.recharge_agreement_tv, "field 'agreementTv'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_way_ll, "method 'onViewClicked'");
    wayView = view;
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
    // Runs at most once per instance; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.rechargeWayTv = null;
    // Clearing this field leaves the view's listener in place until currentCityView is handled
    // below.
    target.rechargeCurrentCityTv = null;
    target.agreementTv = null;
    target.recyclerView = null;

    currentCityView.setOnClickListener(null);
    currentCityView = null;
    backView.setOnClickListener(null);
    backView = null;
    wayView.setOnClickListener(null);
    wayView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
