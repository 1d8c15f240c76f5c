/*
 * Assigns and clears the views of a ManagerDeliveryAddressAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each of the six views by id in the source and casts it to its field type,
 * and unbind sets them all back to null. The target is held until unbind, after which a second
 * unbind throws.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class ManagerDeliveryAddressViewHolderUnbinder<T extends ManagerDeliveryAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ManagerDeliveryAddressViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when a view is missing or has
    // another type, so the layout and the holder must agree.
    target.itemMngadsDelinameTv = finder.findRequiredViewAsType(source, R.id.item_mngads_deliname_tv, "field 'itemMngadsDelinameTv'", TextView.class);
    target.itemMngadsDeliphoneTv = finder.findRequiredViewAsType(source, R.id.item_mngads_deliphone_tv, "field 'itemMngadsDeliphoneTv'", TextView.class);
    target.itemMngadsDeliDetailTv = finder.findRequiredViewAsType(source, R.id.item_mngads_delidetail_tv, "field 'itemMngadsDeliDetailTv'", TextView.class);
    target.itemMngadsDeliadsDefaultCb = finder.findRequiredViewAsType(source, R.id.item_mngads_deliads_default_cb, "field 'itemMngadsDeliadsDefaultCb'", CheckBox.class);
    target.itemMngadsDelieditTv = finder.findRequiredViewAsType(source, R.id.item_mngads_deliedit_tv, "field 'itemMngadsDelieditTv'", TextView.class);
    target.itemMngadsDelidelTv = finder.findRequiredViewAsType(source, R.id.item_mngads_delidel_tv, "field 'itemMngadsDelidelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMngadsDelinameTv = null;
    target.itemMngadsDeliphoneTv = null;
    target.itemMngadsDeliDetailTv = null;
    target.itemMngadsDeliadsDefaultCb = null;
    target.itemMngadsDelieditTv = null;
    target.itemMngadsDelidelTv = null;

    // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping the
    // holder alive.
    this.target = null;
  }
}
