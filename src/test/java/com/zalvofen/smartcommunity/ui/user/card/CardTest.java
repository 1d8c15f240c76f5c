/*
 * Robolectric tests that drive the card screens against the API started by AppRun: the card list,
 * looking up and binding a card, the recharge lookup and the payment screen. Each test opens an
 * activity through AppRun and acts on it by view id or by visible text. To follow navigation, a
 * test reads the Intent the screen started with nextStarted and opens the target activity with
 * that Intent. setUp starts the API and logs in before any screen opens, and tearDown stops the
 * API after every test.
 */
package com.zalvofen.smartcommunity.ui.user.card;

import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.count;
import static com.zalvofen.smartcommunity.ui.user.UserRun.drag;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static testsupport.AppRun.text;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.card.view.AddCardActivity;
import com.zalvofen.smartcommunity.ui.user.card.view.CardRecharge2Activity;
import com.zalvofen.smartcommunity.ui.user.card.view.CardRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        // Logging in before any screen opens makes the list and the bindings below belong to this
        // account; one test logs in again as another number.
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void myCardsAreListedOnceEvenAfterPullingForMore() {
        MyCardActivity cards = AppRun.open(MyCardActivity.class);
        // count checks that the card number appears exactly once, not merely that it is present.
        assertEquals(1, count(cards, "88000001"));
        assertTrue(AppRun.shows(cards, "50.00"));
        // Dragging the refresh layout reloads the list; the second count of 1 fails if the reload
        // adds a second row for the same card.
        drag(cards, R.id.smartRefreshLayout, 400, 0);
        assertEquals(1, count(cards, "88000001"));
    }

    @Test
    public void aFreeCardIsFoundAndBoundThenListedOnReturn() {
        MyCardActivity cards = AppRun.open(MyCardActivity.class);
        click(cards, R.id.iv_my_card_add);
        AddCardActivity add = AppRun.open(AddCardActivity.class, AppRun.nextStarted(cards));
        // Querying with the field still empty must give the prompt toast rather than a lookup.
        click(add, R.id.tv_add_card_query);
        assertEquals("请输入卡号", toast());
        type(add, R.id.et_add_card, "88000002");
        click(add, R.id.tv_add_card_query);
        // A lookup fills three labels, each with its own prefix; for a free card the user label
        // shows the unbound text.
        assertEquals("卡号：88000002", text(add, R.id.tv_card_no));
        assertEquals("状态：正常", text(add, R.id.tv_card_status));
        assertEquals("用户：未绑定", text(add, R.id.tv_card_userName));
        click(add, R.id.tv_card_binding);
        // Binding puts the logged-in account's name into the user label and hides the bind button,
        // so the card cannot be bound twice.
        assertEquals("用户：张伟", text(add, R.id.tv_card_userName));
        assertFalse(add.findViewById(R.id.tv_card_binding).isShown());
        // The list screen opened at the start is checked again without being reopened, so it must
        // pick up the new card when the user returns to it.
        assertTrue(AppRun.shows(cards, "88000002"));
    }

    @Test
    public void aCardFoundOnTheAddScreenOpensItsTopUp() {
        AddCardActivity add = AppRun.open(AddCardActivity.class);
        type(add, R.id.et_add_card, "88000001");
        click(add, R.id.tv_add_card_query);
        click(add, R.id.tv_card_recharge);
        Intent next = AppRun.nextStarted(add);
        // The recharge button on the add screen goes straight to the payment screen and passes the
        // number and the balance as string extras.
        assertEquals(CardRecharge2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("88000001", next.getStringExtra("cardNo"));
        assertEquals("50.00", next.getStringExtra("cardMoney"));
    }

    @Test
    public void aCardBoundToSomeoneElseCannotBeBound() {
        // The second login replaces the session. The card is bound to the first account, so this
        // user sees the owner's name and no bind button.
        AppRun.login("13900000000", "123456");
        CardRechargeActivity recharge = AppRun.open(CardRechargeActivity.class);
        type(recharge, R.id.et_add_card, "88000001");
        click(recharge, R.id.tv_add_card_query);
        assertEquals("用户：张伟", text(recharge, R.id.tv_card_userName));
        assertFalse(recharge.findViewById(R.id.tv_card_binding).isShown());
        type(recharge, R.id.et_add_card, "88000009");
        click(recharge, R.id.tv_add_card_query);
        // An unknown card number gives the not-found toast.
        assertEquals("记录不存在或已删除", toast());
    }

    @Test
    public void aCardIsToppedUpByAlipayWhichDoesNotPayHere() {
        CardRechargeActivity recharge = AppRun.open(CardRechargeActivity.class);
        type(recharge, R.id.et_add_card, "88000001");
        click(recharge, R.id.tv_add_card_query);
        assertEquals("余额：50.00", text(recharge, R.id.tv_card_money));
        click(recharge, R.id.tv_card_recharge);
        Intent next = AppRun.nextStarted(recharge);
        assertEquals("88000001", next.getStringExtra("cardNo"));

        // The payment screen is opened with the Intent from the recharge screen and shows the
        // number and the balance without the label prefixes.
        CardRecharge2Activity pay = AppRun.open(CardRecharge2Activity.class, next);
        assertEquals("88000001", text(pay, R.id.tv_my_card_number));
        assertEquals("50.00", text(pay, R.id.tv_my_card_money));
        assertTrue(AppRun.shows(pay, "20.0元"));
        // Amounts are offered as text such as 20.0元, and the view with this id must not be
        // enabled.
        assertFalse(pay.findViewById(R.id.item_repair_type_radio).isEnabled());
        tap(pay, "100.0元");
        click(pay, R.id.tv_card_recharge);
        // Paying does not complete in the test run: the failure toast appears, and reopening with
        // the same Intent still shows the old balance.
        assertEquals("支付失败", toast());
        assertEquals("50.00", text(AppRun.open(CardRecharge2Activity.class, next), R.id.tv_my_card_money));
    }

    @Test
    public void aCardRowOpensItsTopUp() {
        MyCardActivity cards = AppRun.open(MyCardActivity.class);
        // The recharge text in a list row starts the payment screen directly, with that row's card
        // number.
        tap(cards, "充值");
        Intent next = AppRun.nextStarted(cards);
        assertEquals(CardRecharge2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("88000001", next.getStringExtra("cardNo"));
    }
}
