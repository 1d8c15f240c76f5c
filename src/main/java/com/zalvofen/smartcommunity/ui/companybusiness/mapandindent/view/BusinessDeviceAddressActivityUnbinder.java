/*
 * Binds six views of a BusinessDeviceAddressActivity into its fields and sends clicks on the
 * title-bar back area to its onViewClicked; unbind undoes all of it. The constructor does every
 * lookup at once through the ButterKnife Finder, so a layout missing any of these ids fails when
 * the binding is built. unbind may run once only, and afterwards the activity's view fields are
 * null.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessDeviceAddressActivityUnbinder<T extends BusinessDeviceAddressActivity>
    implements Unbinder {
  /**
   * Held until unbind. Setting it to null there is what makes a second unbind call throw.
   */
  protected T target;

  /**
   * The back area has no field on the activity, so this class keeps it only to remove its listener
   * in unbind.
   */
  private View backView;

  public BusinessDeviceAddressActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.completeIv = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_more_iv, "field 'completeIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'titleTv'", TextView.class);
    target.myAddress = finder.findRequiredViewAsType(source, R.id.head_device_address_my_address_tv, "field 'myAddress'", TextView.class);
    target.deviceType = finder.findRequiredViewAsType(source, R.id.head_device_address_type_tv, "field 'deviceType'", TextView.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.completeIv = null;
    target.titleTv = null;
    target.myAddress = null;
    target.deviceType = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
