/*
 * Binds a CarWashVipCardPayActivity's title text, time text, count text and card list to the
 * layout. Taps on the back area and the buy image go to target.onViewClicked(view) through
 * debounced listeners. The two clickable views are kept privately so unbind can detach their
 * listeners after it nulls the four fields; calling unbind twice throws.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class CarWashVipCardPayBinder<T extends CarWashVipCardPayActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View buyView;

  public CarWashVipCardPayBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.carWashCardPayTimeTv = finder.findRequiredViewAsType(source, R.id.car_wash_card_pay_time_tv, "field 'carWashCardPayTimeTv'", TextView.class);
    target.carWashCardCountTv = finder.findRequiredViewAsType(source, R.id.car_wash_card_count_tv, "field 'carWashCardCountTv'", TextView.class);
    // Only the field is set here; the binder attaches no adapter or layout manager.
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
    // No target field is assigned for the buy image, so buyView is the binder's only reference to
    // it for unbind.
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
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.carWashCardPayTimeTv = null;
    target.carWashCardCountTv = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
