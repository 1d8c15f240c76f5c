/*
 * Lets the user pick one of two charging durations for the socket chosen earlier, then pays or
 * starts a free order. showSelection fills both options from a base price and time, makes the
 * second option double, and resets the pick to option 1. getSelectedTime and getSelectedMoney
 * derive their values from selectedOption. Paying reads the pile code, pile details and selected
 * socket from the host activity, which must be a ChargingChooseActivity, so showSelection has to
 * run before pay. A zero discount rate sends the order straight to the server; otherwise the
 * wallet payment screen receives the same data as extras.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingSocketEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import app.callback.DialogEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import com.lzy.okgo.model.Response;

public class ChargingChooseTimeFragment extends BaseFragment {
    @BindView(R.id.choose_time_money1_tv)
    TextView chooseTimeMoney1Tv;
    @BindView(R.id.choose_time_time1_tv)
    TextView chooseTimeTime1Tv;
    @BindView(R.id.choose_time_selected_1_iv)
    ImageView chooseTimeSelected1Iv;
    @BindView(R.id.choose_time_money2_tv)
    TextView chooseTimeMoney2Tv;
    @BindView(R.id.choose_time_time2_tv)
    TextView chooseTimeTime2Tv;
    @BindView(R.id.choose_time_re_select_hint_tv)
    TextView chooseChargingNumHintTv;
    @BindView(R.id.choose_time_selected_2_iv)
    ImageView chooseTimeSelected2Iv;
    @BindView(R.id.charging_pay_money_pay_tv)
    TextView payTv;

    private int selectedOption = 1;// 选中的选项,默认是1
    private int baseTime; // 基础时间
    private double baseMoney; // 基础价钱

    public static ChargingChooseTimeFragment newInstance() {
        Bundle args = new Bundle();
        ChargingChooseTimeFragment fragment = new ChargingChooseTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charging_choose_time;
    }

    @Override
    public void initView(View inflatedView) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {
    }

    /**
     * One handler serves the four clickable views, which the unbinder wires up. The two option
     * rows keep exactly one check mark visible and set selectedOption to match.
     */
    @OnClick({R.id.choose_time_1_ll, R.id.choose_time_2_ll, R.id.choose_time_re_select_tv, R.id.charging_pay_money_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_time_1_ll:
                chooseTimeSelected1Iv.setVisibility(View.VISIBLE);
                chooseTimeSelected2Iv.setVisibility(View.GONE);
                selectedOption = 1;
                break;
            case R.id.choose_time_2_ll:
                chooseTimeSelected2Iv.setVisibility(View.VISIBLE);
                chooseTimeSelected1Iv.setVisibility(View.GONE);
                selectedOption = 2;
                break;
            case R.id.choose_time_re_select_tv:
                // This only posts an event; whatever handles it must do the switch back.
                EventBusHelper.post(new EventMessage("reChosenChargingPileSocket", "reChosenChargingPileSocket"));
                break;

            case R.id.charging_pay_money_pay_tv:
                pay();
                break;
        }
    }

    /**
     * Builds the order from three sources: the host activity gives the pile code and activity id,
     * this fragment gives the duration, and the socket fragment gives the channel number. A socket
     * must therefore already be selected, or getSelectedSocket throws.
     */
    private void submitOrder() {
        final ChargingChooseActivity activity = (ChargingChooseActivity) getActivity();
        ArrayMap<Object, Object> paramMap = new ArrayMap<>();
        paramMap.put("chargingPileId", activity.getPileCode());
        paramMap.put("time", getSelectedTime());
        paramMap.put("paymentWay", 100);
        paramMap.put("channelNumber", activity.socketFragment.getSelectedSocket().getNumber());
        paramMap.put("activityId", activity.getPileDetail().getActivityId());
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/pay", paramMap,
                new DialogEntityCallback<BaseEntity<IndentPayStrEntity>>((BaseMyActivity) getActivity(), "正在支付,请稍候") {
                    @Override
                    public void onSuccess(Response<BaseEntity<IndentPayStrEntity>> response) {
                        BaseEntity<IndentPayStrEntity> result = response.body();
                        // For codes 2000, 2001 and 2002, the code only shows the server message
                        // and a request to scan again. Any other code opens ChargingActivity with
                        // the duration, money, pile cost data and new order number, then posts
                        // finishChargingActivity.
                        if (result.code == 2000 || result.code == 2001 || result.code == 2002) {
                            Toast.makeText(getActivity(), result.msg + ",请重新扫码使用", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                            intent.putExtra("time", getSelectedTime());
                            intent.putExtra("minCost", activity.getPileDetail().getMinCost());
                            intent.putExtra("chargingMoney", getSelectedMoney());
                            intent.putExtra("minServiceTime", activity.getPileDetail().getMinServiceTime());
                            intent.putExtra("discountRate", activity.getPileDetail().getDiscountRate());
                            // 将生成的订单号传过去
                            intent.putExtra("orderNo", result.data.getOrderNo());
                            startActivity(intent);
                            EventBusHelper.post(new EventMessage("finishChargingActivity", "finishChargingActivity"));
                        }
                    }


                });
    }

    /**
     * Branches on the pile's discount rate. At zero, submitOrder runs directly, and showSelection
     * has already relabelled the button as free. Any other rate opens WalletMoneyPayActivity with
     * the order data as extras and sends nothing to the server from here.
     */
    private void pay() {
        final ChargingChooseActivity activity = (ChargingChooseActivity) getActivity();
        if (0 == activity.getPileDetail().getDiscountRate()) {
            submitOrder();
        } else {
            ChargingSocketEntity socket = activity.socketFragment.getSelectedSocket();
            Intent intent = new Intent(getCurrentActivityContext(), WalletMoneyPayActivity.class);
            intent.putExtra("activityId", activity.getPileDetail().getActivityId());
            intent.putExtra("businessType", 1002);
            intent.putExtra("chargingMoney", getSelectedMoney());
            // The channel is passed as a String here, while submitOrder sends the raw number.
            intent.putExtra("channel", socket.getNumber() + "");
            intent.putExtra("time", getSelectedTime());
            intent.putExtra("deviceCode", activity.getPileCode());
            intent.putExtra("minCost", activity.getPileDetail().getMinCost());
            intent.putExtra("minServiceTime", activity.getPileDetail().getMinServiceTime());
            intent.putExtra("discountRate", activity.getPileDetail().getDiscountRate());
            startActivity(intent);
        }
    }

    /**
     * Must run after a socket is chosen and before any pay tap, because the getters depend on
     * baseTime and baseMoney set here. Example: socket 12, price 1.5 and time 60 give the hint
     * 已选择12号插座, the options 1.5元/60分钟 and 3.0元/120分钟, and option 1 checked.
     */
    public void showSelection(int socketNumber, double price, int time) {
        this.baseTime = time;
        this.baseMoney = price;
        String str = "已选择" + socketNumber + "号插座";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);// 文字
        // 已选择 is three characters, so the number starts at index 3. For socket 12 the span covers
        // indices 3 to 5 and colours only "12".
        int indexOfSocketNumber = 3; // 开始编号的索引
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_oval)),
                indexOfSocketNumber,
                indexOfSocketNumber + (socketNumber + "").length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //编号改变颜色
        chooseChargingNumHintTv.setText(spannableStringBuilder);
        chooseTimeMoney1Tv.setText(price + "元");
        chooseTimeMoney2Tv.setText(price * 2 + "元");
        chooseTimeTime1Tv.setText(time + "分钟");
        chooseTimeTime2Tv.setText(time * 2 + "分钟");
        chooseTimeSelected1Iv.setVisibility(View.VISIBLE);
        chooseTimeSelected2Iv.setVisibility(View.GONE);
        // Resetting to option 1 keeps the check marks and the getters in step each time a new
        // socket is shown.
        selectedOption = 1;
        // 免费情况下更改支付按钮的文字
        final ChargingChooseActivity activity = (ChargingChooseActivity) getActivity();
        if (0 == activity.getPileDetail().getDiscountRate()) {
            payTv.setText("本次免费");
        }
    }

    /**
     * Option 1 returns the base value and any other option the doubled one; with baseTime 60,
     * option 2 gives 120. getSelectedMoney below uses the same rule.
     */
    public int getSelectedTime() {
        return selectedOption == 1 ? baseTime : baseTime * 2;
    }

    public double getSelectedMoney() {
        return selectedOption == 1 ? baseMoney : baseMoney * 2;
    }
}
