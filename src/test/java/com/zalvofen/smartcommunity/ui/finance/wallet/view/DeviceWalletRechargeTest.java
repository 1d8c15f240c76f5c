/*
 * Robolectric tests of the device wallet recharge screen, opened with a userWalletType extra. The
 * screen loads the cities, preselects the first city and its first option, and pays from the cash
 * wallet or through Alipay. The helpers open the screen and wait for its delayed option load, read
 * the option list, submit through the confirm dialog, and report which row is checked. Balances
 * and the success page are checked afterwards by opening the wallet screens or reading the started
 * intent.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.DeviceCityListEntity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DeviceWalletRechargeTest {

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
     * The wallet type is the only extra. settle must run before any option is read, or the list is
     * still empty.
     */
    private static DeviceWalletRechargeActivity open(int walletType) {
        DeviceWalletRechargeActivity screen = AppRun.open(DeviceWalletRechargeActivity.class,
                WalletScreens.intent(DeviceWalletRechargeActivity.class).putExtra("userWalletType", walletType));
        AppRun.settle(); // the options follow the cities after a short delay
        return screen;
    }

    private static RecyclerView options(DeviceWalletRechargeActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static void submit(DeviceWalletRechargeActivity screen) {
        WalletScreens.click(screen, R.id.recharge_sure_tv);
        AppRun.confirm();
    }

    /**
     * A row counts as checked when its item_recharge_ll view is enabled.
     * findViewHolderForAdapterPosition returns null for a row not yet laid out, so the position
     * must already be on screen.
     */
    private static boolean checked(DeviceWalletRechargeActivity screen, int position) {
        RecyclerView list = options(screen);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_recharge_ll).isEnabled();
    }

    @Test
    public void theFirstCityAndOptionAreChosenAndAlipayLeavesTheBalance() {
        DeviceWalletRechargeActivity screen = open(1);
        assertTrue(AppRun.shows(screen, "武汉市"));
        // The first city has two options, and the first one, with its 15.0 gift, starts out
        // checked.
        assertEquals(2, options(screen).getAdapter().getItemCount());
        assertTrue(AppRun.shows(screen, "赠送15.0元"));
        assertTrue(checked(screen, 0));
        assertFalse(checked(screen, 1));

        // Position 1 in the way picker returns way "2". The test expects the failure toast, no
        // next screen, and the recharge screen still open.
        assertEquals("2", WalletScreens.pickWay(screen, R.id.recharge_way_ll, 1));
        submit(screen);
        assertEquals("支付失败", AppRun.toast());
        assertNull(AppRun.nextStarted(screen));
        DeviceWalletActivity wallet = AppRun.open(DeviceWalletActivity.class, WalletScreens.intent(DeviceWalletActivity.class)
                .putExtra("walletTypeStr", "洗车钱包").putExtra("userWalletType", 1));
        // 30.0 is the car wash wallet's starting balance, as DeviceWalletTest also shows, so the
        // unpaid order added nothing.
        assertTrue(AppRun.shows(wallet, "30.0"));
    }

    @Test
    public void theCashWalletPaysTheChosenOptionAndTheWalletsShowIt() {
        WalletActivity home = AppRun.open(WalletActivity.class);
        DeviceWalletRechargeActivity screen = open(1);
        // Tapping row 1 moves the check from the first option to the second.
        WalletScreens.tapRow(options(screen), 1);
        assertTrue(checked(screen, 1));
        assertFalse(checked(screen, 0));
        submit(screen); // the first way offered, the cash wallet

        // The success page gets the paid amount as the string extra payMoney, and the recharge
        // screen finishes.
        Intent success = WalletScreens.started(screen, WalletRechargeSuccessActivity.class);
        assertEquals("100.0", success.getStringExtra("payMoney"));
        assertTrue(screen.isFinishing());
        // The home screen, opened before paying, now shows 0.0 (100.0 − 100.0), and the car wash
        // wallet shows 130.0 (30.0 + 100.0).
        assertTrue(AppRun.shows(home, "0.0"));
        DeviceWalletActivity wallet = AppRun.open(DeviceWalletActivity.class, WalletScreens.intent(DeviceWalletActivity.class)
                .putExtra("walletTypeStr", "洗车钱包").putExtra("userWalletType", 1));
        assertTrue(AppRun.shows(wallet, "130.0"));
        assertTrue(AppRun.shows(wallet, "20.0"));
    }

    @Test
    public void aShortCashWalletIsRefusedWithTheServersMessage() {
        // Wallet type 2. The first order spends the whole cash balance, so the second order, at
        // the preselected option, has nothing left to draw on.
        DeviceWalletRechargeActivity first = open(2);
        WalletScreens.tapRow(options(first), 1); // 100.0 of the 100.0 in the cash wallet
        submit(first);
        // started also asserts that the first order reached the success page before the second
        // order runs.
        WalletScreens.started(first, WalletRechargeSuccessActivity.class);

        DeviceWalletRechargeActivity second = open(2);
        submit(second); // 50.0 more
        assertEquals("钱包余额不足", AppRun.toast());
        assertNull(AppRun.nextStarted(second));
        assertFalse(second.isFinishing());
    }

    @Test
    public void theCityPickerReturnsTheTappedCityAndTheAgreementOpensItsPage() {
        DeviceWalletRechargeActivity screen = open(1);
        WalletScreens.click(screen, R.id.recharge_current_city);
        // The city picker is started for a result and receives the same wallet type as the
        // recharge screen.
        Intent request = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1, request.getIntExtra("userWalletType", -1));
        WalletSelectCityActivity picker = AppRun.open(WalletSelectCityActivity.class, request);
        WalletScreens.tapRow((RecyclerView) picker.findViewById(R.id.recyclerView), 0);
        // Tapping a city sets result code 101 and returns the chosen city as the serializable
        // extra cityBean.
        assertEquals(101, Shadows.shadowOf(picker).getResultCode());
        DeviceCityListEntity.CityBean city = (DeviceCityListEntity.CityBean) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("cityBean");
        assertEquals("武汉市", city.getCityName());

        TextView agreement = screen.findViewById(R.id.recharge_agreement_tv);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        assertEquals("https://m.community.example/rechargeProtocolApp.html",
                WalletScreens.started(screen, MyWebActivity.class).getStringExtra("url"));
    }
}
