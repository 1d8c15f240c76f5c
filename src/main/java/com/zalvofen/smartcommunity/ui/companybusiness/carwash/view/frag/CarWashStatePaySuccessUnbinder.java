/*
 * Assigns the fragment's timing view when constructed and clears it on unbind. The held target is
 * set to null afterwards, so the bindings can be released only once.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.TimeTextView;

public class CarWashStatePaySuccessUnbinder<T extends CarWashStatePaySuccessFragment> implements Unbinder {
  protected T target;

  public CarWashStatePaySuccessUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the layout has no view with this id or the
    // view is not a TimeTextView.
    target.carWashStatePaySucessTiming = finder.findRequiredViewAsType(source, R.id.car_wash_state_pay_sucess_timing, "field 'carWashStatePaySucessTiming'", TimeTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carWashStatePaySucessTiming = null;

    this.target = null;
  }
}
