/*
 * Shows the balance and the gifted balance of one device wallet, chosen by the userWalletType
 * extra. It also links to recharge, transaction details, the gift-money list and customer service.
 * The activity registers on the event bus at start and unregisters in onDestroy. In between, a
 * refresh message re-runs loadData, so a successful recharge elsewhere updates the figures shown
 * here.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.DialogBaseCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.CallCenterDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备钱包
 * 页面顶部的颜色需要动态根据钱包类型改变
 */
public class DeviceWalletActivity extends BaseMyActivity {
    @BindView(R.id.device_wallet_title_tv)
    TextView deviceWalletTitleTv;
    @BindView(R.id.device_wallet_balance_tv)
    TextView deviceWalletBalanceTv;
    @BindView(R.id.device_wallet_give_balance_tv)
    TextView deviceWalletGiveBalanceTv;
    /**
     * Read from the launching intent; it is -1 when the extra is absent and is passed on to the
     * server and to child screens.
     */
    private int userWalletType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_wallet;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        userWalletType = getIntent().getIntExtra("userWalletType", -1);
        setText(deviceWalletTitleTv, getIntent().getStringExtra("walletTypeStr") + "余额(元)");
        // Only type 1 changes the header colour; every other value keeps the layout's default.
        if (userWalletType == 1) {//钱包类型为1时，页面顶部换个颜色
            findViewById(R.id.device_wallet_top_cl).setBackgroundColor(Color.parseColor("#2c84d6"));
        }
    }

    @Override
    protected void loadData() {
        ArrayMap<Object, Object> arrs = new ArrayMap<>();
        // The server selects which wallet to describe from this type value.
        arrs.put("userWalletType", userWalletType);
        ApiRequest.postForm(getCurrentActivityContext(),
                "/userWallet/getInfo"
                , arrs,
                new DialogBaseCallback<BaseEntity<WalletEntity.WalletBusinessWalletEntity>>(this, "正在查询，请稍后") {
                    @Override
                    public void onResult(BaseEntity<WalletEntity.WalletBusinessWalletEntity> baseEntity, Call call, Response response) {
                        WalletEntity.WalletBusinessWalletEntity businessWalletEntity = baseEntity.data;
                        // A response without data leaves the previous text in place.
                        if (businessWalletEntity != null) {
                            setText(deviceWalletBalanceTv, businessWalletEntity.getBalance());//余额
                            setText(deviceWalletGiveBalanceTv, businessWalletEntity.getGiveBalance());//赠送金额
                        }
                    }
                });
    }

    @Override
    protected void setViewListener() {

    }

    /**
     * All listed views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.import_return_iv, R.id.device_wallet_give_hint_tv, R.id.wallet_recharge_tv, R.id.wallet_particulars_tv, R.id.device_wallet_give_balance_tv,R.id.wallet_service_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.wallet_service_tv:
                CallCenterDialog.callServicePhone(getCurrentActivityContext());
                break;
            case R.id.import_return_iv:
                finish();
                break;
            case R.id.device_wallet_give_hint_tv:
            case R.id.device_wallet_give_balance_tv: //打开赠送金额
                // This reuses the activity's own intent, so every extra it was started with
                // reaches the gift-money screen, which reads userWalletId and userWalletType from
                // it.
                startActivity(getIntent().setClass(getCurrentActivityContext(), DeviceWalletGiveMoneyActivity.class));
                break;
            case R.id.wallet_recharge_tv: //充值
                // Unlike the gift-money case, this builds a fresh intent, so only the wallet type
                // is forwarded.
                intent = new Intent();
                intent.setClass(getCurrentActivityContext(), DeviceWalletRechargeActivity.class);
                intent.putExtra("userWalletType", userWalletType);
                startActivity(intent);
                break;
            case R.id.wallet_particulars_tv:
                intent = new Intent(getCurrentActivityContext(), WalletParticularsListActivity.class);
                intent.putExtra("userWalletType", userWalletType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is destroyed stops refresh events from calling
        // loadData on a finished screen.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWalletDetail(EventMessage event) {
        // Other bus messages are ignored; only the wallet-refresh string, which the recharge
        // screen posts after a successful payment, triggers a reload.
        if (getString(R.string.string_event_refreshWallDetail).equals(event.getMessage())) {
            //刷新页面
            loadData();
        }
    }
}
