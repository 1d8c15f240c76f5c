/*
 * Shows a form that either adds a new delivery address or edits an existing one, chosen by the
 * "compileType" intent extra. Edit mode fills the fields from a serialized DeliAddress and offers
 * deletion through a confirm dialog, whose onConfirm posts the removal. The district text and its
 * ID, kept in the text view's tag, come from AddressSelectorDialog through onSelected, from the
 * edit data, or from an estate picked in SelectEstateActivity. Name and phone can also come from
 * ContactsActivity. Saving validates the fields and posts to the save or update endpoint. Both
 * saving and deleting finish the screen and post an "upDeliAddress" event.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;
import com.zalvofen.smartcommunity.ui.utils.ContactsActivity;

import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.AddressSelectorDialog;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.SpUtil;
import app.util.ValidatorUtil;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

import okhttp3.Call;
import okhttp3.Response;

public class AddDeliveryAddressActivity extends BaseMyActivity implements AddressSelectorDialog.AddressSelectedListener, DialogHelper.ConfirmListener {
    @BindView(R.id.deliaddress_addphonenum_et)
    EditText deliaddressAddphonenumEt;
    @BindView(R.id.deliaddress_addphonenum_iv)
    ImageView deliaddressAddphonenumIv;
    @BindView(R.id.deliaddress_username_et)
    EditText deliaddressUsernameEt;
    @BindView(R.id.deliaddress_selector_district_tv)
    TextView deliaddressSelectorDistrictTv;
    @BindView(R.id.deliaddress_detailed_et)
    EditText deliaddressDetailedEt;
    @BindView(R.id.deliaddress_isdefault_cb)
    AppCompatCheckBox deliaddressIsdefaultCb;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;

    /**
     * Highlight guide over the community selector row, created only on the first opening.
     */
    private HighLight popup;
    private int compileType;//0添加，1编辑
    /**
     * True while the phone field is empty, which makes the phone icon open contacts; false makes
     * the icon clear the field.
     */
    private boolean canPickContact = true;
    /**
     * Address being edited. It is set only in edit mode and supplies the userAddressId for the
     * update and remove requests.
     */
    private DeliveryAddressEntity.DeliAddress deliAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    protected void initActivity() {
        // Yields -1 when the extra is absent, in which case neither title branch runs.
        compileType = getIntent().getIntExtra("compileType", -1);
        importTitlebarCompleteText.setText("保存");
        if (compileType == 0) {
            importTitlebarMsgText.setText("添加新地址");
        } else if (compileType == 1) {
            importTitlebarMsgText.setText("编辑地址");
            // Edit mode hides the default checkbox and the estate shortcut, and shows the delete
            // entry.
            findViewById(R.id.deliaddress_isdefault_ll).setVisibility(View.GONE);
            findViewById(R.id.deliaddress_selector_communtity).setVisibility(View.GONE);
            findViewById(R.id.deliaddress_delete_address_tv).setVisibility(View.VISIBLE);
            deliAddress = (DeliveryAddressEntity.DeliAddress) getIntent().getSerializableExtra("deliAddressEntity");
            // Without a serialized address the edit form stays empty.
            if (deliAddress != null) {
                fillForm();
            }
        }
        // Shows the guide once: the flag is written right after, so later openings skip initPopup.
        if ("".equals(SpUtil.getDecryptedString(TAG, "isFrist"))) {
            initPopup();
            SpUtil.putEncryptedString(TAG, "isFrist", "true");
        }
    }

    private void fillForm() {
        deliaddressUsernameEt.setText(deliAddress.getName());
        deliaddressAddphonenumEt.setText(deliAddress.getMobile());
        deliaddressSelectorDistrictTv.setText(deliAddress.getProvinceCityDistrict());
        // The district ID is stored as a String tag because saveAddress casts the tag to String.
        deliaddressSelectorDistrictTv.setTag("" + deliAddress.getDistrictId());
        deliaddressDetailedEt.setText(deliAddress.getLocation());
        int isDefault = deliAddress.getIsDefault();
        // Only the value 1 checks the box; any other value leaves the checkbox as it is.
        if (isDefault == 1) {
            deliaddressIsdefaultCb.setChecked(true);
        }
    }

    /* 出现新地址提示框 */
    public void initPopup() {
        // The highlight is added and shown inside onLayouted, after layout, so the target row has
        // its size and position. autoRemove(false) keeps it up until a click calls remove.
        popup = new HighLight(this).autoRemove(false).enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        popup.addHighLight(R.id.deliaddress_selector_communtity, R.layout.info_gravity_left_down4, new OnBottomPosCallback(10.0F), new RectLightShape());
                        // 弹出提示框
                        popup.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        popup.remove();
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        deliaddressAddphonenumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断电话号码框是否为空，为空则处于获取联系人状态，否则清除电话号码内容
                if ("".equals(s.toString())) {
                    deliaddressAddphonenumIv.setImageResource(R.drawable.add_phonenum);
                    canPickContact = true;
                } else {
                    deliaddressAddphonenumIv.setImageResource(R.drawable.search_his_delete);
                    canPickContact = false;
                }
            }
        });
    }

    @OnClick({
            R.id.deliaddress_delete_address_tv,
            R.id.deliaddress_addphonenum_iv,
            R.id.deliaddress_selector_district_ll,
            R.id.deliaddress_selector_communtity,
            R.id.import_back_relayout,
            R.id.import_titlebar_complete_text
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deliaddress_addphonenum_iv://获取号码
                pickContactOrClear();
                break;
            case R.id.deliaddress_selector_district_ll://选择地区
                AddressSelectorDialog.show(this);
                break;
            case R.id.deliaddress_delete_address_tv:
                DialogHelper dialogHelper = new DialogHelper();
                // Confirm type 0 is handed back to onConfirm, which does not read it.
                dialogHelper.showConfirmDialog(this, "确定删除该收货地址？", 0, this);
                break;
            case R.id.deliaddress_selector_communtity:
                Intent intent = new Intent(AddDeliveryAddressActivity.this, SelectEstateActivity.class);
                // Request 1000; onActivityResult accepts only result 1001 for it.
                startActivityForResult(intent, 1000);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text://保存
                saveAddress();
                break;
        }
    }


    @Override
    public void onConfirm(int type) {
        // Relies on deliAddress, which is set only in edit mode, the only mode in which the delete
        // entry is visible.
        Map<Object, Object> formData = new ArrayMap<>();
        formData.put("userAddressId", deliAddress.getUserAddressId());
        ApiRequest.postForm(this, "/userAddress/remove", formData, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                finish();
                EventBusHelper.post(new EventMessage("upDeliAddress", "upDeliAddress"));
            }
        });
    }

    private void saveAddress() {
        String userName = deliaddressUsernameEt.getText().toString();
        String contactPhone = deliaddressAddphonenumEt.getText().toString();
        // The tag is null until a district is chosen or loaded; validation checks the district
        // text, not this tag.
        String districtId = (String) deliaddressSelectorDistrictTv.getTag();
        String districtDetail = deliaddressSelectorDistrictTv.getText().toString();
        String detailInfo = deliaddressDetailedEt.getText().toString();
        // Valid input needs a non-empty district text and name, a phone that passes
        // isValidPhoneLength, and at least five characters of detail. For example, "abcd" is
        // rejected and "abcde" passes.
        if (!"".equals(districtDetail) && !"".equals(userName) && ValidatorUtil.isValidPhoneLength(contactPhone) && !"".equals(userName) && detailInfo.length() >= 5) {
        } else {
            showToast("信息填写不完整或有误，请检查后申请");
            return;
        }

        String url;
        Map formdata = new ArrayMap();

        formdata.put("name", userName);
        formdata.put("mobile", contactPhone);
        formdata.put("districtId", districtId);
        formdata.put("location", detailInfo);

        //0添加，1编辑
        if (compileType == 0) {
            // The default flag, "1" or "0", is sent only when adding, since edit mode hides the
            // checkbox.
            formdata.put("isDefault", deliaddressIsdefaultCb.isChecked() ? "1" : "0");
            url = "/userAddress/save";
        } else {
            // Any compileType other than 0 takes the update path, identified by the edited
            // address's userAddressId.
            url = "/userAddress/update";
            formdata.put("userAddressId", deliAddress.getUserAddressId());
        }

        ApiRequest.postForm(this, url, formdata, new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "请稍后...") {

            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                // Any non-zero compileType reports an update.
                if (compileType == 0) {
                    showToast("地址添加成功");
                } else {
                    showToast("地址更新成功");
                }
                finish();
                // finish() does not end this method, so "upDeliAddress" subscribers are still
                // notified after the close is requested.
                EventBusHelper.post(new EventMessage("upDeliAddress", "upDeliAddress"));
            }
        });
    }

    private void pickContactOrClear() {
        // A non-empty field makes the icon a clear button; an empty one opens contacts with
        // request 1002.
        if (!canPickContact) {
            deliaddressAddphonenumEt.setText("");
        } else {
            Intent intent = new Intent(AddDeliveryAddressActivity.this, ContactsActivity.class);
            startActivityForResult(intent, 1002);
            overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onSelected(String text, String value) {
        deliaddressSelectorDistrictTv.setText(text);
        deliaddressSelectorDistrictTv.setTag(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                if (resultCode == 1001) {
                    // Fills every field from the picked estate, overwriting what the user typed.
                    CommunityProvEntity.CommunityEntity myAddressEntity = (CommunityProvEntity.CommunityEntity) data.getSerializableExtra("myAddressEntity");
                    deliaddressUsernameEt.setText(myAddressEntity.getName());
                    deliaddressAddphonenumEt.setText(myAddressEntity.getTelephone());
                    deliaddressSelectorDistrictTv.setText(myAddressEntity.getDistrictDetail());
                    deliaddressSelectorDistrictTv.setTag(myAddressEntity.getDistrictId());
                    deliaddressDetailedEt.setText(myAddressEntity.getCommunityDetail());
                }
                break;
            case 1002:
                // Contacts return result 1003 with both a name and a number, and both fields are
                // overwritten.
                if (resultCode == 1003) {
                    String username = data.getStringExtra("userName");
                    String userPhoneNum = data.getStringExtra("userPhoneNum");
                    deliaddressUsernameEt.setText(username);
                    deliaddressAddphonenumEt.setText(userPhoneNum);
                }
                break;
        }
    }
}
