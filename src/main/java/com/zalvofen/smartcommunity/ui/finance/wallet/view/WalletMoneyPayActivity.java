/*
 * Shows a payment summary for one of three business types chosen by the launch extra businessType,
 * then takes the user through choosing a pay way and paying. initActivity fills the labels and
 * sets paymentTrade, which loadData uses to fetch the offered pay ways, and the picker screen can
 * replace the chosen way through onActivityResult. confirmPay asks for confirmation and then sends
 * that type's order request. With pay way "2" the returned order string goes to an OrderPayer
 * whose callback onPayResult ends the flow, while other ways move on straight from the server
 * reply. The launch intent, checkedPayWay and orderNo carry state across these steps.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.DialogBaseCallback;
import app.callback.DialogEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.PayUtil;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashStateActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;


import java.io.Serializable;
import java.util.List;
import java.util.Map;

import pay.OrderPayer;

import okhttp3.Call;
import okhttp3.Response;

public class WalletMoneyPayActivity extends BaseMyActivity implements OrderPayer.PayCallback {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.business_pay_name_hint_tv)
    TextView businessPayNameHintTv;
    @BindView(R.id.business_pay_name_tv)
    TextView businessPayNameTv;
    @BindView(R.id.business_pay_money_hint_tv)
    TextView businessPayMoneyHintTv;
    @BindView(R.id.business_pay_money_tv)
    TextView businessPayMoneyTv;
    @BindView(R.id.business_pay_sum_tv)
    TextView businessPaySumTv;
    @BindView(R.id.business_pay_pay_way_tv)
    TextView businessPayPayWayTv;//支付方式
    @BindView(R.id.business_pay_coupons_tv)
    TextView businessPayCouponsTv;  //优惠券

    /**
     * Read once from the launch intent and -1 when absent. That value matches no case, so no
     * labels are filled in and confirming never reaches an order request.
     */
    private int businessType;//业务类型  1000:卡券购买;  1001:洗车;  1002:充电桩
    private Intent launchIntent;
    /**
     * Code of the selected pay way. It stays null until set by the card branch, by the first way
     * the server offers or by the picker, and confirmPay refuses to go on while it is null.
     */
    private String checkedPayWay;
    private List<String> walletPayWayList;//钱包充值方式列表
    private CardBuyEntity cardBuyEntity;
    /**
     * Replaced by a new instance on each attempt that reaches the pay step, and kept so onDestroy
     * can release it.
     */
    private OrderPayer orderPayer;
    /**
     * Stays -1 for card purchase, which makes loadPayWays skip the server request.
     */
    private int paymentTrade = -1;//充值类型  16洗车   29充电桩    默认-1
    /**
     * Set only in the charging flow when paying through an OrderPayer, so onPayResult can pass it
     * on to the charging screen.
     */
    private String orderNo;//订单编号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_money_pay;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        launchIntent = getIntent();
        businessType = launchIntent.getIntExtra("businessType", -1);
        switch (businessType) {
            case 1000:
                String cjName = "现金支付";       //businessType = 1000 => 卡券购买
                // Card purchase needs the serialized cardBuyEntity extra, and it is dereferenced
                // right away on the next lines.
                cardBuyEntity = (CardBuyEntity) launchIntent.getSerializableExtra("cardBuyEntity");
                setText(importTitlebarMsgText, "购买卡券");
                setText(businessPayNameHintTv, cjName);
                setText(businessPayNameTv, cardBuyEntity.getName());
                setText(businessPayMoneyTv, cardBuyEntity.getPrice() + "元");
                setText(businessPaySumTv, "¥" + cardBuyEntity.getPrice());
                // Card purchase fixes the pay way to "2" here and never loads or changes it;
                // openPayWayPicker does nothing for this type.
                checkedPayWay = "2";
                setText(businessPayPayWayTv, "支付宝");
                break;
            case 1001:
                String cjName1 = "现金支付";   //businessType = 1001 => 洗车充值;
                setText(importTitlebarMsgText, cjName1);
                setText(businessPayNameHintTv, "洗车时长");
                // Wash time and money arrive as string extras and are shown as given, so a missing
                // extra appears as the text "null".
                setText(businessPayNameTv, launchIntent.getStringExtra("carWashTime") + "分钟");
                setText(businessPayMoneyTv, launchIntent.getStringExtra("carWashMoney") + "元");
                setText(businessPaySumTv, "¥" + launchIntent.getStringExtra("carWashMoney"));
                paymentTrade = 16;
                break;
            case 1002:
                //充电桩
                String cjName2 = "现金支付";
                setText(importTitlebarMsgText, cjName2);
                setText(businessPayNameHintTv, "充电时长");
                setText(businessPayNameTv, launchIntent.getIntExtra("time", 0) + "分钟");
                // The double is concatenated as is, so a price of 10 is shown as "10.0元".
                String chargingMoney = launchIntent.getDoubleExtra("chargingMoney", 0) + "元";
                double discountRate = launchIntent.getDoubleExtra("discountRate", 0);
                // Any rate other than exactly 1 strikes through the original price. An absent rate
                // defaults to 0 and takes this branch too.
                if (discountRate != 1) {
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(chargingMoney);
                    // The span covers the whole string, unit included.
                    spannableString.setSpan(strikethroughSpan, 0, chargingMoney.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    businessPayMoneyTv.setText(spannableString);
                } else {
                    businessPayMoneyTv.setText(chargingMoney);
                }
                // The total is rate times original price. For example, chargingMoney 10.0 and
                // discountRate 0.8 give "¥8.0", while rate 1 leaves "¥10.0".
                setText(businessPaySumTv, "¥" + (discountRate * launchIntent.getDoubleExtra("chargingMoney", 0)));
                paymentTrade = 29;
                break;
        }
    }

    @Override
    protected void loadData() {
        loadPayWays();
    }

    @Override
    protected void setViewListener() {

    }


    /**
     * 获取充值方式
     */
    private void loadPayWays() {
        // Card purchase has paymentTrade -1 and skips the request, keeping its fixed way.
        if (paymentTrade != -1) {
            Map<Object, Object> map = new ArrayMap<>();
            map.put("paymentTrade", paymentTrade);
            map.put("appType", "1");
            map.put("item", getIntent().getStringExtra("deviceCode"));
            ApiRequest.postForm(getCurrentActivityContext(), "/paymentWayConfig/getInfo", map,
                    new DialogBaseCallback<BaseEntity<WalletEntity>>(this, "数据获取中...") {
                        @Override
                        public void onResult(BaseEntity<WalletEntity> entity, Call call, Response response) {
                            // The first offered way becomes the default. A null or empty list
                            // leaves checkedPayWay unchanged, which for wash and charging means it
                            // stays null and confirmPay asks the user to pick one.
                            walletPayWayList = entity.data.getWalletList();
                            if (walletPayWayList != null && walletPayWayList.size() > 0) {
                                checkedPayWay = walletPayWayList.get(0);
                                setText(businessPayPayWayTv, PayUtil.getPayWayName(checkedPayWay));      //设置支付方式
                            }
                        }

                        @Override
                        public void handleError(Call call, Response response, Exception exc) {
                            super.handleError(call, response, exc);
                            // On failure only the label changes, and checkedPayWay keeps whatever
                            // value it had.
                            setText(businessPayPayWayTv, "获取充值方式失败");
                        }
                    });
        }
    }


    @OnClick({R.id.business_pay_selector_pay_way_ll, R.id.business_pay_selector_coupons_ll, R.id.business_pay_pay_tv, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_pay_selector_pay_way_ll:
                openPayWayPicker();
                break;
            case R.id.business_pay_selector_coupons_ll:
                openCouponsSelector();
                break;
            case R.id.business_pay_pay_tv:
                confirmPay();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }


    /**
     * 打开支付方式的选择器
     */
    private void openPayWayPicker() {
        // Card purchase has no picker, so its way stays "2".
        if (businessType != 1000) {
            Intent intent = new Intent(getCurrentActivityContext(), WalletPayOrWithdrawWayActivity.class);
            intent.putExtra("checkedPayWay", checkedPayWay);
            intent.putExtra("paymentTrade", paymentTrade);
            // The list may still be null if loading failed or has not finished yet; it is sent as
            // a Serializable extra either way.
            intent.putExtra("walletPayWayList", (Serializable) walletPayWayList);
            intent.putExtra("deviceCode", getIntent().getStringExtra("deviceCode"));
            // Request code 1000 is the one onActivityResult checks for.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 from the picker changes the way. Cancelling or any other code
        // keeps the current choice and label.
        if (requestCode == 1000 && resultCode == 1001) {     //选择的支付方式
            checkedPayWay = data.getStringExtra("checkedPayWay");
            setText(businessPayPayWayTv, PayUtil.getPayWayName(checkedPayWay));
        }
    }

    private void openCouponsSelector() {
        // No result is read back from this screen, because onActivityResult handles request 1000
        // only.
        gotoActivity(WalletSelectCouponsActivity.class, false);
    }


    /**
     * 确认支付
     */
    private void confirmPay() {
        // The null check comes first, so an unset way shows a different message from an
        // unsupported one.
        if (checkedPayWay == null) {
            showToast("请选择支付方式");
        } else if (!("1".equals(checkedPayWay) || "2".equals(checkedPayWay) || "11".equals(checkedPayWay) || "12".equals(checkedPayWay))) {
            showToast("暂时不可用此支付方式");
        } else {
            DialogHelper helper = new DialogHelper();
            helper.showConfirmDialog(getCurrentActivityContext(), "是否使用" + PayUtil.getPayWayName(checkedPayWay) + "支付？", -1, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm(int id) {
                    // The order request goes out only after the user confirms the dialog. A
                    // businessType outside 1000–1002 does nothing here.
                    switch (businessType) {
                        case 1000://购买卡券
                            buyCoupon();
                            break;
                        case 1001://洗车
                            payCarWash();
                            break;
                        case 1002://充电桩
                            payChargingOrder();
                            break;
                    }
                }
            });
        }
    }


    /**
     * 购买卡券
     */

    private void buyCoupon() {
        Map<Object, Object> map = new ArrayMap<>();
        // paymentWay is always "2" here, matching the fixed way set in initActivity.
        map.put("deviceAgentCouponId", cardBuyEntity.getId());
        map.put("paymentWay", "2");
        map.put("type", "1");
        ApiRequest.postForm(getCurrentActivityContext(), "/userDeviceAgentCoupon/buy", map,
                new DialogBaseCallback<BaseEntity<IndentPayStrEntity>>(this, "正在支付,请稍候") {
                    @Override
                    public void onResult(BaseEntity<IndentPayStrEntity> response, Call call, okhttp3.Response rawResponse) {
                        // A null response is dropped without a message; otherwise data is
                        // dereferenced to get the order string.
                        if (response != null) {
                            String orderStr = response.data.getOrderStr();
                            // A new payer is made for each attempt with this activity as its
                            // callback, so the outcome arrives in onPayResult.
                            orderPayer = new OrderPayer(getCurrentActivityContext(), WalletMoneyPayActivity.this);
                            orderPayer.pay(orderStr);
                        }
                    }
                });
    }


    /**
     * 充电桩下单接口
     */
    private void payChargingOrder() {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        // The device code from the launch intent is sent as the pile id.
        map.put("chargingPileId", launchIntent.getStringExtra("deviceCode"));
        map.put("activityId", launchIntent.getStringExtra("activityId"));
        map.put("time", launchIntent.getIntExtra("time", 0));
        map.put("paymentWay", checkedPayWay);
        map.put("channelNumber", launchIntent.getStringExtra("channel"));
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/pay", map, new DialogEntityCallback<BaseEntity<IndentPayStrEntity>>(this, "正在支付,请稍候") {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseEntity<IndentPayStrEntity>> response) {
                BaseEntity<IndentPayStrEntity> result = response.body();
                // Codes 2000, 2001 and 2002 stop the flow and show the server message with a
                // request to scan again. Any other code is handled as a placed order.
                if (result.code == 2000 || result.code == 2001 || result.code == 2002) {
                    showToast2(result.msg + ",请重新扫码使用");
                } else {
                    if ("2".equals(checkedPayWay)) {
                        IndentPayStrEntity paymentEntity = result.data;
                        //支付宝
                        orderPayer = new OrderPayer(getCurrentActivityContext(), WalletMoneyPayActivity.this);
                        orderPayer.pay(paymentEntity.getOrderStr());
                        // Kept so onPayResult can hand the order number to ChargingActivity once
                        // the payer reports back.
                        orderNo = paymentEntity.getOrderNo();
                    } else {
                        // Other accepted ways need no payer step. The code posts the
                        // finishChargingActivity event, starts ChargingActivity with the launch
                        // extras and the new order number, and closes this screen.
                        EventBusHelper.post(new EventMessage("finishChargingActivity", "finishChargingActivity"));
                        Intent intent = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                        intent.putExtra("time", launchIntent.getIntExtra("time", 0));
                        intent.putExtra("minCost", launchIntent.getDoubleExtra("minCost", 0));
                        intent.putExtra("chargingMoney", launchIntent.getDoubleExtra("chargingMoney", 0));
                        intent.putExtra("minServiceTime", launchIntent.getIntExtra("minServiceTime", 0));
                        intent.putExtra("discountRate", launchIntent.getDoubleExtra("discountRate", 0));
                        intent.putExtra("orderNo", result.data.getOrderNo());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * 洗车支付
     */
    private void payCarWash() {
        Map<Object, Object> map = new ArrayMap<>();
        map.put("deviceCode", launchIntent.getStringExtra("deviceCode"));
        map.put("paymentWay", checkedPayWay);
        // The wash time is sent as the same string extra that initActivity displayed.
        map.put("time", launchIntent.getStringExtra("carWashTime"));
        ApiRequest.postForm(this, "/carWashOrder/pay", map,
                new DialogBaseCallback<BaseEntity<IndentPayStrEntity>>(this, "正在支付,请稍候") {
                    @Override
                    public void onResult(BaseEntity<IndentPayStrEntity> response, Call call, okhttp3.Response rawResponse) {
                        // Only way "2" goes through the payer. Every other accepted way goes
                        // straight to the wash state screen, the same steps onPayResult runs for
                        // type 1001.
                        if ("2".equals(checkedPayWay)) {
                            if (response != null) {
                                String orderStr = response.data.getOrderStr();
                                orderPayer = new OrderPayer(getCurrentActivityContext(), WalletMoneyPayActivity.this);
                                orderPayer.pay(orderStr);
                            }
                        } else {
                            EventBusHelper.post(new EventMessage("finishCarWash", "finishCarWash"));
                            Intent intent1 = new Intent(getCurrentActivityContext(), CarWashStateActivity.class);
                            intent1.putExtra("state", 1);
                            startActivity(intent1);
                            finish();
                        }
                    }
                });
    }


    @Override
    public void onPayResult(String resultStatus, String resultMsg) {
        // Only the status string "9000" counts as paid. Any other status, null included, shows a
        // failure toast and leaves this screen open so the user can pay again.
        if (!TextUtils.equals(resultStatus, "9000")) {
            showToast("付款失败");
        } else {
            showToast2("付款成功");
            switch (businessType) {
                case 1000:
                    // Card purchase posts couponsBuySuccess and closes this screen without opening
                    // a new one.
                    EventBusHelper.post(new EventMessage("couponsBuySuccess", "couponsBuySuccess"));
                    finish();
                    break;
                case 1001:
                    EventBusHelper.post(new EventMessage("finishCarWash", "finishCarWash"));
                    Intent intent = new Intent(getCurrentActivityContext(), CarWashStateActivity.class);
                    intent.putExtra("state", 1);
                    startActivity(intent);
                    finish();
                    break;

                case 1002:
                    EventBusHelper.post(new EventMessage("finishChargingActivity", "finishChargingActivity"));
                    Intent intent1 = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                    intent1.putExtra("time", launchIntent.getIntExtra("time", 0));
                    intent1.putExtra("minCost", launchIntent.getDoubleExtra("minCost", 0));
                    intent1.putExtra("minServiceTime", launchIntent.getIntExtra("minServiceTime", 0));
                    intent1.putExtra("chargingMoney", launchIntent.getDoubleExtra("chargingMoney", 0));
                    intent1.putExtra("discountRate", launchIntent.getDoubleExtra("discountRate", 0));
                    // orderNo was stored by payChargingOrder when the payer was started; the other
                    // charging extras are copied from the launch intent.
                    intent1.putExtra("orderNo", orderNo);
                    startActivity(intent1);
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The payer is released and cleared before super.onDestroy, so no payer outlives this
        // screen.
        if (orderPayer != null) {
            orderPayer.release();
            orderPayer = null;
        }
        super.onDestroy();
    }

}
