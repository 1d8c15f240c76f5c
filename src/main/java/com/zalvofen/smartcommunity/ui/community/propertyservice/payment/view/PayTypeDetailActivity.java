/*
 * Shows one unpaid bill and pays it. The bill arrives as the "PayTypeModeEntity" extra and fills
 * the text views, with the title chosen by its fee type. The pay button posts the bill id to
 * communityCost/pay. A returned order string goes to a new OrderPayer, whose onPayResult callback
 * posts "payFreeSuccess" on success and closes the screen, so both list screens reload. onDestroy
 * releases the payer.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.bean.payfess.PayTypeModeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

import java.util.Map;

import pay.OrderPayer;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待缴费详情
 */
public class PayTypeDetailActivity extends BaseMyActivity implements OrderPayer.PayCallback {

    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_pay_type_detail_wuye)
    TextView activityPayTypeDetailWuye;
    @BindView(R.id.activity_pay_type_detail_name)
    TextView activityPayTypeDetailName;
    @BindView(R.id.activity_pay_type_detail_endding_time)
    TextView activityPayTypeDetailEnddingTime;
    @BindView(R.id.activity_pay_type_detail_creat_time)
    TextView activityPayTypeDetailCreatTime;
    @BindView(R.id.activity_pay_type_detail_money)
    TextView activityPayTypeDetailMoney;
    @BindView(R.id.activity_pay_type_detail_qishu)
    TextView activityPayTypeDetailQishu;
    @BindView(R.id.activity_pay_type_detail_pay)
    TextView activityPayTypeDetailPay;

    private PayTypeModeEntity.ListBean feeItem;
    private OrderPayer alipayHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type_detail;
    }

    @Override
    protected void initActivity() {
        // showDetails reads feeItem at once with no null check, so the extra must be present.
        feeItem = (PayTypeModeEntity.ListBean) getIntent().getSerializableExtra("PayTypeModeEntity");
        showDetails();

    }

    private void showDetails() {
        // A period of 3 is shown as "3期:".
        activityPayTypeDetailQishu.setText(feeItem.getPeriod() + "期:");
        activityPayTypeDetailMoney.setText(feeItem.getPayAmount() + "");
        activityPayTypeDetailWuye.setText(feeItem.getCommunityPropertyName());
        activityPayTypeDetailCreatTime.setText(feeItem.getCreateTime());
        activityPayTypeDetailEnddingTime.setText(feeItem.getDeadlineTime());
        activityPayTypeDetailName.setText(feeItem.getContent());
        // Types 1 to 7 each set their title; any other type leaves the title text as it was.
        switch (feeItem.getType()) {
            case 1:
                importTitlebarMsgText.setText("停车费");
                break;
            case 2:
                importTitlebarMsgText.setText("服务费");
                break;
            case 3:
                importTitlebarMsgText.setText("水电费");
                break;
            case 4:
                importTitlebarMsgText.setText("水费");
                break;
            case 5:
                importTitlebarMsgText.setText("物业管理费");
                break;
            case 6:
                importTitlebarMsgText.setText("电费");
                break;
            case 7:
                importTitlebarMsgText.setText("燃气费");
                break;
        }
    }

    /**
     * All data comes from the intent extra, so nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.activity_pay_type_detail_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_pay_type_detail_pay:
                requestPayOrder();
                break;
        }
    }

    /**
     * 支付待缴费用
     */
    private void requestPayOrder() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityCostId", feeItem.getId());
        params.put("paymentWay", "2");
        ApiRequest.postForm(this, "/communityCost/pay", params, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> result, Call call, Response response) {
                // If data or its order string is null, no payer is created and no message is
                // shown.
                if (result.data != null && result.data.getOrderStr() != null) {
                    // The activity serves as both the context and the PayCallback that receives
                    // onPayResult.
                    alipayHelper = new OrderPayer(PayTypeDetailActivity.this, PayTypeDetailActivity.this);
                    alipayHelper.pay(result.data.getOrderStr());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releasing and clearing the payer here ties its life to this screen.
        if (alipayHelper != null) {
            alipayHelper.release();
            alipayHelper = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPayResult(String resultStatus, String result) {
        // Only resultStatus "9000" counts as success; any other status, including null, shows the
        // failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            showToast("支付成功");
            // This name and message pair passes the checks in PayTheFeesActivity and
            // PayMoldActivity, which then reload their lists.
            EventBusHelper.post(new EventMessage("payFreeSuccess","payFreeSuccess"));
            finish();
        } else {
            showToast("支付失败");
        }
    }
}
