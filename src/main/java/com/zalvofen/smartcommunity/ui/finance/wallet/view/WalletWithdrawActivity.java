/*
 * Shows the withdrawal screen. It takes the available balance from the launching intent, fills the
 * amount box with the whole balance on request, and opens a picker for the withdrawal way. The
 * picker's result comes back through onActivityResult and fills the way label. verifyWaySelected
 * then checks that label and toasts when it is empty. The four click targets go to one
 * onViewClicked that switches on the view id.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DecimalInputUtil;
import app.util.PayUtil;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import strutil.StringUtils;

public class WalletWithdrawActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.withdraw_can_withdraw_money_tv)
    TextView withdrawCanWithdrawMoneyTv;
    @BindView(R.id.withdraw_money_et)
    EditText withdrawMoneyEt;
    @BindView(R.id.withdraw_all_tv)
    TextView withdrawAllTv;
    @BindView(R.id.withdraw_way_tv)
    TextView withdrawWayTv;
    /**
     * Taken from the "balance" intent extra. It is used both in the available-balance label and as
     * the text that "withdraw all" copies into the amount box.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("提现");
        DecimalInputUtil.applyDecimalLimit(withdrawMoneyEt, 6);

        // Read once at start; a later change to the balance does not reach this screen.
        balance = getIntent().getStringExtra("balance");
        withdrawCanWithdrawMoneyTv.setText("可用余额" + balance + "元");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * Every listed id leads to the single switch below, which picks the action by view.getId().
     */
    @OnClick({2131690672, 2131690440, 2131690444, 2131690445})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.withdraw_way_ll:
                //选择提现方式
                startActivityForResult(new Intent(getCurrentActivityContext(), WalletPayOrWithdrawWayActivity.class),1000);
                break;
            case R.id.withdraw_all_tv:
                withdrawMoneyEt.setText(balance);
                // Moves the cursor to the end of the inserted text. For a balance of "12.50", the
                // length is 5, so the cursor lands after the last digit.
                withdrawMoneyEt.setSelection(balance.length());
                break;
            case R.id.withdraw_sure_tv:
                verifyWaySelected();
                break;
        }
    }

    /**
     * The way label's text is the only signal used: an empty label means no way was picked.
     */
    private void verifyWaySelected() {
        String wayString= withdrawWayTv.getText().toString();
        if(StringUtils.isNullOrEmpty(wayString)){
            showToast("请选择充值方式");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled picker or any other result leaves the label
        // unchanged.
        if(requestCode==1000&& resultCode==1001){
            // The picker returns the way's code; its name becomes the label that verifyWaySelected
            // tests for emptiness.
            withdrawWayTv.setText(PayUtil.getPayWayName(data.getStringExtra("checkedPayWay")));
        }
    }
}
