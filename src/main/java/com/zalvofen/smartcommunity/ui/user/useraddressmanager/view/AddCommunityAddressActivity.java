/*
 * Builds the form for applying to join the user's bound house as householder, family member or
 * tenant, with the mode copied from CommunityAddressActivity.selectedTypeIndex at start-up.
 * loadBindingInfo reads the bound house from UserSession and shows it. It also clears any earlier
 * name verification, fetches the householder names, and for non-householder modes fetches the
 * householder card. Verification must be set, either by the verify dialog or by a successful names
 * response, before submitApply validates the fields and posts to one of two endpoints chosen by
 * the mode. The activity registers with EventBus in initActivity and unregisters in onDestroy,
 * reloads on an "upDataAddAddressInfo" event and posts "houseApply" after a successful
 * application.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.house.HouseHolderEntity;
import com.zalvofen.smartcommunity.bean.manager.house.HouseNameEntity;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.utils.ContactsActivity;

import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.UserSession;
import app.util.ValidatorUtil;

import app.image.ImageLoader;

import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增地址activity
 */
public class AddCommunityAddressActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.address_addphonenum_et)
    EditText addressAddPhoneNumEt;
    @BindView(R.id.address_my_name_ll)
    LinearLayout addressMyNameLl;
    @BindView(R.id.address_user_name_verify_tv)
    TextView addressUserNameVerifyTv;
    @BindView(R.id.address_card_info_ll)
    RelativeLayout addressCardInfoLl;
    @BindView(R.id.item_chose_house_info)
    LinearLayout itemChoseHouseInfo;
    @BindView(R.id.address_sure_apply_btn)
    TextView applyBtn;
    @BindView(R.id.address_username_tv)
    TextView addressUsernameTv;
    @BindView(R.id.address_addphonenum_tv)
    ImageView addPhoneNum;
    @BindView(R.id.card_head_photo)
    ImageView cardHeadPhoto;
    @BindView(R.id.card_user_nikename)
    TextView cardUserNikeName;
    @BindView(R.id.card_user_lv)
    TextView cardUserLv;
    @BindView(R.id.card_house_address_1)
    TextView cardHouseAddress1;
    @BindView(R.id.card_house_address_2)
    TextView cardHouseAddress2;
    @BindView(R.id.item_chose_house_info_logo)
    ImageView itemChoseHouseInfoLogo;
    @BindView(R.id.item_chose_house_info_name)
    TextView itemChoseHouseInfoName;
    @BindView(R.id.item_chose_house_info_house)
    TextView itemChoseHouseInfoHouse;

    @BindView(R.id.address_my_name_et)
    EditText addressMyNameEt;
    @BindView(R.id.address_my_name_hint_tv)
    TextView addressMyNameHintTv;

    /**
     * Mode index: 0 is householder, 1 is family member and 2 is tenant. It picks the title, the
     * hidden rows, the validation and the submit endpoint.
     */
    private int addressType;
    /**
     * True while the phone field is empty. In that state the icon beside the field opens the
     * contacts picker; otherwise it clears the field.
     */
    private boolean phoneValid = true;
    private String houseId;

    /**
     * Comma-separated householder names from the server, handed to the verify dialog. It stays
     * null until the names request returns data.
     */
    private String householderNames;
    /**
     * Gate checked first in submitApply. It is set by the verify dialog callback or by a
     * successful names response, and reset whenever the bound house is reloaded.
     */
    private boolean nameVerified;
    public static boolean enabled = true;
    /**
     * Name last chosen in the verify dialog. It is passed back in with verifyType so the dialog
     * can reopen with the earlier choice.
     */
    private String verifiedName = "";
    private int verifyType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);

        // The int is read once here, so a later change to the static index does not alter this
        // screen.
        addressType = CommunityAddressActivity.selectedTypeIndex;

        switch (addressType) {
            case 0:
                importTitlebarMsgText.setText("新增户主地址");
                // Householder mode hides the real-name row because submitApply neither checks nor
                // sends that field in mode 0.
                addressMyNameLl.setVisibility(View.GONE);
                break;
            case 1:
                addressMyNameHintTv.setText("家人姓名");
                importTitlebarMsgText.setText("新增家人地址");
                break;
            case 2:
                addressMyNameHintTv.setText("租客姓名");
                importTitlebarMsgText.setText("新增租客地址");
                break;
            default:
                break;
        }
        // Must run after addressType is set, because loadBindingInfo requests the householder card
        // only for non-zero modes.
        loadBindingInfo();

        PersonalCenterEntity profile = UserSession.getProfile();
        if (profile != null) {
            String account = profile.getAccount();
            // Pre-fills the phone field with the logged-in account when a profile is available.
            addressAddPhoneNumEt.setText(account);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        addressAddPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including text set from the
                // profile or the contact picker.
                addressAddPhoneNumEt.setSelection(addressAddPhoneNumEt.getText().toString().length());
                phoneValid = StringUtils.isNullOrEmpty(s.toString());
                // The add-contact image shows when the field is empty and the delete image
                // otherwise, matching what pickContactOrClear does on tap.
                addPhoneNum.setImageResource(phoneValid ? R.drawable.add_phonenum : R.drawable.search_his_delete);
            }
        });
    }

    @OnClick({
            R.id.address_sure_apply_btn,
            R.id.address_addphonenum_tv,
            R.id.import_back_relayout,
            R.id.address_selector_district_ll,
            R.id.address_username_verify_btn,
            R.id.item_chose_house_info
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_username_verify_btn:
                verifyHouseholder();
                break;
            case R.id.item_chose_house_info:
            // Both the house card and the district row open the community selector with choseType
            // 1. No result is requested; this screen reloads from UserSession when
            // notFoundHouseHolder receives its event.
            case R.id.address_selector_district_ll:
                Intent intent = new Intent(AddCommunityAddressActivity.this, SelectorCommunityActivity.class);
                intent.putExtra("choseType", 1);
                startActivity(intent);
                break;
            case R.id.address_sure_apply_btn:
                submitApply();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.address_addphonenum_tv:
                pickContactOrClear();
                break;
            default:
                break;
        }
    }

    private void verifyHouseholder() {
        // With no names loaded, a tap only stores the placeholder "***" and shows no dialog. A
        // later tap then opens the dialog with that placeholder.
        if (StringUtils.isNullOrEmpty(householderNames)) {
            householderNames = "***";
        } else {
            DialogHelper.HouseholdVerifyListener callback = new DialogHelper.HouseholdVerifyListener() {
                @Override
                public void onVerified(String name, int verified) {
                    // The chosen name replaces the masked hint and is later sent as username or
                    // householderName on submit.
                    addressUserNameVerifyTv.setText(name);
                    verifiedName = name;
                    verifyType = verified;
                    nameVerified = true;
                }
            };
            DialogHelper.showHouseholdVerify(this, householderNames, verifiedName, verifyType, callback);
        }
    }

    private void pickContactOrClear() {
        // phoneValid true means the field is empty, so the tap opens contacts with request 1002;
        // otherwise the tap empties the field.
        if (phoneValid) {
            startActivityForResult(new Intent(AddCommunityAddressActivity.this, ContactsActivity.class), 1002);
            overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
        } else {
            addressAddPhoneNumEt.setText("");
        }
    }

    private void loadHouseHolder(String houseId) {
        Map<Object, Object> formdata = new ArrayMap<>();
        formdata.put("houseId", houseId);
        // An error result only shows a toast, and the card stays invisible as loadBindingInfo left
        // it.
        ApiRequest.postForm(this, "/userJoinApply/findHouseHolder", formdata, new OnceEntityCallback<BaseEntity<HouseHolderEntity>>() {
            @Override
            public void onResult(BaseEntity<HouseHolderEntity> entity, Call call, Response response) {
                // Null data leaves the card hidden without any message.
                if (entity.data != null) {
                    showHouseHolder(entity.data);
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                DialogHelper.showToast("房屋暂无户主");
            }
        });
    }

    private void showHouseHolder(HouseHolderEntity data) {
        addressCardInfoLl.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(this, data.getAvatar(), cardHeadPhoto);
        cardUserNikeName.setText(data.getUserName());
        // The level gets a "Lv." prefix, so level 3 is shown as "Lv.3".
        cardUserLv.setText("Lv." + data.getLevel());
        cardHouseAddress1.setText(data.getAddress1());
        cardHouseAddress2.setText(data.getAddress2());
    }


    private void submitApply() {
        // Checks run in order and stop at the first failure: verification, then phone length, then
        // the real name outside householder mode.
        if (!nameVerified) {
            showToast("户主姓名未验证");
            return;
        }
        if (!ValidatorUtil.isValidPhoneLength(addressAddPhoneNumEt.getText().toString())) {
            showToast("联系电话填写有误");
            return;
        }
        // Householder mode needs no real name.
        if (addressType == 0) {
        } else {
            if (StringUtils.isNullOrEmpty(addressMyNameEt.getText().toString())) {
                showToast("真实姓名填写有误");
                return;
            }
        }

        String url;
        Map formdata = new ArrayMap();
        formdata.put("houseId", houseId);

        if (addressType == 0) {
            url = "/user/applyForProprietor";
            // Householder mode sends the name shown in the verify field as username and the phone
            // as account.
            formdata.put("username", addressUserNameVerifyTv.getText().toString());
            formdata.put("account", addressAddPhoneNumEt.getText().toString());

        } else {
            url = "/userJoinApply/joinApply";
            formdata.put("realName", addressMyNameEt.getText().toString());
            formdata.put("applyToBe", "" + (addressType + 1));// index是从0开始的..,接口的type2=家人，3=租客
            formdata.put("householderName", addressUserNameVerifyTv.getText().toString());
            formdata.put("telephone", addressAddPhoneNumEt.getText().toString());
        }

        // Success notifies subscribers with "houseApply" before closing; failure handling is left
        // to DialogBaseCallback.
        ApiRequest.postForm(this, url, formdata, new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "") {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                EventBusHelper.post(new EventMessage("houseApply", "houseApply"));
                showToast2("申请成功，请等待审核");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1002:
                // Only result code 1003 from ContactsActivity carries a number. Other results
                // leave the phone field unchanged.
                if (resultCode == 1003) {
                    String username = data.getStringExtra("userPhoneNum");
                    addressAddPhoneNumEt.setText(username);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every EventMessage on the main thread, and only "upDataAddAddressInfo" triggers a
     * reload of the bound house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notFoundHouseHolder(EventMessage event) {
        if ("upDataAddAddressInfo".equals(event.getName())) {
            loadBindingInfo();
        }
    }

    private void loadBindingInfo() {
        // Hides the householder card so the previous house's card is not shown while the new one
        // loads.
        addressCardInfoLl.setVisibility(View.INVISIBLE);
        houseId = UserSession.getValue("bindHouseId");
        showHouseInfo();
        loadHouseholderName();
        // The householder card is fetched only for family and tenant modes.
        if (addressType != 0) {
            loadHouseHolder(houseId);
        }
    }

    private void loadHouseholderName() {
        // Resets verification first, so after a reload for another house submitApply is blocked
        // until the names request succeeds or the dialog is used again.
        nameVerified = false;
        householderNames = null;
        verifyType = 0;
        verifiedName = "";

        Map<Object, Object> formdata = new ArrayMap<>();
        formdata.put("houseId", houseId);
        ApiRequest.postForm(this, "/communityHouse/getHouseholderName", formdata, new OnceEntityCallback<BaseEntity<HouseNameEntity>>() {
            @Override
            public void onResult(BaseEntity<HouseNameEntity> entity, Call call, Response response) {
                // Any successful response sets nameVerified, including one whose data is null.
                nameVerified = true;
                if (entity.data != null) {
                    householderNames = entity.data.getHouseholderNames();
                    // Only the first name is shown, masked with "**": names "A,B" display as
                    // "A**".
                    addressUserNameVerifyTv.setText(householderNames.split(",")[0] + "**");
                }
            }
        });
    }

    /**
     * Fills the house card from the bindBuildingName, bindCommunityName and bindCommunityLogo
     * session values without making any request.
     */
    private void showHouseInfo() {
        itemChoseHouseInfo.setVisibility(View.VISIBLE);
        itemChoseHouseInfoHouse.setText(UserSession.getValue("bindBuildingName"));
        itemChoseHouseInfoName.setText(UserSession.getValue("bindCommunityName"));
        String logo = UserSession.getValue("bindCommunityLogo");
        ImageLoader.loadImage(this, logo, itemChoseHouseInfoLogo);
    }
}
