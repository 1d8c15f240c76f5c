/*
 * Lets a logged-in user pay a merchant an amount of their choice at the merchant's discount. The
 * merchant's name, communities and picture load from the server first, and only then is the pay
 * button enabled. The first tap checks the amount, switches to the step-2 panel with the original
 * and discounted price, and sets payStep to 1. A second tap posts the order and hands the returned
 * order string to OrderPayer. onPayResult shows a success overlay with an animated RightView whose
 * callback, goToPaySuccess, opens PayMerchantSuccessActivity; back while payStep is 1 returns to
 * step 1 instead of leaving.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.bean.payfess.AliPayResultEntity;
import com.zalvofen.smartcommunity.bean.paymerchant.PayMerchantDetailEntity;
import com.zalvofen.smartcommunity.bean.paymerchant.PayMerchantSucessEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;
import com.zalvofen.smartcommunity.widget.RightView;

import app.callback.OnceEntityCallback;
import app.image.ImageLoader;
import app.net.ApiRequest;
import pay.OrderPayer;
import app.util.UserSession;
import strutil.StringUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
商家买单界面
*/
public class PayMerchantActivity extends BaseMyActivity implements RightView.RightViewListener, OrderPayer.PayCallback {

    @BindView( R.id.pay_merchant_headphoto_iv)
    ImageView payMerchantHeadphotoIv;
    @BindView( R.id.pay_merchant_shopname_tv)
    TextView payMerchantShopnameTv;
    @BindView( R.id.pay_merchant_shopaddress_tv)
    TextView payMerchantShopaddressTv;
    @BindView( R.id.pay_merchant_pay_btn)
    Button payMerchantPayBtn;
    @BindView( R.id.pay_merchant_bottom_layout)
    LinearLayout payMerchantBottomLayout;
    @BindView( R.id.pay_merchant_linear1)
    LinearLayout payMerchantLinear1;
    @BindView( R.id.pay_merchant_linear2)
    LinearLayout payMerchantLinear2;
    @BindView( R.id.pay_merchant_linear3)
    LinearLayout payMerchantLinear3;
    @BindView( R.id.pay_merchant_step1_money_et)
    EditText payMerchantStep1MoneyEt;
    @BindView( R.id.pay_merchant_step2_disrate_tv)
    TextView payMerchantStep2DisrateTv;
    @BindView( R.id.pay_merchant_houde_waiver_hint)
    TextView payMerchantStep2HoudeWaiverHint;
    @BindView( R.id.pay_merchant_step2_orprice_tv)
    TextView payMerchantStep2OrpriceTv;
    @BindView( R.id.pay_merchant_step2_newprice_tv)
    TextView payMerchantStep2NewpriceTv;
    @BindView( R.id.pay_merchant_step3_addaddress_tv)
    TextView payMerchantStep3AddaddressTv;
    @BindView( R.id.pay_merchant_step3_orprice_tv)
    TextView payMerchantStep3OrpriceTv;
    @BindView( R.id.pay_merchant_step3_newprice_tv)
    TextView payMerchantStep3NewpriceTv;
    @BindView( R.id.item_pay_merchant_activity_bg_grey)
    TextView itemPayMerchantActivityBgGrey;
    @BindView( R.id.item_pay_merchant_activity_right_view)
    RightView itemPayMerchantActivityRightView;

    //商家id
    private String merchantId;
    /**
     * Null until loadMerchantDetail succeeds; the price steps and goToPaySuccess read its discount
     * and name.
     */
    private PayMerchantDetailEntity merchantDetail;


    /**
     * Both showPayStep methods and onBackPressed branch on this value.
     */
    private int payStep = 0;
    //步骤
    //0:默认第一步用户输入支付金额
    //1:用户支付

    private OrderPayer secondaryPayHelper;
    private TranslateAnimation hintAnimation;
    /**
     * Raw result text from the last onPayResult, parsed as JSON in goToPaySuccess.
     */
    private String payResult;
    /**
     * Replaced on each successful order request and released in onDestroy.
     */
    private OrderPayer alipayHelper;

