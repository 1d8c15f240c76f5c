/*
 * Robolectric tests of the bill lists, opened per wallet with userWalletType (0 cash, 1 car wash,
 * 2 charging), and of the bill detail page. One test first recharges through the device recharge
 * screen, using its preselected option and the first pay way. It then reads both wallets' bills
 * and one bill's detail. The other test checks a wallet with no bills.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class WalletParticularsTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static WalletParticularsListActivity bills(int walletType) {
        return AppRun.open(WalletParticularsListActivity.class,
                WalletScreens.intent(WalletParticularsListActivity.class).putExtra("userWalletType", walletType));
    }

    @Test
    public void aRechargeFromTheCashWalletShowsInBothWalletsBillsAndItsDetail() {
        DeviceWalletRechargeActivity recharge = AppRun.open(DeviceWalletRechargeActivity.class,
                WalletScreens.intent(DeviceWalletRechargeActivity.class).putExtra("userWalletType", 1));
        // settle lets the cities and options load, so the preselected 50.0 option is the one paid.
        AppRun.settle();
        WalletScreens.click(recharge, R.id.recharge_sure_tv);
        AppRun.confirm();

        WalletParticularsListActivity cash = bills(0);
        // One 50.0 recharge shows in two lists: -50.0 leaving the cash wallet and +50.0 in the car
        // wash wallet's bills.
        assertTrue(AppRun.shows(cash, "-50.0"));
        WalletParticularsListActivity carWash = bills(1);
        assertTrue(AppRun.shows(carWash, "洗车钱包充值"));
        assertTrue(AppRun.shows(carWash, "+50.0"));
        assertFalse(AppRun.shows(carWash, "暂无相关明细"));

        WalletScreens.tapRow((RecyclerView) carWash.findViewById(R.id.recyclerView), 0);
        Intent detail = WalletScreens.started(carWash, WallParticularsDetailActivity.class);
        // The detail page opens from the intent the row tap started, showing the same title and
        // amount plus the balance-payment way.
        WallParticularsDetailActivity page = AppRun.open(WallParticularsDetailActivity.class, detail);
        assertTrue(AppRun.shows(page, "账单详情"));
        assertTrue(AppRun.shows(page, "洗车钱包充值"));
        assertTrue(AppRun.shows(page, "+50.0"));
        assertTrue(AppRun.shows(page, "余额支付"));
    }

    @Test
    public void aWalletWithoutBillsShowsTheEmptyMessage() {
        WalletParticularsListActivity charging = bills(2);
        assertEquals(0, ((RecyclerView) charging.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(AppRun.shows(charging, "暂无相关明细"));
    }
}
