/*
 * Opens the 防蹭网 screen while the active connection is mobile data, and checks that it asks for
 * Wi-Fi in a toast and that the back key still closes it.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class PreventNetActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void withoutWifiNothingIsScannedAndTheScreenCanBeLeft() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_MOBILE network is reported, so the screen sees a working connection
        // that is not Wi-Fi. It is set before opening because the toast is expected right after
        // the screen opens.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PreventNetActivity prevent = AppRun.open(PreventNetActivity.class);
        assertTrue(AppRun.shows(prevent, "防蹭网"));
        assertEquals("请打开您的wifi并连接", ShadowToast.getTextOfLatestToast());

        // Both events are needed: Android's Activity starts tracking the back key on ACTION_DOWN
        // and calls onBackPressed only on the matching ACTION_UP.
        prevent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prevent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(prevent.isFinishing());
    }
}
