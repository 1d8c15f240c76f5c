/*
 * Invites someone by phone number to join a chosen house as family (type 2) or tenant (type 3),
 * without first finding them in a search. The relation comes from an OptionPopupWindow through
 * onSelected, and the house comes from SelectEstateActivity through onActivityResult (request code
 * 0, result code 1001); each writes into its own result label. submitInvite reads the phone box
 * and both labels and lets boolNotVerify reject an incomplete form. It then POSTs to invitePhone
 * and, on success, opens MyFamilyActivity. Whether the form is ready is judged from the label
 * texts, not from separate flags.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.content.Intent;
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
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.MyFamilyActivity;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MyFamilyAddRelationOtherActivity extends BaseMyActivity implements OptionPopupWindow.OptionSelectedListener {
    @BindView(R.id.item_family_detail_civ_icon)
    ImageView itemFamilyDetailCivIcon;
    @BindView(R.id.activity_family_detail_info_line1)
    TextView activityFamilyDetailInfoLine1;
    @BindView(R.id.activity_family_add_relation_detail_other_chose1_result)
    TextView activityFamilyAddRelationDetailOtherChose1Result;
    @BindView(R.id.activity_family_detail_info_line2)
    TextView activityFamilyDetailInfoLine2;
    @BindView(R.id.activity_family_add_relation_detail_other_chose2_result)
    TextView activityFamilyAddRelationDetailOtherChose2Result;
    @BindView(R.id.activity_family_add_relation_detail_other_et)
    EditText activityFamilyAddRelationDetailOtherEt;
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_family_add_relation_other_detail_btn)
    TextView activityFamilyAddRelationOtherDetailBtn;

    @BindView(R.id.activity_family_add_relation_detail_info)
    LinearLayout activityFamilyAddRelationDetailInfo;
    @BindView(R.id.activity_my_family_add_relation_other)
    LinearLayout activityMyFamilyAddRelationOther;
    @BindView(R.id.activity_family_add_relation_detail_other_chose2)
    RelativeLayout activityFamilyAddRelationDetailOtherChose2;
    @BindView(R.id.activity_family_add_relation_detail_other_chose1)
    RelativeLayout activityFamilyAddRelationDetailOtherChose1;

    /**
     * Set only when a house is picked in onActivityResult, and sent with the invite.
     */
    private String houseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_family_add_relation_other;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("添加关系");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout,R.id.activity_family_add_relation_detail_other_chose1,
              R.id.activity_family_add_relation_detail_other_chose2,R.id.activity_family_add_relation_other_detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.import_back_relayout:
                finish();
                break;
            //关系选择弹窗
            case R.id.activity_family_add_relation_detail_other_chose1:
                List<String> list=new ArrayList<>();
                list.add("家人");
                list.add("租客");
                // The popup is anchored on the root layout and reports the picked index back
                // through onSelected.
                new OptionPopupWindow(MyFamilyAddRelationOtherActivity.this,activityMyFamilyAddRelationOther,list,MyFamilyAddRelationOtherActivity.this);
                break;
            //小区选择
            case R.id.activity_family_add_relation_detail_other_chose2:
                // Request code 0 must match the check in onActivityResult.
                startActivityForResult(new Intent(this,SelectEstateActivity.class)
                        .putExtra("selectorType",0),0);
                break;
            //提交
            case R.id.activity_family_add_relation_other_detail_btn:
                submitInvite();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitInvite(){
        String phone=activityFamilyAddRelationDetailOtherEt.getText().toString().trim();
        String chose1=activityFamilyAddRelationDetailOtherChose1Result.getText().toString().trim();
        String chose2=activityFamilyAddRelationDetailOtherChose2Result.getText().toString();
        // The form is rejected when the phone fails the length check or either label is an empty
        // string.
        if(boolNotVerify(phone,chose1,chose2)){
            showToast("数据填写有误，请检查后申请");
            return;
        }else{
            Map<String,String> data=new ArrayMap<>();
            data.put("phone",phone);
            data.put("houseId",houseId);
            // The type comes from the label text: "家人" sends type 2, and anything else, such as
            // "租客", sends type 3.
            if("家人".equals(chose1)){
                data.put("type","2");
            }else{
                data.put("type","3");
            }
            ApiRequest.postForm(this, "/userJoinInvite/invitePhone", data, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                @Override
                public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                    showToast("添加成功");
                    gotoActivity(MyFamilyActivity.class,true);
                }
            });
        }
    }

    /**
     * Returns true when the form is not ready. Example: a valid phone, relation "租客" and an empty
     * house label give true, so a toast is shown and no request is sent.
     */
    private boolean boolNotVerify(String phone,String result1,String result2){
        if(ValidatorUtil.isValidPhoneLength(phone)
                &&!"".equals(result1)
                &&!"".equals(result2)){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void onSelected(int index) {
        // Index 0 selects family and any other index selects tenant, matching the order of the
        // popup list.
        if(index==0){
            activityFamilyAddRelationDetailOtherChose1Result.setText("家人");
        }else{
            activityFamilyAddRelationDetailOtherChose1Result.setText("租客");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //小区选择回调
        if(requestCode==0){
            // Only result 1001 is handled; other result codes leave houseId and the house label
            // unchanged.
            switch (resultCode){
                case 1001:
                    CommunityProvEntity.CommunityEntity cee=
                            (CommunityProvEntity.CommunityEntity) data.getSerializableExtra("myAddressEntity");
                    String organizationName=cee.getCommunityDetail();
                    // submitInvite checks only the label, so houseId and the label must always be
                    // set together.
                    houseId=cee.getHouseId();
                    activityFamilyAddRelationDetailOtherChose2Result.setText(organizationName);
                    break;
            }
        }
    }

}
