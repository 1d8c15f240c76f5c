/*
 * Binds the many views of a WalletVipCardDetailActivity card screen to the activity's fields:
 * header image, name, validity, counts, shop address and phone, and instructions. Clicks on the
 * shop phone row and on the back area go to onViewClicked(View). Only those two views get
 * listeners; the rest are looked up for the activity to fill. The constructor needs every id to be
 * present in source with a matching type. unbind clears the fields and both listeners, and throws
 * if run twice.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class WalletVipCardDetailBinding<T extends WalletVipCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind. The activity keeps its own reference through
   * walletCardDetailShopPhoneLl, which unbind clears separately.
   */
  private View shopPhoneView;

  private View backView;

  public WalletVipCardDetailBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message string. ButterKnife uses that string when the id
    // is missing or the type is wrong, so a failure here names the broken field.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.walletCardDetailHeadPhotoIv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_head_photo_iv, "field 'walletCardDetailHeadPhotoIv'", ImageView.class);
    target.walletCardDetailNameTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_name_tv, "field 'walletCardDetailNameTv'", TextView.class);
    target.walletCardDetailValidPeriodTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_valid_period_tv, "field 'walletCardDetailValidPeriodTv'", TextView.class);
    target.walletCardDetailDescriptionTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_description_tv, "field 'walletCardDetailDescriptionTv'", TextView.class);
    target.walletCardDetailRenewTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_renew_tv, "field 'walletCardDetailRenewTv'", TextView.class);
    target.walletCardDetailRenewNullTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_renew_null_tv, "field 'walletCardDetailRenewNullTv'", TextView.class);
    target.walletCardDetailUseTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_use_tv, "field 'walletCardDetailUseTv'", TextView.class);
    target.walletCardDetailVipTypeTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_vip_type_tv, "field 'walletCardDetailVipTypeTv'", TextView.class);
    // The card background is bound as a RelativeLayout and the address and phone rows as
    // LinearLayout. Changing those containers in the layout means changing the class here too, or
    // castView will throw.
    target.walletCardDetailBgRl = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_bg_rl, "field 'walletCardDetailBgRl'", RelativeLayout.class);
    target.walletCardDetailAllNumTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_all_num_tv, "field 'walletCardDetailAllNumTv'", TextView.class);
    target.walletCardDetailValidNumTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_valid_num_tv, "field 'walletCardDetailValidNumTv'", TextView.class);
    target.walletCardDetailShopAddressTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_shop_address_tv, "field 'walletCardDetailShopAddressTv'", TextView.class);
    target.walletCardDetailShopAddressLl = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_shop_address_ll, "field 'walletCardDetailShopAddressLl'", LinearLayout.class);
    target.walletCardDetailShopPhoneTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_shop_phone_tv, "field 'walletCardDetailShopPhoneTv'", TextView.class);
    // The phone row is both a field and a click target. It is found once as a plain View and then
    // cast, so the same object backs both the field and the listener.
    view = finder.findRequiredView(source, R.id.wallet_card_detail_shop_phone_ll, "field 'walletCardDetailShopPhoneLl' and method 'onViewClicked'");
    target.walletCardDetailShopPhoneLl = finder.castView(view, R.id.wallet_card_detail_shop_phone_ll, "field 'walletCardDetailShopPhoneLl'", LinearLayout.class);
    shopPhoneView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This lookup comes after the phone row; the order of lookups does not matter because each one
    // reads a distinct id.
    target.walletCardDetailInstructionsTv = finder.findRequiredViewAsType(source, R.id.wallet_card_detail_instructions_tv, "field 'walletCardDetailInstructionsTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clicks reach the same handler, which gets clickedView so it can tell them apart.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the views be released with the layout, and any use after
    // unbind fails at once with a NullPointerException.
    target.importTitlebarMsgText = null;
    target.walletCardDetailHeadPhotoIv = null;
    target.walletCardDetailNameTv = null;
    target.walletCardDetailValidPeriodTv = null;
    target.walletCardDetailDescriptionTv = null;
    target.walletCardDetailRenewTv = null;
    target.walletCardDetailRenewNullTv = null;
    target.walletCardDetailUseTv = null;
    target.walletCardDetailVipTypeTv = null;
    target.walletCardDetailBgRl = null;
    target.walletCardDetailAllNumTv = null;
    target.walletCardDetailValidNumTv = null;
    target.walletCardDetailShopAddressTv = null;
    target.walletCardDetailShopAddressLl = null;
    target.walletCardDetailShopPhoneTv = null;
    target.walletCardDetailShopPhoneLl = null;
    target.walletCardDetailInstructionsTv = null;

    shopPhoneView.setOnClickListener(null);
    shopPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
