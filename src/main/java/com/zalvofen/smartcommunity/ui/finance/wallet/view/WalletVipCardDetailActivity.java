/*
 * Shows one membership card. The background is chosen from intent extras, then loadData posts
 * userDeviceAgentCouponId to /userDeviceAgentCoupon/getInfo, and showCardDetail fills the views
 * from the returned ClubCardEntity. The isValid extra is read twice: once for the background, and
 * once to choose between a remaining-count line and a status line in the description. The shop
 * phone row dials whatever number showCardDetail last put in its TextView.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.DialogBaseCallback;
import app.net.ApiRequest;
import app.util.CallCenterDialog;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WalletVipCardDetailActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.wallet_card_detail_bg_rl)
    RelativeLayout walletCardDetailBgRl;
    @BindView(R.id.wallet_card_detail_description_tv)
    TextView walletCardDetailDescriptionTv;
    @BindView(R.id.wallet_card_detail_valid_period_tv)
    TextView walletCardDetailValidPeriodTv;
    @BindView(R.id.wallet_card_detail_renew_tv)
    TextView walletCardDetailRenewTv;
    @BindView(R.id.wallet_card_detail_name_tv)
    TextView walletCardDetailNameTv;
    @BindView(R.id.wallet_card_detail_head_photo_iv)
    ImageView walletCardDetailHeadPhotoIv;
    @BindView(R.id.wallet_card_detail_vip_type_tv)
    TextView walletCardDetailVipTypeTv;
    @BindView(R.id.wallet_card_detail_instructions_tv)
    TextView walletCardDetailInstructionsTv;
    @BindView(R.id.wallet_card_detail_use_tv)
    TextView walletCardDetailUseTv;
    @BindView(R.id.wallet_card_detail_all_num_tv)
    TextView walletCardDetailAllNumTv;
    @BindView(R.id.wallet_card_detail_valid_num_tv)
    TextView walletCardDetailValidNumTv;
    @BindView(R.id.wallet_card_detail_shop_address_tv)
    TextView walletCardDetailShopAddressTv;
    @BindView(R.id.wallet_card_detail_shop_address_ll)
    LinearLayout walletCardDetailShopAddressLl;
    @BindView(R.id.wallet_card_detail_shop_phone_tv)
    TextView walletCardDetailShopPhoneTv;
    @BindView(R.id.wallet_card_detail_shop_phone_ll)
    LinearLayout walletCardDetailShopPhoneLl;
    @BindView(R.id.wallet_card_detail_renew_null_tv)
    TextView walletCardDetailRenewNullTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_vip_card_detail;
    }

    @Override
    protected void initActivity() {
        super.setLightStatusBar();
        importTitlebarMsgText.setText("详情");
        // An invalid card always gets the empty-card background, whatever cardType says. Only
        // valid cards look at cardType: 1 gives car wash, 2 gives charging, and any other value,
        // including a missing extra (-1), gives the store background.
        if (!getIntent().getBooleanExtra("isValid", false))
            walletCardDetailBgRl.setBackgroundResource(R.drawable.wallet_card_null);
        else {
            switch (getIntent().getIntExtra("cardType", -1)) {
                case 1:
                    walletCardDetailBgRl.setBackgroundResource(R.drawable.wallet_card_car_wash_bg);
                    break;
                case 2:
                    walletCardDetailBgRl.setBackgroundResource(R.drawable.wallet_card_charging_bg);
                    break;
                default:
                    walletCardDetailBgRl.setBackgroundResource(R.drawable.wallet_card_store_bg);
                    break;
            }
        }
    }

    @Override
    protected void loadData() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("userDeviceAgentCouponId", getIntent().getStringExtra("userDeviceAgentCouponId"));
        ApiRequest.postForm(getCurrentActivityContext(), "/userDeviceAgentCoupon/getInfo", params,
                new DialogBaseCallback<BaseEntity<ClubCardEntity>>(this, "数据获取中，请稍候") {
                    @Override
                    public void onResult(BaseEntity<ClubCardEntity> entity, Call call, Response response) {
                        // entity.data may be null; in that case showCardDetail leaves every view
                        // unchanged.
                        showCardDetail(entity.data);
                    }
                });
    }

    /**
     * Fills the plain fields with setText. The description and the instructions get size and
     * colour spans.
     */
    private void showCardDetail(ClubCardEntity entity) {
        if (entity != null) {
            setText(walletCardDetailValidPeriodTv, entity.getExpiredTime());
            setText(walletCardDetailNameTv, entity.getName());
            setText(walletCardDetailVipTypeTv, entity.getDeviceTypeStr());
            // Total and used counts go straight into their views; the remaining count appears only
            // for valid cards, below.
            setText(walletCardDetailAllNumTv, entity.getTimes());
            setText(walletCardDetailValidNumTv, entity.getUsedTimes());
            setText(walletCardDetailShopPhoneTv, entity.getContact());
            SpannableStringBuilder builder;
            if (getIntent().getBooleanExtra("isValid", false)) {
                // Example: 12 left gives the text 12次, whose length is 3, so the span covers
                // indices 0 to 2, the two digits.
                String leftTimes = entity.getLeftTimes() + "次";
                builder = new SpannableStringBuilder(leftTimes);
                // enlarge the count only, not the trailing unit character
                builder.setSpan(new RelativeSizeSpan(1.8f), 0, leftTimes.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // For a card that is not valid, the whole status text is enlarged instead of a
                // count.
                String statusStr = entity.getStatusStr();
                builder = new SpannableStringBuilder(statusStr);
                builder.setSpan(new RelativeSizeSpan(1.8f), 0, statusStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                walletCardDetailDescriptionTv.setText(builder);
            }
            walletCardDetailDescriptionTv.setText(builder);
            String useDescription = entity.getDeviceAgentName();
            // The resource string holds the literal placeholders deviceAgentName and device.
            // deviceAgentName must be replaced first, because device is a prefix of it. Replacing
            // device first would turn the longer placeholder into the device type followed by
            // AgentName.
            String instruction = getString(R.string.wallet_vip_card_use_description)
                    .replace("deviceAgentName", useDescription)
                    .replace("device", entity.getDeviceTypeStr());
            // The agent name is coloured at its first and its last occurrence. If it appears only
            // once, both indices are equal and the two spans cover the same range.
            int firstIndex = instruction.indexOf(useDescription);
            int secondIndex = instruction.lastIndexOf(useDescription);

            SpannableStringBuilder builder1 = new SpannableStringBuilder(instruction);
            // Two separate span objects are needed because attaching the same span instance again
            // moves it rather than adding a second range.
            ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_oval));
            ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_oval));
            builder1.setSpan(blueSpan1, firstIndex, firstIndex + useDescription.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder1.setSpan(blueSpan2, secondIndex, secondIndex + useDescription.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            walletCardDetailInstructionsTv.setText(builder1);
        }
    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.wallet_card_detail_shop_phone_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.wallet_card_detail_shop_phone_ll:
                // Dials whatever text the phone view holds at that moment, which is the contact
                // number once showCardDetail has run.
                CallCenterDialog.callPhone(getCurrentActivityContext(), walletCardDetailShopPhoneTv.getText().toString());
                break;
            default:
        }
    }
}
