package com.zalvofen.smartcommunity.ui.appfunction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import app.util.UrlCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FunctionMoreActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void theInstalledVersionIsShownAndFoundToBeTheLatest() {
        FunctionMoreActivity more = AppRun.open(FunctionMoreActivity.class);
        assertTrue(AppRun.shows(more, "2.6.2"));
        AppRun.click(more, R.id.activity_more_check_houde);
        assertTrue(AppRun.shows(more, "已是最新版本"));
        assertFalse(more.findViewById(R.id.activity_more_check_houde).isEnabled());
    }

    @Test
    public void joinUsAndAboutOpenTheirPages() {
        FunctionMoreActivity more = AppRun.open(FunctionMoreActivity.class);
        AppRun.click(more, R.id.activity_more_join_houde);
        Intent join = AppRun.nextStarted(more);
        assertEquals(MyWebActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("http://" + UrlCache.getUrl() + "/page/pages/4", join.getStringExtra("url"));

        AppRun.click(more, R.id.activity_more_about_houde);
        assertEquals("http://" + UrlCache.getUrl() + "/page/pages/3", AppRun.nextStarted(more).getStringExtra("url"));
    }
}
