/*
 * Shows a charging session in progress. Setup reads either a serialized unfinished order or plain
 * intent extras, fills the time, amount and rate labels, and starts a one-second countdown held in
 * the hours, minutes and seconds fields. The user can leave, call the service line, or confirm a
 * forced stop, which posts the order number and closes the screen on the result. A
 * "chargingFinish" event-bus message also closes it; registration in initActivity is paired with
 * unregistration in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingIndentShutdownEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.DialogHelper;
import app.callback.DialogBaseCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.CallCenterDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.charging_countdown_tv)
    TextView chargingCountdownTv;
    @BindView(R.id.charging_choose_time_tv)
    TextView chargingChooseTimeTv;
    @BindView(R.id.charging_monetary_tv)
    TextView chargingMonetaryTv;
    @BindView(R.id.charging_rates_tv)
    TextView chargingRatesTv;
    @BindView(R.id.charging_service_rates_tv)
    TextView chargingServiceRatesTv;
    /**
     * Created and started in initActivity and cancelled in onDestroy; its ticks only drive
     * updateCountdown.
     */
    private CountDownTimer countDownTimer;

    /**
     * Remaining time split into parts; initActivity sets them, and updateCountdown decrements them
     * by one second per tick.
     */
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    /**
     * Null when the screen is opened from the plain extras; forceShutdown then reads the "orderNo"
     * extra instead.
     */
    private UnFinishIndentEntity.IndentBean indentBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        EventBusHelper.register(this);
        setText(importTitlebarMsgText, "正在充电");
        Intent intent = getIntent();
        indentBean = (UnFinishIndentEntity.IndentBean) intent.getSerializableExtra("chargingIndentBean");
        if (indentBean != null) {
            int remainingTime = indentBean.getRemainingTime();

            // remainingTime is in seconds, e.g. 3725 splits into 1 hour, 2 minutes and 5 seconds.
            hours = remainingTime / (60 * 60);
            minutes = remainingTime % (60 * 60) / 60;
            seconds = remainingTime % 60;

            setText(chargingChooseTimeTv, indentBean.getChargeTime() + "分钟");
            setText(chargingMonetaryTv, indentBean.getActualPayAmount() + "元");
            setText(chargingRatesTv, indentBean.getMinCost() / indentBean.getMinServiceTime() * 60.0 + "元/小时");
            setText(chargingServiceRatesTv, "0元/分钟");
        } else {
            int time = intent.getIntExtra("time", 0);
            // The "time" extra is in minutes and leaves seconds at 0, e.g. 90 becomes 1 hour 30
            // minutes.
            hours = time / 60;
            minutes = time % 60;

            setText(chargingChooseTimeTv, time + "分钟");
            // The amount shown is chargingMoney times discountRate, e.g. 10.0 × 0.8 gives "8.0元";
            // a missing extra defaults to 0.
            setText(chargingMonetaryTv, intent.getDoubleExtra("chargingMoney", 0) * intent.getDoubleExtra("discountRate", 0) + "元");
            // Cost per minimum service period, scaled to an hour, e.g. 2.0 × 60 / 30 gives
            // "4.0元/小时".
            setText(chargingRatesTv, intent.getDoubleExtra("minCost", 0) * 60 / intent.getIntExtra("minServiceTime", 0) + "元/小时");
            setText(chargingServiceRatesTv, "0元/分钟");
        }

        // Total milliseconds for the remaining time plus one second, with a 1000 ms interval; e.g.
        // 1:30:00 gives 5401 × 1000 = 5,401,000 ms.
        countDownTimer = new CountDownTimer((hours * 60 * 60 + minutes * 60 + seconds + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The display is driven by the fields, not by millisUntilFinished, so each tick
                // removes exactly one second.
                updateCountdown();
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void updateCountdown() {
        // Borrows from the next larger unit when a part reaches zero, e.g. 01:00:00 becomes
        // 00:59:59.
        if (seconds > 0) {
            seconds--;
        } else {
            if (minutes > 0) {
                minutes--;
                seconds = 59;
            } else {
                if (hours > 0) {
                    hours--;
                    minutes = 59;
                    seconds = 59;
                } else {
                    // This branch is reached only when all parts are zero. onFinish is empty,
                    // cancel stops further ticks, and the label then stays at 00:00:00.
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                }
            }
        }
        // Pads each part to two digits; hours of 100 or more are printed in full.
        String hoursStr = hours < 10 ? "0" + hours : hours + "";
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";

        chargingCountdownTv.setText(hoursStr + ":" + minutesStr + ":" + secondsStr);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * One handler serves the back button, the stop button and the service-call button, told apart
     * by view id.
     */
    @OnClick({R.id.import_back_relayout, R.id.charging_immediately_fee_tv, R.id.charging_onclick_me_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.charging_immediately_fee_tv:
                //强制结束
                new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "确定结束充电?", -1, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int i) {
                        forceShutdown();
                    }
                });
                break;
            case R.id.charging_onclick_me_tv:
                CallCenterDialog.callServicePhone(getCurrentActivityContext());
                break;
        }
    }


    /**
     * 功能：充电桩订单强制结束
     */
    private void forceShutdown() {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        // Uses the order number from the serialized order when present, otherwise the "orderNo"
        // intent extra.
        params.put("orderNo", indentBean != null ? indentBean.getOrderNo() : getIntent().getStringExtra("orderNo"));

        // The form post goes to the forced-shutdown endpoint with only orderNo, and onResult
        // closes the screen without inspecting the returned entity.
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/forcedShutdown", params, new DialogBaseCallback<BaseEntity<ChargingIndentShutdownEntity>>(this, "请稍后") {
            @Override
            public void onResult(BaseEntity<ChargingIndentShutdownEntity> entity, Call call, Response response) {
                finish();
            }

        });
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is assigned in initActivity, so this assumes initActivity has already
        // run.
        countDownTimer.cancel();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(EventMessage message) {
        // Only the event name is checked; the message and payload are ignored.
        if ("chargingFinish".equals(message.getName())) {
            finish();
        }
    }
}
