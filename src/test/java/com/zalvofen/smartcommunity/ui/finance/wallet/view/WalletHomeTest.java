/*
 * Robolectric tests of the wallet home screen: the cash balance shown apart from the device wallet
 * list, the four shortcuts, and the reload after a recharge success page. Each tap is checked
 * through the intent the home screen starts and its extras. Those extras are what tell the device
 * pages which wallet to show. The last test pays with the home screen already open, to see when
 * its balance changes.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void showsTheCashBalanceApartFromTheDeviceWallets() {
        WalletActivity wallet = AppRun.open(WalletActivity.class);
        assertTrue(AppRun.shows(wallet, "乐邻钱包"));
        assertTrue(AppRun.shows(wallet, "100.0"));

        // Two device wallets. Row 0 is the car wash wallet (type 1, id "2") and row 1 is the
        // wallet of type 2.
        RecyclerView business = wallet.findViewById(R.id.wallet_business_rv);
        assertEquals(2, business.getAdapter().getItemCount());
        // tapRow lays out the list, so the holders read below are not null.
        WalletScreens.tapRow(business, 0);
        business.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wallet_bg_rl).performClick();
        Intent device = WalletScreens.started(wallet, DeviceWalletActivity.class);
        assertEquals("洗车钱包", device.getStringExtra("walletTypeStr"));
        assertEquals(1, device.getIntExtra("userWalletType", -1));
        assertEquals("2", device.getStringExtra("userWalletId"));
        // Each row has its own recharge and bills buttons, and both pass that row's wallet type.
        business.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_wallet_recharge_tv).performClick();
        assertEquals(2, WalletScreens.started(wallet, DeviceWalletRechargeActivity.class).getIntExtra("userWalletType", -1));
        business.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_wallet_particulars_tv).performClick();
        assertEquals(2, WalletScreens.started(wallet, WalletParticularsListActivity.class).getIntExtra("userWalletType", -1));
    }

    @Test
    public void theFourOptionsOpenCardsCouponsRechargeAndBills() {
        WalletActivity wallet = AppRun.open(WalletActivity.class);
        RecyclerView options = wallet.findViewById(R.id.wallet_option_rv);

        // The shortcuts, in order, open cards (type 0), coupons (type 1), cash recharge, and the
        // cash wallet's bills (userWalletType 0).
        WalletScreens.tapRow(options, 0);
        assertEquals(0, WalletScreens.started(wallet, WalletCardPackageActivity.class).getIntExtra("type", -1));
        WalletScreens.tapRow(options, 1);
        assertEquals(1, WalletScreens.started(wallet, WalletCardPackageActivity.class).getIntExtra("type", -1));
        WalletScreens.tapRow(options, 2);
        WalletScreens.started(wallet, CashWalletRechargeActivity.class);
        WalletScreens.tapRow(options, 3);
        assertEquals(0, WalletScreens.started(wallet, WalletParticularsListActivity.class).getIntExtra("userWalletType", -1));

        wallet.findViewById(2131690669).performClick(); // the numeric id its @OnClick names
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void leavingTheRechargeSuccessPageReloadsTheOpenWallet() {
        // Opened first, so it is alive to receive the refresh that the success page triggers.
        WalletActivity wallet = AppRun.open(WalletActivity.class);
        // the cash wallet pays a car wash; that screen posts no wallet refresh of its own
        WalletMoneyPayActivity pay = AppRun.open(WalletMoneyPayActivity.class, WalletScreens.intent(WalletMoneyPayActivity.class)
                .putExtra("businessType", 1001).putExtra("deviceCode", "CW0001").putExtra("carWashMoney", "5").putExtra("carWashTime", "5"));
        assertEquals("1", WalletScreens.pickWay(pay, R.id.business_pay_selector_pay_way_ll, 1));
        pay.findViewById(R.id.business_pay_pay_tv).performClick();
        AppRun.confirm();
        // Paying does not refresh the already open home screen, which still shows 100.0.
        assertTrue(AppRun.shows(wallet, "100.0"));

        WalletRechargeSuccessActivity success = AppRun.open(WalletRechargeSuccessActivity.class,
                WalletScreens.intent(WalletRechargeSuccessActivity.class).putExtra("payWay", "").putExtra("payMoney", "5"));
        // The success page's button finishes the page. After settle, the home screen shows 95.0,
        // the 100.0 cash balance less the 5 car wash payment.
        success.findViewById(R.id.sure_btn).performClick();
        AppRun.settle();
        assertTrue(success.isFinishing());
        assertTrue(AppRun.shows(wallet, "95.0"));
    }
}
