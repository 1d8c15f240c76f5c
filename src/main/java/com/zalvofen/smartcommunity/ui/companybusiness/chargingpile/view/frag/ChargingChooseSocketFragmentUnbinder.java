/*
 * Connects the socket fragment's three view fields to the inflated layout and clears them later.
 * The constructor looks up each view by id and fails if one is missing or has another type; the
 * string names the field for that error. unbind nulls the fields and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class ChargingChooseSocketFragmentUnbinder<T extends ChargingChooseSocketFragment> implements Unbinder {
  protected T target;

  public ChargingChooseSocketFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.charging_choose_recycler, "field 'recyclerView'", RecyclerView.class);
    target.submitTv = finder.findRequiredViewAsType(source, R.id.charging_choose_submit_tv, "field 'submitTv'", TextView.class);
    target.hintIv = finder.findRequiredViewAsType(source, R.id.charging_choose_hint_iv, "field 'hintIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.submitTv = null;
    target.hintIv = null;

    this.target = null;
  }
}
