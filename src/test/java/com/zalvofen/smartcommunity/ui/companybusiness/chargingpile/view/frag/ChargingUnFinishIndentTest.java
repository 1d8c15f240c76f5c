/*
 * Checks the list of unfinished charging orders. Two free charges started on CP0001 appear as two
 * rows with their order numbers and channel names, and a tap resumes the charging screen for the
 * tapped order. With nothing open, the list shows its empty text.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The unfinished charging orders and resuming one. */
@RunWith(RobolectricTestRunner.class)
public class ChargingUnFinishIndentTest {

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
    public void eachOpenOrderIsListedAndATapResumesIt() {
        String first = BizRun.chargeFree("CP0001", 0).getStringExtra("orderNo");
        // Row 2 appears as channel 3 in the listed name, one more than the row index.
        String second = BizRun.chargeFree("CP0001", 2).getStringExtra("orderNo");
        ChargingUnFinishIndentActivity list = AppRun.open(ChargingUnFinishIndentActivity.class);
        assertTrue(BizRun.texts(list), AppRun.shows(list, "订单编号:" + first));
        assertTrue(AppRun.shows(list, "阳光花园充电站-3通道"));
        assertEquals(2, BizRun.rows(list, R.id.recyclerView));

        // Tapping the second order's number text passes that order, not the first, to the charging
        // screen as a serialized IndentBean.
        BizRun.tap(list, "订单编号:" + second);
        Intent resumed = AppRun.nextStarted(list);
        assertEquals(ChargingActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(second, ((UnFinishIndentEntity.IndentBean) resumed.getSerializableExtra("chargingIndentBean")).getOrderNo());
    }

    @Test
    public void withNothingOpenTheListSaysSo() {
        // No charge was started, so the list expects its no-unfinished-orders text.
        ChargingUnFinishIndentActivity list = AppRun.open(ChargingUnFinishIndentActivity.class);
        assertTrue(BizRun.texts(list), AppRun.shows(list, "没有未完成订单"));
    }
}
