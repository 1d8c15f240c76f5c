/*
 * Shows an order's payment screen. It reads the order and goods ids from the launching intent,
 * fetches the order detail to fill the goods summary, and shows payment types as a single-choice
 * list. Pressing buy posts the checked payment type and the order id to the pay endpoint, then
 * hands the returned order string to an OrderPayer, which reports back through onPayResult. That
 * callback posts an indent refresh event and opens either the success screen or the all-orders
 * screen, closing this one in both cases.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.image.ImageLoader;
import app.net.ApiRequest;
import pay.OrderPayer;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ShopIndentDetailEntity;
import com.zalvofen.smartcommunity.bean.payfess.PayTypeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter.PayTypeAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsPaySuccessActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付
 */
public class IndentPayActivity extends BaseMyActivity implements OrderPayer.PayCallback {
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_shop_pay_indent)
    LinearLayout activityShopPayIndent;
    @BindView(R.id.activity_shop_pay_indent_detail_icon)
    ImageView activityShopPayIndentDetailIcon;
    @BindView(R.id.activity_shop_pay_indent_detail_name)
    TextView activityShopPayIndentDetailName;
    @BindView(R.id.activity_shop_pay_indent_detail_price)
    TextView activityShopPayIndentDetailPrice;
    @BindView(R.id.activity_shop_comment_detail_num)
    TextView activityShopCommentDetailNum;
    @BindView(R.id.activity_shop_comment_detail_all_money)
    TextView activityShopCommentDetailAllMoney;
    @BindView(R.id.activity_shop_comment_detail_all_buy)
    TextView activityShopCommentDetailAllBuy;
    @BindView(R.id.activity_shop_comment_lv)
    ListView activityShopCommentLv;
    /**
     * Backs the list adapter; the click listener keeps exactly one entry checked, and
     * submitPayment reads the first checked entry.
     */
    private List<PayTypeEntity> payTypes;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Stays null until a pay request returns data, and is released and cleared in onDestroy.
     */
    private OrderPayer payTask;
    private String orderId;
    private String goodId;
    /**
     * Filled only by the detail request, so it can still be null when payment finishes;
     * onPayResult checks it before passing it on.
     */
    private ShopIndentDetailEntity shopIndentDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pay_indent;
    }

    @Override
    protected void initActivity() {
        // orderId drives both the detail and the pay requests, while goodId is only forwarded to
        // the success screen.
        orderId = getIntent().getStringExtra("orderId");
        goodId = getIntent().getStringExtra("goodID");
        importTitlebarMsgText.setText("订单支付");
        activityShopCommentLv.setDivider(null);
        payTypes = new ArrayList<>();
        // Only one payment type is offered and it starts checked, so submitting without touching
        // the list still sends a paymentWay of 2.
        payTypes.add(new PayTypeEntity(R.drawable.pay_type_icon_zhifubao, "支付宝付款", true, 2));
        payTypeAdapter = new PayTypeAdapter(this, payTypes);
        activityShopCommentLv.setAdapter(payTypeAdapter);
    }

    @Override
    protected void loadData() {
        loadIndentDetail(orderId);
    }

    private void loadIndentDetail(String indentId) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("orderId", indentId);
        ApiRequest.postForm(this, "/communityUserOrder/detail", params, new OnceEntityCallback<BaseEntity<ShopIndentDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<ShopIndentDetailEntity> result, Call call, Response response) {
                // A null payload leaves the summary views at their layout defaults and
                // shopIndentDetail null.
                if (result.data != null) {
                    shopIndentDetail = result.data;
                    ImageLoader.load(IndentPayActivity.this, shopIndentDetail.getCover(), activityShopPayIndentDetailIcon);
                    activityShopPayIndentDetailName.setText(shopIndentDetail.getName());
                    // The unit price shows the discount price, while the total shows the server's
                    // payAmount rather than a client-side product. For example, a discount price
                    // of 10 with quantity 3 shows ¥10 and x3, next to whatever payAmount the
                    // server returned.
                    activityShopPayIndentDetailPrice.setText("¥" + shopIndentDetail.getDiscountPrice());
                    activityShopCommentDetailNum.setText("x" + shopIndentDetail.getNumber());
                    activityShopCommentDetailAllMoney.setText("¥" + shopIndentDetail.getPayAmount());
                }
            }
        });
    }

    @Override
    protected void setViewListener() {
        activityShopCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the tapped row and clears every other row, so the list acts as a single
                // choice; notifyDataSetChanged then redraws the check marks.
                for (int i = 0; i < payTypes.size(); i++) {
                    if (position == i) {
                        payTypes.get(i).setCheck(true);
                    } else {
                        payTypes.get(i).setCheck(false);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.activity_shop_comment_detail_all_buy, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_comment_detail_all_buy:  //提交支付
                submitPayment();
                break;
            case R.id.import_back_relayout:  //返回
                finish();
                break;
        }
    }

    private void submitPayment() {
        Map<Object, Object> map = new ArrayMap<>();
        // Stops at the first checked type; if none were checked, the request would carry no
        // paymentWay.
        for (PayTypeEntity payTypeEntity : payTypes) {
            if (payTypeEntity.isCheck()) {
                map.put("paymentWay", payTypeEntity.getPayTypeId() + "");
                break;
            }
        }
        map.put("orderId", orderId);
        // The order string that OrderPayer needs comes only from this response, so nothing is paid
        // when data is null.
        ApiRequest.postForm(this, "/communityUserOrder/pay", map, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> result, Call call, Response response) {
                if (result.data != null) {
                    // The activity serves as both the context and the callback, so the outcome
                    // arrives in onPayResult.
                    payTask = new OrderPayer(IndentPayActivity.this, IndentPayActivity.this);
                    payTask.pay(result.data.getOrderStr());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; it is null if no pay response ever arrived.
        if (payTask != null) {
            payTask.release();
            payTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPayResult(String status, String result) {
        // Only the exact status string "9000" takes the success branch; any other value, including
        // null, takes the failure branch.
        if (TextUtils.equals(status, "9000")) {
            EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
            showToast("支付成功");
            Intent intent = new Intent(IndentPayActivity.this, GoodsPaySuccessActivity.class);
            // The detail extra is left out if the detail request never returned data, so in that
            // case the success screen receives only the ids and the state.
            if (shopIndentDetail != null) {
                intent.putExtra("shopIndentDetailEntity", shopIndentDetail);
            }
            intent.putExtra("orderId", orderId);
            intent.putExtra("goodID", goodId);
            intent.putExtra("state", 2);
            startActivity(intent);
            finish();
        } else {
            showToast("支付失败");
            Intent intent = new Intent(IndentPayActivity.this, IndentManagerAllIndentActivity.class);
            // CLEAR_TOP removes the activities above an existing all-orders instance in the task,
            // instead of stacking a new screen on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
            startActivity(intent);
            finish();
        }
    }
}
