/*
 * Checks the home fragment inside MainActivity against the local API. It covers paging the goods
 * list by dragging past its end, retrying a page that failed to load, the join prompt for a
 * logged-in user outside the chosen community, the header's taps, and the action bar's starting
 * transparency. The drag helper plays a finger gesture through the view's own touch dispatch and
 * then settles, so any load it triggers finishes before the assertions run.
 */
package com.zalvofen.smartcommunity.ui.main.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionMoreActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewAndHotNotiActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;

import app.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.UrlCache;

import testsupport.AppRun;
import testsupport.MainTaps;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /** A finger drawn over the view from one height to another, then lifted. */
    static void drag(View view, float fromY, float toY) {
        // All events share the down time t; the moves are spaced 16 ms apart and the up comes at
        // 200 ms, after the last move at 160 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten equal steps: with fromY 400 and toY 0 the moves land at 360, 320, down to 0, giving
        // a steady upward drag.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
        // Settling after the lift lets the load the drag started complete before the caller counts
        // items.
        AppRun.settle();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfGoods() {
        UserSession.saveCommunityInfo("金色家园", "2");
        MainActivity main = AppRun.open(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.home_fragment_rv);
        // Counts are written as 1 + n: one row that is not a goods item, plus n goods. The first
        // page gives six.
        assertEquals(1 + 6, goods.getAdapter().getItemCount());

        // Scrolling far past the end puts the list at its bottom first, so the upward drag that
        // follows asks for the next page.
        goods.scrollBy(0, 100000);
        drag(main.findViewById(R.id.home_fragment_smartRefreshLayout), 400, 0);
        // The second page adds one goods item, giving 1 + 7.
        assertEquals(1 + 7, goods.getAdapter().getItemCount());
        goods.scrollBy(0, 100000);
        AppRun.settle();
        // The item from the second page only shows after the list is scrolled again to its new
        // end.
        assertTrue(AppRun.shows(main, "绿豆 2斤"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        AppRun.login("13800000000", "123456");
        UserSession.saveCommunityInfo("金色家园", "2");
        MainActivity main = AppRun.open(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.home_fragment_rv);
        // Nothing listens on port 1 of the loopback address, so the load-more request fails and
        // the count stays at 1 + 6.
        UrlCache.saveUrl("127.0.0.1:1");
        goods.scrollBy(0, 100000);
        drag(main.findViewById(R.id.home_fragment_smartRefreshLayout), 400, 0);
        assertEquals(1 + 6, goods.getAdapter().getItemCount());

        // Starting the API again makes the server reachable, and the same drag then brings in page
        // two. This shows the failed page was not counted as loaded and the same page is asked for
        // again.
        AppRun.startApi();
        goods.scrollBy(0, 100000);
        drag(main.findViewById(R.id.home_fragment_smartRefreshLayout), 400, 0);
        assertEquals(1 + 7, goods.getAdapter().getItemCount());
    }

    @Test
    public void aUserOutsideTheChosenCommunityIsAskedToJoinIt() {
        AppRun.login("13800000000", "123456");
        UserSession.saveCommunityInfo("金色家园", "2");
        MainActivity main = AppRun.open(MainActivity.class);
        // The logged-in user is not a resident of community 2, so opening the home tab raises the
        // join prompt.
        assertTrue(AppRun.shows(main, "您未入户当前小区，是否入户?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Confirming the prompt leads to the address screen where the user can join.
        assertEquals(CommunityAddressActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theHeaderOpensTheCommunityPickerAndTheNews() {
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.home_listview_head_cname_tv);
        Intent picker = AppRun.nextStarted(main);
        assertEquals(SelectorCommunityActivity.class.getName(), picker.getComponent().getClassName());
        // The header passes choseType 0; the default of -1 makes a missing extra fail the check.
        assertEquals(0, picker.getIntExtra("choseType", -1));

        // Tapping the headline in the header opens the news and notice list.
        MainTaps.tap(main, "社区便民服务站正式启用");
        assertEquals(NewAndHotNotiActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theHomeBarStartsSeeThroughWhileOtherScreensShowTheirOwnOpaqueTitleBar() {
        MainActivity main = AppRun.open(MainActivity.class);
        // The home bar's background alpha starts at 0, fully see-through, before any scroll.
        assertEquals(0, main.findViewById(R.id.homefragment_actionbar).getBackground().getAlpha());

        FunctionMoreActivity more = AppRun.open(FunctionMoreActivity.class);
        // FunctionMoreActivity has no support action bar. Its title bar is the parent of the back
        // button layout, and it must be fully opaque at 255.
        assertNull(more.getSupportActionBar());
        View bar = (View) more.findViewById(R.id.import_back_relayout).getParent();
        assertEquals(255, bar.getBackground().getAlpha());
    }
}
