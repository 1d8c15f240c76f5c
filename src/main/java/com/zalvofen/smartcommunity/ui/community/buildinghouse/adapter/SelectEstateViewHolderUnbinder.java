/*
 * Fills and clears a SelectEstateAdapter.ViewHolder's three view fields. The constructor looks
 * each one up in source by id and type, and unbind sets them back to null.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class SelectEstateViewHolderUnbinder<T extends SelectEstateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectEstateViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names only label the error raised when a required view is missing or has
    // the wrong type.
    target.adritemSelectIv = finder.findRequiredViewAsType(source, R.id.adritem_select_iv, "field 'adritemSelectIv'", ImageView.class);
    target.adritemAddress1 = finder.findRequiredViewAsType(source, R.id.adritem_address_1, "field 'adritemAddress1'", TextView.class);
    target.adritemAddress2 = finder.findRequiredViewAsType(source, R.id.adritem_address_2, "field 'adritemAddress2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.adritemSelectIv = null;
    target.adritemAddress1 = null;
    target.adritemAddress2 = null;

    this.target = null;
  }
}
