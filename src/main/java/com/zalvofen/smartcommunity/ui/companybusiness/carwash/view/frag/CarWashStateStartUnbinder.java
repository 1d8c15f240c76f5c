/*
 * Looks up the fragment's finish button in its constructor and nulls it in unbind. It keeps the
 * target only until unbind, which can run once.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import android.widget.TextView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class CarWashStateStartUnbinder<T extends CarWashStateStartFragment> implements Unbinder {
  protected T target;

  public CarWashStateStartUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Fails through ButterKnife if the layout lacks this id or the view is not a TextView.
    target.activityCarWashOverBtn = finder.findRequiredViewAsType(source, R.id.activity_car_wash_over_btn, "field 'activityCarWashOverBtn'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null from the previous call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCarWashOverBtn = null;

    this.target = null;
  }
}
