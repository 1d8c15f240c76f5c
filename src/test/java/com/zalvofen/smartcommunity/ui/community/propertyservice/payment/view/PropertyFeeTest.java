/*
 * Walks the fee screens that start from the fee-type menu. It covers a bill for the default house,
 * property-fee months, paid door access for a picked door, the month-count field's limits, and a
 * menu opened for a house given by id. Every payment in these tests ends with the failure toast.
 * Each payment test then reopens a screen with the same intent to check that the bill is still
 * owed or the expiry unchanged. The text helper reads a TextView's current text for the price and
 * count checks.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.CommunityDoorControlListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class PropertyFeeTest {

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
    public void aBillOfTheDefaultHouseStaysOwedWhenAlipayDoesNotPay() {
        PayMoldActivity mold = AppRun.open(PayMoldActivity.class);
        assertTrue(AppRun.shows(mold, "1栋1单元101"));
        assertTrue(AppRun.shows(mold, "物业管理费"));
        // The menu shows the amount as the bare number "120.0", while the bill list below appends
        // 元 to it.
        assertTrue(AppRun.shows(mold, "120.0"));
        CommunityRun.tap(mold, "物业管理费");
        Intent next = AppRun.nextStarted(mold);
        assertEquals(PayTheFeesActivity.class.getName(), next.getComponent().getClassName());

        PayTheFeesActivity bills = AppRun.open(PayTheFeesActivity.class, next);
        assertTrue(AppRun.shows(bills, "物业服务费"));
        assertTrue(AppRun.shows(bills, "120.0元"));
        CommunityRun.tap(bills, "物业服务费");
        PayTypeDetailActivity detail = AppRun.open(PayTypeDetailActivity.class, AppRun.nextStarted(bills));
        assertTrue(AppRun.shows(detail, "物业管理费"));
        AppRun.click(detail, R.id.activity_pay_type_detail_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the detail screen open. The bill list reopened from the same
        // intent must still list the bill.
        assertFalse(detail.isFinishing());

        assertTrue(AppRun.shows(AppRun.open(PayTheFeesActivity.class, next), "物业服务费"));
    }

    @Test
    public void propertyFeeMonthsArePricedButNotExtendedWhenAlipayDoesNotPay() {
        PayMoldActivity mold = AppRun.open(PayMoldActivity.class);
        CommunityRun.tap(mold, "物业费");
        Intent next = AppRun.nextStarted(mold);
        // The menu passes payType 1 for property fees and 2 for door access (next test). 0 is only
        // the read default, so a missing extra fails.
        assertEquals(1, next.getIntExtra("payType", 0));
        PayDoorControlActivity pay = AppRun.open(PayDoorControlActivity.class, next);
        assertTrue(AppRun.shows(pay, "1栋1单元101"));
        assertTrue(AppRun.shows(pay, "2024-12-31"));
        assertTrue(AppRun.shows(pay, "120.00"));
        AppRun.click(pay, R.id.pay_door_count_add_iv);
        assertEquals("2", text(pay, R.id.pay_door_count_et));
        // The count goes from 1 to 2, and the total is count times the 120.00 unit price: 2 ×
        // 120.00 = 240.00.
        assertEquals("240.00", text(pay, R.id.pay_door_totalled_tv));

        AppRun.click(pay, R.id.pay_door_submit_tv);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The expiry date must be unchanged after the failed payment.
        assertTrue(AppRun.shows(AppRun.open(PayDoorControlActivity.class, next), "2024-12-31"));
    }

    @Test
    public void doorAccessIsPricedByTheMonthOrTheYearForThePickedDoor() {
        PayMoldActivity mold = AppRun.open(PayMoldActivity.class);
        CommunityRun.tap(mold, "收费门禁");
        Intent next = AppRun.nextStarted(mold);
        assertEquals(2, next.getIntExtra("payType", 0));
        PayDoorControlActivity pay = AppRun.open(PayDoorControlActivity.class, next);
        assertTrue(AppRun.shows(pay, "东大门"));
        // Before any door-access payment the screen shows this text where an expiry date would be.
        assertTrue(AppRun.shows(pay, "暂无到期时间"));

        AppRun.click(pay, R.id.pay_door_control_door_rl);
        Intent pick = Shadows.shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(CommunityDoorControlListActivity.class.getName(), pick.getComponent().getClassName());
        CommunityDoorControlListActivity list = AppRun.open(CommunityDoorControlListActivity.class, pick);
        CommunityRun.tap(list, "西门");
        // Robolectric does not carry the picker's result back on its own. The list's result code
        // and intent are therefore handed to the pay screen by hand, with the same intent it
        // started.
        Shadows.shadowOf(pay).receiveResult(pick, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertTrue(AppRun.shows(pay, "西门"));

        AppRun.click(pay, R.id.radioButton2);
        // After radioButton2 the unit price is 100.00. Typing 3 into the count gives 3 × 100.00 =
        // 300.00 without any button press.
        assertEquals("100.00", text(pay, R.id.pay_door_nit_price_tv));
        ((EditText) pay.findViewById(R.id.pay_door_count_et)).setText("3");
        assertEquals("300.00", text(pay, R.id.pay_door_totalled_tv));
        AppRun.click(pay, R.id.pay_door_submit_tv);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMonthCountRefusesZeroAndDropsOnlyLeadingZeros() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDoorControlActivity.class);
        intent.putExtra("payType", 1);
        intent.putExtra("communityId", "1");
        intent.putExtra("houseId", "1");
        // Opened directly with ids, not through the menu, so the count starts at the screen's own
        // default.
        PayDoorControlActivity pay = AppRun.open(PayDoorControlActivity.class, intent);
        EditText count = pay.findViewById(R.id.pay_door_count_et);
        AppRun.click(pay, R.id.pay_door_count_sub_iv);
        // The first press takes the count down to 0. A second press leaves it at 0 and never goes
        // negative.
        assertEquals("0", count.getText().toString());
        AppRun.click(pay, R.id.pay_door_count_sub_iv);
        assertEquals("0", count.getText().toString());
        AppRun.click(pay, R.id.pay_door_submit_tv);
        // The field may hold 0, but submitting it is refused with this toast.
        assertEquals("缴费数量不得小于1", ShadowToast.getTextOfLatestToast());

        count.setText("050");
        // Leading zeros are stripped as the text is set, so "050" becomes "50". It is priced at 50
        // × 120.00 = 6000.00.
        assertEquals("50", count.getText().toString());
        assertEquals("6000.00", text(pay, R.id.pay_door_totalled_tv));
    }

    @Test
    public void aHouseNamedByAPushOpensItsFeesAndDoors() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMoldActivity.class);
        // Only userAddressId is passed. The menu must find the house from it, and its community
        // shows up as communityId "1" on the next intent.
        intent.putExtra("userAddressId", "1");
        PayMoldActivity mold = AppRun.open(PayMoldActivity.class, intent);
        assertTrue(AppRun.shows(mold, "1栋1单元101"));
        CommunityRun.tap(mold, "收费门禁");
        Intent next = AppRun.nextStarted(mold);
        assertEquals(PayDoorControlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("communityId"));
    }

    /**
     * The view is cast to TextView, so id must name a TextView or a subclass such as EditText.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
