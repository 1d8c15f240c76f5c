/*
 * Drives the launcher twice against the local API, which is started before each test and stopped
 * after it. The first launch must start GuideActivity and the second must start MainActivity.
 * MainActivity, opened from that second intent, must then show the home tab's headline and
 * humidity reading from the server data.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheHomeTabWithTheServersData() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HDApplication);

        LauncherActivity first = AppRun.open(LauncherActivity.class);
        assertEquals(GuideActivity.class.getName(), AppRun.nextStarted(first).getComponent().getClassName());

        // Opening the launcher a second time in the same test leads to MainActivity instead, so
        // the first open leaves behind state that the next launch reads.
        LauncherActivity second = AppRun.open(LauncherActivity.class);
        Intent next = AppRun.nextStarted(second);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Opening MainActivity with the launcher's own intent starts the home tab exactly as the
        // launcher would.
        MainActivity main = AppRun.open(MainActivity.class, next);
        assertTrue(AppRun.shows(main, "社区便民服务站正式启用"));
        assertTrue(AppRun.shows(main, "湿度:62RH"));
    }
}
