/*
 * Confirmation screen shown after a refund request is submitted. It sets the title, and both the
 * title-bar back control and the system back button open the all-orders list with
 * FLAG_ACTIVITY_CLEAR_TOP before finishing this screen. formatParts turns the integer fields into
 * two-digit strings.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;

public class ReimburseApplySubmitSuccessActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Filled only by formatParts from the first four integer fields below.
     */
    private String formattedFirst;
    private String formattedSecond;
    private String formattedThird;
    private String formattedFourth;

    private int firstValue = 2;
    private int secondValue = 4;
    private int thirdValue = 9;
    private int fourthValue = 9;

    private int fifthValue = 3;
    private int sixthValue = 5;
    private int seventhValue = 5;
    private int eighthValue = 5;
    private int ninthValue = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_apply_submit_success;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("提交成功");
    }

    private void formatParts() {
        // The first value always gets a leading "0", so 2 becomes "02". The other three are padded
        // only below 10, so 4 becomes "04" while 12 stays "12".
        formattedFirst = "0" + firstValue;
        formattedSecond = secondValue < 10 ? "0" + secondValue : secondValue + "";
        formattedThird = thirdValue < 10 ? "0" + thirdValue : thirdValue + "";
        formattedFourth = fourthValue < 10 ? "0" + fourthValue : fourthValue + "";
    }


    @Override
    protected void loadData() {


    }

    @Override
    protected void setViewListener() {

    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        // The title-bar back control goes through onBackPressed so that both back paths behave the
        // same way.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //回到全部订单列表
        Intent intent = new Intent(this,IndentManagerAllIndentActivity.class);
        // With CLEAR_TOP, if the orders list is already in the task, the activities above it are
        // removed and that instance is brought forward instead of stacking a new copy on this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing this screen keeps the confirmation out of the back stack even when the orders
        // list is started fresh.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
