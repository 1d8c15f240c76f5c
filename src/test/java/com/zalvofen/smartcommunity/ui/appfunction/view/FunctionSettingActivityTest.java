/*
 * Covers the settings screen: editing the api host, logging out, clearing the cache, and the
 * change-password and binding rows. Most tests log in through AppRun.login and often open
 * MainActivity before opening FunctionSettingActivity. A host change takes effect when the screen
 * is left with back. confirm() presses the positive button of the newest AlertDialog and then
 * settles, so the dialog's work has finished before anything is asserted.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.util.UrlCache;
import app.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FunctionSettingActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    @Test
    public void anotherApiHostIsKeptAndEndsTheSession() {
        AppRun.login("13800000000", "123456");
        AppRun.open(MainActivity.class);
        // The host in use before any edit; the host box must open showing it.
        String host = UrlCache.getUrl();
        FunctionSettingActivity setting = AppRun.open(FunctionSettingActivity.class);
        EditText hostBox = setting.findViewById(R.id.activity_setting_ip_et);
        assertEquals(host, hostBox.getText().toString());

        hostBox.setText("10.0.2.2:8080");
        // Back carries the edit: the screen finishes, UrlCache now returns the new host, and the
        // session is ended.
        setting.onBackPressed();
        AppRun.settle();
        assertTrue(setting.isFinishing());
        assertEquals("10.0.2.2:8080", UrlCache.getUrl());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void leavingTheHostAsItWasKeepsTheSession() {
        AppRun.login("13800000000", "123456");
        AppRun.open(MainActivity.class);
        FunctionSettingActivity setting = AppRun.open(FunctionSettingActivity.class);
        // Backing out with the host unchanged must leave the login in place.
        setting.onBackPressed();
        AppRun.settle();
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void loggingOutEndsTheSessionOnBothSides() {
        AppRun.login("13800000000", "123456");
        FunctionSettingActivity setting = AppRun.open(FunctionSettingActivity.class);
        AppRun.click(setting, R.id.activity_setting_unlogin);
        // Logging out first asks for confirmation; only after confirming is the session gone and
        // the screen closing.
        assertTrue(AppRun.shows(setting, "是否退出登录?"));
        confirm();
        assertFalse(UserSession.isLoggedIn());
        assertTrue(setting.isFinishing());

        // A fresh settings screen opened as a guest hides both the logout row and the
        // change-password row.
        FunctionSettingActivity guest = AppRun.open(FunctionSettingActivity.class);
        assertFalse(guest.findViewById(R.id.activity_setting_unlogin).isShown());
        assertFalse(guest.findViewById(R.id.activity_setting_changepassword).isShown());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes of cache is shown as "2.00KB"; after clearing, the size reads "0.0Byte"
            // and the file no longer exists.
            out.write(new byte[2048]);
        }
        FunctionSettingActivity setting = AppRun.open(FunctionSettingActivity.class);
        TextView size = setting.findViewById(R.id.setting_cacheSize);
        assertEquals("2.00KB", size.getText().toString());

        AppRun.click(setting, R.id.activity_setting_clean_cache);
        confirm();
        assertEquals("0.0Byte", size.getText().toString());
        assertFalse(cached.exists());
    }

    /** The settings screen of a logged-in person, opened from 我的. */
    private static FunctionSettingActivity loggedInSettings() {
        AppRun.login("13800000000", "123456");
        AppRun.click(AppRun.open(MainActivity.class), R.id.main_bottom_radio4);
        return AppRun.open(FunctionSettingActivity.class);
    }

    @Test
    public void aUserWithAPasswordIsAskedToChangeIt() {
        FunctionSettingActivity setting = loggedInSettings();
        AppRun.click(setting, R.id.activity_setting_changepassword);
        android.content.Intent next = AppRun.nextStarted(setting);
        assertEquals("com.zalvofen.smartcommunity.ui.user.userinfo.ChangePasswordActivity", next.getComponent().getClassName());
        // A user who already has a password is sent to ChangePasswordActivity without a bindType
        // extra.
        assertFalse(next.hasExtra("bindType"));
    }

    @Test
    public void theBindingRowOpensTheAccountScreen() {
        FunctionSettingActivity setting = loggedInSettings();
        AppRun.click(setting, R.id.activity_setting_bind_rl);
        android.content.Intent next = AppRun.nextStarted(setting);
        assertEquals(FunctionSettingBindActivity.class.getName(), next.getComponent().getClassName());
        FunctionSettingBindActivity bind = AppRun.open(FunctionSettingBindActivity.class, next);
        // The bind screen shows the logged-in phone 13800000000 as 138****0000, with the middle
        // four digits starred.
        assertTrue(AppRun.shows(bind, "138****0000"));
    }
}
