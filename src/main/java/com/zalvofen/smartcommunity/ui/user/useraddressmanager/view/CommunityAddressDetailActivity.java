/*
 * Shows one community address passed in by the caller and, for role 1, lets the user change its
 * contact phone. initActivity reads the entity from the intent, fills the text views, and keeps
 * houseId and role. setViewListener uses role to decide whether the phone row becomes editable. An
 * edit goes from an input dialog through updatePhone to the server.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.dialog.DialogHelper.InputListener;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityAddressDetailActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.address_detail_name_tv)
    TextView addressDetailNameTv;
    @BindView(R.id.address_detail_phonenum_tv)
    TextView addressDetailPhonenumTv;
    @BindView(R.id.address_detail_district_tv)
    TextView addressDetailDistrictTv;
    @BindView(R.id.address_detail_estate_tv)
    TextView addressDetailEstateTv;
    @BindView(R.id.address_detail_roomnum_tv)
    TextView addressDetailRoomnumTv;

    /**
     * Both come from the intent entity; without that entity, houseId stays null and role stays 0,
     * which leaves the phone row read-only.
     */
    private String houseId;
    private int role;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_deatail;
    }

    @Override
    protected void initActivity() {
        CommunityProvEntity.CommunityEntity communityEntity = (CommunityProvEntity.CommunityEntity) getIntent()
                .getSerializableExtra("communityProvEntity");
        // A missing extra leaves every text view with its layout text and skips setting houseId
        // and role.
        if (communityEntity != null) {

            fillDetails(communityEntity);
            houseId = communityEntity.getHouseId();
            role = communityEntity.getRole();
        }
    }

    private void fillDetails(CommunityProvEntity.CommunityEntity communityEntity) {

        // The title and the estate field both show the community name, while the room field shows
        // the community detail.
        importTitlebarMsgText.setText(communityEntity.getCommunity());
        addressDetailNameTv.setText(communityEntity.getName());
        addressDetailPhonenumTv.setText(communityEntity.getTelephone());
        addressDetailDistrictTv.setText(communityEntity.getDistrictDetail());
        addressDetailEstateTv.setText(communityEntity.getCommunity());
        addressDetailRoomnumTv.setText(communityEntity.getCommunityDetail());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        //存在编辑电话的权限
        if (1 == role) {
            // Role is read here, so initActivity must have stored it first. Any value other than 1
            // leaves the edit icon hidden and the row without a listener.
            findViewById(R.id.address_detail_phone_num_iv).setVisibility(View.VISIBLE);
            findViewById(R.id.address_detail_phonenum_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog hands back the entered text, which goes straight to updatePhone
                    // with no further checks in this class.
                    DialogHelper.showRepairInput(getCurrentActivityContext(), new InputListener() {
                        @Override
                        public void onInput(String trim) {
                            updatePhone(trim);
                        }
                    });
                }
            });

        }
    }
    //更新电话
    private void updatePhone(String trim) {
        // The form fields for the update are the house being edited and the new number.
        Map<Object, Object> maps = new ArrayMap<>();
        maps.put("houseId", houseId);
        maps.put("phone", trim);
        // The phone text view on this screen is not rewritten after the request.
        ApiRequest.postForm(getCurrentActivityContext(), "/communityHouse/updatePhone", maps, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                showToast("联系电话更新成功");
                // Broadcasts a houseApply EventMessage on the event bus to any registered
                // subscriber.
                EventBusHelper.post(new EventMessage("houseApply","houseApply"));
            }
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked(View view) {
        // The back row is the only id bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }
}
