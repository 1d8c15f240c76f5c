/*
 * Starts a speed test on the screen against the local API server and checks three things: the
 * button is disabled while the test runs, the reading is given in MB/s, and a positive average is
 * shown once the button is enabled again.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void aSpeedTestAgainstTheApiHostShowsItsAverageWhenDone() {
        NetSpeedActivity speed = AppRun.open(NetSpeedActivity.class);
        assertTrue(AppRun.shows(speed, "测网速"));
        AppRun.click(speed, R.id.startButton);
        assertFalse(speed.findViewById(R.id.startButton).isEnabled());
        assertTrue(((TextView) speed.findViewById(R.id.downloadTextView)).getText().toString().endsWith(" MB/s"));

        // the test sends data for ten seconds
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !speed.findViewById(R.id.startButton).isEnabled(); ) {
            // Each settle advances two seconds of app time. The loop ends once the button is
            // enabled again, or after twenty seconds of wall-clock time, so a run that never ends
            // fails at the next assertion.
            AppRun.settle();
        }
        assertTrue(speed.findViewById(R.id.startButton).isEnabled());
        String shown = ((TextView) speed.findViewById(R.id.downloadTextView)).getText().toString();
        // With " MB/s" removed, the shown text must parse as a number above zero.
        assertTrue(shown, Double.parseDouble(shown.replace(" MB/s", "")) > 0);
    }
}
