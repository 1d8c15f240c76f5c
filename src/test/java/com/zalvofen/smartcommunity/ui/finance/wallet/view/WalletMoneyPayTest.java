/*
 * Robolectric tests of the shared payment screen, whose businessType extra selects what is paid.
 * Here 1000 is a card purchase, 1001 a car wash and 1002 a charging session, each with its own
 * extras. Payment goes through the pay button and the confirm dialog. A success starts the
 * matching state screen and finishes the pay screen, while a failure leaves it open with a toast.
 * Wallet balances and the card list are checked afterwards by opening their screens.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashStateActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WalletMoneyPayTest {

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
     * A 5-minute car wash costing 5 on device CW0001. The screen shows the time and price from
     * these extras.
     */
    private static WalletMoneyPayActivity carWash() {
        return AppRun.open(WalletMoneyPayActivity.class, WalletScreens.intent(WalletMoneyPayActivity.class).putExtra("businessType", 1001)
                .putExtra("deviceCode", "CW0001").putExtra("carWashMoney", "5").putExtra("carWashTime", "5"));
    }

    /**
     * A charging session of time 60 at 20.0 with discount rate 0.8. Both orders in the busy-socket
     * test pass channel "1" for the same device.
     */
    private static Intent charging(String channel) {
        return WalletScreens.intent(WalletMoneyPayActivity.class).putExtra("businessType", 1002).putExtra("deviceCode", "CP0001")
                .putExtra("channel", channel).putExtra("activityId", "").putExtra("time", 60).putExtra("chargingMoney", 20.0)
                .putExtra("discountRate", 0.8).putExtra("minCost", 1.0).putExtra("minServiceTime", 10);
    }

    /**
     * Taps pay once and accepts the confirm dialog. click idles the main looper before the dialog
     * is read.
     */
    private static void pay(WalletMoneyPayActivity screen) {
        WalletScreens.click(screen, R.id.business_pay_pay_tv);
        AppRun.confirm();
    }

    @Test
    public void aCarWashPaidFromTheCarWashWalletStartsTheWash() {
        WalletMoneyPayActivity screen = carWash();
        assertTrue(AppRun.shows(screen, "5分钟"));
        assertTrue(AppRun.shows(screen, "¥5"));
        pay(screen); // the first way offered: the car wash wallet

        // The wash state screen receives state 1, and the pay screen finishes.
        assertEquals(1, WalletScreens.started(screen, CarWashStateActivity.class).getIntExtra("state", -1));
        assertTrue(screen.isFinishing());
        DeviceWalletActivity wallet = AppRun.open(DeviceWalletActivity.class, WalletScreens.intent(DeviceWalletActivity.class)
                .putExtra("walletTypeStr", "洗车钱包").putExtra("userWalletType", 1));
        // 25.0 = 30.0 starting balance − 5 paid.
        assertTrue(AppRun.shows(wallet, "25.0"));
    }

    @Test
    public void alipayAnswersUnpaidSoNoWashStarts() {
        WalletMoneyPayActivity screen = carWash();
        // The coupon picker is started, and when opened from that intent it has no coupons for
        // this wash.
        WalletScreens.click(screen, R.id.business_pay_selector_coupons_ll);
        assertTrue(AppRun.shows(AppRun.open(WalletSelectCouponsActivity.class,
                WalletScreens.started(screen, WalletSelectCouponsActivity.class)), "暂无可用优惠券"));
        // Position 2 of the picker returns way "2". The test expects the failure toast, no next
        // screen, and the pay screen still open.
        assertEquals("2", WalletScreens.pickWay(screen, R.id.business_pay_selector_pay_way_ll, 2));
        pay(screen);

        assertEquals("付款失败", AppRun.toast());
        assertNull(AppRun.nextStarted(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCardIsBoughtByAlipayOnlyAndStaysUnboughtWhenUnpaid() {
        // The card is built from JSON with Gson, as a 40.0 car wash card.
        CardBuyEntity card = new Gson().fromJson("{\"id\":\"1\",\"name\":\"洗车10次卡\",\"price\":40.0,\"deviceType\":1}", CardBuyEntity.class);
        WalletMoneyPayActivity screen = AppRun.open(WalletMoneyPayActivity.class,
                WalletScreens.intent(WalletMoneyPayActivity.class).putExtra("businessType", 1000).putExtra("cardBuyEntity", card));
        assertTrue(AppRun.shows(screen, "购买卡券"));
        assertTrue(AppRun.shows(screen, "洗车10次卡"));
        assertTrue(AppRun.shows(screen, "¥40.0"));
        // For a card purchase the pay-way row starts nothing, so the way cannot be changed.
        WalletScreens.click(screen, R.id.business_pay_selector_pay_way_ll);
        assertNull(AppRun.nextStarted(screen));

        pay(screen);
        assertEquals("付款失败", AppRun.toast());
        assertFalse(screen.isFinishing());
        WalletCardPackageActivity cards = AppRun.open(WalletCardPackageActivity.class,
                WalletScreens.intent(WalletCardPackageActivity.class).putExtra("type", 0));
        // The failed purchase added no card, so the usable card list shows its empty message.
        assertTrue(AppRun.shows(cards, "暂无可使用卡券"));
    }

    @Test
    public void chargingShowsTheDiscountedTotalAndABusySocketIsRefused() {
        WalletMoneyPayActivity first = AppRun.open(WalletMoneyPayActivity.class, charging("1"));
        assertTrue(AppRun.shows(first, "20.0元"));
        // 16.0 = 20.0 × the 0.8 discount rate.
        assertTrue(AppRun.shows(first, "¥16.0"));
        pay(first); // the first way offered: the charging wallet
        Intent charging = WalletScreens.started(first, ChargingActivity.class);
        // The charging screen gets a non-empty order number and the requested time of 60.
        assertFalse(charging.getStringExtra("orderNo").isEmpty());
        assertEquals(60, charging.getIntExtra("time", 0));

        WalletMoneyPayActivity second = AppRun.open(WalletMoneyPayActivity.class, charging("1"));
        pay(second);
        // Same device and channel again: the second order is refused with the busy-socket toast
        // and nothing starts.
        assertEquals("该插座不可用,请重新扫码使用", AppRun.toast());
        assertNull(AppRun.nextStarted(second));
    }
}
