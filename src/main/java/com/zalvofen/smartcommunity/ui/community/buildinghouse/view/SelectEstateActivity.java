/*
 * Lists community entries from /communityManage/listProved and returns the tapped one to the
 * caller. initActivity sets the titles, reads selectorType and attaches the adapter and an empty
 * view. onResume reloads the list each time the screen comes back. A row tap sends the entity back
 * with result code 1001 and finishes. The right-hand title text opens CommunityAddressActivity,
 * and changes made there show up here on return because of that onResume reload.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter.SelectEstateAdapter;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;

import app.dialog.EmptyViewFactory;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：选择小区
 */
public class SelectEstateActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.select_address_lv)
    ListView selectAddressLv;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    private List<CommunityProvEntity.CommunityEntity> estates = new ArrayList<>();
    private SelectEstateAdapter adapter;
    /**
     * Read from the intent extra "selectorType", and -1 when the extra is absent. A value of 0
     * keeps only role-1 entries and changes the empty-list message.
     */
    private int selectorType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_estate;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("选择小区");
        importTitlebarCompleteText.setText("管理小区");

        selectorType = getIntent().getIntExtra("selectorType", -1);

        // estates is the list passed to the adapter, so loadEstates refills this same instance and
        // never assigns a new one.
        adapter = new SelectEstateAdapter(this, estates);
        selectAddressLv.setAdapter(adapter);
        EmptyViewFactory.createEmptyView(this,selectAddressLv,
                R.drawable.empty_no_search_home,selectorType == 0?"暂未添加户主地址":"暂未添加地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadEstates();
    }

    private void loadEstates() {
        Map<Object, Object> map = new ArrayMap<>();
        ApiRequest.postForm(this, "/communityManage/listProved", map, new OnceEntityCallback<BaseEntity<CommunityProvEntity>>() {
            @Override
            public void onResult(BaseEntity<CommunityProvEntity> entity, Call call, Response response) {
                // A null data leaves the current rows as they are. Otherwise the list is cleared
                // first, so repeated onResume loads do not pile up duplicates.
                if (entity.data != null) {
                    estates.clear();
                    // With selectorType 0, only entries whose getRole() is 1 are kept; roles [1,
                    // 2, 1] give two rows. Any other selectorType keeps every entry.
                    if (selectorType == 0) {
                        for (CommunityProvEntity.CommunityEntity communityEntity : entity.data.getList()) {
                            if (communityEntity.getRole() == 1) estates.add(communityEntity);
                        }
                    } else {
                        estates.addAll(entity.data.getList());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Loading happens in onResume instead, so this hook stays empty.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        selectAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes estates directly, which matches the row order the adapter
                // shows.
                setResult(1001, intent.putExtra("myAddressEntity", (Serializable) estates.get(position)));
                finish();
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                gotoActivity(CommunityAddressActivity.class, false);
                break;
        }
    }
}
