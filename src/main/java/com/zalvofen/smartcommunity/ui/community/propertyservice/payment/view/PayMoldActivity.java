/*
 * Shows the fee-payment hub for one house: a three-column grid of payment options on top, and
 * below it the list of that house's arrears. loadData fetches the user's proven houses. It picks
 * the house passed in as "userAddressId", or the default-flagged one when none was passed. That
 * choice fills houseId, communityId and communityDetail, then calls loadArrears. Picking a house
 * in SelectEstateActivity overwrites the same three fields, and a "payFreeSuccess" event reloads
 * the arrears. Tapping an arrears row opens PayTheFeesActivity with that row's fee type and the
 * current houseId.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.bean.payfess.PayFessModeAliEntity;
import com.zalvofen.smartcommunity.bean.payfess.PayfeesModeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter.PayFessModeAliAdapter;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter.PayfeesModeAdapter;
import com.zalvofen.smartcommunity.ui.user.usercheck.view.CheckActivity;

import app.callback.OnceEntityCallback;
import app.dialog.EmptyStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.RecyclerViewUtil;

import java.util.List;
import java.util.Map;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 缴费模式
 */
public class PayMoldActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.payfess_mold_myadress_tv)
    TextView payfessMyadressTv;
    @BindView(R.id.payfess_mold_top_rv)
    RecyclerView payfessMoldTopRecyclerView;
    @BindView(R.id.payfess_mold_lv)
    RecyclerView payfessMoldLv;
    private RecyclerAdapter<PayfeesModeEntity.ListBean> feesAdapter;
    private EmptyStateView emptyView;
    private RecyclerAdapter<PayFessModeAliEntity> payModeAdapter;
    /**
     * Starts as the "userAddressId" extra, which may be null; when it is still null as loadData's
     * response arrives, the default house is chosen instead.
     */
    private String houseId;
    /**
     * Stays null until a house is resolved, and grid items 3 and 4 refuse to open while it is
     * null.
     */
    private String communityId;
    /**
     * Kept so grid items 3 and 4 can pass the address text on to PayDoorControlActivity.
     */
    private String communityDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_mold;
    }

    @Override
    protected void initActivity() {
        // Pairs with the unregister in onDestroy; refreshData only receives events while
        // registered.
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("缴费");
        importTitlebarCompleteText.setText("缴费记录");
        importTitlebarCompleteText.setVisibility(View.VISIBLE);
        payModeAdapter = new RecyclerAdapter<>(new PayFessModeAliAdapter());
        RecyclerViewUtil.setupGridList(payfessMoldTopRecyclerView, this, 3, 0f);
        payfessMoldTopRecyclerView.setAdapter(payModeAdapter);
        // The grid's items come from PayFessModeAliEntity.getPayModelList(), and the click
        // handler's cases 0 to 5 map onto positions in that list.
        payModeAdapter.getDataObserver().setItems(PayFessModeAliEntity.getPayModelList());
        feesAdapter = new RecyclerAdapter<>(new PayfeesModeAdapter());
        RecyclerViewUtil.setupLinearList(payfessMoldLv, this);
        emptyView = new EmptyStateView(PayMoldActivity.this);
        feesAdapter.setEmptyView(emptyView.getView());
        // Until a house's arrears arrive, the empty view shows the no-house text; loadArrears
        // later swaps in the no-pending-fees text.
        emptyView.showMessage("暂无房屋信息", 0);
        payfessMoldLv.setAdapter(feesAdapter);
        houseId = getIntent().getStringExtra("userAddressId");
    }

    @Override
    protected void loadData() {
        // listProved is posted with no form fields.
        Map<Object, Object> params = new ArrayMap<>();
        ApiRequest.postForm(this, "/communityManage/listProved", params, new OnceEntityCallback<BaseEntity<CommunityProvEntity>>() {
            @Override
            public void onResult(BaseEntity<CommunityProvEntity> result, Call call, Response response) {

                // If data or its list is null, nothing is set: houseId keeps its value, the
                // address text stays empty and no arrears are requested.
                if (result.data != null) {
                    final List<CommunityProvEntity.CommunityEntity> list = result.data.getList();
                    if (list == null)
                        return;
                    //找出当前房屋
                    for (int i = 0; i < list.size(); i++) {
                        CommunityProvEntity.CommunityEntity myAddressEntity = list.get(i);
                        if (houseId == null) {//未选择小区
                            if (myAddressEntity.getWhetherDefault() == 1) {
                                communityDetail = myAddressEntity.getCommunityDetail();
                                payfessMyadressTv.setText(communityDetail);
                                houseId = myAddressEntity.getHouseId();
                                communityId = myAddressEntity.getCommunityId();
                                loadArrears(houseId);
                                return;
                            }
                        } else {
                            // A house passed in by extra sets the address, detail and community
                            // here, so items 3 and 4 open for that house.
                            if (houseId.equals(myAddressEntity.getHouseId())) {
                                payfessMyadressTv.setText(myAddressEntity.getCommunityDetail());
                                communityDetail = myAddressEntity.getCommunityDetail();
                                communityId = myAddressEntity.getCommunityId();
                                loadArrears(houseId);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 待缴费
     */
    private void loadArrears(String communityHouseId) {
        Map<Object, Object> params = new ArrayMap<>();
        // The selected house id is sent under the form key communityHouseId.
        params.put("communityHouseId", communityHouseId);
        ApiRequest.postForm(this, "/communityCost/listArrears", params, new OnceEntityCallback<BaseEntity<PayfeesModeEntity>>() {
            @Override
            public void onResult(BaseEntity<PayfeesModeEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    // The message is changed before the items are set, so an empty list shows the
                    // no-pending-fees text rather than the no-house text.
                    emptyView.showMessage("暂无待缴费用", -1);
                    feesAdapter.getDataObserver().setItems(entity.data.getList());
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // On a failed request the empty view switches to a network error; the adapter's
                // items are not cleared here.
                emptyView.showNetworkError();
            }
        });
    }

    @Override
    protected void setViewListener() {

        payModeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemHolder, int pos) {
                // Positions 0 to 2 open the entry's pay URL in an outside app. Positions 3 and 4
                // open PayDoorControlActivity for the resolved house, with payType 1 for position
                // 3 and 2 for position 4. Position 5 only shows a toast, and other positions do
                // nothing.
                switch (pos) {
                    case 0:
                    case 1:
                    case 2:
                        //打开支付链接
                        PayFessModeAliEntity payEntity = payModeAdapter.getItems().get(itemHolder.getPosition());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payEntity.getPayUrl()));
                        // Checking first avoids starting an intent no app can handle; in that case
                        // a toast asks the user to install Alipay.
                        if (AppUtils.canHandleIntent(intent)) {
                            startActivity(intent);
                        } else {
                            showToast("请下载支付宝");
                        }
                        break;
                    case 3:
                    case 4:
                        // Returns early so PayDoorControlActivity never opens without a community.
                        if (communityId == null) {
                            showToast("请先选择小区");
                            return;
                        }
                        intent = new Intent(getCurrentActivityContext(), PayDoorControlActivity.class);
                        intent.putExtra("payType", (pos == 3) ? 1 : 2);
                        intent.putExtra("communityId", communityId);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("communityDetail", communityDetail);
                        startActivity(intent);
                        break;
                    case 5:
                        showToast("暂无更多");
                        break;
                }
            }
        });


        feesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemHolder, int position) {
                Intent intent = new Intent(PayMoldActivity.this, PayTheFeesActivity.class);
                // The row's fee type decides which bills PayTheFeesActivity lists.
                PayfeesModeEntity.ListBean listBean = feesAdapter.getItems().get(position);
                //type 费用类型（1-停车费 2-服务费 3-水电费 4-水费 5-物业管理费 6-电费 7-燃气费）
                intent.putExtra("payType",listBean.getType());
                // The key is "houseID", which is what PayTheFeesActivity reads.
                intent.putExtra("houseID",houseId);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.payfess_mold_adress_layout, R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择房屋地址
            case R.id.payfess_mold_adress_layout:
                // Request code 1000 is what onActivityResult matches, and the picker must answer
                // with result code 1001 for the choice to apply.
                startActivityForResult(new Intent(this, SelectEstateActivity.class).putExtra("selectorType", 1), 1000);
                break;
            //返回
            case R.id.import_back_relayout:
                finish();
                break;
            //缴费记录
            case R.id.import_titlebar_complete_text:

                startActivity(new Intent(this, CheckActivity.class).putExtra("type", 1));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                // Any other result code, such as a cancel, leaves the current house and its
                // arrears unchanged.
                if (resultCode == 1001) {
                    // The picked entry arrives as the Serializable extra "myAddressEntity". Its
                    // house replaces the current one the same way loadData does, and the arrears
                    // reload.
                    final CommunityProvEntity.CommunityEntity myAddressEntity = (CommunityProvEntity.CommunityEntity) data.getSerializableExtra("myAddressEntity");
                    communityDetail = myAddressEntity.getCommunityDetail();
                    payfessMyadressTv.setText(communityDetail);
                    houseId = myAddressEntity.getHouseId();
                    communityId = myAddressEntity.getCommunityId();
                    loadArrears(houseId);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage eventMessage) {
        // Both name and message must equal "payFreeSuccess"; PayTypeDetailActivity posts exactly
        // that pair after a successful payment.
        if ("payFreeSuccess".equals(eventMessage.getName()) && "payFreeSuccess".equals(eventMessage.getMessage())) {
            loadArrears(houseId);
        }
    }
}
