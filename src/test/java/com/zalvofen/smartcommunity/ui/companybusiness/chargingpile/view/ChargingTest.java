/*
 * Checks the charging screen opened from a free charge that BizRun.chargeFree starts. The tests
 * cover stopping it through its confirm dialog, an event that closes it, and the refund text of
 * the shutdown screen. Each test starts the API and logs in during setUp.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.event.EventBusHelper;
import app.event.EventMessage;
import testsupport.AppRun;

/** The charging screen: what is charging, stopping it, and the end notice. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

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
    public void chargingShowsItsTermsAndStoppingEndsTheOrder() {
        // The 10-minute free charge shows 0.0 spent and a rate of 6.0 an hour. At that rate 10
        // minutes is the 1.0 the choose page lists. The countdown has already begun, so it reads 9
        // minutes and some seconds.
        ChargingActivity charging = AppRun.open(ChargingActivity.class, BizRun.chargeFree("CP0001", 0));
        assertEquals("10分钟", AppRun.text(charging, R.id.charging_choose_time_tv));
        assertEquals("0.0元", AppRun.text(charging, R.id.charging_monetary_tv));
        assertEquals("6.0元/小时", AppRun.text(charging, R.id.charging_rates_tv));
        assertTrue(AppRun.text(charging, R.id.charging_countdown_tv).startsWith("00:09:"));

        AppRun.click(charging, R.id.charging_immediately_fee_tv);
        assertTrue(BizRun.dialogShows("确定结束充电?"));
        AppRun.answer("确定");
        assertTrue(charging.isFinishing());
        // the socket is free again and no order is open
        com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity choose = BizRun.scanPile("CP0001", null);
        // The rescan raises no open-order dialog, and socket 1 can be picked again.
        assertFalse(BizRun.dialogShows("您有一个正在进行中的订单"));
        BizRun.row(choose, R.id.charging_choose_recycler, 0);
        assertTrue(choose.findViewById(R.id.charging_choose_submit_tv).isEnabled());
    }

    @Test
    public void stoppingAnOrderThatHasEndedShowsTheServersAnswer() {
        Intent started = BizRun.chargeFree("CP0001", 0);
        ChargingActivity first = AppRun.open(ChargingActivity.class, started);
        AppRun.click(first, R.id.charging_immediately_fee_tv);
        AppRun.answer("确定");
        // Reopening the same Intent after the order was stopped gives a screen for an ended order.
        // Stopping it again shows the server's order-ended message as a toast.
        ChargingActivity stale = AppRun.open(ChargingActivity.class, started);
        AppRun.click(stale, R.id.charging_immediately_fee_tv);
        AppRun.answer("确定");
        assertEquals("订单已结束", AppRun.toast());
    }

    @Test
    public void theChargingFinishedPushClosesTheScreen() {
        ChargingActivity charging = AppRun.open(ChargingActivity.class, BizRun.chargeFree("CP0001", 0));
        // Posting an EventMessage with chargingFinish in both fields, then settling, finishes the
        // open charging screen.
        EventBusHelper.post(new EventMessage("chargingFinish", "chargingFinish"));
        AppRun.settle();
        assertTrue(charging.isFinishing());
    }

    @Test
    public void theShutdownNoticeShowsTheRefund() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargingShutdownActivity.class);
        // The refund arrives as a double extra and is shown with the yuan suffix, so 2.5 appears
        // as 2.5元.
        intent.putExtra("refundAmount", 2.5);
        ChargingShutdownActivity notice = AppRun.open(ChargingShutdownActivity.class, intent);
        assertTrue(AppRun.shows(notice, "2.5元"));
    }
}
