/*
 * Drives a purchase under Robolectric, from a goods detail screen through order submission and
 * payment, then checks the resulting order list. Each test starts the API through AppRun before it
 * runs and stops it after, then logs in and uses submitScreen to reach the submit screen. Screens
 * are chained by opening the intent that the previous screen last started.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.zalvofen.smartcommunity.ui.onlinemall.MallRun;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class IndentBuyTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Opens goods "1" in detail, taps its buy button, and opens the intent the detail screen
     * started as the submit screen; both tests log in before calling it.
     */
    private IndentSubmitActivity submitScreen() {
        GoodsDetailActivity detail = AppRun.open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsid", "1"));
        detail.findViewById(R.id.activity_shop_detail_info_buy).performClick();
        return AppRun.open(IndentSubmitActivity.class, AppRun.nextStarted(detail));
    }

    @Test
    public void buyingMakesAnOrderThatAlipayLeavesUnpaid() {
        AppRun.login("13800000000", "123456");
        IndentSubmitActivity submit = submitScreen();
        assertTrue(AppRun.shows(submit, "收件人:张伟"));
        // One tap on plus raises the quantity from 1 to 2, so the total reads 2 × 29.90 = 59.80.
        submit.findViewById(R.id.activity_shop_indent_shop_num_jia).performClick();
        assertTrue(AppRun.shows(submit, "¥59.80"));
        // Drains queued main-thread work so the quantity change has landed before the agreement
        // box and the buy button are touched.
        ShadowLooper.idleMainLooper();
        ((CheckBox) submit.findViewById(R.id.activity_shop_detail_info_buy_checkbox)).setChecked(true);
        submit.findViewById(R.id.activity_shop_detail_info_buy).performClick();
        // settle lets the submit reply arrive before the next started intent, the pay screen, is
        // read.
        AppRun.settle();

        IndentPayActivity pay = AppRun.open(IndentPayActivity.class, AppRun.nextStarted(submit));
        assertTrue(AppRun.shows(pay, "x2"));
        pay.findViewById(R.id.activity_shop_comment_detail_all_buy).performClick();
        AppRun.settle();
        // The pay tap must end in the failure toast and a jump to the order list, where the order
        // then shows under argument 1 with quantity x2.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent next = AppRun.nextStarted(pay);
        assertEquals(IndentManagerAllIndentActivity.class.getName(), next.getComponent().getClassName());

        IndentManagerAllIndentActivity unpaid = MallRun.orders(1);
        assertTrue(AppRun.shows(unpaid, "赣南脐橙 5斤装"));
        assertTrue(AppRun.shows(unpaid, "x2"));
    }

    @Test
    public void anOrderNeedsTheAgreementAndItsQuantityStaysWithinOneAndTheStock() {
        AppRun.login("13800000000", "123456");
        IndentSubmitActivity submit = submitScreen();
        // Minus at quantity 1 leaves it at 1 and the total at 29.90, so the quantity cannot drop
        // below one.
        submit.findViewById(R.id.activity_shop_indent_shop_num_jian).performClick();
        assertTrue(AppRun.shows(submit, "1"));
        assertTrue(AppRun.shows(submit, "¥29.90"));
        ShadowLooper.idleMainLooper();
        // With the agreement box unchecked, the buy tap only toasts and starts no screen.
        submit.findViewById(R.id.activity_shop_detail_info_buy).performClick();
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.nextStarted(submit));

        // Starting from 1, a hundred plus taps would reach 101, so at least the last tap must be
        // refused with the stock toast while a view reads 100. The looper is drained before every
        // tap.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            submit.findViewById(R.id.activity_shop_indent_shop_num_jia).performClick();
        }
        assertEquals("选择数量超过库存了,亲", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.shows(submit, "100"));
    }
}
