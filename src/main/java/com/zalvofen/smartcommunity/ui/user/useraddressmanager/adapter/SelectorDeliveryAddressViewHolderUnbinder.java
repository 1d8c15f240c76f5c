/*
 * Assigns the three TextViews of a SelectorDeliveryAddressAdapter.ViewHolder for ButterKnife and
 * clears them in unbind. After unbind the target is null, so another unbind throws.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class SelectorDeliveryAddressViewHolderUnbinder<T extends SelectorDeliveryAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectorDeliveryAddressViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the view is missing or is not a
    // TextView.
    target.itemSeleDelinameTv = finder.findRequiredViewAsType(source, R.id.item_sele_deliname_tv, "field 'itemSeleDelinameTv'", TextView.class);
    target.itemSeleDeliphoneTv = finder.findRequiredViewAsType(source, R.id.item_sele_deliphone_tv, "field 'itemSeleDeliphoneTv'", TextView.class);
    target.itemSeleDelidetailTv = finder.findRequiredViewAsType(source, R.id.item_sele_delidetail_tv, "field 'itemSeleDelidetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSeleDelinameTv = null;
    target.itemSeleDeliphoneTv = null;
    target.itemSeleDelidetailTv = null;

    this.target = null;
  }
}
