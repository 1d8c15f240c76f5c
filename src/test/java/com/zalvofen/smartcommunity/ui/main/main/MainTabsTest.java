/*
 * Checks MainActivity's entry points and bottom tabs against the local API. It covers deep links
 * carrying a merchant id, the home bar's search and scan buttons, and what the mall, community and
 * my tabs list and open. It also covers gated entries that send a guest to login, the community
 * tab's pager and radio buttons staying in step, and the double press needed to exit. The next
 * helper turns the next started intent into its class name, or null when nothing started, so tests
 * can assert that a tap opened nothing.
 */
package com.zalvofen.smartcommunity.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionSettingActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.DoorControlOpenTheDoorActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.near.map.view.SearchActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.MerchantDetailActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.PayMerchantActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;
import com.zalvofen.smartcommunity.ui.utils.QRScanActivity;
import com.zalvofen.smartcommunity.ui.wifimanage.view.NetSpeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;
import testsupport.MainTaps;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static String next(MainActivity main) {
        Intent next = AppRun.nextStarted(main);
        // Returning null rather than dereferencing lets a test assert that nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aPaymentLinkOpensTheMerchantsPaymentAndOneWithoutTheMerchantOpensNothing() {
        // type=1 with sid=7 is a merchant payment link; sid becomes the merchantId extra as the
        // string 7.
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("https://pay.example/m?type=1&sid=7")));
        Intent pay = AppRun.nextStarted(main);
        assertEquals(PayMerchantActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("7", pay.getStringExtra("merchantId"));

        // The same type without sid starts nothing.
        MainActivity other = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("https://pay.example/m?type=1&from=scan")));
        assertNull(AppRun.nextStarted(other));
    }

    @Test
    public void homeOpensSearchAndTheScanner() {
        MainActivity main = AppRun.open(MainActivity.class);
        // The home bar's name text from the server data must show before its search and scan
        // buttons are tried.
        assertTrue(AppRun.shows(main, "阳光花园"));
        AppRun.click(main, R.id.translucenet_search_btn);
        assertEquals(SearchActivity.class.getName(), next(main));
        AppRun.click(main, R.id.translucenet_rescan_iv);
        assertEquals(QRScanActivity.class.getName(), next(main));
    }

    @Test
    public void theTabsShowTheirListsAndOpenWhatIsTapped() {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);

        // radio5 is the mall tab. Tapping the merchant listed there opens its detail with
        // supplierId 2 as a string.
        AppRun.click(main, R.id.main_bottom_radio5);
        assertTrue(AppRun.shows(main, "鲜果园"));
        MainTaps.tap(main, "鲜果园");
        Intent merchant = AppRun.nextStarted(main);
        assertEquals(MerchantDetailActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("2", merchant.getStringExtra("supplierId"));

        // radio3 is the community tab, which lists the notice from the server.
        AppRun.click(main, R.id.main_bottom_radio3);
        assertTrue(AppRun.shows(main, "5月25日停水通知"));

        // radio4 is the my tab, which shows the logged-in user's name and level.
        AppRun.click(main, R.id.main_bottom_radio4);
        assertTrue(AppRun.shows(main, "张伟"));
        assertTrue(AppRun.shows(main, "Lv.1"));
        ((RecyclerView) main.findViewById(R.id.my_fragment_recycler_rv)).scrollToPosition(9);
        AppRun.settle();
        // The settings row sits low in the list; the scroll to position 9 and the settle bring it
        // into layout so the tap can find it.
        MainTaps.tap(main, "设置");
        assertEquals(FunctionSettingActivity.class.getName(), next(main));
    }

    @Test
    public void aGuestIsSentToLoginFromTheGatedEntries() {
        MainActivity main = AppRun.open(MainActivity.class);
        // Without a login, the door button and the speed-test shortcut each start LoginActivity
        // instead of their own screens.
        AppRun.click(main, R.id.main_bottom_door_iv);
        assertEquals(LoginActivity.class.getName(), next(main));
        MainTaps.tap(main, "测网速");
        assertEquals(LoginActivity.class.getName(), next(main));

        AppRun.click(main, R.id.main_bottom_radio4);
        // A guest's my tab shows the login prompt, and its family entry is gated as well.
        assertTrue(AppRun.shows(main, "登录"));
        MainTaps.tap(main, "我的家人");
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void aLoggedInUserOpensTheHomeServices() {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        // Logged in, the same two entries open their own screens.
        MainTaps.tap(main, "测网速");
        assertEquals(NetSpeedActivity.class.getName(), next(main));
        AppRun.click(main, R.id.main_bottom_door_iv);
        assertEquals(DoorControlOpenTheDoorActivity.class.getName(), next(main));
    }

    @Test
    public void theCommunityTabSwitchesBetweenNewsAndNotices() {
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.main_bottom_radio3);
        ViewPager pages = main.findViewById(R.id.viewPager);
        assertEquals(0, pages.getCurrentItem());
        // The right radio button moves the pager to page 1. Setting the pager back to 0 must check
        // the left button, so the link works in both directions.
        AppRun.click(main, R.id.dravolix_radiobtn_right);
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0);
        AppRun.settle();
        assertTrue(((RadioButton) main.findViewById(R.id.dravolix_radiobtn_left)).isChecked());
    }

    @Test
    public void theMyTabShortcutsOpenTheirScreens() {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.main_bottom_radio4);
        MainTaps.tap(main, "钱包");
        assertEquals(WalletActivity.class.getName(), next(main));
        MainTaps.tap(main, "订单");
        assertEquals(IndentManagerAllIndentActivity.class.getName(), next(main));
        // The help shortcut starts nothing and instead shows a custom toast whose text is the
        // coming-soon message padded with two spaces on each side.
        MainTaps.tap(main, "帮帮");
        assertEquals("  敬请期待  ", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.dialog_error_msg_tv)).getText().toString());
        assertEquals(null, AppRun.nextStarted(main));
    }

    @Test
    public void backExitsOnlyWhenPressedTwice() {
        MainActivity main = AppRun.open(MainActivity.class);
        // The first back press only warns with a toast; the activity finishes on the second press.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出安居", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
