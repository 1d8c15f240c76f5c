/*
 * Shows the status and details of one refund request. initActivity reads refundId and an integer
 * type from the launching intent and sets the status text from that type, hiding the goods-state
 * row except for type 11. loadData posts refundId to the refund detail endpoint, and when the
 * result carries data it stores the entity and fills the price, quantity, reason and time views.
 * The call button uses the stored entity's consignee phone, so it does nothing until a load has
 * succeeded. loadData sends whatever refundId initActivity stored.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.graphics.Paint;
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
import com.zalvofen.smartcommunity.bean.onlinemall.afterpay.SalesReturnEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.CallCenterDialog;
import app.image.ImageLoader;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ReimburseApplyDetailSuccessActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_repair_call_back_detail_community)
    TextView activityRepairCallBackDetailCommunity;
    @BindView(R.id.activity_reimburse_apply_detail_all_money)
    TextView activityReimburseApplyDetailAllMoney;
    @BindView(R.id.activity_reimburse_apply_detail_goods_state)
    TextView activityReimburseApplyDetailGoodsState;
    @BindView(R.id.activity_reimburse_apply_detail_goods_state_rl)
    RelativeLayout activityReimburseApplyDetailGoodsStateRl;
    @BindView(R.id.activity_reimburse_apply_detail_detail_num)
    TextView activityReimburseApplyDetailDetailNum;
    @BindView(R.id.activity_reimburse_apply_detail_detail_num_tv)
    TextView activityReimburseApplyDetailDetailNumTv;
    @BindView(R.id.activity_reimburse_apply_detail_shop_detail)
    LinearLayout activityReimburseApplyDetailShopDetail;
    @BindView(R.id.activity_reimburse_apply_detail_apply_time)
    TextView activityReimburseApplyDetailApplyTime;
    @BindView(R.id.activity_reimburse_apply_detail_reason)
    TextView activityReimburseApplyDetailReason;
    @BindView(R.id.activity_reimburse_apply_detail_money)
    TextView activityReimburseApplyDetailMoney;
    @BindView(R.id.activity_reimburse_apply_detail_detail_name)
    TextView activityReimburseApplyDetailDetailName;
    @BindView(R.id.activity_reimburse_apply_detail_detail_price)
    TextView activityReimburseApplyDetailDetailPrice;
    @BindView(R.id.activity_reimburse_apply_detail_detail_old_price)
    TextView activityReimburseApplyDetailDetailOldPrice;
    @BindView(R.id.activity_reimburse_apply_detail_detail_pic)
    ImageView activityReimburseApplyDetailDetailPic;
    @BindView(R.id.activity_reimburse_apply_detail_state)
    TextView activityReimburseApplyDetailState;
    @BindView(R.id.activity_reimburse_apply_detail_time)
    TextView activityReimburseApplyDetailTime;
    /**
     * Comes from the "refundId" intent extra and is null if that extra is absent; it is sent to
     * the server unchanged.
     */
    private String refundId;
    /**
     * Null until a response with non-null data arrives; onViewClicked checks it before dialing.
     */
    private SalesReturnEntity salesReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_apply_detail_success;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("退货状态");
        refundId = getIntent().getStringExtra("refundId");
        // A missing "type" extra defaults to 8, which selects the waiting-for-seller-refund text.
        // Values other than 8, 9, 11, 12 and 13 match no case, so the state text and the
        // goods-state row keep their layout defaults.
        switch (getIntent().getIntExtra("type", 8)) {
            case 12:
                activityReimburseApplyDetailGoodsStateRl.setVisibility(View.GONE);
                //退款成功
                activityReimburseApplyDetailState.setText("退款成功");
                break;
            case 13:
                activityReimburseApplyDetailGoodsStateRl.setVisibility(View.GONE);
                //退款失败
                activityReimburseApplyDetailState.setText("退款失败");
                break;
            case 9:
                activityReimburseApplyDetailGoodsStateRl.setVisibility(View.GONE);
                //等待卖家同意
                activityReimburseApplyDetailState.setText("等待卖家同意");
                break;
            case 8:
                activityReimburseApplyDetailGoodsStateRl.setVisibility(View.GONE);
                //正在等待卖家退款
                activityReimburseApplyDetailState.setText("正在等待卖家退款");
                break;
            // Type 11 is the only case that leaves the goods-state row visible, and it also fills
            // that row's text.
            case 11:
                //等待收货
                activityReimburseApplyDetailGoodsState.setText("等待卖家收货");
                activityReimburseApplyDetailState.setText("正在等待卖家收货");
                break;
        }
    }

    @Override
    protected void loadData() {
        // The request body holds a single form field, refundId.
        Map<Object, Object> params = new ArrayMap<>();
        params.put("refundId", refundId);
        ApiRequest.postForm(this
                , "/communityUserOrderRefund/detail"
                , params
                , new OnceEntityCallback<BaseEntity<SalesReturnEntity>>() {
                    @Override
                    public void onResult(BaseEntity<SalesReturnEntity> entity, Call call, Response response) {
                        // When data is null nothing is shown and salesReturn stays null, so the
                        // screen keeps its layout text and the call button remains inert.
                        if (entity.data != null) {
                            salesReturn = entity.data;
                            showSalesReturn(salesReturn);
                        }
                    }
                });
    }

    private void showSalesReturn(SalesReturnEntity salesReturn) {
        // Both the total and the item price show the discounted price; values are concatenated
        // after the ¥ sign with no number formatting.
        activityReimburseApplyDetailAllMoney.setText("¥" + salesReturn.getGoodsDiscountPrice());
        ImageLoader.load(this, salesReturn.getGoodsPics(), activityReimburseApplyDetailDetailPic);
        activityReimburseApplyDetailDetailName.setText(salesReturn.getGoodsName());
        activityReimburseApplyDetailDetailPrice.setText("¥" + salesReturn.getGoodsDiscountPrice());
        activityReimburseApplyDetailDetailOldPrice.setText("¥" + salesReturn.getGoodsOriginalPrice());
        // The strike-through flag is added to the paint's existing flags.
        activityReimburseApplyDetailDetailOldPrice.getPaint().setFlags(activityReimburseApplyDetailDetailOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activityReimburseApplyDetailMoney.setText("¥" + salesReturn.getRefundMoney());
        activityReimburseApplyDetailDetailNum.setText("x" + salesReturn.getGoodsNumber());
        activityReimburseApplyDetailReason.setText(salesReturn.getRefundCause());
        activityReimburseApplyDetailApplyTime.setText(salesReturn.getCreateTime());
        activityReimburseApplyDetailTime.setText("收款时间：" + salesReturn.getCreateTime());
    }

    @Override
    protected void setViewListener() {

    }

    /**
     * One handler serves both ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.import_back_relayout, R.id.activity_reimburse_apply_detail_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_reimburse_apply_detail_call:
                //联系电话
                if (salesReturn != null) {
                    // A tap before the detail has loaded finds salesReturn null and is ignored.
                    CallCenterDialog.callPhone(getCurrentActivityContext(),salesReturn.getConsigneePhone());
                }
                break;
        }
    }
}
