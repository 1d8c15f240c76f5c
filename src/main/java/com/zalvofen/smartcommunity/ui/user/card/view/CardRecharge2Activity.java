/*
 * Recharges one card, identified by the cardNo intent extra, through a payment order. loadData
 * starts two independent requests: one for the card's number and balance, and one for up to ten
 * recharge options shown in a three-column grid with the first option preselected. Tapping an
 * option moves the single selection and updates selectedTypeId. The recharge button sends that id
 * with the card number to /deviceCard/recharge. The returned order string goes to an OrderPayer,
 * which reports back through onPayResult. On success the balance is reloaded and an "updateCard"
 * event lets MyCardActivity refresh.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.card.CardEntity;
import com.zalvofen.smartcommunity.bean.card.RechargeTypeListEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import app.util.ScreenUtils;

import recycler.RecyclerAdapter;

import app.callback.OnceEntityCallback;

import card.RechargeTypeAdapter;

import app.http.ParamMap;

import app.event.EventBusHelper;
import app.event.EventMessage;

import java.util.List;
import java.util.Map;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import pay.OrderPayer;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 卡片充值2
 */
public class CardRecharge2Activity extends BaseMyActivity implements OrderPayer.PayCallback {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.tv_my_card_number)
    TextView cardNumber;
    @BindView(R.id.tv_my_card_money)
    TextView cardMoney;
    @BindView(R.id.leave_type_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_card_recharge)
    TextView cardRecharge;

    /**
     * Created for each recharge order and released in onDestroy.
     */
    private OrderPayer payHelper;
    /**
     * Id of the checked option. It stays null until the options load, and also when the list comes
     * back empty.
     */
    String selectedTypeId; // 选择的充值项目

    private RecyclerAdapter<RechargeTypeListEntity.TypeEntity> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_recharge2;
    }

    @Override
    protected void initActivity() {

        importTitlebarMsgText.setText("充值");
        initRecyclerView();
        adapter = new RecyclerAdapter<>(new RechargeTypeAdapter(true));
        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp(10f), ScreenUtils.sp(10f)));
        // Three columns, so the ten options requested fill at most four rows of 3, 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void loadData() {

        // The two requests are independent and neither waits for the other, so either part of the
        // screen may fill first.
        loadCardInfo();
        loadRechargeTypes();
    }

    private void loadCardInfo() {

        Map<Object, Object> map = new ParamMap<>();
        // The card is identified by the cardNo extra, and the balance shown on screen comes from
        // this request.
        map.put("no", getIntent().getStringExtra("cardNo"));

        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/getChargingPileCard", map, new OnceEntityCallback<BaseEntity<CardEntity>>() {

            @Override
            public void onResult(BaseEntity<CardEntity> baseEntity, Call call, Response response) {

                if (baseEntity.data.getCardNo() != null) {

                    cardNumber.setText(baseEntity.data.getCardNo());
                    cardMoney.setText(baseEntity.data.getBalance());
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadRechargeTypes() {

        Map<Object, Object> map = new ParamMap<>();
        map.put("type", 0); // 充值类型 默认请求0
        // Only page 1 is requested, with ten options per page.
        map.put("page", 1);
        map.put("pageSize", 10);

        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCardRechargeConfig/list", map, new OnceEntityCallback<BaseEntity<RechargeTypeListEntity>>() {

            @Override
            public void onResult(BaseEntity<RechargeTypeListEntity> baseEntity, Call call, Response response) {

                // The empty check avoids calling get(0) on an empty list. Otherwise the first
                // option is checked and its id recorded, so a recharge can be submitted without
                // tapping any option.
                if (!baseEntity.data.getList().isEmpty()) {
                    baseEntity.data.getList().get(0).setChecked(true);
                    selectedTypeId = baseEntity.data.getList().get(0).getId();
                }
                adapter.getDataObserver().replaceAll(baseEntity.data.getList());
            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void setViewListener() {

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int i) {

                // Clears every flag, then checks only the tapped item. For example, with option 0
                // checked, tapping index 2 sets 0 to false, sets 2 to true, and records item 2's
                // id. notifyDataSetChanged then redraws all cells so the old highlight disappears.
                List<RechargeTypeListEntity.TypeEntity> list = adapter.getItems();
                for (RechargeTypeListEntity.TypeEntity entity : list){
                    entity.setChecked(false);
                }
                list.get(i).setChecked(true);

                selectedTypeId = list.get(i).getId();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void submitRecharge() {

        Map<Object, Object> map = new ParamMap<>();
        map.put("deviceCardRechargeConfigId", selectedTypeId);
        map.put("cardNo", getIntent().getStringExtra("cardNo"));
        map.put("paymentWay", 2); // 支付方式：支付宝

        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/recharge", map, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {

            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> baseEntity, Call call, Response response) {

                // A new OrderPayer is built for each order with this activity as its PayCallback,
                // so the payment result arrives in onPayResult.
                if (baseEntity.data != null) {
                    String orderStr = baseEntity.data.getOrderStr();
                    payHelper = new OrderPayer(getCurrentActivityContext(), CardRecharge2Activity.this);
                    payHelper.pay(orderStr);
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @OnClick({R.id.tv_card_recharge, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.tv_card_recharge:

                submitRecharge();
                break;
        }
    }

    @Override
    public void onPayResult(String resultStatus, String memo) {

        // Only the status "9000" counts as success. Any other value, including null, shows the
        // failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            showToast("支付成功");
            // Reloading the card updates the balance on this screen, and the event below makes
            // MyCardActivity refresh its list.
            loadCardInfo();
            // 通知列表刷新余额
            EventBusHelper.post(new EventMessage("updateCard", "updateCard"));

        } else {
            showToast("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and then set to null, so this activity does not release
        // the same helper twice.
        if (payHelper != null) {
            payHelper.release();
            payHelper = null;
        }
        super.onDestroy();
    }
}
