/*
 * Lists the unpaid bills of one fee type for one house. initActivity reads "payType" and "houseID"
 * from the intent. loadData posts them to listByType and fills the list. Tapping a bill passes it
 * as a Serializable to PayTypeDetailActivity. A "payFreeSuccess" event reruns loadData, so the
 * list is fetched again after a payment.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.payfess.PayTypeModeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter.PayTypeModeListAdapter;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.RecyclerViewUtil;

import java.io.Serializable;
import java.util.Map;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 待缴费界面
 */
public class PayTheFeesActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_pay_the_fees_lv)
    RecyclerView activityPayTheFeesLv;

    private RecyclerAdapter<PayTypeModeEntity.ListBean> feesAdapter;
    private ErrorStateView emptyView;

    private String houseId;
    private int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_the_fees;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("费用详情");
        // Falls back to type 1 when the extra is missing.
        payType = getIntent().getIntExtra("payType",1);
        houseId = getIntent().getStringExtra("houseID");
        RecyclerViewUtil.setupLinearListWithSmallDivider(activityPayTheFeesLv,this);
        feesAdapter = new RecyclerAdapter<>(new PayTypeModeListAdapter());
        emptyView = new ErrorStateView(this);
        feesAdapter.setEmptyView(emptyView.getOrCreateView());
        activityPayTheFeesLv.setAdapter(feesAdapter);

    }

    @Override
    protected void loadData() {
        Map<Object,Object> params = new ArrayMap<>();
        params.put("communityHouseId",houseId);
        // The type is sent as a string, so payType 5 becomes "5".
        params.put("type",payType+"");
        ApiRequest.postForm(getCurrentActivityContext(), "/communityCost/listByType", params, new OnceEntityCallback<BaseEntity<PayTypeModeEntity>>() {
            @Override
            public void onResult(BaseEntity<PayTypeModeEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    feesAdapter.getDataObserver().setItems(entity.data.getList());
                }
                // Runs after every successful response, so an empty or null list shows the
                // no-bills message with its drawable.
                emptyView.showMessage("没有待缴费用账单", R.drawable.empty_no_orders);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // A failed request shows the connection error in the list's empty view instead.
                emptyView.showConnectionError();
            }
        });
    }

    @Override
    protected void setViewListener() {
        feesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemHolder, int position) {
                Intent intent = new Intent(getCurrentActivityContext(), PayTypeDetailActivity.class);
                // The cast needs ListBean to be Serializable; PayTypeDetailActivity reads it back
                // under the same "PayTypeModeEntity" key.
                intent.putExtra("PayTypeModeEntity", (Serializable) feesAdapter.getItems().get(position));
                startActivity(intent);
            }
        });
    }
    @OnClick(R.id.import_back_relayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventMessage eventMessage){
        // Only the event name is checked here, while PayMoldActivity also requires the message to
        // match.
        if("payFreeSuccess".equals(eventMessage.getName())){
            loadData();
        }
    }
}
