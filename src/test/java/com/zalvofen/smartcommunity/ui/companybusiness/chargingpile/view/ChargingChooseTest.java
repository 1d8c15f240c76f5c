/*
 * Drives the screen shown after a charging pile scan, which lists sockets on page 0 of a ViewPager
 * and time and price options on page 1. BizRun.scanPile opens it for a pile code and an optional
 * scanned socket number. BizRun.chargeFree starts a free charge on a socket chosen by row index
 * and returns the Intent for the charging screen. Every test logs in as the same account in setUp.
 * The checks cover rows, the pager page, whether submit is enabled, the Intent started next, and
 * the dialogs offered when charges are already open.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag.ChargingUnFinishIndentActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** After a pile scan: pick a socket, then a time, then charge; open orders are offered. */
@RunWith(RobolectricTestRunner.class)
public class ChargingChooseTest {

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
    public void aFreePileChargesOnTheChosenSocketAndTheSocketIsThenTaken() {
        // CP0001 is a free pile with 4 sockets, and with no socket picked the submit button stays
        // disabled.
        ChargingChooseActivity choose = BizRun.scanPile("CP0001", null);
        assertEquals("编号:CP0001", AppRun.text(choose, R.id.charging_pile_number_tv));
        assertEquals("阳光花园", AppRun.text(choose, R.id.charging_pile_address_tv));
        assertEquals(4, BizRun.rows(choose, R.id.charging_choose_recycler));
        assertFalse(choose.findViewById(R.id.charging_choose_submit_tv).isEnabled());

        // Rows are zero-based while sockets are numbered from 1, so row 1 is socket 2. Submitting
        // moves the pager to page 1.
        BizRun.row(choose, R.id.charging_choose_recycler, 1);
        AppRun.click(choose, R.id.charging_choose_submit_tv);
        assertEquals(1, ((ViewPager) choose.findViewById(R.id.charging_choose_vp)).getCurrentItem());
        assertEquals("已选择2号插座", AppRun.text(choose, R.id.choose_time_re_select_hint_tv));
        // On this pile the first option is 10 minutes at 1.0 and the second is 20 minutes. The pay
        // button reads that this charge is free.
        assertEquals("1.0元", AppRun.text(choose, R.id.choose_time_money1_tv));
        assertEquals("10分钟", AppRun.text(choose, R.id.choose_time_time1_tv));
        assertEquals("20分钟", AppRun.text(choose, R.id.choose_time_time2_tv));
        assertEquals("本次免费", AppRun.text(choose, R.id.charging_pay_money_pay_tv));

        // Paying on a free pile skips the wallet and starts the charging screen directly with the
        // 10 chosen minutes and a new order number, finishing this screen.
        AppRun.click(choose, R.id.charging_pay_money_pay_tv);
        Intent charging = AppRun.nextStarted(choose);
        assertEquals(ChargingActivity.class.getName(), charging.getComponent().getClassName());
        assertEquals(10, charging.getIntExtra("time", 0));
        assertNotNull(charging.getStringExtra("orderNo"));
        assertTrue(choose.isFinishing());

        // Rescanning shows socket 2 as charging and a dialog about one open order. Picking that
        // socket is refused with a charging toast.
        ChargingChooseActivity again = BizRun.scanPile("CP0001", null);
        assertTrue(BizRun.texts(again), AppRun.shows(again, "充电中"));
        assertTrue(BizRun.dialogShows("您有一个正在进行中的订单"));
        BizRun.row(again, R.id.charging_choose_recycler, 1);
        assertEquals("充电中", AppRun.toast());
    }

    @Test
    public void theOpenOrderOfferedAfterAScanResumesCharging() {
        // Starts a charge on row 0, then rescans. Answering View in the one-order dialog resumes
        // that order, passed as a serialized IndentBean whose channel number is 1, the row index
        // plus one.
        String orderNo = BizRun.chargeFree("CP0001", 0).getStringExtra("orderNo");
        ChargingChooseActivity again = BizRun.scanPile("CP0001", null);
        AppRun.answer("查看");
        Intent resumed = AppRun.nextStarted(again);
        assertEquals(ChargingActivity.class.getName(), resumed.getComponent().getClassName());
        UnFinishIndentEntity.IndentBean order = (UnFinishIndentEntity.IndentBean) resumed.getSerializableExtra("chargingIndentBean");
        assertEquals(orderNo, order.getOrderNo());
        assertEquals(1, order.getChannelNumber());
    }

