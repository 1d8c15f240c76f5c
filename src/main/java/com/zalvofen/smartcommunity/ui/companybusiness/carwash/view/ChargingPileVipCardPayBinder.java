/*
 * Binds a ChargingPileVipCardPayActivity's title text, time text and card list to the layout. Taps
 * on the back area and the buy image go to target.onViewClicked(view), whose switch handles these
 * two ids. The clickable views are kept privately so unbind can detach their listeners after
 * nulling the three fields; a second unbind throws.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChargingPileVipCardPayBinder<T extends ChargingPileVipCardPayActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View buyView;

  public ChargingPileVipCardPayBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // These ids match the @BindView ids on the activity's fields; a missing id throws at bind
    // time.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.carWashCardPayTimeTv = finder.findRequiredViewAsType(source, R.id.car_wash_card_pay_time_tv, "field 'carWashCardPayTimeTv'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    View backTemp;
    backTemp = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = backTemp;
    backTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View buyTemp;
    // Debounced like the back area, so repeated taps before clicks are re-enabled open the
    // purchase list once.
    buyTemp = finder.findRequiredView(source, R.id.car_wash_card_pay_buy_iv, "method 'onViewClicked'");
    buyView = buyTemp;
    buyTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.carWashCardPayTimeTv = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
