/*
 * Lists the club cards that can be used on the device named by the launching intent, asks for
 * confirmation when one is tapped, and posts a payment with that card. deviceCode and carWashTime
 * are read once from the intent in initActivity and are shared by the list request and the
 * payment. loadData fills the list from the server, and setViewListener links item taps to
 * payWithCard. An event-bus subscription reloads the list after a card is bought elsewhere.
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

import recycler.RecyclerAdapter;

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

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import wallet.ClubCardPackageAdapter;

/**
 * des:充电桩支付
 */
public class ChargingPileVipCardPayActivity extends BaseMyActivity {
    /**
     * Package-private so ChargingPileVipCardPayBinder, in the same package, can assign it; it is
     * null before binding and after unbind.
     */
    @BindView(R.id.car_wash_card_pay_time_tv)
    TextView carWashCardPayTimeTv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initActivity and used by setViewListener and payWithCard, so initActivity must
     * run before either.
     */
    private RecyclerAdapter<ClubCardEntity> cardAdapter;
    private ErrorStateView emptyView;

    private String deviceCode;
    private String carWashTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_pile_vip_card_pay;
    }

    @Override
    protected void initActivity() {
        // Paired with unregister in onDestroy; while registered, couponsBuySuccess receives posted
        // EventMessages.
        EventBusHelper.register(this);
        setLightStatusBar();
        importTitlebarMsgText.setText("充电卡支付");
        Intent intent = getIntent();
        deviceCode = intent.getStringExtra("deviceCode");
        carWashTime = intent.getStringExtra("carWashTime");
        // carWashTime stays a string: it is shown here with a unit suffix and sent unchanged as
        // the payment's time field.
        carWashCardPayTimeTv.setText(carWashTime + "分钟");
        int minCarWashTime = getIntent().getIntExtra("minCarWashTime", -1);

        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        emptyView = new ErrorStateView(getCurrentActivityContext());
        cardAdapter = new RecyclerAdapter<>(new ClubCardPackageAdapter());
        cardAdapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    protected void loadData() {
        Map<Object, Object> map = new ArrayMap<>();
        map.put("deviceCode", deviceCode);
        map.put("deviceType", "1");
        map.put("page", "1");
        map.put("pageSize", "20");
        // Requests the first page of up to 20 usable cards for this device with deviceType 1; no
        // other page is requested.
        ApiRequest.postForm(getCurrentActivityContext(), "/userDeviceAgentCoupon/listUsableByDevice", map, new OnceEntityCallback<BaseEntity<ClubCardListEntity>>() {
            @Override
            public void onResult(BaseEntity<ClubCardListEntity> entity, Call call, Response response) {
                // A response without data keeps the current rows. The empty view's text is set
                // after every success, so it shows the purchase hint rather than an error.
                if (entity.data != null) {
                    cardAdapter.getDataObserver().updateItems(entity.data.getList());
                }
                emptyView.showMessage("暂无可使用优惠卡,快去购买吧", R.drawable.empty_no_payment);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // On failure the empty view switches to the connection error, and any rows already
                // shown stay.
                emptyView.showConnectionError();
            }
        });
    }

    @Override
    protected void setViewListener() {
        cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, final int position) {
                // The tapped position is passed as the dialog code and returned in onConfirm,
                // where payWithCard uses it as an index: tapping the second card gives position 1,
                // which selects getItems().get(1).
                new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "是否使用这张卡支付？", position, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int code) {
                        payWithCard(code);
                    }
                });
            }
        });
    }

    @OnClick({R.id.car_wash_card_pay_buy_iv, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_wash_card_pay_buy_iv:
                //购买优惠卡
                Intent intent = new Intent(getCurrentActivityContext(), BusinessVipCardBuyListActivity.class);
                // Opens the card purchase list with businessType 2; this screen reloads its cards
                // when a couponsBuySuccess event arrives.
                intent.putExtra("businessType", 2);
                startActivity(intent);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            default:
                break;
        }
    }

    //使用卡支付
    public void payWithCard(int code) {
        Map<Object, Object> map = new ArrayMap<>();
        map.put("deviceCode", deviceCode);
        map.put("time", carWashTime);
        map.put("paymentWay", "10");
        // The chosen card's coupon id is sent with paymentWay 10, and code is the adapter position
        // carried through the confirm dialog.
        map.put("userDeviceAgentCouponId", cardAdapter.getItems().get(code).getUserDeviceAgentCouponId());
        ApiRequest.postForm(this, "/carWashOrder/pay", map, new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "正在支付,请稍候") {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                // On success, finishCarWash is posted to other subscribers, the state screen opens
                // with state 1, and the card list is fetched again.
                EventBusHelper.post(new EventMessage("finishCarWash", "finishCarWash"));
                Intent intent = new Intent(getCurrentActivityContext(), CarWashStateActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                loadData();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity while it
        // is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread; it receives every EventMessage, and only one named
     * couponsBuySuccess reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage event) {
        if ("couponsBuySuccess".equals(event.getName())) {
            loadData();
        }
    }

}
