/*
 * Shows the details of one purchasable card and starts its payment. initActivity reads the coupon
 * id and business type from the intent and styles the card. loadData posts the coupon id to the
 * info endpoint, and its callback stores the returned entity and fills the views through
 * showCardInfo. The sure button hands the stored entity to the wallet payment screen. An EventBus
 * event named couponsBuySuccess closes this page, which relies on the register in initActivity and
 * the unregister in onDestroy being paired.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.DialogBaseCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

/**
 * 会员卡详情页
 */

public class BusinessVipCardDetailActivity extends BaseMyActivity {
    /**
     * Null until loadData's callback delivers data. showCardInfo and payForCard both check for
     * that.
     */
    private CardBuyEntity cardBuyEntity;
    /**
     * Sent as the lookup key in loadData, and copied into the entity's id before payment.
     */
    private String couponId;

    @BindView(R.id.buy_card_detail_name_tv)
    TextView buyCardDetailNameTv;
    @BindView(R.id.buy_card_detail_type_tv)
    TextView buyCardDetailTypeTv;
    @BindView(R.id.buy_card_detail_count_top_tv)
    TextView buyCardDetailCountTopTv;
    @BindView(R.id.buy_card_detail_valid_time_tv)
    TextView buyCardDetailValidTimeTv;
    @BindView(R.id.buy_card_detail_use_count_tv)
    TextView buyCardDetailUseCountTv;
    @BindView(R.id.buy_card_detail_price_tv)
    TextView buyCardDetailPriceTv;
    @BindView(R.id.buy_card_detail_use_description_tv)
    TextView buyCardDetailUseDescriptionTv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.buy_card_detail_valid_period_tv)
    TextView buyCardDetailValidPeriodTv;
    @BindView(R.id.buy_card_detail_tv)
    TextView buyCardDetailUseDescptionHintTv;
    @BindView(R.id.item_vip_card_bg_rl)
    RelativeLayout itemVipCardBgRl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card_detail;
    }

    @Override
    protected void initActivity() {
        // Registered here so couponsBuySuccess receives events; onDestroy unregisters.
        EventBusHelper.register(this);
        setLightStatusBar();
        findViewById(R.id.import_tran_title_ll).setBackgroundColor(Color.parseColor("#00ffffff"));
        couponId = getIntent().getStringExtra("deviceAgentCouponId");
        // Becomes -1 when the extra is absent, which falls to the default branch.
        int type = getIntent().getIntExtra("businessType", -1);
        // 1 selects car-wash styling. 2 selects charging styling with green text. Any other value,
        // including the missing-extra -1, selects store styling. Cases 1 and default both use blue
        // text.
        switch (type) {
            case 1:
                itemVipCardBgRl.setBackgroundResource(R.drawable.wallet_card_car_wash_bg);
                buyCardDetailPriceTv.setTextColor(getResources().getColor(R.color.btn_blue_oval));
                buyCardDetailTypeTv.setTextColor(getResources().getColor(R.color.btn_blue_oval));
                findViewById(R.id.buy_card_detail_price_tv).setBackgroundResource(R.drawable.img_card_car_flag);
                break;
            case 2:
                itemVipCardBgRl.setBackgroundResource(R.drawable.wallet_card_charging_bg);
                buyCardDetailPriceTv.setTextColor(getResources().getColor(R.color.btn_green_oval));
                buyCardDetailTypeTv.setTextColor(getResources().getColor(R.color.btn_green_oval));
                findViewById(R.id.buy_card_detail_price_tv).setBackgroundResource(R.drawable.img_card_charging_flag);
                break;
            default:
                itemVipCardBgRl.setBackgroundResource(R.drawable.wallet_card_store_bg);
                buyCardDetailPriceTv.setTextColor(getResources().getColor(R.color.btn_blue_oval));
                buyCardDetailTypeTv.setTextColor(getResources().getColor(R.color.btn_blue_oval));
                findViewById(R.id.buy_card_detail_price_tv).setBackgroundResource(R.drawable.img_card_store_flag);
                break;
        }
    }

    @Override
    protected void loadData() {
        Map<Object, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("deviceAgentCouponId", couponId);
        // The dialog callback shows a progress message while the request runs. Only onResult is
        // overridden, so when no result arrives the entity stays null.
        ApiRequest.postForm(getCurrentActivityContext(), "/deviceAgentCoupon/getInfo", paramsMap, new DialogBaseCallback<BaseEntity<CardBuyEntity>>(this, "正在获取卡信息...") {
            @Override
            public void onResult(BaseEntity<CardBuyEntity> s, Call call, Response response) {
                cardBuyEntity = s.data;
                showCardInfo();
            }
        });
    }

    private void showCardInfo() {
        // Does nothing when the server returned no data, so the views keep the layout's default
        // text.
        if (cardBuyEntity != null) {
            setText(buyCardDetailNameTv, cardBuyEntity.getName());
            setText(buyCardDetailTypeTv, cardBuyEntity.getDeviceTypeStr());
            setText(buyCardDetailUseDescptionHintTv, cardBuyEntity.getName() + "使用说明");
            setText(buyCardDetailValidPeriodTv, cardBuyEntity.getUsefulDays());
            // For example, times 10 gives "10次". The span below then covers index 2 to 3, so only
            // the unit is shrunk to 60%.
            String timesStr = cardBuyEntity.getTimes() + "次";
            SpannableStringBuilder ssb = new SpannableStringBuilder(timesStr);
            // 缩小末尾的单位字符
            ssb.setSpan(new RelativeSizeSpan(0.6f), timesStr.length() - 1, timesStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(buyCardDetailCountTopTv, ssb);
            setText(buyCardDetailValidTimeTv, cardBuyEntity.getUsefulDays());
            setText(buyCardDetailUseCountTv, cardBuyEntity.getTimes() + "次");
            setText(buyCardDetailPriceTv, "¥" + cardBuyEntity.getPrice());
            // Null names become empty strings, so the replacements and span lengths below never
            // see null.
            String deviceAgentName = cardBuyEntity.getDeviceAgentName() == null ? "" : cardBuyEntity.getDeviceAgentName();
            String deviceTypeStr = cardBuyEntity.getDeviceTypeStr() == null ? "" : cardBuyEntity.getDeviceTypeStr();
            // The longer placeholder deviceAgentName is replaced first. Replacing "device" first
            // would also rewrite the start of deviceAgentName, leaving the type text followed by
            // "AgentName".
            String description = getString(R.string.wallet_vip_card_use_description).replace("deviceAgentName", deviceAgentName).replace("device", deviceTypeStr);
            // These are the first and last occurrences of the agent name. If the text contains it
            // once, both spans cover the same range; if it contains it twice, each copy is
            // coloured.
            int indexStart = description.indexOf(deviceAgentName);
            int indexEnd = description.lastIndexOf(deviceAgentName);
            SpannableStringBuilder builder = new SpannableStringBuilder(description);
            // Two separate span objects are needed: setting the same span instance again on a
            // builder moves it instead of adding a second one.
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_oval));
            ForegroundColorSpan redSPan = new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_oval));
            builder.setSpan(greenSpan, indexStart, indexStart + deviceAgentName.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(redSPan, indexEnd, indexEnd + deviceAgentName.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            buyCardDetailUseDescriptionTv.setText(builder);
        }
    }

    @Override
    protected void setViewListener() {
        
    }

    @OnClick({2131690672, 2131690379, 2131690385})
    public void onViewClicked(View view) {
        // Only the sure button and the back area are handled. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.buy_card_detail_sure_tv:
                payForCard();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    private void payForCard() {
        // Guards against a tap before loadData has delivered data, or after it returned none.
        if (cardBuyEntity == null) {
            showToast("卡信息获取失败，请退出此页面重新打开");
        } else {
            Intent intent = new Intent(getCurrentActivityContext(), WalletMoneyPayActivity.class);
            // The entity's id is overwritten with the coupon id, so the payment screen receives
            // the id used for the lookup.
            cardBuyEntity.setId(couponId);
            intent.putExtra("cardBuyEntity", cardBuyEntity);
            // The business type is fixed for this purchase flow, whatever type was read in
            // initActivity.
            intent.putExtra("businessType", 1000);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish runs there. Events with any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage event) {
        if ("couponsBuySuccess".equals(event.getName())) {
            finish();
        }
    }
}
