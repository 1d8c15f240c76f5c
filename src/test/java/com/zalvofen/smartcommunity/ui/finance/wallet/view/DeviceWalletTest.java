/*
 * Robolectric tests of a device wallet page and its gift list, each opened with the wallet's name,
 * type and id as extras. The first test checks the shown balances and the panel colour. It then
 * checks that each button hands the wallet type, and for the gift page also the wallet id, to the
 * page it opens. The second test shows how the gift list differs between the car wash and charging
 * wallets.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DeviceWalletTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Builds the three extras the device wallet page reads. The page's balance label starts with
     * the walletTypeStr text.
     */
    private static Intent wallet(String name, int type, String id) {
        return WalletScreens.intent(DeviceWalletActivity.class)
                .putExtra("walletTypeStr", name).putExtra("userWalletType", type).putExtra("userWalletId", id);
    }

    @Test
    public void showsTheBalanceAndGiftAndOpensItsPagesForTheSameWallet() {
        DeviceWalletActivity screen = AppRun.open(DeviceWalletActivity.class, wallet("洗车钱包", 1, "2"));
        assertTrue(AppRun.shows(screen, "洗车钱包余额(元)"));
        // 30.0 is the car wash wallet's balance and 5.0 its gift balance in the test data.
        assertTrue(AppRun.shows(screen, "30.0"));
        assertTrue(AppRun.shows(screen, "5.0"));
        // The top panel's background must be a ColorDrawable with exactly this ARGB value. A
        // drawable of another kind fails the cast.
        assertEquals(0xff2c84d6, ((ColorDrawable) screen.findViewById(R.id.device_wallet_top_cl).getBackground()).getColor());

        WalletScreens.click(screen, R.id.device_wallet_give_balance_tv);
        Intent gift = WalletScreens.started(screen, DeviceWalletGiveMoneyActivity.class);
        assertEquals("2", gift.getStringExtra("userWalletId"));
        assertEquals(1, gift.getIntExtra("userWalletType", -1));
        WalletScreens.click(screen, R.id.wallet_recharge_tv);
        assertEquals(1, WalletScreens.started(screen, DeviceWalletRechargeActivity.class).getIntExtra("userWalletType", -1));
        WalletScreens.click(screen, R.id.wallet_particulars_tv);
        assertEquals(1, WalletScreens.started(screen, WalletParticularsListActivity.class).getIntExtra("userWalletType", -1));
        // The service button's phone number only shows after settle.
        WalletScreens.click(screen, R.id.wallet_service_tv);
        AppRun.settle();
        assertTrue(AppRun.shows(screen, "027-88886666"));
    }

    @Test
    public void theGiftListPutsTheSystemGiftFirstOnlyWhenThereIsOne() {
        // the wallet page hands its own extras on to the gift page
        DeviceWalletGiveMoneyActivity carWash = AppRun.open(DeviceWalletGiveMoneyActivity.class,
                wallet("洗车钱包", 1, "2").setClass(RuntimeEnvironment.getApplication(), DeviceWalletGiveMoneyActivity.class));
        RecyclerView rows = carWash.findViewById(R.id.recyclerView);
        // The car wash wallet has a system gift, which takes a row ahead of the city row, giving 2
        // rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppRun.shows(carWash, "系统赠送金额"));
        assertTrue(AppRun.shows(carWash, "武汉市"));

        DeviceWalletGiveMoneyActivity charging = AppRun.open(DeviceWalletGiveMoneyActivity.class,
                wallet("充电钱包", 2, "3").setClass(RuntimeEnvironment.getApplication(), DeviceWalletGiveMoneyActivity.class));
        // The charging wallet has no system gift, so only the single city row remains.
        assertEquals(1, ((RecyclerView) charging.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(AppRun.shows(charging, "系统赠送金额"));
        assertTrue(AppRun.shows(charging, "仅限武汉市自助洗车机使用"));
    }
}
