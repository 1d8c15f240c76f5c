/*
 * Checks the order list for wash (businessType 1) and charging (businessType 2) orders, and what a
 * row opens. A running charge returns to the charging screen, while a stopped one opens the order
 * detail. The orders helper opens the list with the type as an int extra, and setUp logs in first.
 * The empty-list test expects the API to hold no orders for this account.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/** The wash and charging orders, grouped by month, and what a tap on one opens. */
@RunWith(RobolectricTestRunner.class)
public class BusinessIndentListTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static BusinessIndentListActivity orders(int businessType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessIndentListActivity.class);
        intent.putExtra("businessType", businessType);
        return AppRun.open(BusinessIndentListActivity.class, intent);
    }

    @Test
    public void withoutOrdersTheListSaysSo() {
        // Type 1 titles the list as wash orders and, with no orders, shows the no-orders text.
        BusinessIndentListActivity list = orders(1);
        assertTrue(AppRun.shows(list, "洗车订单"));
        assertTrue(BizRun.texts(list), AppRun.shows(list, "暂无相关订单"));
    }

    @Test
    public void aRunningChargeIsListedAndATapReturnsToIt() {
        // A charge on row 1 is listed with its 10 minutes and as channel 2 of the station.
        String orderNo = BizRun.chargeFree("CP0001", 1).getStringExtra("orderNo");
        BusinessIndentListActivity list = orders(2);
        assertTrue(BizRun.texts(list), AppRun.shows(list, "订单编号:" + orderNo));
        assertTrue(AppRun.shows(list, "10分钟"));
        assertTrue(AppRun.shows(list, "阳光花园充电站-2通道"));
        BizRun.row(list, R.id.recyclerView, 0);
        assertEquals(ChargingActivity.class.getName(), AppRun.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void aStoppedChargeOpensItsDetail() {
        // The charge is stopped through its confirm dialog before the list opens. Its row
        // therefore leads to the detail screen with businessType 2 rather than to the charging
        // screen.
        Intent started = BizRun.chargeFree("CP0001", 0);
        ChargingActivity charging = AppRun.open(ChargingActivity.class, started);
        AppRun.click(charging, R.id.charging_immediately_fee_tv);
        AppRun.answer("确定");

        BusinessIndentListActivity list = orders(2);
        BizRun.row(list, R.id.recyclerView, 0);
        Intent next = AppRun.nextStarted(list);
        assertEquals(BusinessIndentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("businessType", 0));
        BusinessIndentDetailActivity detail = AppRun.open(BusinessIndentDetailActivity.class, next);
        // The detail writes the channel without the dash used in the list and marks the charge as
        // free.
        assertEquals("阳光花园充电站1通道", AppRun.text(detail, R.id.business_indent_detail_device_name_tv));
        assertEquals("阳光花园2栋旁", AppRun.text(detail, R.id.business_indent_detail_device_address_tv));
        assertEquals("10分钟", AppRun.text(detail, R.id.business_indent_detail_use_time_tv));
        assertEquals("免费", AppRun.text(detail, R.id.business_indent_detail_vip_type_tv));
        assertEquals("订单编号:" + started.getStringExtra("orderNo"), AppRun.text(detail, R.id.business_indent_detail_number_tv));
    }
}
