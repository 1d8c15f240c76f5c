/*
 * Binds the time fragment's eight view fields and routes clicks on four views to its
 * onViewClicked, then undoes both on unbind. The pay button is looked up once and serves both as
 * the payTv field and as a click source. That is why it is fetched with findRequiredView and then
 * cast. Each clickable view is kept in its own field so unbind can remove its listener. unbind may
 * run only once.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ChargingChooseTimeFragmentUnbinder<T extends ChargingChooseTimeFragment> implements Unbinder {
  /**
   * This becomes null after unbind; the check at the start of unbind relies on that to detect a
   * second call.
   */
  protected T target;

  private View payButtonView;

  private View option1View;

  private View option2View;

  private View reSelectView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public ChargingChooseTimeFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.chooseTimeMoney1Tv = finder.findRequiredViewAsType(source, R.id.choose_time_money1_tv, "field 'chooseTimeMoney1Tv'", TextView.class);
    target.chooseTimeTime1Tv = finder.findRequiredViewAsType(source, R.id.choose_time_time1_tv, "field 'chooseTimeTime1Tv'", TextView.class);
    target.chooseTimeSelected1Iv = finder.findRequiredViewAsType(source, R.id.choose_time_selected_1_iv, "field 'chooseTimeSelected1Iv'", ImageView.class);
    target.chooseTimeMoney2Tv = finder.findRequiredViewAsType(source, R.id.choose_time_money2_tv, "field 'chooseTimeMoney2Tv'", TextView.class);
    target.chooseTimeTime2Tv = finder.findRequiredViewAsType(source, R.id.choose_time_time2_tv, "field 'chooseTimeTime2Tv'", TextView.class);
    target.chooseTimeSelected2Iv = finder.findRequiredViewAsType(source, R.id.choose_time_selected_2_iv, "field 'chooseTimeSelected2Iv'", ImageView.class);
    target.chooseChargingNumHintTv = finder.findRequiredViewAsType(source, R.id.choose_time_re_select_hint_tv, "field 'chooseChargingNumHintTv'", TextView.class);
    // The description names both uses, so an error for a missing view mentions the field and the
    // method.
    View view = finder.findRequiredView(source, R.id.charging_pay_money_pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = finder.castView(view, R.id.charging_pay_money_pay_tv, "field 'payTv'", TextView.class);
    payButtonView = view;
    // The debouncing listener filters rapid repeated taps, then forwards the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three remaining views are click sources only and have no field in the fragment.
    view = finder.findRequiredView(source, R.id.choose_time_1_ll, "method 'onViewClicked'");
    option1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_time_2_ll, "method 'onViewClicked'");
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_time_re_select_tv, "method 'onViewClicked'");
    reSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of clearing a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseTimeMoney1Tv = null;
    target.chooseTimeTime1Tv = null;
    target.chooseTimeSelected1Iv = null;
    target.chooseTimeMoney2Tv = null;
    target.chooseTimeTime2Tv = null;
    target.chooseTimeSelected2Iv = null;
    target.chooseChargingNumHintTv = null;
    target.payTv = null;

    // Clearing the listeners matters because each one captures target; leaving them in place would
    // keep the fragment reachable from its views.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    reSelectView.setOnClickListener(null);
    reSelectView = null;

    this.target = null;
  }
}
