/*
 * Runs one payment screen for either a property fee (payType 1, for the house in houseId) or a
 * door-access fee (payType 2, for a door of communityId), chosen by intent extras. loadData
 * fetches the fee info, and showDoorInfo or showPropertyFeeInfo stores the monthly and annual fees
 * and their enabled flags, fills the unit price, expiry and total, and calls refreshCountControls.
 * The count changes through the plus and minus buttons or by typing, and each change recomputes
 * the total from the unit price shown. Submit posts an order request and passes the returned order
 * string to an OrderPayer. onPayResult reloads the fee info after a success. payMode, doorId, the
 * fee strings and the enabled flags are shared between these steps and are set by whichever show
 * method ran last.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.bean.manager.CommunityDoorListBean;
import com.zalvofen.smartcommunity.bean.manager.CommunityMoneyDoorListEntity;
import com.zalvofen.smartcommunity.bean.manager.CommunityPropertyFeeInfoEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.CommunityDoorControlListActivity;
import com.zalvofen.smartcommunity.ui.user.usercheck.view.CheckActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import pay.OrderPayer;
import app.util.MathUtils;
import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each OrderPayer it creates gets this activity as its callback, so payment outcomes arrive in
 * onPayResult.
 */
public class PayDoorControlActivity extends BaseMyActivity implements OrderPayer.PayCallback {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.pay_door_control_door_name_hint_tv)
    TextView payDoorControlDoorNameHintTv;
    @BindView(R.id.pay_door_control_door_name_tv)
    TextView payDoorControlDoorNameTv;
    @BindView(R.id.pay_door_expire_time_tv)
    TextView payDoorExpireTimeTv;
    @BindView(R.id.pay_door_nit_price_tv)
    TextView payDoorNitPriceTv;
    @BindView(R.id.pay_door_count_et)
    EditText payDoorCountEt;
    @BindView(R.id.pay_door_totalled_tv)
    TextView payDoorTotalledTv;
    @BindView(R.id.pay_door_submit_tv)
    TextView submitTv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.pay_door_options_ll)
    LinearLayout payDoorOptionsLl;

    /**
     * The pattern keeps at least one integer digit and exactly two decimals. Only the text-watcher
     * path uses it; the other total updates concatenate the raw double instead.
     */
    private DecimalFormat priceFormat;
    private String communityId;
    /**
     * Stays null until a door is shown; payDoor and the payment-record button both check for null
     * before using it.
     */
    private String doorId;

    /**
     * 是否启用月付款
     */
    private boolean monthlyEnabled;
    /**
     * 是否启用年付款
     */
    private boolean annualEnabled;
    /**
     * Fees stay as server strings and are parsed with Double.parseDouble only when a total is
     * computed; an empty or null value disables that mode.
     */
    private String monthlyFee;
    private String annualFee;
    /**
     * 1-月付；2-年付
     */
    private int payMode = 1;


    /**
     * onActivityResult accepts a door pick only when both the request code and the result code
     * equal this value.
     */
    private final int requestCode = 1002;

    /**
     * Becomes -1 when the extra is missing; then loadData loads nothing, and submit falls through
     * to payDoor.
     */
    private int payType; // 1:物业费；2：门禁
    private String houseId;
    /**
     * Holds the most recent payer, replaced on each successful order response and released in
     * onDestroy.
     */
    private OrderPayer payTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_door_control;
    }

    @Override
    protected void initActivity() {
        priceFormat = new DecimalFormat("######0.00");
        setLightStatusBar();

        importTitlebarMsgText.setText("缴费");
        importTitlebarCompleteText.setText("缴费记录");

        // Checking the first option starts the screen in monthly mode, which matches payMode's
        // default of 1.
        RadioButton rb1 = (RadioButton) radioGroup.getChildAt(0);
        rb1.setChecked(true);

        payType = getIntent().getIntExtra("payType", -1);
        if (payType == 1) {
            payDoorControlDoorNameHintTv.setText("所选房间");
            // For property fees the room comes fixed from the intent, so the arrow for picking a
            // door is hidden; openDoorList also returns early for this type.
            findViewById(R.id.pay_door_control_more_iv).setVisibility(View.GONE);
            String communityDetail = getIntent().getStringExtra("communityDetail");
            payDoorControlDoorNameTv.setText(communityDetail);

        } else {
            payDoorControlDoorNameHintTv.setText("所选门禁");
        }

        communityId = getIntent().getStringExtra("communityId");
        houseId = getIntent().getStringExtra("houseId");

        // Puts the cursor after the preset count text so that typing appends to it.
        payDoorCountEt.setSelection(payDoorCountEt.getText().toString().length());
    }

    @Override
    protected void loadData() {
        if (payType == 1) {
            // 物业费
            loadPropertyFeeInfo();
        } else if (payType == 2) {
            // 门禁费
            loadRechargeableDoors();
        }
    }

    /**
     * Shows a "正在查询..." dialog during the request. A null payload or null list leaves the screen
     * unchanged, an empty list shows a notice, and otherwise the first door is shown; the user can
     * pick another through openDoorList.
     */
    private void loadRechargeableDoors() {
        Map<Object, Object> param = new ArrayMap<>();
        param.put("communityId", communityId);
        String url = "/communityDoorControl/listRechargeable";
        ApiRequest.postForm(getCurrentActivityContext(), url, param, new DialogBaseCallback<BaseEntity<CommunityMoneyDoorListEntity>>
                (this, "正在查询...") {
            @Override
            public void onResult(BaseEntity<CommunityMoneyDoorListEntity> entity, Call call, Response response) {
                CommunityMoneyDoorListEntity data = entity.data;
                if (data == null) {
                    return;
                }

                List<CommunityDoorListBean> communityDoorList = data.getCommunityDoorList();
                if (communityDoorList == null) {
                    return;
                }
                if (communityDoorList.size() == 0) {
                    payDoorControlDoorNameTv.setText("该社区暂无资费门禁");
                    return;
                }
                CommunityDoorListBean bean = communityDoorList.get(0);

                showDoorInfo(bean);
            }
        });
    }

    /**
     * Fetches the fees and expiry of the current doorId alone; onPayResult uses it so the new
     * expiry appears after paying.
     */
    private void loadDoorDetail() {
        // 获取门禁的资费细节
        Map<Object, Object> param = new ArrayMap<>();
        param.put("doorControlId", doorId);
        String url = "/communityDoorControl/getRechargeable";
        ApiRequest.postForm(getCurrentActivityContext(), url, param, new OnceEntityCallback<BaseEntity<CommunityDoorListBean>>() {
            @Override
            public void onResult(BaseEntity<CommunityDoorListBean> entity, Call call, Response response) {
                if (entity.data != null) {
                    showDoorInfo(entity.data);
                }
            }
        });
    }

    /**
     * Resets to monthly mode and reveals the options even when bean is null, then copies the
     * door's id, name, expiry and both fees into the shared state.
     */
    private void showDoorInfo(CommunityDoorListBean bean) {
        RadioButton rb1 = (RadioButton) radioGroup.getChildAt(0);
        rb1.setChecked(true);
        payDoorOptionsLl.setVisibility(View.VISIBLE);

        if (bean == null) {
            return;
        }
        payDoorControlDoorNameTv.setText(bean.getName());
        doorId = bean.getId();
        String validTime = bean.getValidTime();
        if (!StringUtils.isNullOrEmpty(validTime)) {
            payDoorExpireTimeTv.setText(validTime);
        } else {
            payDoorExpireTimeTv.setText("暂无到期时间");
        }
        String countStr = payDoorCountEt.getText().toString();

        monthlyFee = bean.getMonthlyFee();
        if (StringUtils.isNullOrEmpty(monthlyFee)) {
            monthlyEnabled = false;
            payDoorNitPriceTv.setText("暂不支持按月付费");
        } else {
            monthlyEnabled = true;
            payDoorNitPriceTv.setText(monthlyFee);
            // The count field times the monthly fee, e.g. "3" and "12.5" give 37.5, shown as
            // "37.5" through string concatenation.
            double totalled = Integer.parseInt(countStr) * Double.parseDouble(monthlyFee);
            payDoorTotalledTv.setText(totalled + "");
        }
        // refreshCountControls below applies this same rule again according to the current
        // payMode.
        submitTv.setEnabled(monthlyEnabled);

        annualFee = bean.getAnnualFee();
        // The annual fee only sets the flag here; its price and total are shown when the yearly
        // option is picked.
        annualEnabled = !StringUtils.isNullOrEmpty(annualFee);
        refreshCountControls();
    }

    @Override
    protected void setViewListener() {
        // payMode and the control states change first; the price text and total update only when
        // the chosen mode has a fee, otherwise a notice replaces the price and the total keeps its
        // old value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        // 月付
                        payMode = 1;
                        refreshCountControls();

                        if (!monthlyEnabled) {
                            payDoorNitPriceTv.setText("暂不支持按月付费");
                            return;
                        }
                        payDoorNitPriceTv.setText(monthlyFee);
                        double totalled = Integer.parseInt(payDoorCountEt.getText().toString()) * Double.parseDouble(monthlyFee);
                        payDoorTotalledTv.setText(totalled + "");
                        break;
                    case R.id.radioButton2:
                        // 年付
                        payMode = 2;
                        refreshCountControls();

                        if (!annualEnabled) {
                            payDoorNitPriceTv.setText("暂不支持按年付费");
                            return;
                        }
                        payDoorNitPriceTv.setText(annualFee);
                        double totalled2 = Integer.parseInt(payDoorCountEt.getText().toString()) * Double.parseDouble(annualFee);
                        payDoorTotalledTv.setText(totalled2 + "");
                        break;
                }
            }
        });
        payDoorCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                // Writing "0" fires this watcher again, and that nested call takes the compute
                // branch and totals zero.
                if (StringUtils.isNullOrEmpty(numStr)) {
                    payDoorCountEt.setText("0");
                } else if (numStr.length() > 1 && numStr.startsWith("0")) {
                    numStr = numStr.replaceFirst("^0+", "");
                    payDoorCountEt.setText(numStr);
                } else {
                    // 计算新数量的总价
                    payDoorCountEt.setSelection(numStr.length());
                    double numDouble = Double.parseDouble(numStr);
                    // The unit price is read back from its TextView, so it follows whichever mode
                    // last wrote the price.
                    double price = Double.parseDouble(payDoorNitPriceTv.getText().toString());
                    payDoorTotalledTv.setText(priceFormat.format(MathUtils.multiply2(numDouble, price)));
                }
            }
        });
    }

    /**
     * Editing, the plus and minus buttons and submit all follow the enabled flag of the current
     * mode; a payMode other than 1 or 2 changes nothing.
     */
    private void refreshCountControls() {
        if (payMode == 1) {
            payDoorCountEt.setFocusable(monthlyEnabled);
            payDoorCountEt.setFocusableInTouchMode(monthlyEnabled);
            findViewById(R.id.pay_door_count_sub_iv).setEnabled(monthlyEnabled);
            findViewById(R.id.pay_door_count_add_iv).setEnabled(monthlyEnabled);
            submitTv.setEnabled(monthlyEnabled);
        } else if (payMode == 2) {
            payDoorCountEt.setFocusable(annualEnabled);
            payDoorCountEt.setFocusableInTouchMode(annualEnabled);
            findViewById(R.id.pay_door_count_sub_iv).setEnabled(annualEnabled);
            findViewById(R.id.pay_door_count_add_iv).setEnabled(annualEnabled);
            submitTv.setEnabled(annualEnabled);
        }
    }

    @OnClick({R.id.import_back_relayout, R.id.pay_door_control_door_rl, R.id.pay_door_count_sub_iv, R.id.pay_door_count_add_iv
            , R.id.pay_door_submit_tv, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                // 返回
                finish();
                break;
            case R.id.pay_door_control_door_rl:
                // 点击门禁
                openDoorList();
                break;
            case R.id.pay_door_count_sub_iv:
                // 数量-
                adjustCount(1);
                break;
            case R.id.pay_door_count_add_iv:
                // 数量+
                adjustCount(2);
                break;
            case R.id.pay_door_submit_tv:
                // 提交
                if (payType == 1) {
                    // 支付物业费
                    payHouseFee();
                } else {
                    // 支付门禁费
                    payDoor();
                }
                break;
            case R.id.import_titlebar_complete_text:
                // 点击了查询缴费记录
                Intent intent = new Intent(this,CheckActivity.class);
                if(payType == 1){
                    intent.putExtra("communityId",communityId);
                    intent.putExtra("type",3);
                    intent.putExtra("houseId",houseId);
                }else if(payType == 2){
                    if(doorId == null){
                        showToast("暂无可查询门禁");
                        return;
                    }else{
                        intent.putExtra("communityId",communityId);
                        intent.putExtra("type",2);
                        intent.putExtra("doorId",doorId);
                    }
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * The picked door comes back through onActivityResult under the shared requestCode.
     */
    private void openDoorList() {
        if (payType == 1) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getCurrentActivityContext(), CommunityDoorControlListActivity.class);
        intent.putExtra("communityId", communityId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Operation 1 decrements and does nothing at 0 or below, so the count never goes under zero;
     * any other value increments. E.g. "3" with operation 1 becomes "2". setText fires the text
     * watcher, which recomputes the total.
     */
    private void adjustCount(int operation) {
        int oldCount = Integer.parseInt(payDoorCountEt.getText().toString());
        if (operation == 1 && oldCount <= 0) {
            return;
        }
        if (operation == 1) {
            payDoorCountEt.setText(--oldCount + "");
        } else {
            payDoorCountEt.setText(++oldCount + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1002 == requestCode && resultCode == 1002) {
            // The chosen door arrives as a serializable extra and refreshes the whole screen,
            // including doorId.
            CommunityDoorListBean entity = (CommunityDoorListBean) data.getSerializableExtra("communityDoorListBean");
            showDoorInfo(entity);
        }
    }

    /**
     * 支付门禁费
     */
    private void payDoor() {
        // Needs a selected door and a count of at least 1. It posts payMode as type and the count
        // as share, along with the fixed paymentWay and deviceType values.
        if (doorId == null) {
            showToast("请选择门禁");
            return;
        }
        final String countStr = payDoorCountEt.getText().toString();
        int months = Integer.parseInt(countStr);
        if (months < 1) {
            showToast("缴费数量不得小于1");
            return;
        }
        Map<Object, Object> param = new ArrayMap<>();
        String url = "/communityDoorControlFeeRecord/pay";
        param.put("doorId", doorId);
        param.put("type", payMode + "");
        param.put("share", countStr);
        param.put("paymentWay", "2");
        param.put("deviceType", "1");
        ApiRequest.postForm(this, url, param, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> entity, Call call, Response response) {
                // A response without data does nothing. Otherwise a new payer is created and
                // replaces payTask before it starts paying with the order string.
                if (entity.data != null) {
                    String orderStr = entity.data.getOrderStr();
                    payTask = new OrderPayer(getCurrentActivityContext(), PayDoorControlActivity.this);
                    payTask.pay(orderStr);
                }
            }
        });
    }

    private void loadPropertyFeeInfo() {
        // Without a houseId no request is sent, and only a toast is shown.
        if (houseId == null || StringUtils.isNullOrEmpty(houseId)) {
            showToast("暂时无法获取物业费信息");
            return;
        }

        Map<Object, Object> param = new ArrayMap<>();

        param.put("houseId", houseId);
        ApiRequest.postForm(getCurrentActivityContext(), "/communityHouse/propertyFeeInfo", param, new OnceEntityCallback<BaseEntity<CommunityPropertyFeeInfoEntity>>() {
            @Override
            public void onResult(BaseEntity<CommunityPropertyFeeInfoEntity> entity, Call call, Response response) {
                CommunityPropertyFeeInfoEntity data = entity.data;
                if (data != null) {
                    showPropertyFeeInfo(data);
                }
            }
        });
    }

    /**
     * Works like showDoorInfo, but the property fee is only monthly. Forcing annualEnabled to
     * false means the yearly option disables the count controls and submit.
     */
    private void showPropertyFeeInfo(CommunityPropertyFeeInfoEntity entity) {
        RadioButton rb1 = (RadioButton) radioGroup.getChildAt(0);
        rb1.setChecked(true);
        payDoorOptionsLl.setVisibility(View.VISIBLE);

        if (entity != null) {
            String expireTime = entity.getPropertyFeeExpireTime();
            if (!StringUtils.isNullOrEmpty(expireTime)) {
                payDoorExpireTimeTv.setText(expireTime);
            } else {
                payDoorExpireTimeTv.setText("暂无到期时间");
            }
            String countStr = payDoorCountEt.getText().toString();

            monthlyFee = entity.getPropertyFee();
            if (StringUtils.isNullOrEmpty(monthlyFee)) {
                monthlyEnabled = false;
                payDoorNitPriceTv.setText("暂不支持按月付费");
            } else {
                monthlyEnabled = true;
                payDoorNitPriceTv.setText(monthlyFee);
                double totalled = Integer.parseInt(countStr) * Double.parseDouble(monthlyFee);
                payDoorTotalledTv.setText(totalled + "");
            }
            annualEnabled = false;

            refreshCountControls();
        }
    }

    /**
     * Needs a count of at least 1. No payMode is sent, because property fees are always billed per
     * month here.
     */
    private void payHouseFee() {
        int months = Integer.parseInt(payDoorCountEt.getText().toString());
        if (months < 1) {
            showToast("缴费数量不得小于1");
            return;
        }

        Map<Object, Object> param = new ArrayMap<>();
        param.put("houseId", houseId);
        param.put("share", months + "");
        param.put("paymentWay", "2");
        param.put("deviceType", "1");
        ApiRequest.postForm(this, "/communityHouse/pay", param, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    String orderStr = entity.data.getOrderStr();
                    payTask = new OrderPayer(getCurrentActivityContext(), PayDoorControlActivity.this);
                    payTask.pay(orderStr);
                }
            }
        });
    }

    @Override
    public void onPayResult(String aliResultCode, String aliResultTip) {
        // Only the code "9000" counts as success; any other code, null included, shows the failure
        // toast.
        if (TextUtils.equals(aliResultCode, "9000")) {
            // 成功
            showToast("支付成功");

            // 刷新缴费信息
            if (payType == 1) {
                // Refetching updates the expiry date after payment, and the show methods also
                // reset the mode to monthly.
                loadPropertyFeeInfo();
            } else {
                loadDoorDetail();
            }
        } else {
            showToast("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the current payer before the activity is torn down. It is cleared so
        // release runs only once.
        if (payTask != null) {
            payTask.release();
            payTask = null;
        }

        super.onDestroy();
    }

}
