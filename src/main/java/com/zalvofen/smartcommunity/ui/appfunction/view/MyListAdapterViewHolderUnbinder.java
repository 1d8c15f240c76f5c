/*
 * Fills an adapter row holder's three view fields, two ImageViews and one TextView, from the row's
 * view hierarchy, with no click listeners. Unbind clears those fields and the target, and throws
 * if it has already run.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class MyListAdapterViewHolderUnbinder<T extends FunctionSettingBindActivity.MyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if its id is missing from the row layout or if the view has the wrong type.
   */
  public MyListAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.settingLvBindIv = finder.findRequiredViewAsType(source, R.id.setting_lv_bind_iv, "field 'settingLvBindIv'", ImageView.class);
    target.settingLvBindRegisterName = finder.findRequiredViewAsType(source, R.id.setting_lv_bind_register_name, "field 'settingLvBindRegisterName'", TextView.class);
    target.settingLvBindRegisterUnbind = finder.findRequiredViewAsType(source, R.id.setting_lv_bind_register_unbind, "field 'settingLvBindRegisterUnbind'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingLvBindIv = null;
    target.settingLvBindRegisterName = null;
    target.settingLvBindRegisterUnbind = null;

    this.target = null;
  }
}
