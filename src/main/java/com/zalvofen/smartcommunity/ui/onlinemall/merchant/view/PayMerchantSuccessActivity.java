/*
 * Shows the result of a merchant payment. It reads a PayMerchantSucessEntity from the launching
 * intent, fills the price, shop, discount and time labels, and starts two animations. The window
 * is marked secure so its contents cannot be captured in screenshots. The two views wired by
 * @OnClick both close the screen. A Handler holding only a weak reference to the activity
 * schedules a delayed task for the frame animation's length, and onDestroy clears it.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.paymerchant.PayMerchantSucessEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.lang.ref.WeakReference;

public class PayMerchantSuccessActivity extends BaseMyActivity {


    @BindView(R.id.import_back_return_iv)
    ImageView importBackReturnIv;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_pay_merchant_sucess_time)
    LinearLayout activityPayMerchantSucessTime;
    @BindView(R.id.activity_pay_merchant_sucess_name)
    TextView activityPayMerchantSucessName;
    @BindView(R.id.activity_pay_merchant_sucess_discount)
    TextView activityPayMerchantSucessDiscount;
    @BindView(R.id.activity_pay_merchant_sucess_payPrice)
    TextView activityPayMerchantSucessPayPrice;
    @BindView(R.id.activity_pay_merchant_sucess_old_price)
    TextView activityPayMerchantSucessOldPrice;
    @BindView(R.id.activity_pay_merchant_sucess_paytime)
    TextView activityPayMerchantSucessPaytime;
    @BindView(R.id.activity_pay_merchant_sucess_detail_rl)
    LinearLayout activityPayMerchantSucessDetailRl;
    @BindView(R.id.test_iv_time)
    ImageView testIv;
    @BindView(R.id.activity_pay_merchant_sucess_new_price)
    TextView activityPayMerchantSucessNewPrice;

    /**
     * Created with the activity and holding it weakly, so queued tasks do not keep a destroyed
     * activity in memory.
     */
    private ActivityHandler handler = new ActivityHandler(this);


    @Override
    protected int getLayoutId() {
        // FLAG_SECURE stops screenshots and display on non-secure screens; it is added here, while
        // the layout id is being supplied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_pay_merchant_sucess;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initActivity() {
        Intent intent = getIntent();
        // Reads the entity under the key "payMerchantSucessEntity"; the label setters below all
        // assume it is present.
        PayMerchantSucessEntity entity = (PayMerchantSucessEntity) intent.getSerializableExtra("payMerchantSucessEntity");
        activityPayMerchantSucessPayPrice.setText(entity.getPayPrice());
        activityPayMerchantSucessName.setText(entity.getShopName());
        // The discount is shown with the suffix 折 (tenths of full price), e.g. a value of 8.5
        // displays as "8.5折".
        activityPayMerchantSucessDiscount.setText(entity.getPayDiscount() + "折");
        activityPayMerchantSucessPaytime.setText(entity.getPayTime());
        // Both prices get the currency suffix 元, e.g. 100 becomes "100元".
        activityPayMerchantSucessOldPrice.setText(entity.getOldPrice() + "元");
        activityPayMerchantSucessNewPrice.setText(entity.getNewPrice() + "元");
        startLayoutAnimation();
        startTestAnimation();

        View findViewById = findViewById(R.id.import_tran_title);
        // Makes the title bar background the translate colour resource so the bar blends with the
        // screen.
        findViewById.setBackgroundColor(getResources().getColor(R.color.translate));
        importTitlebarCompleteText.setText("完成");
    }

    private void startTestAnimation() {
        // The cast requires the ImageView's drawable to be an AnimationDrawable; start plays its
        // frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) testIv.getDrawable();
        animationDrawable.start();
        int duration = 0;
        // Total run time is the sum of the frame durations, e.g. three frames of 100, 100 and 200
        // ms give 400 ms.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration = duration + animationDrawable.getDuration(i);
        }

        // Schedules a runnable to run once the computed total has elapsed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, duration);
    }

    @Override
    protected void setViewListener() {

    }


    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        // Both the back bar and the "完成" (done) text end the screen the same way.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                finish();
                break;
        }
    }

    /**
     * 开启列表动画
     */
    private void startLayoutAnimation() {
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pay_sucess_in);
        //得到一个LayoutAnimationController对象；
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        //设置控件显示的顺序；
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        //设置控件显示间隔时间；
        controller.setDelay(0.3f);
        //为详情布局设置LayoutAnimationController属性；
        activityPayMerchantSucessDetailRl.setLayoutAnimation(controller);
        activityPayMerchantSucessDetailRl.startLayoutAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message, so the delayed task never runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    static class ActivityHandler extends Handler {
        /**
         * Weak, so the handler never keeps the activity from being collected.
         */
        private WeakReference<PayMerchantSuccessActivity> activityRef;

        ActivityHandler(PayMerchantSuccessActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the activity has been collected, so any use of it must check
            // for null.
            PayMerchantSuccessActivity activity = activityRef.get();
            super.handleMessage(msg);
        }
    }
}
