/*
 * Drives the car wash screens under Robolectric, with AppRun.startApi before each test and
 * AppRun.stopApi after it. A helper opens the detail screen as if a machine code had been scanned.
 * Each test then clicks controls and checks the text shown, a toast, or the Intent started next.
 * Login happens inside each test rather than in setUp because the card payment test uses a
 * different account from the rest. A card-paid wash is followed through to the machine refusing a
 * second payment and to the wash order list.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessIndentListActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/** The car wash: a scanned machine, its minutes and price, paying by wallet or card, and what follows. */
@RunWith(RobolectricTestRunner.class)
public class CarWashTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Builds the Intent a scan would give, with the machine code under the wxCode extra, and has
     * AppRun create and show the detail activity from it.
     */
    private static CarWashDetailActivity scan(String wxCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWashDetailActivity.class);
        intent.putExtra("wxCode", wxCode);
        return AppRun.open(CarWashDetailActivity.class, intent);
    }

    @Test
    public void theScannedMachineIsShownAndMinutesPriceTheWash() {
        AppRun.login("13800000000", "123456");
        CarWashDetailActivity detail = scan("CW0001");
        assertTrue(AppRun.shows(detail, "CW0001"));
        assertTrue(AppRun.shows(detail, "阳光花园"));
        // CW0001 opens at its minimum of 5 minutes, priced 5.00.
        assertEquals("5", AppRun.text(detail, R.id.activity_car_wash_pay_time_num));
        assertEquals("5.00", AppRun.text(detail, R.id.activity_car_wash_pay_money));

        // Minutes change in steps of 5 and the price follows at 1.00 a minute on this machine: two
        // plus clicks give 15 (15.00), then one minus click gives 10 (10.00).
        AppRun.click(detail, R.id.activity_car_wash_pay_num_jia);
        AppRun.click(detail, R.id.activity_car_wash_pay_num_jia);
        assertEquals("15", AppRun.text(detail, R.id.activity_car_wash_pay_time_num));
        assertEquals("15.00", AppRun.text(detail, R.id.activity_car_wash_pay_money));
        AppRun.click(detail, R.id.activity_car_wash_pay_num_jian);
        assertEquals("10", AppRun.text(detail, R.id.activity_car_wash_pay_time_num));
        assertEquals("10.00", AppRun.text(detail, R.id.activity_car_wash_pay_money));
    }

    @Test
    public void theTimeCannotGoBelowTheMachinesMinimum() {
        AppRun.login("13800000000", "123456");
        CarWashDetailActivity detail = scan("CW0001");
        // At the minimum, a minus click is refused with a toast naming the minimum of 5, and the
        // minutes stay at 5.
        AppRun.click(detail, R.id.activity_car_wash_pay_num_jian);
        assertEquals("洗车时间不能少于5", AppRun.toast());
        assertEquals("5", AppRun.text(detail, R.id.activity_car_wash_pay_time_num));
    }

    @Test
    public void walletPayHandsTheMinutesAndPriceToThePayScreen() {
        AppRun.login("13800000000", "123456");
        CarWashDetailActivity detail = scan("CW0002");
        // One plus click takes CW0002 to 10 minutes, which this machine prices at 12.00. The
        // wallet pay screen receives both as strings, the machine code under deviceCode, and
        // businessType 1001 as an int.
        AppRun.click(detail, R.id.activity_car_wash_pay_num_jia);
        AppRun.click(detail, R.id.car_wash_pay_money_pay_tv);
        Intent pay = AppRun.nextStarted(detail);
        assertEquals(WalletMoneyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1001, pay.getIntExtra("businessType", 0));
        assertEquals("CW0002", pay.getStringExtra("deviceCode"));
        assertEquals("10", pay.getStringExtra("carWashTime"));
        assertEquals("12.00", pay.getStringExtra("carWashMoney"));
    }

    @Test
    public void anUnknownMachineOpensTheTroublePage() {
        AppRun.login("13800000000", "123456");
        // A code the API does not know starts the state screen with state 0 and finishes the
        // detail screen, so nothing can be paid.
        CarWashDetailActivity detail = scan("NO-SUCH-MACHINE");
        Intent next = AppRun.nextStarted(detail);
        assertEquals(CarWashStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("state", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCardPaysTheWashThenTheMachineIsBusyAndTheOrderIsListed() {
        AppRun.login("13700000000", "123456");
        CarWashDetailActivity detail = scan("CW0001");
        // The card button only starts the card pay screen, so the test opens that same Intent
        // itself to inspect what the screen would show.
        AppRun.click(detail, R.id.car_wash_pay_card_pay_tv);
        Intent cardPay = AppRun.nextStarted(detail);
        assertEquals(CarWashVipCardPayActivity.class.getName(), cardPay.getComponent().getClassName());

        CarWashVipCardPayActivity cards = AppRun.open(CarWashVipCardPayActivity.class, cardPay);
        // The card pay screen shows the requested 5 minutes and a count of 1 for them.
        assertEquals("5", AppRun.text(cards, R.id.car_wash_card_pay_time_tv));
        assertEquals("1", AppRun.text(cards, R.id.car_wash_card_count_tv));
        // Tapping the card by its name asks for confirmation. Answering OK pays and starts the
        // state screen with state 1, where an unknown machine gave 0.
        BizRun.tap(cards, "洗车10次卡");
        assertTrue(BizRun.dialogShows("是否使用这张卡支付？"));
        AppRun.answer("确定");
        Intent state = AppRun.nextStarted(cards);
        assertEquals(CarWashStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(1, state.getIntExtra("state", -1));
        // the card's last use is gone
        CarWashVipCardPayActivity after = AppRun.open(CarWashVipCardPayActivity.class, cardPay);
        assertTrue(BizRun.texts(after), AppRun.shows(after, "暂无可使用优惠卡,快去购买吧"));

        // A fresh scan of the same machine now refuses wallet payment with the in-use toast,
        // because the paid wash is running.
        CarWashDetailActivity again = scan("CW0001");
        AppRun.click(again, R.id.car_wash_pay_money_pay_tv);
        assertEquals("使用中", AppRun.toast());

        // The wash order list, businessType 1, shows the new order with its parking location, its
        // 5 minutes and the membership card as the way it was paid.
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), BusinessIndentListActivity.class);
        orders.putExtra("businessType", 1);
        BusinessIndentListActivity list = AppRun.open(BusinessIndentListActivity.class, orders);
        assertTrue(BizRun.texts(list), AppRun.shows(list, "阳光花园东门停车场"));
        assertTrue(AppRun.shows(list, "5分钟"));
        assertTrue(AppRun.shows(list, "会员卡支付"));
    }

    @Test
    public void withoutCardsTheCardPayScreenOffersToBuyOne() {
        AppRun.login("13800000000", "123456");
        // Opens the card pay screen directly with the extras the detail screen passes: the machine
        // code, the minutes as a string and the minimum as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWashVipCardPayActivity.class);
        intent.putExtra("deviceCode", "CW0001");
        intent.putExtra("carWashTime", "10");
        intent.putExtra("minCarWashTime", 5);
        CarWashVipCardPayActivity cards = AppRun.open(CarWashVipCardPayActivity.class, intent);
        // Asking for 10 minutes with a minimum of 5 shows a count of 2, where 5 minutes showed 1
        // above. This account has no usable card, so the buy prompt appears.
        assertEquals("2", AppRun.text(cards, R.id.car_wash_card_count_tv));
        assertTrue(AppRun.shows(cards, "暂无可使用优惠卡,快去购买吧"));
        // The buy button opens the card shop with businessType 1.
        AppRun.click(cards, R.id.car_wash_card_pay_buy_iv);
        Intent buy = AppRun.nextStarted(cards);
        assertEquals(BusinessVipCardBuyListActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("businessType", 0));
    }
}