    @Override
    protected int getLayoutId() {
        // Set before the layout is returned; ADJUST_RESIZE shrinks the window when the keyboard
        // opens, so the amount field stays reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决EditView在软键盘弹出来的问题
        return R.layout.activity_pay_merchant;
    }


    /*
    设置透明的标题栏背景
     */
    @Override
    protected void initActivity() {
        findViewById(R.id.import_tran_title).setBackgroundColor(getResources().getColor(R.color.translate));
    }


    @Override
    protected void assistActivity() {

    }

    /*
    加载数据，商家信息卡片
     */
    @Override
    protected void loadData() {
        loadMerchantDetail();
    }

    /*
    加载商家信息
     */
    private void loadMerchantDetail() {

        // The merchant id is read here from the Intent and later sent again as sid by
        // requestPayOrder.
        merchantId = getIntent().getStringExtra("merchantId");
        Map<String, String> map = new ArrayMap<>();
        map.put("sid", merchantId);//商家id

        ApiRequest.postForm(this, "/shop/detail/", map, new OnceEntityCallback<BaseEntity<PayMerchantDetailEntity>>() {

            @Override
            public void onResult(BaseEntity<PayMerchantDetailEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    merchantDetail = entity.data;

                    //对应的商家信息
                    payMerchantShopnameTv.setText("" + merchantDetail.getName());
                    payMerchantShopaddressTv.setText("" + merchantDetail.getCommunityNames());

                    //加载商家头像
                    ImageLoader.loadImage(getCurrentActivityContext(), merchantDetail.getPic(), payMerchantHeadphotoIv);
                    //enable按钮以及明暗度
                    payMerchantPayBtn.setEnabled(true);//商家信息获取成功后，才可以点击按钮
                    // In this class the button is enabled only here, after merchantDetail is set,
                    // because showPayStep2 reads its discount.
                    payMerchantPayBtn.setAlpha(1.0f);

                }
            }

        });

    }

    @Override
    protected void setViewListener() {


    }

    @OnClick( {R.id.pay_merchant_pay_btn, R.id.import_back_relayout, R.id.pay_merchant_step3_addaddress_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.pay_merchant_pay_btn:

                // A logged-out user is sent to login and the amount is not checked.
                if (!UserSession.isLoggedIn()) {
                    gotoLoginActivity(false);
                    return;
                }

                //点击支付按钮（执行支付操作）

                String moneyStr = payMerchantStep1MoneyEt.getText().toString();
                // Empty text, a lone dot and amounts of 0.05 or less are rejected; for example
                // "0.05" shows the error and "0.06" goes on to startPayment.
                if ("".equals(moneyStr) || ".".equals(moneyStr) || Float.valueOf(moneyStr) <= 0.05) {

                    showToast("金额输入有误");
                } else {

                    startPayment();//开始执行支付操作
                }

                break;
            case R.id.pay_merchant_step3_addaddress_tv:

                //跳转到用户地址界面

                gotoActivity(CommunityAddressActivity.class, false);

                break;

            case R.id.import_back_relayout:

                onBackPressed();

                break;
        }
    }

    /*
    执行支付操作。
     */
    private void startPayment() {

        //显示第二步布局
        showPayStep2();
    }

    /**
     * 显示第二步
     */
    private void showPayStep2() {

        // The same button drives both steps: with payStep 0 it shows the prices, and with payStep
        // 1 it places the order.
        if (payStep == 0)//在第一步时才执行
        {

            payMerchantLinear1.setVisibility(View.GONE);
            payMerchantLinear2.setVisibility(View.VISIBLE);

            Float orPrice = Float.valueOf(payMerchantStep1MoneyEt.getText().toString());
            // The discount counts tenths of full price (the label appends 折), so it is divided by
            // 10, and the result is rounded to two decimals. Example: 33.33 at discount 9 gives
            // 29.997; times 100 that is 2999.7, which rounds to 3000 and is shown as 30.0.
            float newPrice = Math.round(orPrice * merchantDetail.getDiscount() / 10f * 100f) / 100f;
            //原价
            payMerchantStep2OrpriceTv.setText("" + orPrice);
            //折后价
            payMerchantStep2NewpriceTv.setText("" + newPrice);
            payMerchantPayBtn.setText("立即支付");
            //折扣
            payMerchantStep2DisrateTv.setText(merchantDetail.getDiscount() + "折");
            //显示抵免提示
            payMerchantStep2HoudeWaiverHint.setVisibility(View.VISIBLE);

            payStep = 1; //进入支付步骤
        } else {//执行支付操作
            requestPayOrder();
        }

    }

    /**
     * 显示第三步
     */
    private void showPayStep3() {
        // Same flow as showPayStep2, but it fills the step-3 panel and sets no discount label.
        if (payStep == 0) {
            payMerchantLinear1.setVisibility(View.GONE);
            payMerchantLinear3.setVisibility(View.VISIBLE);

            Float orPrice = Float.valueOf(payMerchantStep1MoneyEt.getText().toString());
            float newPrice = Math.round(orPrice * merchantDetail.getDiscount() / 10f * 100f) / 100f;
            //原价
            payMerchantStep3OrpriceTv.setText("" + orPrice);
            //折后价
            payMerchantStep3NewpriceTv.setText("" + newPrice);
            //显示抵免提示
            payMerchantStep2HoudeWaiverHint.setVisibility(View.VISIBLE);

            payMerchantPayBtn.setText("立即支付");

            payStep = 1; //进入支付步骤
        } else {//执行支付操作，请求订单接口
            requestPayOrder();
        }
    }

    private void requestPayOrder() {

        Map<String, String> map = new ArrayMap<>();
        // The prices sent are the strings displayed in the step-2 views, not recomputed values.
        String orPrice = payMerchantStep2OrpriceTv.getText().toString();
        String discountPrice = payMerchantStep2NewpriceTv.getText().toString();

        map.put("sid", merchantId);//商家id
        map.put("originalPrice", orPrice);
        map.put("discountPrice", discountPrice);
        map.put("paymentWay", "2");
        map.put("deviceType", "1");

        ApiRequest.postForm(this, "/shopOrder/pay/", map, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {

            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> entity, Call call, Response response) {
                // A new OrderPayer is made for each order, with this activity as its PayCallback,
                // so the outcome arrives in onPayResult.
                if (entity.data != null) {

                    //调用支付宝支付
                    alipayHelper = new OrderPayer(getCurrentActivityContext(), PayMerchantActivity.this);
                    alipayHelper.pay(entity.data.getOrderStr());

                }
            }

        });
    }

    /*
    底部布局动画
     */
    private void playBottomAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pay_getdis_money_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // Each child of the bottom layout plays the entrance animation in random order, each start
        // offset by 0.3 of the animation's duration.
        controller.setOrder(LayoutAnimationController.ORDER_RANDOM);//动画顺序
        controller.setDelay(0.3f);//动画间隔

        payMerchantBottomLayout.setLayoutAnimation(controller);//设置动画
        payMerchantBottomLayout.startLayoutAnimation();//执行动画
    }

    /*
    返回上一步
     */
    @Override
    public void onBackPressed() {
        //如果是在第二页或者第三页
        if (payStep == 1) {
            // Resets to step 1: both price panels and the hint are hidden, the amount panel is
            // shown and the button text is restored, while the entered amount stays in the field.
            payStep = 0;
            payMerchantLinear2.setVisibility(View.GONE);
            payMerchantLinear3.setVisibility(View.GONE);
            payMerchantLinear1.setVisibility(View.VISIBLE);
            payMerchantStep2HoudeWaiverHint.setVisibility(View.GONE);

            payMerchantPayBtn.setText("点击获取优惠价格");

        } else {
            super.onBackPressed();
        }
    }

    /*
    释放支付资源
     */
    @Override
    protected void onDestroy() {
        // Released and cleared so the payer does not outlive the activity.
        if (alipayHelper != null) {
            alipayHelper.release();
            alipayHelper = null;
        }

        super.onDestroy();
    }


    @Override
    public void onPayResult(String payResultStatus, String payResult) {
        this.payResult = payResult;
        // Only the status string "9000" counts as success; any other status hides the overlay and
        // RightView.
        if (TextUtils.equals(payResultStatus, "9000")) {
            //支付成功
            showToast("支付成功");
            itemPayMerchantActivityBgGrey.setVisibility(View.VISIBLE);
            // The empty click listener makes the grey overlay consume taps, so the views under it
            // cannot be pressed.
            itemPayMerchantActivityBgGrey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // This activity is registered as the RightView listener, and goToPaySuccess is its
            // callback.
            itemPayMerchantActivityRightView.setListenr(this);
            itemPayMerchantActivityRightView.setType(true);
            startHintAnimation(itemPayMerchantActivityRightView);

        } else {
            //支付失败
            showToast("支付失败");

            itemPayMerchantActivityBgGrey.setVisibility(View.GONE);
            itemPayMerchantActivityRightView.setVisibility(View.GONE);
        }


    }

    /*
    商家支付成功后，跳转的页面
     */
    @Override
    public void goToPaySuccess() {
        PayMerchantSucessEntity payMerchantSucessEntity = new PayMerchantSucessEntity();
        // Prices come from whichever panel is showing: step 2 when panel 2 is visible, otherwise
        // step 3.
        if (payMerchantLinear2.getVisibility() == View.VISIBLE) {
            payMerchantSucessEntity.setOldPrice(payMerchantStep2OrpriceTv.getText().toString());
            payMerchantSucessEntity.setPayPrice(payMerchantStep2NewpriceTv.getText().toString());
        } else {

            payMerchantSucessEntity.setPayPrice(payMerchantStep3NewpriceTv.getText().toString());
            payMerchantSucessEntity.setOldPrice(payMerchantStep3OrpriceTv.getText().toString());
        }

        payMerchantSucessEntity.setPayDiscount(merchantDetail.getDiscount() + "");
        payMerchantSucessEntity.setShopName(merchantDetail.getName());

        // Local time is the fallback; a non-empty timestamp in the payment result replaces it.
        payMerchantSucessEntity.setPayTime(StringUtils.now());
        if (payResult != null) {
            // The nested response object in payResult supplies the paid amount as newPrice and,
            // when present, the payment time.
            AliPayResultEntity entity = new Gson().fromJson(payResult, AliPayResultEntity.class);
            AliPayResultEntity.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response = entity.getAlipay_trade_app_pay_response();
            if (alipay_trade_app_pay_response != null) {
                //支付时间
                if (!TextUtils.isEmpty(alipay_trade_app_pay_response.getTimestamp())) {
                    payMerchantSucessEntity.setPayTime(alipay_trade_app_pay_response.getTimestamp());
                }
                //支付金额
                payMerchantSucessEntity.setNewPrice(alipay_trade_app_pay_response.getTotal_amount());
            }
        }

        //跳转
        Intent intent = new Intent(PayMerchantActivity.this, PayMerchantSuccessActivity.class);
        intent.putExtra("payMerchantSucessEntity", payMerchantSucessEntity);
        startActivity(intent);
        // finish() removes the payment screen, so going back from the success page does not return
        // to it.
        finish();
    }

    private void startHintAnimation(View view) {
        // Slides the view from 200 px below its place up to its place over one second, played
        // once.
        hintAnimation = new TranslateAnimation(0, 0, 200, 0);
        hintAnimation.setDuration(1000);
        hintAnimation.setRepeatCount(0);
        view.setAnimation(hintAnimation);
        hintAnimation.startNow();
    }

}
