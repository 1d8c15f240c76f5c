/*
 * Binds the merchant payment screen's views to a PayMerchantActivity: image, text, input, layout,
 * button and custom RightView fields, plus three click sources. The constructor resolves each id
 * in the source through the Finder and writes the view onto the target. The add-address text, the
 * pay button and the back bar all call the same onViewClicked with the clicked view. unbind
 * reverses this once: it nulls every field, detaches the three listeners and drops the target. A
 * second call throws.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.RightView;

public class PayMerchantActivityBinder<T extends PayMerchantActivity>  implements Unbinder {
  /**
   * Activity receiving the views; nulled at the end of unbind to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Held so unbind can detach the add-address listener; the activity's field points to the same
   * view.
   */
  private View addAddressView;

  /**
   * Same role as addAddressView, for the pay button.
   */
  private View payBtnView;

  /**
   * Back-bar view bound only to the click method, with no activity field, so unbind depends on
   * this reference to detach its listener.
   */
  private View target2;

  public PayMerchantActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, so a layout change surfaces here rather than as a later null field.
    target.payMerchantHeadphotoIv = finder.findRequiredViewAsType(source, R.id.pay_merchant_headphoto_iv, "field 'payMerchantHeadphotoIv'", ImageView.class);
    target.payMerchantShopnameTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_shopname_tv, "field 'payMerchantShopnameTv'", TextView.class);
    target.payMerchantShopaddressTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_shopaddress_tv, "field 'payMerchantShopaddressTv'", TextView.class);
    target.payMerchantStep1MoneyEt = finder.findRequiredViewAsType(source, R.id.pay_merchant_step1_money_et, "field 'payMerchantStep1MoneyEt'", EditText.class);
    target.payMerchantLinear1 = finder.findRequiredViewAsType(source, R.id.pay_merchant_linear1, "field 'payMerchantLinear1'", LinearLayout.class);
    target.payMerchantStep2OrpriceTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_step2_orprice_tv, "field 'payMerchantStep2OrpriceTv'", TextView.class);
    target.payMerchantStep2NewpriceTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_step2_newprice_tv, "field 'payMerchantStep2NewpriceTv'", TextView.class);
    target.payMerchantStep2DisrateTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_step2_disrate_tv, "field 'payMerchantStep2DisrateTv'", TextView.class);
    target.payMerchantLinear2 = finder.findRequiredViewAsType(source, R.id.pay_merchant_linear2, "field 'payMerchantLinear2'", LinearLayout.class);
    target.payMerchantStep3OrpriceTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_step3_orprice_tv, "field 'payMerchantStep3OrpriceTv'", TextView.class);
    target.payMerchantStep3NewpriceTv = finder.findRequiredViewAsType(source, R.id.pay_merchant_step3_newprice_tv, "field 'payMerchantStep3NewpriceTv'", TextView.class);
    View view;
    // Looked up once as a View because it is needed both as a field and as a listener host;
    // castView then checks it is a TextView.
    view = finder.findRequiredView(source, R.id.pay_merchant_step3_addaddress_tv, "field 'payMerchantStep3AddaddressTv' and method 'onViewClicked'");
    target.payMerchantStep3AddaddressTv = finder.castView(view, R.id.pay_merchant_step3_addaddress_tv, "field 'payMerchantStep3AddaddressTv'", TextView.class);
    this.addAddressView = view;
    // Debounced, so repeated taps before the reset runs produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payMerchantStep2HoudeWaiverHint = finder.findRequiredViewAsType(source, R.id.pay_merchant_houde_waiver_hint, "field 'payMerchantStep2HoudeWaiverHint'", TextView.class);
    target.payMerchantLinear3 = finder.findRequiredViewAsType(source, R.id.pay_merchant_linear3, "field 'payMerchantLinear3'", LinearLayout.class);
    target.payMerchantBottomLayout = finder.findRequiredViewAsType(source, R.id.pay_merchant_bottom_layout, "field 'payMerchantBottomLayout'", LinearLayout.class);
    // Same pattern for the pay button; the cast to Button fails if the layout uses a different
    // widget.
    view = finder.findRequiredView(source, R.id.pay_merchant_pay_btn, "field 'payMerchantPayBtn' and method 'onViewClicked'");
    target.payMerchantPayBtn = finder.castView(view, R.id.pay_merchant_pay_btn, "field 'payMerchantPayBtn'", Button.class);
    this.payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemPayMerchantActivityRightView = finder.findRequiredViewAsType(source, R.id.item_pay_merchant_activity_right_view, "field 'itemPayMerchantActivityRightView'", RightView.class);
    target.itemPayMerchantActivityBgGrey = finder.findRequiredViewAsType(source, R.id.item_pay_merchant_activity_bg_grey, "field 'itemPayMerchantActivityBgGrey'", TextView.class);
    // The back bar shares its id with the detail screen's back bar and goes to this activity's own
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    this.target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind visible instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMerchantHeadphotoIv = null;
    target.payMerchantShopnameTv = null;
    target.payMerchantShopaddressTv = null;
    target.payMerchantStep1MoneyEt = null;
    target.payMerchantLinear1 = null;
    target.payMerchantStep2OrpriceTv = null;
    target.payMerchantStep2NewpriceTv = null;
    target.payMerchantStep2DisrateTv = null;
    target.payMerchantLinear2 = null;
    target.payMerchantStep3OrpriceTv = null;
    target.payMerchantStep3NewpriceTv = null;
    target.payMerchantStep3AddaddressTv = null;
    target.payMerchantStep2HoudeWaiverHint = null;
    target.payMerchantLinear3 = null;
    target.payMerchantBottomLayout = null;
    target.payMerchantPayBtn = null;
    target.itemPayMerchantActivityRightView = null;
    target.itemPayMerchantActivityBgGrey = null;

    // Each listener holds the target through its closure, so removing it lets the activity be
    // collected while the views live on.
    this.addAddressView.setOnClickListener(null);
    this.addAddressView = null;
    this.payBtnView.setOnClickListener(null);
    this.payBtnView = null;
    this.target2.setOnClickListener(null);
    this.target2 = null;

    this.target = null;
  }
}
