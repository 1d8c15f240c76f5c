/*
 * Lists the user's delivery addresses and opens the editor to add or change one. initActivity
 * attaches the adapter, an empty-list view and an event-bus subscription. loadData fetches the
 * list from the server, and an upDeliAddress event triggers the same fetch again, so the list is
 * reloaded whenever that event is posted. Tapping an entry opens AddDeliveryAddressActivity with
 * that entry, unless the launching intent carries the PersonInfo marker.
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
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter.ManagerDeliveryAddressAdapter;

import java.io.Serializable;

import app.callback.OnceEntityCallback;
import app.dialog.EmptyViewFactory;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryAddressManagerActivity extends BaseMyActivity {

    private ManagerDeliveryAddressAdapter adapter;

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitleBarMsgText;
    @BindView(R.id.deliveryaddress_list)
    ListView deliveryAddressList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_delivery_add;
    }

    @Override
    protected void initActivity() {
        importTitleBarMsgText.setText("管理收货地址");
        adapter = new ManagerDeliveryAddressAdapter(this);
        deliveryAddressList.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so upDeliAddress is delivered only
        // between those two points.
        EventBusHelper.register(this);
        //设置空界面
        EmptyViewFactory.createEmptyView(this, deliveryAddressList, R.drawable.empty_no_search_home, "暂未添加地址");
    }

    @Override
    protected void loadData() {
        ApiRequest.postForm(this, "/userAddress/list", new ArrayMap<>(), new OnceEntityCallback<BaseEntity<DeliveryAddressEntity>>() {
            @Override
            public void onResult(BaseEntity<DeliveryAddressEntity> data, Call call, Response response) {
                // A response without data leaves the current rows in place instead of clearing
                // them.
                if (data.data != null) {
                    adapter.setData(data.data.getList());
                }
            }
        });
    }

    @Override
    protected void setViewListener() {
        deliveryAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read on each tap. When PersonInfo equals the string "PersonInfo", taps do
                // nothing; an absent extra is null, fails equals, and so opens the editor.
                String personInfo = getIntent().getStringExtra("PersonInfo");
                if (!"PersonInfo".equals(personInfo)) {
                    // compileType 1 plus the tapped entry opens the editor on that address, while
                    // the add button below uses compileType 0 and passes no entry.
                    startActivity(new Intent(getCurrentActivityContext(), AddDeliveryAddressActivity.class).putExtra("compileType", 1).putExtra("deliAddressEntity", (Serializable) adapter.getData().get(position)));
                }
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.deliaddress_addaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;

            case R.id.deliaddress_addaddress:
                startActivity(new Intent(this, AddDeliveryAddressActivity.class).putExtra("compileType", 0));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is removed after super.onDestroy, so the bus stops holding and calling
        // this finished activity.
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread, and any event name other than upDeliAddress is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDeliAddress(EventMessage eventMessage) {
        String s = eventMessage.getName();
        if ("upDeliAddress".equals(s)) {
            loadData();
        }
    }
}
