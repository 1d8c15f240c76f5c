/*
 * Binds the views and click handlers of AddCommunityAddressActivity, then undoes that binding. The
 * constructor looks up each view in source through the Finder and stores it in one of the
 * activity's fields. For six views it also installs a listener that forwards clicks to the
 * activity's single onClick(View), and keeps those six views in this object's own fields. unbind
 * later nulls the activity's view fields, detaches those six listeners and drops the target, so
 * bind and unbind form a one-time pair for each instance.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class AddCommunityAddressUnbinder<T extends AddCommunityAddressActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * five View fields below.
   */
  private View addPhoneNumView;

  private View applyBtnView;

  private View itemChoseHouseInfoView;

  private View verifyBtnView;

  private View backView;

  private View districtView;

  public AddCommunityAddressUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch shows up here rather than as a null later.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.addressMyNameLl = finder.findRequiredViewAsType(source, R.id.address_my_name_ll, "field 'addressMyNameLl'", LinearLayout.class);
    target.addressMyNameHintTv = finder.findRequiredViewAsType(source, R.id.address_my_name_hint_tv, "field 'addressMyNameHintTv'", TextView.class);
    target.addressMyNameEt = finder.findRequiredViewAsType(source, R.id.address_my_name_et, "field 'addressMyNameEt'", EditText.class);
    target.addressUserNameVerifyTv = finder.findRequiredViewAsType(source, R.id.address_user_name_verify_tv, "field 'addressUserNameVerifyTv'", TextView.class);
    target.addressAddPhoneNumEt = finder.findRequiredViewAsType(source, R.id.address_addphonenum_et, "field 'addressAddPhoneNumEt'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same instance is kept for listener removal and wired to onClick.
    view = finder.findRequiredView(source, R.id.address_addphonenum_tv, "field 'addPhoneNum' and method 'onClick'");
    target.addPhoneNum = finder.castView(view, R.id.address_addphonenum_tv, "field 'addPhoneNum'", ImageView.class);
    addPhoneNumView = view;
    // ButterKnife's debouncing listener filters out repeat clicks that arrive in quick succession.
    // Every listener here routes to the same onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.address_sure_apply_btn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.address_sure_apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.addressUsernameTv = finder.findRequiredViewAsType(source, R.id.address_username_tv, "field 'addressUsernameTv'", TextView.class);
    target.addressCardInfoLl = finder.findRequiredViewAsType(source, R.id.address_card_info_ll, "field 'addressCardInfoLl'", RelativeLayout.class);
    target.cardHeadPhoto = finder.findRequiredViewAsType(source, R.id.card_head_photo, "field 'cardHeadPhoto'", ImageView.class);
    target.cardUserNikeName = finder.findRequiredViewAsType(source, R.id.card_user_nikename, "field 'cardUserNikeName'", TextView.class);
    target.cardUserLv = finder.findRequiredViewAsType(source, R.id.card_user_lv, "field 'cardUserLv'", TextView.class);
    target.cardHouseAddress1 = finder.findRequiredViewAsType(source, R.id.card_house_address_1, "field 'cardHouseAddress1'", TextView.class);
    target.cardHouseAddress2 = finder.findRequiredViewAsType(source, R.id.card_house_address_2, "field 'cardHouseAddress2'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_chose_house_info, "field 'itemChoseHouseInfo' and method 'onClick'");
    target.itemChoseHouseInfo = finder.castView(view, R.id.item_chose_house_info, "field 'itemChoseHouseInfo'", LinearLayout.class);
    itemChoseHouseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.itemChoseHouseInfoLogo = finder.findRequiredViewAsType(source, R.id.item_chose_house_info_logo, "field 'itemChoseHouseInfoLogo'", ImageView.class);
    target.itemChoseHouseInfoName = finder.findRequiredViewAsType(source, R.id.item_chose_house_info_name, "field 'itemChoseHouseInfoName'", TextView.class);
    target.itemChoseHouseInfoHouse = finder.findRequiredViewAsType(source, R.id.item_chose_house_info_house, "field 'itemChoseHouseInfoHouse'", TextView.class);
    // The verify button, back row and district row have no activity field; they are looked up only
    // to attach their click listeners.
    view = finder.findRequiredView(source, R.id.address_username_verify_btn, "method 'onClick'");
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.address_selector_district_ll, "method 'onClick'");
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view references lets the view hierarchy be collected even while the
    // activity object itself is still referenced.
    target.importTitlebarMsgText = null;
    target.addressMyNameLl = null;
    target.addressMyNameHintTv = null;
    target.addressMyNameEt = null;
    target.addressUserNameVerifyTv = null;
    target.addressAddPhoneNumEt = null;
    target.addPhoneNum = null;
    target.applyBtn = null;
    target.addressUsernameTv = null;
    target.addressCardInfoLl = null;
    target.cardHeadPhoto = null;
    target.cardUserNikeName = null;
    target.cardUserLv = null;
    target.cardHouseAddress1 = null;
    target.cardHouseAddress2 = null;
    target.itemChoseHouseInfo = null;
    target.itemChoseHouseInfoLogo = null;
    target.itemChoseHouseInfoName = null;
    target.itemChoseHouseInfoHouse = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable through that view. Clearing it also stops a late click from calling onClick on an
    // unbound activity.
    addPhoneNumView.setOnClickListener(null);
    addPhoneNumView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    itemChoseHouseInfoView.setOnClickListener(null);
    itemChoseHouseInfoView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    districtView.setOnClickListener(null);
    districtView = null;

    // Cleared last, after all other state, so the null check at the top marks this instance as
    // spent.
    this.target = null;
  }
}
