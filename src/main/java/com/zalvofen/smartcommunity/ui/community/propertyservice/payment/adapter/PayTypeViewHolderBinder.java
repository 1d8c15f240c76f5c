/*
 * Copies the five views of a payment-type row into the holder's fields by id and type. unbind
 * nulls them all again.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PayTypeViewHolderBinder<T extends PayTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a row layout without any of these ids fails here instead of later
   * in getView.
   */
  public PayTypeViewHolderBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.itemPayTypeIcon = finder.findRequiredViewAsType(source, R.id.item_pay_type_icon, "field 'itemPayTypeIcon'", ImageView.class);
    target.itemPayTypeName = finder.findRequiredViewAsType(source, R.id.item_pay_type_name, "field 'itemPayTypeName'", TextView.class);
    target.itemPayTypeCheck = finder.findRequiredViewAsType(source, R.id.item_pay_type_check, "field 'itemPayTypeCheck'", ImageView.class);
    target.itemPayTypePrice = finder.findRequiredViewAsType(source, R.id.item_pay_type_price, "field 'itemPayTypePrice'", TextView.class);
    target.itemPayTypePriceLl = finder.findRequiredViewAsType(source, R.id.item_pay_type_price_ll, "field 'itemPayTypePriceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once, because target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPayTypeIcon = null;
    target.itemPayTypeName = null;
    target.itemPayTypeCheck = null;
    target.itemPayTypePrice = null;
    target.itemPayTypePriceLl = null;

    // Clearing target marks this binder as used, so the check above rejects a second call.
    this.target = null;
  }
}
