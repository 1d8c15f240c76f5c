/*
 * Checks the directory screen for a logged-in user. It must list the numbers of the user's own
 * community and not another community's, and tapping a row must open a dialog showing that row's
 * number.
 */
package com.zalvofen.smartcommunity.ui.near.yellowpage.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The community's phone directory. */
@RunWith(RobolectricTestRunner.class)
public class YellowPagesTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void theOwnCommunitysNumbersAreListedAndATapOffersToCall() {
        AppRun.login("13800000000", "123456");
        YellowPagesActivity pages = AppRun.open(YellowPagesActivity.class);
        // The title must show, and the failure message lists the screen's texts if the duty-room
        // entry is missing.
        assertTrue(AppRun.shows(pages, "生活黄页"));
        assertTrue(BizRun.texts(pages), AppRun.shows(pages, "门岗值班室"));
        assertTrue(AppRun.shows(pages, "027-88886668"));
        assertFalse(AppRun.shows(pages, "027-87776666"));

        // Row 1 is the second entry, and the dialog must show that row's number.
        BizRun.row(pages, R.id.activity_yellow_pages_lv, 1);
        assertTrue(BizRun.dialogShows("027-88886667"));
    }
}
