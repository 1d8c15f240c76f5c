/*
 * Checks how push messages reach the user. Each payload runs first through GePushService, then
 * through PushIntentService using the intent GePushService started. What follows depends on the
 * gtcode and on which task the shadowed ActivityManager reports on top. With MainActivity on top,
 * a notice payload raises a dialog whose positive button opens the web screen. With a launcher on
 * top, a refund payload becomes a notification: its content intent opens the refund detail for
 * status 11 and nothing for status 7.
 */
package com.zalvofen.smartcommunity.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.igexin.sdk.PushService;
import com.zalvofen.smartcommunity.service.GePushService;
import com.zalvofen.smartcommunity.service.PushIntentService;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailSuccessActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;

/** Push messages that arrive while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class MainPushTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /** The system's list of running tasks: the app's own, with this screen on top. */
    private static void inFront(Activity screen) {
        // Only topActivity is filled in. It is all the test needs for the app to see this screen
        // as the one in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        // setTasks installs this single task as the list of running tasks the app reads back.
        Shadows.shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** A message as the push service delivers it: to the app's push service, which hands it to PushIntentService. */
    private static void push(String payload) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) passes no flags and start id 1; the payload travels in the extra
        // keyed by PushService.PAYLOAD.
        Robolectric.buildService(GePushService.class, new Intent(app, GePushService.class).putExtra(PushService.PAYLOAD, payload))
                .create().startCommand(0, 1);
        // The service intent GePushService started is taken from the application's shadow and fed
        // to PushIntentService, so both halves of the delivery run in order.
        Intent handedOn = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(PushIntentService.class, handedOn).create().startCommand(0, 1);
        // Settling lets the dialog or notification the message produced appear before the caller
        // checks.
        AppRun.settle();
    }

    @Test
    public void aNewNoticeIsOfferedAndOpensInTheBrowser() {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        inFront(main);
        // gtcode 1027 marks a notice. Its title shows in the dialog, and its url and noticeId must
        // reach the web screen.
        push("{\"gtcode\":\"1027\",\"noticeId\":\"1\",\"title\":\"平台服务升级公告\",\"url\":\"http://example.org/notice/1\"}");
        assertTrue(AppRun.shows(main, "平台服务升级公告"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // The url and noticeId from the payload are passed on unchanged as string extras.
        Intent web = AppRun.nextStarted(main);
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.org/notice/1", web.getStringExtra("url"));
        assertEquals("1", web.getStringExtra("noticeId"));
    }

    @Test
    public void aRefundMessageOfAnotherStatusOffersNoScreenToOpen() throws Exception {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        inFront(main);
        // gtcode 1020 with status 7 shows no refund prompt while the app is in front.
        push("{\"gtcode\":\"1020\",\"status\":\"7\",\"refunId\":\"5\"}");
        assertFalse(AppRun.shows(main, "您的退款申请已被处理，请及时查看"));

        // Putting a launcher on top sends the same payload down the background path, which posts a
        // notification.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "Launcher");
        Shadows.shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        push("{\"gtcode\":\"1020\",\"status\":\"7\",\"refunId\":\"5\"}");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only this one push has posted a notification, so get(0) is it. Sending its content
        // intent for status 7 starts no activity.
        Shadows.shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        AppRun.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aProcessedRefundNotifiedInTheBackgroundOpensItsDetailWhenTapped() throws Exception {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "Launcher");
        Shadows.shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        // Status 11 is the processed-refund case, pushed while a launcher is in front.
        push("{\"gtcode\":\"1020\",\"status\":\"11\",\"refunId\":\"5\"}");

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        // The notification's text is the refund-processed message, not the payload's raw fields.
        assertEquals("您的退款申请已被处理，请及时查看", Shadows.shadowOf(shown).getContentText().toString());
        shown.contentIntent.send();
        AppRun.settle();
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReimburseApplyDetailSuccessActivity.class.getName(), detail.getComponent().getClassName());
        // The payload's status becomes the int extra type, 11; the default of 8 makes a missing
        // extra fail. The payload's refunId arrives as the refundId extra.
        assertEquals(11, detail.getIntExtra("type", 8));
        assertEquals("5", detail.getStringExtra("refundId"));
    }
}
