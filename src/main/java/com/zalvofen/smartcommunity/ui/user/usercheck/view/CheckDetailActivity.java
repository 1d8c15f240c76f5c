/*
 * Shows one paid order's details: initActivity reads the "orderID" extra set by CheckActivity and
 * posts it to the paid-detail endpoint. On success, showDetail copies the response fields into six
 * text views. The back area closes the screen.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.check.MyCheckDetailEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

public class CheckDetailActivity extends BaseMyActivity {
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;

    @BindView(R.id.activity_check_detail_id)
    TextView activityCheckDetailId;
    @BindView(R.id.activity_check_detail_type)
    TextView activityCheckDetailType;
    @BindView(R.id.activity_check_detail_money)
    TextView activityCheckDetailMoney;
    @BindView(R.id.activity_check_detail_pay_type)
    TextView activityCheckDetailPayType;
    @BindView(R.id.activity_check_detail_time)
    TextView activityCheckDetailTime;
    @BindView(R.id.activity_check_detail_note)
    TextView activityCheckDetailNote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_detail;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("账单详情");
        // Null if the screen was started without the extra; the value is still sent as "orderId".
        String orderID = getIntent().getStringExtra("orderID");
        loadDetail(orderID);

    }

    private void loadDetail(String orderID) {
        Map<Object, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("orderId", orderID);
        // Only onResult is overridden, so errors get the callback's inherited handling and the
        // text views keep their layout text.
        ApiRequest.postForm(this, "/order/paidDetail", paramsMap,
                new OnceEntityCallback<BaseEntity<MyCheckDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MyCheckDetailEntity> baseEntity, Call call, Response response) {
                        // A response without data leaves the screen unchanged.
                        if (baseEntity.data != null) {
                            MyCheckDetailEntity detailEntity = baseEntity.data;
                            showDetail(detailEntity);
                        }
                    }
                });

    }

    /**
     * 展示数据
     *
     * @param detailEntity data
     */
    private void showDetail(MyCheckDetailEntity detailEntity) {
        // Each field is shown as returned; only the amount is altered, by string concatenation
        // that appends 元 to whatever getActualPayAmount returns.
        activityCheckDetailId.setText(detailEntity.getNo());//订单号
        activityCheckDetailType.setText(detailEntity.getTypeStr());//交易类型
        activityCheckDetailMoney.setText(detailEntity.getActualPayAmount() + "元");//支付金额
        activityCheckDetailPayType.setText(detailEntity.getPaymentWayStr());//支付方式
        activityCheckDetailTime.setText(detailEntity.getPaymentTime());//支付时间
        activityCheckDetailNote.setText(detailEntity.getRemark());//备注
    }

    /**
     * The detail request is started from initActivity, so there is nothing to do here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * Both the back area and the title text route here; only the back area closes the screen.
     */
    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_msg_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_msg_text:
                break;
        }
    }


}
