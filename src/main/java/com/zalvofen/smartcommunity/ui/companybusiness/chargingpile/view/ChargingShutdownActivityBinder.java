/*
 * Binds the refund text view into ChargingShutdownActivity's field and makes the back area call
 * onViewClicked(). The back view is kept only so unbind can detach its listener. unbind clears the
 * field, the listener and target, and a second unbind throws.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChargingShutdownActivityBinder<T extends ChargingShutdownActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ChargingShutdownActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.chargingShutdownFessTv = finder.findRequiredViewAsType(source, R.id.charging_shutdown_fess_tv, "field 'chargingShutdownFessTv'", TextView.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, since this screen has only one click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chargingShutdownFessTv = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
