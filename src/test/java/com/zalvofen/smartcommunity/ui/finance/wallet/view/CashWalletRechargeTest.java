/*
 * Robolectric tests of the cash wallet recharge screen, run against the test API after logging in
 * before each test. One test submits a recharge that comes back unpaid and checks the cash balance
 * is unchanged. The other checks that empty and zero amounts are refused with a toast.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CashWalletRechargeTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Types the amount, taps submit and accepts the confirm dialog. The dialog is asserted before
     * confirming, so the amount check in the second test is only seen after confirmation.
     */
    private static void recharge(CashWalletRechargeActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.recharge_money_et)).setText(amount);
        screen.findViewById(R.id.recharge_sure_tv).performClick();
        assertTrue(AppRun.shows(screen, "确认支付？"));
        AppRun.confirm();
    }

    @Test
    public void alipayAnswersUnpaidSoTheCashBalanceStaysTheSame() {
        CashWalletRechargeActivity screen = AppRun.open(CashWalletRechargeActivity.class);
        assertTrue(AppRun.shows(screen, "钱包充值"));
        recharge(screen, "50");

        assertEquals("支付失败", AppRun.toast());
        assertNull(AppRun.nextStarted(screen));
        assertFalse(screen.isFinishing());
        // The wallet home shows 100.0 again, the starting cash balance, so the failed order spent
        // nothing.
        assertTrue(AppRun.shows(AppRun.open(WalletActivity.class), "100.0"));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefusedBeforeAnyOrder() {
        CashWalletRechargeActivity screen = AppRun.open(CashWalletRechargeActivity.class);
        recharge(screen, "");
        assertEquals("金额需大于等于0.01元", AppRun.toast());
        recharge(screen, "0.00");
        assertEquals("金额需大于等于0.01元", AppRun.toast());
        assertFalse(screen.isFinishing());
    }
}
