/*
 * Binds the delivery address manager screen. It stores the title text and the address ListView
 * into target. The back row and the add-address control are bound only for clicks, each forwarding
 * debounced taps to target.onViewClicked. unbind clears both fields and listeners once and throws
 * IllegalStateException if repeated.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class DeliveryAddressManagerBinding<T extends DeliveryAddressManagerActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View addAddressView;

  public DeliveryAddressManagerBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The field name here differs in case from the other screens (importTitleBarMsgText), and the
    // description string must match it for error messages.
    target.importTitleBarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitleBarMsgText'", TextView.class);
    target.deliveryAddressList = finder.findRequiredViewAsType(source, R.id.deliveryaddress_list, "field 'deliveryAddressList'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares onViewClicked with the back row, so the handler distinguishes them by the passed
    // view.
    view = finder.findRequiredView(source, R.id.deliaddress_addaddress, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling target last makes any later call fail at the check above.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitleBarMsgText = null;
    target.deliveryAddressList = null;

    backView.setOnClickListener(null);
    backView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
