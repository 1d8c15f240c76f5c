/*
 * Checks the card shop, a card's detail and paying for it. The cards helper adds businessType only
 * when one is given: null opens the shop without a type, which lists every card, and type 1 lists
 * wash cards only. Buying hands off to the wallet pay screen. The last test checks that a failed
 * payment leaves the account with no usable card.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/** Cards for sale, a card's detail, and paying for it. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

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
     * Null leaves the extra out entirely rather than putting a zero or other default.
     */
    private static BusinessVipCardBuyListActivity cards(Integer businessType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessVipCardBuyListActivity.class);
        if (businessType != null) {
            intent.putExtra("businessType", businessType.intValue());
        }
        return AppRun.open(BusinessVipCardBuyListActivity.class, intent);
    }

    @Test
    public void washCardsAreForSaleAndOneOpensItsDetailAndPay() {
        BusinessVipCardBuyListActivity list = cards(1);
        // Type 1 titles the shop as wash cards and hides the charging card.
        assertTrue(AppRun.shows(list, "购买洗车卡"));
        assertTrue(BizRun.texts(list), AppRun.shows(list, "洗车10次卡"));
        assertFalse(AppRun.shows(list, "充电20次卡"));

        BizRun.tap(list, "洗车10次卡");
        Intent detailIntent = AppRun.nextStarted(list);
        assertEquals(BusinessVipCardDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        BusinessVipCardDetailActivity detail = AppRun.open(BusinessVipCardDetailActivity.class, detailIntent);
        // The detail shows the card's name, its price of 40.0 with the yuan sign, 10 uses, and a
        // description naming the wash service.
        assertEquals("洗车10次卡", AppRun.text(detail, R.id.buy_card_detail_name_tv));
        assertEquals("¥40.0", AppRun.text(detail, R.id.buy_card_detail_price_tv));
        assertEquals("10次", AppRun.text(detail, R.id.buy_card_detail_use_count_tv));
        assertTrue(AppRun.text(detail, R.id.buy_card_detail_use_description_tv).contains("阳光洗车"));

        // Confirming starts the wallet pay screen with businessType 1000.
        AppRun.click(detail, R.id.buy_card_detail_sure_tv);
        Intent pay = AppRun.nextStarted(detail);
        assertEquals(WalletMoneyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1000, pay.getIntExtra("businessType", 0));
    }

    @Test
    public void withoutATypeEveryCardIsForSale() {
        // Without a type the shop uses its general card title and lists both the wash card and the
        // charging card.
        BusinessVipCardBuyListActivity list = cards(null);
        assertTrue(AppRun.shows(list, "购买卡券"));
        assertTrue(BizRun.texts(list), AppRun.shows(list, "洗车10次卡"));
        assertTrue(AppRun.shows(list, "充电20次卡"));
    }

    @Test
    public void aCardPaidThroughTheGatewayIsNotGivenWhileUnpaid() {
        // Opens the detail directly with card id 1 and type 1. Paying on the wallet screen,
        // confirming and settling ends with a payment-failed toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessVipCardDetailActivity.class);
        intent.putExtra("deviceAgentCouponId", "1");
        intent.putExtra("businessType", 1);
        BusinessVipCardDetailActivity detail = AppRun.open(BusinessVipCardDetailActivity.class, intent);
        AppRun.click(detail, R.id.buy_card_detail_sure_tv);
        WalletMoneyPayActivity pay = AppRun.open(WalletMoneyPayActivity.class, AppRun.nextStarted(detail));
        AppRun.click(pay, R.id.business_pay_pay_tv);
        AppRun.answer("确定");
        AppRun.settle();
        assertEquals("付款失败", AppRun.toast());

        // The card pay screen for CW0001 is then opened with 5 minutes against a minimum of 5. It
        // still offers no usable card, so the failed payment granted none.
        Intent cardPay = new Intent(RuntimeEnvironment.getApplication(), com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashVipCardPayActivity.class);
        cardPay.putExtra("deviceCode", "CW0001");
        cardPay.putExtra("carWashTime", "5");
        cardPay.putExtra("minCarWashTime", 5);
        android.app.Activity usable = AppRun.open(com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashVipCardPayActivity.class, cardPay);
        assertTrue(BizRun.texts(usable), AppRun.shows(usable, "暂无可使用优惠卡,快去购买吧"));
    }
}
