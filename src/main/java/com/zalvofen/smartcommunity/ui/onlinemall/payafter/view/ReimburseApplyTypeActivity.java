/*
 * Lets the user choose between a refund only and a refund with goods return for one ordered item.
 * initActivity reads the item's id, icon, name, prices and quantity from intent extras and shows
 * them, with the old price struck through. onViewClicked opens ReimburseApplyActivity with
 * reimburseType 0 or 1, forwarding orderId and the actualPayment extra of this activity's own
 * intent. This screen stays on the back stack after launching, so going back from the next screen
 * returns here.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.image.ImageLoader;

public class ReimburseApplyTypeActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_reimburse_apply_type_detail_pic)
    ImageView activityReimburseApplyTypeDetailPic;
    @BindView(R.id.activity_reimburse_apply_type_detail_name)
    TextView activityReimburseApplyTypeDetailName;
    @BindView(R.id.activity_reimburse_apply_type_detail_old_price)
    TextView activityReimburseApplyTypeDetailOldPrice;
    @BindView(R.id.activity_reimburse_apply_type_detail_num)
    TextView activityReimburseApplyTypeDetailNum;
    @BindView(R.id.activity_reimburse_apply_type_detail_price)
    TextView activityReimburseApplyTypeDetailPrice;
    /**
     * Read from the "orderID" extra but forwarded under the key "orderId"; the two keys differ in
     * case.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_apply_type;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("选择服务类型");
        orderId = getIntent().getStringExtra("orderID");
        String icon = getIntent().getStringExtra("icon");
        // Missing extras default to price 0 and quantity 1. Doubles are concatenated as-is, so 10
        // shows as "¥10.0" and 12.5 as "¥12.5".
        double price = getIntent().getDoubleExtra("price", 0);
        double oldPrice = getIntent().getDoubleExtra("oldPrice", 0);
        int num = getIntent().getIntExtra("num", 1);
        String nameStr = getIntent().getStringExtra("name");


        /**
         * 放入数据
         */
        ImageLoader.load(this, icon, activityReimburseApplyTypeDetailPic);
        activityReimburseApplyTypeDetailName.setText(nameStr);
        activityReimburseApplyTypeDetailNum.setText("x" + num);
        // The strike-through flag is ORed onto the paint's existing flags, so other flags already
        // set on the paint stay in effect.
        activityReimburseApplyTypeDetailOldPrice.getPaint().setFlags(activityReimburseApplyTypeDetailOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activityReimburseApplyTypeDetailOldPrice.setText("¥" + oldPrice);
        activityReimburseApplyTypeDetailPrice.setText("¥" + price);


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.activity_reimburse_apply_only_money, R.id.activity_reimburse_apply_money_goods})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_reimburse_apply_only_money:
                //仅退款
                intent = new Intent(this, ReimburseApplyActivity.class);
                // actualPayment is read from this activity's intent at click time, not from a
                // field, and defaults to 0.0 when absent.
                intent.putExtra("actualPayment", getIntent().getDoubleExtra("actualPayment", 0.0));
                // 0 marks refund only; the refund-with-return branch below sends 1 and is
                // otherwise identical.
                intent.putExtra("reimburseType", 0);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
            case R.id.activity_reimburse_apply_money_goods:
                //退款退货
                intent = new Intent(this, ReimburseApplyActivity.class);
                intent.putExtra("actualPayment", getIntent().getDoubleExtra("actualPayment", 0.0));
                intent.putExtra("reimburseType", 1);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
        }
    }
}
