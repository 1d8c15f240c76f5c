/*
 * Robolectric tests of the card package screen, whose type extra switches between cards (0) and
 * coupons (1). The tests log in as an account with one usable and one expired card. Cards sit in
 * two fragment tabs. Tapping a row starts the card detail with isValid and cardType extras, and
 * the detail screen is then opened from that same intent.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WalletCardPackageTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13700000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static WalletCardPackageActivity open(int type) {
        return AppRun.open(WalletCardPackageActivity.class, WalletScreens.intent(WalletCardPackageActivity.class).putExtra("type", type));
    }

    /** The card list of tab (0 usable, 1 expired). */
    private static RecyclerView tab(WalletCardPackageActivity screen, int tab) {
        // Relies on the fragment manager's list order matching the tab order, and on the
        // fragment's view already existing.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Taps the first card of a tab and opens the detail screen from the intent the tap started, so
     * the detail sees exactly the extras the list sent.
     */
    private static WalletVipCardDetailActivity detailOf(WalletCardPackageActivity screen, int tab) {
        WalletScreens.tapRow(tab(screen, tab), 0);
        return AppRun.open(WalletVipCardDetailActivity.class, WalletScreens.started(screen, WalletVipCardDetailActivity.class));
    }

    @Test
    public void theUsableCardOpensItsDetailWithTheTimesLeftAndTheShopPhone() {
        WalletCardPackageActivity screen = open(0);
        assertTrue(AppRun.shows(screen, "我的卡包"));
        assertEquals(1, tab(screen, 0).getAdapter().getItemCount());

        WalletVipCardDetailActivity detail = detailOf(screen, 0);
        assertTrue(detail.getIntent().getBooleanExtra("isValid", false));
        assertEquals(1, detail.getIntent().getIntExtra("cardType", -1));
        assertTrue(AppRun.shows(detail, "洗车10次卡"));
        // The detail shows the card name, one use left, and the card's usage limit.
        assertTrue(AppRun.shows(detail, "1次"));
        assertTrue(AppRun.shows(detail, "此卡仅限阳光洗车的洗车机使用"));
        // The shop phone number only appears after its row is tapped.
        WalletScreens.click(detail, R.id.wallet_card_detail_shop_phone_ll);
        assertTrue(AppRun.shows(detail, "027-88886666"));
    }

    @Test
    public void theExpiredTabListsTheExpiredCardWithItsStatus() {
        WalletCardPackageActivity screen = open(0);
        assertEquals(1, tab(screen, 1).getAdapter().getItemCount());

        WalletVipCardDetailActivity detail = detailOf(screen, 1);
        // The default passed is true, so the test passes only if the list sends an explicit false.
        assertFalse(detail.getIntent().getBooleanExtra("isValid", true));
        assertTrue(AppRun.shows(detail, "充电20次卡"));
        assertTrue(AppRun.shows(detail, "已过期"));
    }

    @Test
    public void cardsCanBeBoughtFromThePackageButTheCouponsHaveNoBuyButton() {
        WalletCardPackageActivity cards = open(0);
        WalletScreens.click(cards, R.id.wallet_card_package_buy_iv);
        // In card mode the buy icon opens the vip card buy list, and started throws if any other
        // screen starts.
        WalletScreens.started(cards, BusinessVipCardBuyListActivity.class);

        WalletCardPackageActivity coupons = open(1);
        assertTrue(AppRun.shows(coupons, "我的优惠券"));
        assertTrue(AppRun.shows(coupons, "暂无可用优惠券"));
        // In coupon mode the buy icon is GONE and the empty-coupon message shows.
        assertEquals(View.GONE, coupons.findViewById(R.id.wallet_card_package_buy_iv).getVisibility());
    }
}