    @Test
    public void twoOpenOrdersOpenTheUnfinishedList() {
        // With two open orders the dialog speaks of several, and View opens the unfinished order
        // list instead of a single charge.
        BizRun.chargeFree("CP0001", 0);
        BizRun.chargeFree("CP0001", 1);
        ChargingChooseActivity again = BizRun.scanPile("CP0001", null);
        assertTrue(BizRun.dialogShows("您有多个正在进行中的订单"));
        AppRun.answer("查看");
        assertEquals(ChargingUnFinishIndentActivity.class.getName(), AppRun.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aScannedFreeSocketIsChosenAlready() {
        // A free socket given with the scan is preselected, so submit is enabled at once and the
        // time page names socket 3.
        ChargingChooseActivity choose = BizRun.scanPile("CP0001", "3");
        assertTrue(choose.findViewById(R.id.charging_choose_submit_tv).isEnabled());
        AppRun.click(choose, R.id.charging_choose_submit_tv);
        assertEquals("已选择3号插座", AppRun.text(choose, R.id.choose_time_re_select_hint_tv));
    }

    @Test
    public void aScannedBrokenSocketIsNotChosenAndCannotBePicked() {
        // CP0002 has 3 sockets, and socket 3 (row 2) is faulty. Scanning it preselects nothing,
        // and tapping it gives a fault toast and leaves submit disabled.
        ChargingChooseActivity choose = BizRun.scanPile("CP0002", "3");
        assertEquals(3, BizRun.rows(choose, R.id.charging_choose_recycler));
        assertFalse(choose.findViewById(R.id.charging_choose_submit_tv).isEnabled());
        BizRun.row(choose, R.id.charging_choose_recycler, 2);
        assertEquals("故障", AppRun.toast());
        assertFalse(choose.findViewById(R.id.charging_choose_submit_tv).isEnabled());
    }

    @Test
    public void aPaidPileHandsTheDoubledTimeAndPriceToThePayScreen() {
        ChargingChooseActivity choose = BizRun.scanPile("CP0002", null);
        // On paid pile CP0002 the first option costs 2.0 and the second 4.0. Choosing the second
        // and paying hands the wallet screen businessType 1002, the pile code, channel "1" for row
        // 0 as a string, 60 minutes as an int and 4.0 as a double.
        BizRun.row(choose, R.id.charging_choose_recycler, 0);
        AppRun.click(choose, R.id.charging_choose_submit_tv);
        assertEquals("2.0元", AppRun.text(choose, R.id.choose_time_money1_tv));
        assertEquals("4.0元", AppRun.text(choose, R.id.choose_time_money2_tv));
        AppRun.click(choose, R.id.choose_time_2_ll);
        AppRun.click(choose, R.id.charging_pay_money_pay_tv);
        Intent pay = AppRun.nextStarted(choose);
        assertEquals(WalletMoneyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1002, pay.getIntExtra("businessType", 0));
        assertEquals("CP0002", pay.getStringExtra("deviceCode"));
        assertEquals("1", pay.getStringExtra("channel"));
        assertEquals(60, pay.getIntExtra("time", 0));
        assertEquals(4.0, pay.getDoubleExtra("chargingMoney", 0), 0.001);
    }

    @Test
    public void backOnTheTimePageReturnsToTheSockets() {
        ChargingChooseActivity choose = BizRun.scanPile("CP0001", "1");
        AppRun.click(choose, R.id.charging_choose_submit_tv);
        ViewPager pager = (ViewPager) choose.findViewById(R.id.charging_choose_vp);
        assertEquals(1, pager.getCurrentItem());
        // Back on the time page turns the pager to the socket page instead of finishing the
        // activity.
        choose.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(choose.isFinishing());
    }
}
