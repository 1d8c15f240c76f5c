/*
 * Drives the main screen's notice tab end to end. The test logs in against a started API and opens
 * a notice to check the detail intent it launches. It then changes community in the selector and
 * checks that the same main screen's list follows. The selector and the main activity are open at
 * the same time, so the test expects the change to reach the main screen without reopening it.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LoveCommunityListsTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        // Login comes after startApi. JUnit runs tearDown's stopApi after every test, whether the
        // test passed or failed.
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void theNoticeTabOpensANoticeAndFollowsACommunityChange() {
        MainActivity main = AppRun.open(MainActivity.class);
        // The notice tab is reached through this bottom radio button before any notice text is
        // looked for.
        AppRun.click(main, R.id.main_bottom_radio3);
        assertTrue(AppRun.shows(main, "5月25日停水通知"));
        CommunityRun.tap(main, "5月25日停水通知");
        Intent next = AppRun.nextStarted(main);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The notice should reach the detail screen as string id "101" with flag 5. The flag is
        // read with a default of 0, so a missing extra fails here instead of passing.
        assertEquals("101", next.getStringExtra("newsId"));
        assertEquals(5, next.getIntExtra("flag", 0));

        SelectorCommunityActivity selector = AppRun.open(SelectorCommunityActivity.class);
        CommunityRun.tap(selector, "金色家园");
        // The old community's notice must disappear as well as the new one appearing, so the test
        // proves the list was replaced and not just added to.
        assertTrue(AppRun.shows(main, "消防演练通知"));
        assertFalse(AppRun.shows(main, "5月25日停水通知"));
    }
}
