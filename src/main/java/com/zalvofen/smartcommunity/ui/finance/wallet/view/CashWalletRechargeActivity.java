/*
 * Lets the user top up the cash wallet. The user enters an amount, confirms it in a dialog, and
 * the activity posts a recharge request to the server. It hands the returned order string to an
 * OrderPayer, which reports back through onPayResult. On success it posts a refresh event for
 * wallet screens, opens the success page and closes; otherwise it only shows a toast.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.DialogBaseCallback;
import app.http.ParamMap;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import pay.OrderPayer;
import app.util.DecimalInputUtil;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 钱包充值
 */
public class CashWalletRechargeActivity extends BaseMyActivity implements OrderPayer.PayCallback {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recharge_money_et)
    EditText rechargeMoneyEt;
    /**
     * Created anew for each order the server returns, with this activity as its callback, so
     * onPayResult arrives here.
     */
    private OrderPayer payPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_wallet_recharge;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        setText(importTitlebarMsgText, "钱包充值");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        // Limits the amount field's input through the shared decimal helper before any submission
        // reads it.
        DecimalInputUtil.applyDecimalLimit(rechargeMoneyEt,6 );
    }

    @OnClick({R.id.import_back_relayout, R.id.recharge_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.recharge_sure_tv:
                // Submission runs only after the user confirms; the action code the dialog passes
                // in is ignored.
                new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "确认支付？", -1, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int action) {
                        submitRecharge();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 提交充值金额
     */
    private void submitRecharge() {
        String payAmount = rechargeMoneyEt.getText().toString();
        // The empty check short-circuits before parsing, so a blank field never reaches
        // parseDouble; for example, 0.005 is rejected and 0.01 passes.
        if (TextUtils.isEmpty(payAmount) || Double.parseDouble(payAmount) < 0.01) {
            showToast("金额需大于等于0.01元");
            return;
        }
        Map<Object, Object> params = new ParamMap<>();
        params.put("paymentWay", "2");
        // The amount is sent as the raw text from the field, not as the parsed double.
        params.put("payAmount", payAmount);
        ApiRequest.postForm(getCurrentActivityContext(), "/userWallet/recharge", params, new DialogBaseCallback<BaseEntity<IndentPayStrEntity>>(this, "订单生成中...") {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> data, Call call, Response response) {
                // When the response has no data, no payment starts and the user gets no message.
                if (data.data != null) {
                    payPresenter = new OrderPayer(getCurrentActivityContext(), CashWalletRechargeActivity.this);
                    payPresenter.pay(data.data.getOrderStr());
                }
            }
        });
    }

    //支付结果回调
    @Override
    public void onPayResult(String status, String message) {
        // Only the exact status "9000" is treated as success; TextUtils.equals also tolerates a
        // null status, which falls to the failure branch.
        if (TextUtils.equals(status, "9000")) {
            // DeviceWalletActivity subscribes to this same message string and reloads its balances
            // when it arrives.
            EventBusHelper.post(new EventMessage(getString(R.string.string_event_refreshWallDetail), getString(R.string.string_event_refreshWallDetail)));
            showToast("支付成功");
            //显示成功页面
            Intent intent = new Intent(getCurrentActivityContext(), WalletRechargeSuccessActivity.class);
            intent.putExtra("payWay", "支付宝");
            // The amount shown on the success page is read from the input field again when the
            // result arrives.
            intent.putExtra("payMoney", rechargeMoneyEt.getText().toString());
            startActivity(intent);
            finish();
        } else {
            showToast("支付失败");
        }
    }
}
