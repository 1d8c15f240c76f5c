/*
 * Lets the user pick one delivery address and returns it to the caller. The list is fetched in
 * onResume, so it reloads whenever this screen returns to the front, including after the
 * management screen opened from the title bar closes. A tap puts the chosen entry in the result
 * intent and finishes.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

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
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter.SelectorDeliveryAddressAdapter;

import java.io.Serializable;

import app.callback.OnceEntityCallback;
import app.dialog.EmptyViewFactory;
import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SelectorDeliveryAddressActivity extends BaseMyActivity {


    private SelectorDeliveryAddressAdapter adapter;

    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.sele_deli_addres_lv)
    ListView seleDeliAddresLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selector_delivery_address;
    }

    @Override
    protected void initActivity() {

        importTitlebarMsgText.setText("选择收货地址");
        importTitlebarCompleteText.setText("管理");

        adapter = new SelectorDeliveryAddressAdapter(this);
        seleDeliAddresLv.setAdapter(adapter);

        EmptyViewFactory.createEmptyView(this, seleDeliAddresLv, R.drawable.empty_no_search_home, "暂未添加地址");

    }

    /**
     * Left empty because fetching happens in onResume instead, which also covers returning from
     * other screens.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        // The request below runs on every resume, and a response without data keeps the rows
        // already shown.
        super.onResume();
        //刷新地址列表
        ApiRequest.postForm(this, "/userAddress/list", new ArrayMap<>(), new OnceEntityCallback<BaseEntity<DeliveryAddressEntity>>() {
            @Override
            public void onResult(BaseEntity<DeliveryAddressEntity> data, Call call, Response response) {
                if (data.data != null) {
                    adapter.setData(data.data.getList());

                }
            }
        });
    }

    @Override
    protected void setViewListener() {
        seleDeliAddresLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Result code 1006 with the extra deliveryAddress carries the tapped entry, so the
                // caller must check that same code and read that key.
                setResult(1006, new Intent().putExtra("deliveryAddress", (Serializable) adapter.getData().get(position)));
                finish();
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;

            case R.id.import_titlebar_complete_text:
                // Opens the manager screen; edits made there appear here through the onResume
                // reload.
                gotoActivity(DeliveryAddressManagerActivity.class, false);
                break;
        }
    }
}
