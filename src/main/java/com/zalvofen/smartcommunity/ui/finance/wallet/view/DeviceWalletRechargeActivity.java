/*
 * Lets the user top up a device wallet whose kind comes from the userWalletType extra: 1 selects
 * the /carWash endpoints and any other value the /chargingPile ones. loadData fires the
 * payment-way and city requests without waiting on either. Once cities arrive, the first city is
 * shown and a delayed event drives loadRechargeOptions, which fills a three-column grid with
 * amounts and checks the first one. The selected option index, payment-way code and city are
 * shared fields that the pickers, started for result, can change. Confirming posts
 * /userWallet/recharge, and either an empty reply or OrderPayer's callback leads to the success
 * screen.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.DeviceCityListEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.RechargeOptionListEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import recycler.RecyclerAdapter;
import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.http.ParamMap;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import pay.OrderPayer;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import strutil.StringUtils;
import app.util.PayUtil;
import app.util.ScreenUtils;
import app.wallet.adapter.RechargeOptionAdapter;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceWalletRechargeActivity extends BaseMyActivity implements OrderPayer.PayCallback {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recharge_current_city)
    TextView rechargeCurrentCityTv;
    @BindView(R.id.recharge_way_tv)
    TextView rechargeWayTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_agreement_tv)
    TextView agreementTv;
    /**
     * Its empty view is statusView, so connection errors and the no-options message show in place
     * of the grid.
     */
    private RecyclerAdapter<RechargeOptionListEntity.RechargeOptionEntity> optionAdapter;
    /**
     * 1 selects the /carWash city endpoint, the first agreement page and paymentTrade 101; any
     * other value, including the -1 default, takes the alternatives and 102.
     */
    private int walletType;//钱包类型
    /**
     * Created for each order in submitRecharge and released in onDestroy.
     */
    private OrderPayer payHelper;
    /**
     * Null until the city list loads or a city is picked; loadRechargeOptions reads its id, so it
     * must be set before that call.
     */
    private DeviceCityListEntity.CityBean city;
    private ErrorStateView statusView;
    /**
     * Index into optionAdapter's items; it stays -1 until options load, and submitRecharge uses
     * that value to refuse early taps.
     */
    private int checkedIndex = -1;
    /**
     * Payment-way code, null until loadPaymentWay or the payment-way picker sets it.
     */
    private String checkedPayWay;
    /**
     * Codes returned by the server, passed to the picker screen as a Serializable extra.
     */
    private List<String> walletPayWayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    protected void initActivity() {
        // Must be registered before loadCityList's delayed loadRechargeOptionList event is posted,
        // or eventBus would never receive it.
        EventBusHelper.register(this);
        setLightStatusBar();
        setText(importTitlebarMsgText, "充值");
        walletType = getIntent().getIntExtra("userWalletType", -1);
        optionAdapter = new RecyclerAdapter<>(new RechargeOptionAdapter());
        statusView = new ErrorStateView(getCurrentActivityContext());
        optionAdapter.setEmptyView(statusView.getOrCreateView());
        // Starts as a single-column list; loadRechargeOptions switches to a three-column grid when
        // options arrive, and a city change switches back.
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivityContext(), LinearLayoutManager.VERTICAL, false));
        // Spacing is set for three columns with 6 dp gaps, matching the grid used after loading.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPx(getCurrentActivityContext(), 6f), false));
        recyclerView.setAdapter(optionAdapter);
        SpannableString msp = new SpannableString("点击充值，即表示同意《充值协议》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2A9CCD"));
        agreementTv.setClickable(true);
        // Span 11 to 15, end exclusive, covers the four characters 充值协议 inside the brackets, so
        // only they are coloured and clickable.
        msp.setSpan(span, 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The agreement page depends on walletType in the same way as the endpoints.
                if (walletType == 1) {
                    startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class).putExtra("title", "示例社区用户协议").putExtra("url", "https://m.community.example/rechargeProtocolApp.html"));
                } else {
                    startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class).putExtra("title", "示例社区用户协议").putExtra("url", "https://m.community.example/cp_rechargeProtocolApp.html"));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline, so only the colour marks the clickable text.
                ds.setUnderlineText(false);
            }
        }, 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(msp);
    }

    @Override
    protected void loadData() {
        //加载充值方式
        loadPaymentWay();
        //加载城市列表
        loadCityList();
    }

    /**
     * Asks for page 1 with up to 20 cities and shows a progress dialog while the request runs.
     */
    @SuppressWarnings("unchecked")
    private void loadCityList() {
        ArrayMap params = new ArrayMap();
        params.put("page", 1);
        params.put("pageSize", 20);
        ApiRequest.postForm(getApplicationContext(), walletType == 1 ? "/carWash/listCityAndProvince" : "/chargingPile/listCityAndProvince", params, new DialogBaseCallback<BaseEntity<DeviceCityListEntity>>(this, "数据获取中...") {
            @Override
            public void onResult(BaseEntity<DeviceCityListEntity> entity, Call call, Response response) {
                List<DeviceCityListEntity.CityBean> cityList = entity.data.getList();
                if (cityList != null && cityList.size() > 0) {
                    //默认展示第一个城市
                    city = cityList.get(0);
                    setText(rechargeCurrentCityTv, city.getCityName());
                    // Instead of calling loadRechargeOptions directly, a Handler on the current
                    // looper waits 200 ms and then posts loadRechargeOptionList, which eventBus
                    // turns into the options request. handleMessage ignores the message code 1000.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            EventBusHelper.post(new EventMessage("loadRechargeOptionList", "loadRechargeOptionList"));
                        }
                    }.sendEmptyMessageDelayed(1000, 200);

                } else {
                    // With no city the options are never requested, so the list keeps its empty
                    // view.
                    setText(rechargeCurrentCityTv, "暂无可选择城市");
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                setText(rechargeCurrentCityTv, "城市获取出错");
                statusView.showConnectionError();
            }
        });
    }

    /**
     * 方法描述：加载充值选项列表
     */
    private void loadRechargeOptions() {
        // Sends type 1, the wallet type and the current city id; both callers set city first, so
        // it is non-null here.
        Map<Object, Object> params = new ParamMap();
        params.put("type", "1");
        params.put("walletType", walletType);
        params.put("cityId", city.getCityId());
        ApiRequest.postForm(getCurrentActivityContext(), "/userWalletRechargeConfig/list", params, new OnceEntityCallback<BaseEntity<RechargeOptionListEntity>>() {
            @Override
            public void onResult(BaseEntity<RechargeOptionListEntity> entity, Call call, Response response) {
                List<RechargeOptionListEntity.RechargeOptionEntity> optionEntityList = entity.data.getList();
                if (optionEntityList != null && optionEntityList.size() != 0) {
                    // Preselects the first option so a recharge can be submitted without a tap,
                    // and keeps checkedIndex 0 in step with the checked flag.
                    checkedIndex = 0;
                    optionEntityList.get(checkedIndex).setChecked(true);
                    // The grid is used only when there are items to lay out.
                    recyclerView.setLayoutManager(new GridLayoutManager(getCurrentActivityContext(), 3));
                    optionAdapter.getDataObserver().setItems(optionEntityList);
                } else {
                    // A null or empty list shows a message with an image in the empty view
                    // instead.
                    statusView.showMessage("暂时无法充值", R.drawable.empty_no_payment);
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                statusView.showConnectionError();
            }
        });
    }


    private void loadPaymentWay() {
        Map<Object, Object> params = new ArrayMap();
        // 101 for walletType 1 and 102 otherwise; the same values go to the payment-way picker.
        params.put("paymentTrade", walletType == 1 ? 101 : 102);
        params.put("appType", "1");
        ApiRequest.postForm(getCurrentActivityContext(), "/paymentWayConfig/getInfo", params, new OnceEntityCallback<BaseEntity<WalletEntity>>() {
            @Override
            public void onResult(BaseEntity<WalletEntity> entity, Call call, Response response) {
                walletPayWayList = entity.data.getWalletList();
                if (walletPayWayList != null && walletPayWayList.size() > 0) {
                    // Defaults to the first way. On an empty list checkedPayWay stays unset, and
                    // the recharge button then asks the user to choose a way.
                    checkedPayWay = walletPayWayList.get(0);
                    setText(rechargeWayTv, PayUtil.getPayWayName(checkedPayWay));
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                setText(rechargeWayTv, "获取充值方式失败");
            }
        });
    }

    @Override
    protected void setViewListener() {
        optionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder viewHolder, int position) {
                // checkedIndex updates on every tap, but the flags change and the list redraws
                // only when the tapped option was not already checked.
                checkedIndex = position;
                RechargeOptionListEntity.RechargeOptionEntity option = optionAdapter.getItems().get(position);
                boolean isChecked = option.isChecked();
                if (!isChecked) {
                    List<RechargeOptionListEntity.RechargeOptionEntity> items = optionAdapter.getItems();
                    // Clears every flag before checking the tapped item, so exactly one option
                    // stays checked.
                    for (RechargeOptionListEntity.RechargeOptionEntity optionEntity : items) {
                        optionEntity.setChecked(false);
                    }
                    items.get(position).setChecked(true);
                    optionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.recharge_way_ll, R.id.recharge_sure_tv, R.id.recharge_current_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.recharge_way_ll://充值方式
                // The picker receives the current code, the paymentTrade value and the available
                // ways; the choice comes back through onActivityResult with request code 1000 and
                // result code 1001.
                Intent payOrWithdrawWayIntent = new Intent(getCurrentActivityContext(), WalletPayOrWithdrawWayActivity.class);
                payOrWithdrawWayIntent.putExtra("checkedPayWay", checkedPayWay);
                payOrWithdrawWayIntent.putExtra("paymentTrade", walletType == 1 ? 101 : 102);
                payOrWithdrawWayIntent.putExtra("walletPayWayList", (Serializable) walletPayWayList);
                startActivityForResult(payOrWithdrawWayIntent, 1000);
                break;
            case R.id.recharge_sure_tv:
                if (StringUtils.isNullOrEmpty(checkedPayWay)) {
                    showToast("请选择充值方式");
                    return;
                }
                // Only codes 1, 2, 11 and 12 pass; any other code shows a toast and stops before
                // the confirm dialog.
                if ("1".equals(checkedPayWay) || "2".equals(checkedPayWay) || "11".equals(checkedPayWay) || "12".equals(checkedPayWay)) {
                } else {
                    showToast("暂时不可用此支付方式");
                    return;
                }
                // The recharge is submitted only after the user confirms a dialog that names the
                // payment way.
                new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "是否使用" + PayUtil.getPayWayName(checkedPayWay) + "支付？", -1, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int flag) {
                        submitRecharge();
                    }
                });
                break;
            case R.id.recharge_current_city:
                // The city picker gets the wallet type and answers with request and result code
                // 101 plus a cityBean extra.
                Intent intent = new Intent(getCurrentActivityContext(), WalletSelectCityActivity.class);
                intent.putExtra("userWalletType", walletType);
                startActivityForResult(intent, 101);
                break;
        }
    }


    private void submitRecharge() {
        // Covers taps made before options load, while checkedIndex is still -1.
        if (checkedIndex < 0) {
            showToast("请等待数据加载完成");
            return;
        }
        List<RechargeOptionListEntity.RechargeOptionEntity> items = optionAdapter.getItems();
        if (items == null || items.size() == 0) {
            showToast("暂时无法充值");
            return;
        }
        Map<Object, Object> params = new ParamMap();
        // Sends the id of the option at checkedIndex together with the chosen payment-way code.
        params.put("userWalletRechargeConfigId", items.get(checkedIndex).getId());
        params.put("paymentWay", checkedPayWay);
        ApiRequest.postForm(getCurrentActivityContext(), "/userWallet/recharge", params, new DialogBaseCallback<BaseEntity<IndentPayStrEntity>>(this, "订单生成中...") {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> entity, Call call, Response response) {
                // A reply without data is treated as already complete. The wallet-detail refresh
                // event is posted, the success screen opens with the displayed way name and the
                // option amount, and this screen closes.
                if (entity.data == null) {
                    EventBusHelper.post(new EventMessage(getString(R.string.string_event_refreshWallDetail), getString(R.string.string_event_refreshWallDetail)));
                    Intent intent = new Intent(getCurrentActivityContext(), WalletRechargeSuccessActivity.class);
                    intent.putExtra("payWay", rechargeWayTv.getText().toString());
                    intent.putExtra("payMoney", "" + optionAdapter.getItems().get(checkedIndex).getAmount());
                    startActivity(intent);
                    finish();
                }
                // With data, the order string goes to a new OrderPayer, and the outcome arrives in
                // onPayResult.
                if (entity.data != null) {
                    payHelper = new OrderPayer(getCurrentActivityContext(), DeviceWalletRechargeActivity.this);
                    payHelper.pay(entity.data.getOrderStr());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //充值方式
        if (requestCode == 1000 && resultCode == 1001) {
            checkedPayWay = data.getStringExtra("checkedPayWay");
            setText(rechargeWayTv, PayUtil.getPayWayName(checkedPayWay));
        }
        // Reloads only when no city is set or the id differs, so picking the same city keeps the
        // current options and selection.
        if (requestCode == 101 && resultCode == 101) {
            DeviceCityListEntity.CityBean cityBean = (DeviceCityListEntity.CityBean) data.getSerializableExtra("cityBean");
            if (city == null || city.getCityId() != cityBean.getCityId()) {
                //清除原来数据
                optionAdapter.getDataObserver().setItems(new ArrayList());
                recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivityContext(), LinearLayoutManager.VERTICAL, false));
                city = cityBean;
                setText(rechargeCurrentCityTv, city.getCityName());
                //加载充值配置列表
                loadRechargeOptions();
            }

        }
    }

    @Override
    public void onPayResult(String status, String msg) {
        // Only the status string 9000 counts as success; any other status, null included, shows
        // the failure toast and leaves the screen open.
        if (TextUtils.equals(status, "9000")) {
            //充值成功
            EventBusHelper.post(new EventMessage(getString(R.string.string_event_refreshWallDetail), getString(R.string.string_event_refreshWallDetail)));
            showToast("支付成功");
            // Follows the same steps as the no-data branch of submitRecharge and takes the amount
            // from the option at checkedIndex.
            Intent intent = new Intent(getCurrentActivityContext(), WalletRechargeSuccessActivity.class);
            intent.putExtra("payWay", rechargeWayTv.getText().toString());
            intent.putExtra("payMoney", "" + optionAdapter.getItems().get(checkedIndex).getAmount());
            startActivity(intent);
            finish();
        } else {
            showToast("支付失败");
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initActivity; the payer is released and cleared only if
        // an order was started.
        EventBusHelper.unregister(this);
        if (payHelper != null) {
            payHelper.release();
            payHelper = null;
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only the loadRechargeOptionList name, posted by loadCityList's
     * Handler, starts an options request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventMessage message) {
        if ("loadRechargeOptionList".equals(message.getName())) {
            loadRechargeOptions();
        }
    }
}
