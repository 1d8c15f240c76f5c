/*
 * Tests paying a merchant directly and browsing a merchant's goods. payScreen opens the pay screen
 * for merchant "1". Successive taps on the pay button first validate the amount, then show the
 * discount, then attempt payment. With no user logged in, the tap asks for a login instead.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class PayMerchantTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Static because it uses only AppRun and no test state; it does no login, so each test decides
     * that itself.
     */
    private static PayMerchantActivity payScreen() {
        return AppRun.open(PayMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayMerchantActivity.class).putExtra("merchantId", "1"));
    }

    @Test
    public void payingAShopShowsTheDiscountAndAlipayLeavesItUnpaid() {
        AppRun.login("13800000000", "123456");
        PayMerchantActivity pay = payScreen();
        assertTrue(AppRun.shows(pay, "阳光便利店"));
        // With no amount entered, the first tap only shows the amount error toast.
        pay.findViewById(R.id.pay_merchant_pay_btn).performClick();
        assertEquals("金额输入有误", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.pay_merchant_step1_money_et)).setText("100");
        ShadowLooper.idleMainLooper();
        // With 100 entered, the tap shows a 9.5折 discount and the amount 95.0, that is 100 × 0.95.
        pay.findViewById(R.id.pay_merchant_pay_btn).performClick();
        assertTrue(AppRun.shows(pay, "9.5折"));
        assertTrue(AppRun.shows(pay, "95.0"));

        ShadowLooper.idleMainLooper();
        // The next tap attempts payment; settle lets the result arrive, and the failure toast must
        // leave the screen open with nothing started.
        pay.findViewById(R.id.pay_merchant_pay_btn).performClick();
        AppRun.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted(pay));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payingLoggedOutAsksForALogin() {
        // No login happens in this test, so the pay tap with an amount starts LoginActivity.
        PayMerchantActivity pay = payScreen();
        ((EditText) pay.findViewById(R.id.pay_merchant_step1_money_et)).setText("100");
        pay.findViewById(R.id.pay_merchant_pay_btn).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(pay).getComponent().getClassName());
    }

    @Test
    public void aMerchantPageListsItsOwnGoodsAndOpensThem() {
        AppRun.login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                .putExtra("supplierId", "2").putExtra("supplierName", "鲜果园");
        MerchantDetailActivity merchant = AppRun.open(MerchantDetailActivity.class, intent);
        assertTrue(AppRun.shows(merchant, "鲜果园"));
        assertTrue(AppRun.shows(merchant, "麒麟西瓜 1个"));
        assertFalse(AppRun.shows(merchant, "空调清洗服务"));

        GridView grid = (GridView) merchant.findViewById(R.id.merchant_deatal_gv);
        // performItemClick with a null view at position 0 runs the grid's item listener. That
        // listener must start GoodsDetailActivity carrying the row's GoodsEntity, here goods "1".
        grid.performItemClick(null, 0, 0);
        Intent next = AppRun.nextStarted(merchant);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((GoodsEntity) next.getSerializableExtra("goods")).getGoodsId());
    }
}
