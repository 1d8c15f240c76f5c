/*
 * Binds MainActivity's radioGroup field to the view with id main_radioGroup through the Finder;
 * unbind sets the field back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.main.main;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.radioGroup = finder.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;

    this.target = null;
  }
}
