package com.zalvofen.smartcommunity.ui.main.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**
 * Fills the grid ViewHolder's two view fields. There are no click handlers, so unbind only nulls
 * the fields.
 */
public class MyFragmentGridViewHolderUnbinder<T extends MyFragmentGridViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyFragmentGridViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.itemMyfrgGridviewIconIv = finder.findRequiredViewAsType(source, R.id.item_myfrg_gridview_icon_iv,
        "field 'itemMyfrgGridviewIconIv'", ImageView.class);
    target.itemMyfrgGridviewTitleTv = finder.findRequiredViewAsType(source, R.id.item_myfrg_gridview_title_tv,
        "field 'itemMyfrgGridviewTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once. The target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMyfrgGridviewIconIv = null;
    target.itemMyfrgGridviewTitleTv = null;

    this.target = null;
  }
}
