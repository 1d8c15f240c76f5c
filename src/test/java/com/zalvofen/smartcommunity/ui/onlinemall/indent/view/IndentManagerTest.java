/*
 * Exercises the order management screens for a user logged in during setUp. These are the order
 * list opened through MallRun.orders with a tab argument, the single-order screen
 * IndentStateActivity opened by intent extras, and the review screen. The tests move orders
 * through their states: receipt confirmed then reviewed, and unpaid cancelled then deleted. They
 * check that a change made on one screen shows on the order list and on goods detail. Confirmation
 * dialogs are answered with AppRun.confirm after each button tap.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsCommentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsThanksCommentActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.zalvofen.smartcommunity.ui.onlinemall.MallRun;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class IndentManagerTest {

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
    public void confirmingReceiptThenReviewingCompletesTheOrder() {
        // Under argument 3 the list holds the watermelon order; confirming receipt must move it to
        // the awaiting-review text without reopening the list.
        IndentManagerAllIndentActivity orders = MallRun.orders(3);
        assertTrue(AppRun.shows(orders, "麒麟西瓜 1个"));
        MallRun.tap(orders, "确认收货");
        AppRun.confirm();
        assertTrue(AppRun.shows(orders, "交易成功 待评价"));

        MallRun.tap(orders, "去评价");
        // The review tap starts the comment screen, which shows the 19.9 price; the review text is
        // typed and sent with the title bar button.
        Intent toReview = AppRun.nextStarted(orders);
        GoodsCommentActivity review = AppRun.open(GoodsCommentActivity.class, toReview);
        assertTrue(AppRun.shows(review, "19.9"));
        ((EditText) review.findViewById(R.id.activity_shop_comment_et)).setText("西瓜很甜");
        review.findViewById(R.id.import_titlebar_complete_text).performClick();
        AppRun.settle();
        assertEquals(GoodsThanksCommentActivity.class.getName(), AppRun.nextStarted(review).getComponent().getClassName());

        // After the review, the order appears under argument 0 as complete, and the detail page of
        // goods "2" must show the same review text.
        assertTrue(AppRun.shows(MallRun.orders(0), "交易完成"));
        GoodsDetailActivity detail = AppRun.open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsid", "2"));
        assertTrue(AppRun.shows(detail, "西瓜很甜"));
    }

    @Test
    public void anOrderPriceWithOneDecimalShowsNoTrailingZero() {
        IndentManagerAllIndentActivity orders = MallRun.orders(3);
        // The 19.9 price must show without a trailing zero both alone and in the summary line,
        // while the freight in that line keeps two decimal places.
        assertTrue(AppRun.shows(orders, "¥19.9"));
        assertTrue(AppRun.shows(orders, "共1件商品,合计¥19.9(含运费0.00元)"));
    }

    @Test
    public void confirmingReceiptOnTheOrderScreenUpdatesTheOrderList() {
        IndentManagerAllIndentActivity orders = MallRun.orders(0);
        // Opens the row's order screen from the full list and confirms receipt there; the list
        // object, still held, must then show the new state.
        MallRun.tapRow(orders, "麒麟西瓜 1个");
        IndentStateActivity state = AppRun.open(IndentStateActivity.class, AppRun.nextStarted(orders));
        AppRun.click(state, R.id.activity_indent_state_btn2);
        AppRun.confirm();
        assertTrue(AppRun.shows(orders, "交易成功 待评价"));
    }

    @Test
    public void theContactButtonOfAnOrderWhoseDetailDidNotComeDoesNothing() {
        // For order 99, the contact button must neither finish the screen nor start another one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentStateActivity.class)
                .putExtra("orderID", "99").putExtra("goodsID", "2").putExtra("state", 3);
        IndentStateActivity state = AppRun.open(IndentStateActivity.class, intent);
        AppRun.click(state, R.id.activity_indent_state_btn1);
        assertFalse(state.isFinishing());
        assertNull(AppRun.nextStarted(state));
    }

    @Test
    public void aReviewWithoutTextIsRefusedAndTheScreenStaysUsable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class)
                .putExtra("orderID", "1").putExtra("name", "麒麟西瓜 1个");
        GoodsCommentActivity review = AppRun.open(GoodsCommentActivity.class, intent);
        // Sending an empty review must leave the latest dialog closed and start no screen.
        review.findViewById(R.id.import_titlebar_complete_text).performClick();
        AppRun.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, AppRun.nextStarted(review));
    }

    @Test
    public void anUnpaidOrderCanBeCancelledAndThenDeleted() {
        IndentManagerAllIndentActivity orders = MallRun.orders(1);
        assertTrue(AppRun.shows(orders, "空调清洗服务"));
        // Cancelling the unpaid order moves it to argument 0's list as closed, and delete then
        // removes it; the list is reopened between the two steps.
        MallRun.tap(orders, "取消订单");
        AppRun.confirm();

        orders = MallRun.orders(0);
        assertTrue(AppRun.shows(orders, "交易关闭"));
        MallRun.tap(orders, "删除订单");
        AppRun.confirm();
        // The check runs on the same list object right after delete, so the row must vanish
        // without a reopen.
        assertFalse(AppRun.shows(orders, "空调清洗服务"));
    }

    @Test
    public void theUnpaidOrderScreenNeedsTheAgreementBeforePaying() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentStateActivity.class)
                .putExtra("orderID", "2").putExtra("goodsID", "3").putExtra("state", 1);
        IndentStateActivity state = AppRun.open(IndentStateActivity.class, intent);
        assertTrue(AppRun.shows(state, "等待付款"));
        assertTrue(AppRun.shows(state, "订单编号:202405200002"));
        // State 1 is the unpaid order 2; paying before the agreement box is ticked only toasts.
        state.findViewById(R.id.activity_indent_state_btn2).performClick();
        assertEquals("请同意协议!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.nextStarted(state));

        // The agreement link opens MyWebActivity with a url ending in the page path for 2; settle
        // lets that start happen before the intent is read.
        state.findViewById(R.id.activity_shop_detail_info_buy_xieyi).performClick();
        AppRun.settle();
        Intent web = AppRun.nextStarted(state);
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/pages/2"));

        ((CheckBox) state.findViewById(R.id.activity_shop_detail_info_buy_checkbox)).setChecked(true);
        // Once the box is ticked, pay starts IndentPayActivity carrying order id "2" under
        // "orderId", a key spelled differently from the "orderID" extra that opened this screen.
        state.findViewById(R.id.activity_indent_state_btn2).performClick();
        Intent pay = AppRun.nextStarted(state);
        assertEquals(IndentPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("orderId"));
    }

    @Test
    public void thePayButtonOfAnUnpaidOrderCanBeScrolledOntoTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentStateActivity.class)
                .putExtra("orderID", "2").putExtra("goodsID", "3").putExtra("state", 1);
        IndentStateActivity state = AppRun.open(IndentStateActivity.class, intent);
        View pay = state.findViewById(R.id.activity_indent_state_btn2);
        View scroll = pay;
        while (scroll != null && !(scroll instanceof ScrollView)) scroll = scroll.getParent() instanceof View ? (View) scroll.getParent() : null;
        assertNotNull("nothing under the title bar scrolls", scroll);
        // Scrolling to the child's full height goes past the end; ScrollView clamps this to its
        // furthest offset, so the bottom of the content comes into view.
        scroll.scrollTo(0, ((ScrollView) scroll).getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper();
        assertEquals("去付款", ((TextView) pay).getText().toString());
        // getGlobalVisibleRect returns true only if some part of the button is visible after the
        // scroll.
        assertTrue(pay.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theAfterSaleTabOpenedDirectlyListsTheRefunds() {
        // Opening straight at argument 5, with no other tab visited first, must still load the
        // refund rows and their waiting text.
        IndentManagerAllIndentActivity orders = MallRun.orders(5);
        assertTrue(AppRun.shows(orders, "赣南脐橙 5斤装"));
        assertTrue(AppRun.shows(orders, "等待买家退货"));
    }
}
