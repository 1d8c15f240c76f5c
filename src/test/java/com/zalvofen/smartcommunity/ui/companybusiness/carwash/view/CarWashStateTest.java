/*
 * Opens the car-wash state screen with a state and an optional fare. It checks the pager page and
 * the fare text, both when they are given at launch and when EventBus posts change them. In these
 * tests the state number and the pager position are the same value.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zalvofen.smartcommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.event.EventBusHelper;
import app.event.EventMessage;
import testsupport.AppRun;

/** The wash state pages as the push messages drive them. */
@RunWith(RobolectricTestRunner.class)
public class CarWashStateTest {

    /**
     * When fare is null no fare extra is put at all, so the screen falls back to whatever default
     * it uses.
     */
    private static CarWashStateActivity open(int state, Double fare) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWashStateActivity.class);
        intent.putExtra("state", state);
        if (fare != null) {
            intent.putExtra("carWasFare", fare.doubleValue());
        }
        return AppRun.open(CarWashStateActivity.class, intent);
    }

    @Test
    public void aWashAlarmOpenedFromPushShowsTheFareInYuan() {
        // A launch fare of 1250.0 shows as 12.5元, a division by 100.
        CarWashStateActivity screen = open(3, 1250.0);
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.activity_car_wash_state_viewpager)).getCurrentItem());
        assertTrue(AppRun.shows(screen, "12.5元"));
    }

    @Test
    public void pushEventsMoveThePaidPageOnAndUpdateTheFare() {
        CarWashStateActivity screen = open(1, null);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.activity_car_wash_state_viewpager);
        assertEquals(1, pager.getCurrentItem());
        EventBusHelper.post(new EventMessage("TimeTextView", "TimeTextView", 3));
        // The fare event carries 800.0, which shows as 8.0元 by the same division by 100. settle
        // runs before the checks so that both posts have been handled.
        EventBusHelper.post(new EventMessage("carWashFare", "carWashFare", -1, 800.0));
        AppRun.settle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(AppRun.shows(screen, "8.0元"));
    }
}
