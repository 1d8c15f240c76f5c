/*
 * Lets the user pay for a car wash with one of their usable coupon cards for the device. The
 * device code, chosen time and minimum time arrive as extras from CarWashDetailActivity. The
 * screen shows the time and how many minimum steps it covers, then loads the usable cards into a
 * list. Choosing a card asks for confirmation and posts the payment; on success it closes the
 * detail screen through a finishCarWash event, opens the state screen on its pay-success page and
 * reloads the list. Buying a card elsewhere triggers a reload through the couponsBuySuccess event.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;

import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.RecyclerViewUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import wallet.ClubCardPackageAdapter;

public class CarWashVipCardPayActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.car_wash_card_pay_time_tv)
    TextView carWashCardPayTimeTv;
    @BindView(R.id.car_wash_card_count_tv)
    TextView carWashCardCountTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both are set from the extras in initActivity and sent unchanged with the list and payment
     * requests.
     */
    private String carWashTime;
    private String deviceCode;
    private RecyclerAdapter<ClubCardEntity> adapter;
    private ErrorStateView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_vip_card_pay;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        setLightStatusBar();
        importTitlebarMsgText.setText("");
        Intent intent = getIntent();
        deviceCode = intent.getStringExtra("deviceCode");
        carWashTime = intent.getStringExtra("carWashTime");
        carWashCardPayTimeTv.setText(carWashTime + "");

        int minCarWashTime = getIntent().getIntExtra("minCarWashTime",-1);
        // The card count is the time divided by the minimum in integer division, so "30" with a
        // minimum of 10 shows 3; the minimum defaults to -1 when the extra is missing.
        carWashCardCountTv.setText(Integer.parseInt(carWashTime) / minCarWashTime + "");
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        emptyView = new ErrorStateView(getCurrentActivityContext());
        adapter = new RecyclerAdapter<>(new ClubCardPackageAdapter());
        // The empty view keeps whatever state ErrorStateView gives it until loadData switches it
        // to a message or a connection error.
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Only the first page of up to 20 usable cards for this device is requested, with device
        // type 1 as in the banner request.
        final ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("deviceCode", deviceCode);
        arrayMap.put("deviceType", "1");
        arrayMap.put("page", "1");
        arrayMap.put("pageSize", "20");
        ApiRequest.postForm(getCurrentActivityContext(), "/userDeviceAgentCoupon/listUsableByDevice", arrayMap, new OnceEntityCallback<BaseEntity<ClubCardListEntity>>() {
            @Override
            public void onResult(BaseEntity<ClubCardListEntity> databeen, Call call, Response response) {
                if (databeen.data != null) {
                    // A null data block keeps the current items.
                    adapter.getDataObserver().setItems(databeen.data.getList());
                }
                // The empty message is set after every successful response, so it is in place
                // whenever the list ends up empty.
                emptyView.showMessage("暂无可使用优惠卡,快去购买吧", R.drawable.empty_no_payment);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                emptyView.showConnectionError();
            }
        });
    }

    @Override
    protected void setViewListener() {
        // Each tap asks for confirmation first, and the position handed back by the confirm
        // callback is what payWithCard uses to pick the card.
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, final int pos) {
                new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "是否使用这张卡支付？", pos, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int pos) {
                        //支付
                        payWithCard(pos);
                    }
                });
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.car_wash_card_pay_buy_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.car_wash_card_pay_buy_iv:
                // Opens the card purchase list with businessType 1; a finished purchase reported
                // by couponsBuySuccess reloads this list.
                Intent intent = new Intent(getCurrentActivityContext(), BusinessVipCardBuyListActivity.class);
                intent.putExtra("businessType",1);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage message) {
        if ("couponsBuySuccess".equals(message.getName())) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * 用卡支付
     *
     * @param pos
     */
    public void payWithCard(int pos) {
        // Pays with the card at pos in the adapter's current items, so the list should be
        // unchanged since the tap; the chosen time and paymentWay 10 go with it.
        final ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("deviceCode", deviceCode);
        arrayMap.put("time", carWashTime);
        arrayMap.put("paymentWay", "10");
        arrayMap.put("userDeviceAgentCouponId", adapter.getItems().get(pos).getUserDeviceAgentCouponId());
        ApiRequest.postForm(this, "/carWashOrder/pay", arrayMap, new DialogBaseCallback<BaseEntity<EmptyEntity>>(this,"正在支付,请稍候") {
            @Override
            public void onResult(BaseEntity<EmptyEntity> databeen, Call call, Response response) {
                // Posting finishCarWash closes CarWashDetailActivity first, then the state screen
                // opens on page 1, its pay-success page, and the card list is refreshed for when
                // the user comes back.
                EventBusHelper.post(new EventMessage("finishCarWash", "finishCarWash"));
                Intent intent = new Intent(getCurrentActivityContext(), CarWashStateActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                loadData();
            }
        });
    }


}
