/*
 * Tests the More screen: the installed version and the update check, then a newer version
 * downloaded through UpDataApkService and handed to the installer, and the two rows that open web
 * pages. Setting the system property apistub.update to "1" makes the check find a newer version.
 * It is cleared in finally, so tests that follow find none even if assertions fail.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.service.UpDataApkService;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import app.util.UrlCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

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
        // 2.6.2 is shown as installed; after the check reports it as the latest, the row is
        // disabled so it can't be tapped again.
        assertTrue(AppRun.shows(more, "2.6.2"));
        AppRun.click(more, R.id.activity_more_check_houde);
        assertTrue(AppRun.shows(more, "已是最新版本"));
        assertFalse(more.findViewById(R.id.activity_more_check_houde).isEnabled());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        System.setProperty("apistub.update", "1");
        try {
            FunctionMoreActivity more = AppRun.open(FunctionMoreActivity.class);
            AppRun.click(more, R.id.activity_more_check_houde);
            // Two dialogs come in turn: the update offer is confirmed, then the question about
            // downloading without Wifi is answered with 确定.
            AppRun.confirm();
            assertTrue(AppRun.shows(more, "当前网络非Wifi连接，是否继续下载?"));
            AppRun.answer("确定");
            Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Robolectric records started services rather than running them, so the service is
            // built here from the very intent the screen started.
            UpDataApkService service = Robolectric.buildService(UpDataApkService.class, download).create().get();
            // a download that the system stops is started again with its url
            assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(download, 0, 1));
            // After settling, the downloaded apk under the upgrade_apk folder must hold bytes.
            AppRun.settle();
            assertTrue(new File(more.getExternalFilesDir("upgrade_apk"), "HDCommunity.apk").length() > 0);
            // The installer is reached through an activity intent typed as an Android package
            // archive.
            assertEquals("application/vnd.android.package-archive",
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        } finally {
            System.clearProperty("apistub.update");
        }
    }

    @Test
    public void joinUsAndAboutOpenTheirPages() {
        FunctionMoreActivity more = AppRun.open(FunctionMoreActivity.class);
        AppRun.click(more, R.id.activity_more_join_houde);
        Intent join = AppRun.nextStarted(more);
        assertEquals(MyWebActivity.class.getName(), join.getComponent().getClassName());
        // The join and about rows open MyWebActivity with page ids 4 and 3 under the host
        // currently held by UrlCache, passed in the url extra.
        assertEquals("http://" + UrlCache.getUrl() + "/page/pages/4", join.getStringExtra("url"));

        AppRun.click(more, R.id.activity_more_about_houde);
        assertEquals("http://" + UrlCache.getUrl() + "/page/pages/3", AppRun.nextStarted(more).getStringExtra("url"));
    }
}
