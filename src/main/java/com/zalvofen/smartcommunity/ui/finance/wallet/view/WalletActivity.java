/*
 * Shows the user's wallet screen: a one-row grid of four shortcuts, the main balance, and a list
 * of the other wallets fetched from the server. initActivity must run before loadData and
 * setViewListener, because it creates the two adapters they use and registers the activity on the
 * event bus. loadData posts to /userWallet/getInfo, moves the type-0 wallet out of the reply into
 * the balance text and hands the rest to the business list. A matching refresh event on the bus
 * reruns loadData, and onDestroy unregisters the activity.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.bean.utilentity.MyServerEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.my.adapter.MyServerAdapter;
import app.wallet.adapter.BusinessWalletAdapter;
import app.net.ApiRequest;
import app.callback.DialogBaseCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.RecyclerViewUtil;
import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 我的钱包
 */
public class WalletActivity extends BaseMyActivity {

    @BindView(R.id.title_white_tv)
    TextView titleWhiteTv;

    @BindView(R.id.wallet_balance_tv)
    TextView walletBalanceTv;

    @BindView(R.id.wallet_option_rv)
    RecyclerView walletOptionRv;

    @BindView(R.id.wallet_business_rv)
    RecyclerView walletBusinessRv;

    /**
     * Adapter for the fixed shortcut grid; it is created in initActivity and gets its click
     * listener in setViewListener.
     */
    private RecyclerAdapter<MyServerEntity> optionAdapter;
    /**
     * Adapter for the wallets returned by the server, minus the type-0 entry, which is shown as
     * the balance instead.
     */
    private RecyclerAdapter<WalletEntity.WalletBusinessWalletEntity> businessAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet2;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        setText(titleWhiteTv, "乐邻钱包");

        // This order is the contract with the switch in setViewListener: index 0 is the card bag,
        // 1 coupons, 2 top-up and 3 details.
        List<MyServerEntity> list = new ArrayList<>();
        list.add(new MyServerEntity("卡包", R.drawable.ic_wallet_cardbag, ""));
        list.add(new MyServerEntity("优惠券", R.drawable.ic_wallet_coupon, ""));
        list.add(new MyServerEntity("充值", R.drawable.ic_wallet_topup, ""));
        list.add(new MyServerEntity("明细", R.drawable.ic_wallet_detail, ""));

        // Four columns match the four shortcuts, so they lay out as a single row.
        walletOptionRv.setLayoutManager(new GridLayoutManager(getCurrentActivityContext(), 4, GridLayoutManager.VERTICAL, false));
        optionAdapter = new RecyclerAdapter<>(new MyServerAdapter(true));
        walletOptionRv.setAdapter(optionAdapter);
        optionAdapter.getDataObserver().setItems(list);

        RecyclerViewUtil.setupLinearListWithSmallDivider(walletBusinessRv, getCurrentActivityContext());
        businessAdapter = new RecyclerAdapter<>(new BusinessWalletAdapter());
        walletBusinessRv.setAdapter(businessAdapter);
    }

    @Override
    protected void loadData() {
        // Posts an empty form and passes a waiting message to the dialog callback while the
        // request runs.
        ApiRequest.postForm(getCurrentActivityContext(), "/userWallet/getInfo", new ArrayMap<>(),
                new DialogBaseCallback<BaseEntity<WalletEntity>>(this, "正在查询，请稍后") {
                    @Override
                    public void onResult(BaseEntity<WalletEntity> entity, Call call, Response response) {
                        List<WalletEntity.WalletBusinessWalletEntity> list = entity.data.getList();
                        // A null list leaves both the balance text and the business list
                        // unchanged. For example, items of types 0, 1 and 2 put the type-0 balance
                        // in the header and show two rows.
                        if (list != null) {
                            for (WalletEntity.WalletBusinessWalletEntity item : list) {
                                if (item.getType() == 0) {//类型0的钱包余额单独显示，并从列表中移除
                                    WalletActivity.this.setText(walletBalanceTv, item.getBalance());
                                    // Removing inside a for-each works here only because of the
                                    // break right after it; continuing the loop on a fail-fast
                                    // list would throw ConcurrentModificationException. Only the
                                    // first type-0 entry is taken.
                                    list.remove(item);
                                    break;
                                }
                            }
                            businessAdapter.getDataObserver().setItems(list);
                        }
                    }
                });
    }

    @Override
    protected void setViewListener() {
        optionAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // Positions follow the list built in initActivity. Tapping coupons (position 1)
                // opens WalletCardPackageActivity with type 1, which switches that screen to its
                // coupon tabs. Positions outside 0–3 do nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getCurrentActivityContext(), WalletCardPackageActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent couponsIntent = new Intent(getCurrentActivityContext(), WalletCardPackageActivity.class);
                        couponsIntent.putExtra("type", 1);
                        startActivity(couponsIntent);
                        break;
                    case 2:
                        gotoActivity(CashWalletRechargeActivity.class, false);
                        break;
                    case 3:
                        Intent particularsIntent = new Intent(getCurrentActivityContext(), WalletParticularsListActivity.class);
                        particularsIntent.putExtra("userWalletType", 0);
                        startActivity(particularsIntent);
                        break;
                }
            }
        });
    }

    @OnClick({2131690669})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops refresh events from reaching an activity that
        // is being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWalletDetail(EventMessage message) {
        // Only a message equal to this string resource triggers a reload, and other EventMessages
        // are ignored. Because delivery uses MAIN, loadData starts on the UI thread.
        if (getString(R.string.string_event_refreshWallDetail).equals(message.getMessage()))
            loadData();
    }
}
