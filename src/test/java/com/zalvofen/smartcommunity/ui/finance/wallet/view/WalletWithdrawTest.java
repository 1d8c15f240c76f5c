/*
 * Robolectric tests of the withdraw screen, opened with a balance of 100.0. The first test checks
 * that the all button copies the balance into the amount field and that the way picker sets the
 * shown way. It also checks that the back control finishes the screen. The second test checks that
 * submitting without a way stops with a toast.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The clicks go through the numeric ids the screen's @OnClick names (pinned in public.xml). */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {
    /**
     * These values must match the ids pinned in public.xml. If a resource id changes, findViewById
     * finds a different view or none.
     */
    private static final int BACK = 2131690672;
    private static final int WAY = 2131690440;
    private static final int ALL = 2131690444;
    private static final int SURE = 2131690445;

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static WalletWithdrawActivity open() {
        return AppRun.open(WalletWithdrawActivity.class, WalletScreens.intent(WalletWithdrawActivity.class).putExtra("balance", "100.0"));
    }

    @Test
    public void allCopiesTheBalanceAndAWayIsPickedFromThePicker() {
        WalletWithdrawActivity screen = open();
        assertTrue(AppRun.shows(screen, "可用余额100.0元"));
        WalletScreens.click(screen, ALL);
        assertEquals("100.0", ((EditText) screen.findViewById(R.id.withdraw_money_et)).getText().toString());

        assertEquals("1", WalletScreens.pickWay(screen, WAY, 0));
        // The label is compared with the name PayUtil gives way "1", so the test does not depend
        // on its wording.
        assertEquals(app.util.PayUtil.getPayWayName("1"), ((TextView) screen.findViewById(R.id.withdraw_way_tv)).getText().toString());

        WalletScreens.click(screen, BACK);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void submittingWithoutAWayAsksForOne() {
        WalletWithdrawActivity screen = open();
        WalletScreens.click(screen, SURE);
        assertEquals("请选择充值方式", AppRun.toast());
        // After the refusal the screen stays open.
        assertFalse(screen.isFinishing());
    }
}
