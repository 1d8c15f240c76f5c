/*
 * Robolectric tests for the bill-record screens. Each test opens CheckActivity with an intent
 * whose "type" extra selects which records are listed, and checks the text shown. The first test
 * follows a listed paid bill into CheckDetailActivity by reopening the intent that the tap
 * started, then checks the order number, amount, payment method and time on the detail screen. The
 * second test passes type 3 with community and house extras and expects the empty-list message in
 * place of the bill.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static testsupport.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    /**
     * login runs after startApi in setUp, so every test opens its screens as the same logged-in
     * account.
     */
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
    public void thePaidBillsAreListedAndOneOpensItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("type", 1);
        CheckActivity records = AppRun.open(CheckActivity.class, intent);
        assertTrue(AppRun.shows(records, "缴费记录"));
        assertTrue(AppRun.shows(records, "物业费 2024年3月"));
        assertTrue(AppRun.shows(records, "120.0元"));

        tap(records, "物业费 2024年3月");
        // The tap only records the started intent. The detail screen is then opened from that same
        // intent, so the orderID extra checked here is exactly what CheckDetailActivity receives.
        Intent next = AppRun.nextStarted(records);
        assertEquals("1", next.getStringExtra("orderID"));
        CheckDetailActivity detail = AppRun.open(CheckDetailActivity.class, next);
        assertEquals("202403010001", text(detail, R.id.activity_check_detail_id));
        assertEquals("120.0元", text(detail, R.id.activity_check_detail_money));
        assertEquals("支付宝支付", text(detail, R.id.activity_check_detail_pay_type));
        assertEquals("2024-03-05 10:00:00", text(detail, R.id.activity_check_detail_time));
    }

    @Test
    public void aHouseWithoutPropertyFeePaymentsSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class)
                .putExtra("type", 3).putExtra("communityId", "1").putExtra("houseId", "1");
        CheckActivity records = AppRun.open(CheckActivity.class, intent);
        assertFalse(AppRun.shows(records, "物业费 2024年3月"));
        assertTrue(AppRun.shows(records, "还没有账单记录"));
    }
}
