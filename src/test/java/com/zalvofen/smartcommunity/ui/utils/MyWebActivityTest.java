/*
 * Robolectric tests for the in-app web page, which is opened with optional title, url and noticeId
 * extras. The loaded address is read from the shadow of the first WebView found in the window's
 * view tree. The tests check the title, whether a share action is offered, how the address is
 * completed, and that a back press finishes the screen.
 */
package com.zalvofen.smartcommunity.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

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
public class MyWebActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * A null argument leaves that extra out of the intent entirely, so the activity sees it as
     * missing rather than empty.
     */
    private static MyWebActivity open(String title, String url, String noticeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class);
        if (title != null) intent.putExtra("title", title);
        if (url != null) intent.putExtra("url", url);
        if (noticeId != null) intent.putExtra("noticeId", noticeId);
        return AppRun.open(MyWebActivity.class, intent);
    }

    private static String loaded(MyWebActivity web) {
        return Shadows.shadowOf(find(web.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Depth-first search of the view tree; it returns the first WebView in child order, or null if
     * there is none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void aPageIsShownUnderItsTitleAndCanBeShared() {
        MyWebActivity web = open("关于我们", "http://example.org/about", null);
        assertTrue(AppRun.shows(web, "关于我们"));
        assertTrue(AppRun.shows(web, "分享"));
        assertEquals("http://example.org/about", loaded(web));

        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNoticeRecordsItsViewAndOffersNoShare() {
        MyWebActivity web = open("平台服务升级公告", "http://example.org/n/1", "1");
        // Opening with a noticeId must raise no toast and must hide the share action.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.shows(web, "分享"));
        assertEquals("http://example.org/n/1", loaded(web));
    }

    @Test
    public void anAddressWithoutSchemeGetsHttpsAndNoAddressOpensTheDefaultPage() {
        assertEquals("https://example.org/x", loaded(open(null, "example.org/x", null)));
        MyWebActivity web = open(null, null, null);
        assertEquals("http://www.hao123.com/", loaded(web));
        assertTrue(AppRun.shows(web, "安和生活"));
    }
}
