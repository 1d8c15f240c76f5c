/*
 * Robolectric tests for the favourites screen, which has a news tab and a goods tab. Items are
 * favoured from their own detail screens: the news detail's favour checkbox or the goods detail's
 * collect button. They must then appear in MyCollectActivity. Tapping a row must start the
 * matching detail activity with the right id extra, and a long tap followed by confirming the
 * dialog must remove the row. In the first test the favourites screen is already open when the
 * news item is favoured, and the following assertion checks that same open screen.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view;

import static testsupport.AppRun.answer;
import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.longTap;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tapTab;
import static testsupport.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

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
     * Opens a news detail with flag 2 and an empty title, taps its favour checkbox and requires
     * the success toast. The same flag value is later expected on the intent the favourites list
     * starts for that item.
     */
    private static void favourNews(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsId", newsId).putExtra("flag", 2).putExtra("title", "");
        NewsDetailActivity news = AppRun.open(NewsDetailActivity.class, intent);
        click(news, R.id.news_favor_cb);
        assertEquals("收藏成功", toast());
    }

    @Test
    public void aFavouredNewsItemIsListedOpensAndIsDroppedAfterConfirming() {
        MyCollectActivity collect = AppRun.open(MyCollectActivity.class);
        // The empty message is asserted first, so the row checked after favourNews can only have
        // come from that favouring.
        assertTrue(AppRun.shows(collect, "还没有添加收藏哦~"));
        favourNews("12");
        assertTrue(AppRun.shows(collect, "夏季用电安全提示"));

        tap(collect, "夏季用电安全提示");
        Intent open = AppRun.nextStarted(collect);
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("newsId"));
        assertEquals(2, open.getIntExtra("flag", 0));

        longTap(collect, "夏季用电安全提示");
        answer("确定");
        assertFalse(AppRun.shows(collect, "夏季用电安全提示"));
        // A freshly opened favourites screen must also lack the row, so the removal lasts beyond
        // the list of the screen that made it.
        assertFalse(AppRun.shows(AppRun.open(MyCollectActivity.class), "夏季用电安全提示"));
    }

    @Test
    public void aFavouredGoodsItemIsListedOnTheSecondTabAndOpensTheGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsid", "3");
        GoodsDetailActivity goods = AppRun.open(GoodsDetailActivity.class, intent);
        click(goods, R.id.activity_shop_detail_info_collect);
        assertEquals("收藏成功", toast());

        MyCollectActivity collect = AppRun.open(MyCollectActivity.class);
        // Goods favourites sit on tab index 1. The news row in the other test is visible without
        // switching tabs, so the goods row only appears after this switch.
        tapTab(collect, R.id.mycollect_manager_tablayout, 1);
        assertTrue(AppRun.shows(collect, "空调清洗服务"));
        tap(collect, "空调清洗服务");
        Intent open = AppRun.nextStarted(collect);
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("goodsid"));

        longTap(collect, "空调清洗服务");
        answer("确定");
        assertFalse(AppRun.shows(collect, "空调清洗服务"));
    }
}
