/*
 * Lets the user pick one payment or withdrawal method from a list and returns that choice to the
 * caller. The list comes from the walletPayWayList intent extra when it holds items. Otherwise
 * loadPayWayConfig posts paymentTrade, appType and deviceCode to /paymentWayConfig/getInfo and
 * fills the list from the reply. The checkedPayWay extra is handed to the row adapter, and tapping
 * a row finishes with result code 1001 and the picked string under that same checkedPayWay key.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import recycler.RecyclerAdapter;
import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import app.util.RecyclerViewUtil;
import app.wallet.adapter.RechargeWayAdapter;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WalletPayOrWithdrawWayActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Provides the adapter's empty view. It is set to the no-method message after a successful
     * load, or to a connection-error state if the request fails.
     */
    private ErrorStateView emptyViewManager;
    private RecyclerAdapter<String> payWayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_or_withdraw_way;
    }

    @Override
    protected void initActivity() {
        super.setLightStatusBar();
        importTitlebarMsgText.setText("选择支付方式");
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        payWayAdapter = new RecyclerAdapter<>(new RechargeWayAdapter(getIntent().getStringExtra("checkedPayWay")));
        emptyViewManager = new ErrorStateView(getCurrentActivityContext());
        payWayAdapter.setEmptyView(emptyViewManager.getOrCreateView());
        recyclerView.setAdapter(payWayAdapter);
    }

    @Override
    protected void loadData() {
        List<String> list = getIntent().getStringArrayListExtra("walletPayWayList");
        // A null or empty extra falls back to the server request; a list with even one item skips
        // the request entirely.
        if (list == null || list.size() == 0)
            loadPayWayConfig();
        else {
            payWayAdapter.getDataObserver().replaceAll(list);
            // The message configures the empty view attached to the adapter in initActivity, so it
            // takes effect if the list ends up with no rows.
            emptyViewManager.showMessage("暂未绑定收付款方式",R.drawable.empty_no_payment);
        }
    }

    private void loadPayWayConfig() {
        Map<Object, Object> params = new ArrayMap<>();
        // A missing paymentTrade extra is sent as -1, appType is always the string 1, and item
        // carries the deviceCode extra, which may be null.
        params.put("paymentTrade", getIntent().getIntExtra("paymentTrade",-1));
        params.put("appType","1");
        params.put("item",getIntent().getStringExtra("deviceCode"));
        ApiRequest.postForm(getCurrentActivityContext(), "/paymentWayConfig/getInfo", params, new OnceEntityCallback<BaseEntity<WalletEntity>>() {
            @Override
            public void onResult(BaseEntity<WalletEntity> entity, Call call, Response response) {
               List<String> list=entity.data.getWalletList();
               payWayAdapter.getDataObserver().replaceAll(list);
               emptyViewManager.showMessage("暂未绑定收付款方式",R.drawable.empty_no_payment);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // This path never calls replaceAll, so the list keeps whatever it held while the
                // empty view switches to a connection error.
                emptyViewManager.showConnectionError();
            }
        });
    }

    @Override
    protected void setViewListener() {
        payWayAdapter.setItemClickListener((holder,position)->{
            // The selected string goes back under checkedPayWay with result code 1001, so the
            // caller must test for 1001 rather than RESULT_OK.
            Intent intent = new Intent()
                    .putExtra("checkedPayWay", payWayAdapter.getItems().get(holder.getPosition()));
            setResult(1001, intent);
            finish();
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        // No setResult call happens here, so the caller receives the default cancelled result and
        // no checkedPayWay extra.
        finish();
    }
}
