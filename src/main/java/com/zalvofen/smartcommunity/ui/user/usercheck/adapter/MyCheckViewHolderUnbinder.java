/*
 * Fills the holder's four TextView fields by id when constructed, using findRequiredViewAsType,
 * which throws if a view is missing or is not a TextView. unbind sets the fields and its own
 * target to null, so calling it a second time throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.adapter;

import android.widget.TextView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MyCheckViewHolderUnbinder<T extends MyCheckAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCheckViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.itemCheckListName = finder.findRequiredViewAsType(source, R.id.item_check_list_name, "field 'itemCheckListName'", TextView.class);
    target.itemCheckListTime = finder.findRequiredViewAsType(source, R.id.item_check_list_time, "field 'itemCheckListTime'", TextView.class);
    target.itemCheckListMoney = finder.findRequiredViewAsType(source, R.id.item_check_list_money, "field 'itemCheckListMoney'", TextView.class);
    // The divider is looked up as a TextView, so the layout must declare this id as a TextView or
    // a subclass of it.
    target.itemCheckListNameDevider = finder.findRequiredViewAsType(source, R.id.item_check_list_name_devider, "field 'itemCheckListNameDevider'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCheckListName = null;
    target.itemCheckListTime = null;
    target.itemCheckListMoney = null;
    target.itemCheckListNameDevider = null;

    this.target = null;
  }
}
