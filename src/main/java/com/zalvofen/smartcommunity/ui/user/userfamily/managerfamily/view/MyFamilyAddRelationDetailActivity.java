/*
 * Shows the profile of a user picked from the search list, passed in under "detial", and sends an
 * invitation for that user to join a house as family (type 2) or tenant (type 3). The relation is
 * chosen in an OptionPopupWindow whose onSelected callback sets the label and the panel
 * background. The house comes back from SelectEstateActivity through onActivityResult with request
 * code 0 and result code 1001. submitInvite sends nothing until both chose1Unset and chose2Unset
 * are false. pendingFlag ignores repeat taps while a request is in flight, and success returns to
 * MyFamilyActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;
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
import app.util.UserSession;
import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

public class MyFamilyAddRelationDetailActivity extends BaseMyActivity implements OptionPopupWindow.OptionSelectedListener {


    @BindView(R.id.item_family_detail_civ_icon)
    ImageView itemFamilyDetailCivIcon;
    @BindView(R.id.item_family_detail_tv_name)
    TextView itemFamilyDetailTvName;
    @BindView(R.id.item_family_detail_tv_sex)
    ImageView itemFamilyDetailTvSex;
    @BindView(R.id.item_family_detail_tv_hdid)
    TextView itemFamilyDetailTvHdid;
    @BindView(R.id.item_family_detail_tv_level)
    TextView itemFamilyDetailTvLevel;
    @BindView(R.id.activity_family_detail_info_line1)
    TextView activityFamilyDetailInfoLine1;
    @BindView(R.id.activity_family_add_relation_detail_chose1_result)
    TextView activityFamilyAddRelationDetailChose1Result;
    @BindView(R.id.activity_family_detail_info_line2)
    TextView activityFamilyDetailInfoLine2;
    @BindView(R.id.activity_family_add_relation_detail_chose2_result)
    TextView activityFamilyAddRelationDetailChose2Result;
    @BindView(R.id.activity_family_add_relation_detail_btn)
    TextView activityFamilyAddRelationDetailBtn;

    @BindView(R.id.activity_family_add_relation_detail_info)
    LinearLayout activityFamilyAddRelationDetailInfo;
    @BindView(R.id.activity_my_family_add_relation_detail)
    RelativeLayout activityMyFamilyAddRelationDetail;
    @BindView(R.id.activity_family_add_relation_detail_chose2)
    RelativeLayout activityFamilyAddRelationDetailChose2;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_family_add_relation_detail_chose1)
    RelativeLayout activityFamilyAddRelationDetailChose1;

    /**
     * Set in loadData from the intent extra; submitInvite sends its userId as the invitee.
     */
    private FamilyBaseBean userBean;
    /**
     * Set only when a house is picked in onActivityResult; chose2Unset stays true until then, so
     * submit never sends it unset.
     */
    private String houseId;

    /**
     * True from the moment an invite is sent until onResult or handleError clears it.
     */
    private boolean pendingFlag=false;
    private boolean chose1Unset=true;
    private boolean chose2Unset=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_family_add_relation_detail;
    }

    @Override
    protected void initActivity() {
        // Colour 0 is fully transparent, so the title bar shows whatever lies behind it.
        findViewById(R.id.activity_my_family_detail_title_bar).setBackgroundColor(0);
        importTitlebarMsgText.setText("添加关系");
    }

    @Override
    protected void loadData() {
        // The cast requires the caller to have put a FamilyBaseBean under this exact key.
        userBean= (FamilyBaseBean) getIntent().getSerializableExtra("detial");
        ImageLoader.loadAvatar(this, userBean.getAvatar(), itemFamilyDetailCivIcon);
        itemFamilyDetailTvName.setText(userBean.getName());
        itemFamilyDetailTvHdid.setText("云桥ID:"+userBean.getUuid());
        itemFamilyDetailTvLevel.setText("Lv."+userBean.getLevel());
        // A sex value of 0 shows the male icon, and any other value shows the female icon.
        if(userBean.getSex()==0){
            itemFamilyDetailTvSex.setImageResource(R.drawable.male);
        }else{
            itemFamilyDetailTvSex.setImageResource(R.drawable.female);
        }
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //小区选择回调
        if(requestCode==0){
            // Only result 1001 is handled. Any other result code leaves houseId and chose2Unset
            // unchanged, and data is never read in that case.
            switch (resultCode){
                case 1001:
                    CommunityProvEntity.CommunityEntity cee=
                            (CommunityProvEntity.CommunityEntity) data.getSerializableExtra("myAddressEntity");
                    String organizationName=cee.getCommunityDetail();
                    houseId=cee.getHouseId();
                    activityFamilyAddRelationDetailChose2Result.setText(organizationName);
                    // Marks the house as chosen; submitInvite checks this flag, not the label
                    // text.
                    chose2Unset=false;
                    break;
            }
        }
    }

    @OnClick({R.id.import_back_relayout,R.id.activity_family_add_relation_detail_chose1,
              R.id.activity_family_add_relation_detail_chose2,R.id.activity_family_add_relation_detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.import_back_relayout:
                finish();
                break;
            //关系选择弹窗
            case R.id.activity_family_add_relation_detail_chose1:
                // The list order must match onSelected, which treats index 0 as family and every
                // other index as tenant.
                List<String> list=new ArrayList<>();
                list.add("家人");
                list.add("租客");
                // The popup is anchored on the root layout and reports the picked index back
                // through this activity's onSelected.
                new OptionPopupWindow(this,activityMyFamilyAddRelationDetail,list,this);
                break;
            //小区选择
            case R.id.activity_family_add_relation_detail_chose2:
                // Request code 0 must match the check in onActivityResult.
                startActivityForResult(new Intent(this,SelectEstateActivity.class)
                        .putExtra("selectorType",0),0);
                break;
            //提交
            case R.id.activity_family_add_relation_detail_btn:
                submitInvite();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitInvite(){
        // Taps that arrive while an invite is still pending are ignored.
        if(pendingFlag){
            return;
        }
        // Both the relation and the house must be chosen before anything is sent.
        if(chose1Unset||chose2Unset){
            showToast("数据填写不完整，请检查后申请");
            return;
        }
        // The type comes from the label text, not the picked index: "家人" sends type 2, and
        // anything else, such as "租客", sends type 3.
        String chose1Result=activityFamilyAddRelationDetailChose1Result.getText().toString().trim();
        Map<String,String> data=new ArrayMap<>();
        // The inviter is the logged-in user from UserSession, and the invitee is the user shown on
        // this screen.
        data.put("userId", UserSession.getValue("userId"));
        data.put("invitee",userBean.getUserId());
        data.put("houseId",houseId);
        if("家人".equals(chose1Result)){
            data.put("type","2");
        }else{
            data.put("type","3");
        }
        // The flag is set just before the request is sent, so a second tap before the reply is
        // dropped.
        pendingFlag=true;
        ApiRequest.postForm(this, "/userJoinInvite/invite", data, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                pendingFlag=false;
                showToast("添加成功");
                Intent intent=new Intent(getCurrentActivityContext(),MyFamilyActivity.class);
                // If MyFamilyActivity is already in the task, CLEAR_TOP finishes the activities
                // above it instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // Cleared before the base error handling runs, so the user can tap submit again to
                // retry.
                pendingFlag=false;
                super.handleError(call, response, e);
            }
        });
    }

    @Override
    public void onSelected(int index) {
        // Index 0 selects family, with the family background; any other index selects tenant, with
        // the tenant background.
        if(index==0){
            activityFamilyAddRelationDetailChose1Result.setText("家人");
            activityFamilyAddRelationDetailInfo.setBackground(android.support.v4.content.ContextCompat
                    .getDrawable(this,R.drawable.my_home_bg_family));
        }else{
            activityFamilyAddRelationDetailInfo.setBackground(android.support.v4.content.ContextCompat
                    .getDrawable(this,R.drawable.my_home_bg_tenant));
            activityFamilyAddRelationDetailChose1Result.setText("租客");
        }
        // Marks the relation as chosen for submitInvite.
        chose1Unset=false;
    }
}
