/*
 * Covers after-sale requests: refund-only requests, complaints, and returns with courier details.
 * Each test starts either from the order screen that shippedOrder builds for order 1 in state 3,
 * or from the after-sale list. The tests walk each form's checks one by one, expecting a specific
 * toast for every missing field before a submit goes through. Photos are supplied through
 * MallRun.pickPhoto, and the complaint test briefly swaps OkGo's client to capture the request
 * body.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.zalvofen.smartcommunity.ui.onlinemall.MallRun;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ReimburseTest {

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
     * Order 1, goods 2, state 3; the refund and complaint buttons on this screen lead into the
     * after-sale forms.
     */
    private static IndentStateActivity shippedOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentStateActivity.class)
                .putExtra("orderID", "1").putExtra("goodsID", "2").putExtra("state", 3);
        return AppRun.open(IndentStateActivity.class, intent);
    }

    @Test
    public void aRefundOnlyRequestIsCheckedThenSubmittedAndListedAfterSale() throws IOException {
        IndentStateActivity state = shippedOrder();
        state.findViewById(R.id.activity_indent_state_reimburse).performClick();
        // The type screen shows the goods name, and the refund-only choice opens the form showing
        // that label and the price 19.9.
        ReimburseApplyTypeActivity type = AppRun.open(ReimburseApplyTypeActivity.class, AppRun.nextStarted(state));
        assertTrue(AppRun.shows(type, "麒麟西瓜 1个"));
        type.findViewById(R.id.activity_reimburse_apply_only_money).performClick();
        ReimburseApplyActivity apply = AppRun.open(ReimburseApplyActivity.class, AppRun.nextStarted(type));
        assertTrue(AppRun.shows(apply, "仅退款"));
        assertTrue(AppRun.shows(apply, "¥19.9"));

        View submit = apply.findViewById(R.id.activity_reimburse_apply_detail_submit_btn);
        // Submit stays disabled until the checkbox is ticked, yet the first enabled submit still
        // fails the completeness check.
        assertFalse(submit.isEnabled());
        ((CheckBox) apply.findViewById(R.id.activity_reimburse_apply_detail_checkbox)).setChecked(true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals("信息填写不完整，请检查后再试", ShadowToast.getTextOfLatestToast());

        // Choosing account type and reason and typing the account and name still leaves the form
        // incomplete. Only picking goods-state option 1 passes that check, after which the missing
        // proof photo is reported.
        MallRun.choose(apply.findViewById(R.id.activity_reimburse_apply_detail_account_type), 0);
        MallRun.choose(apply.findViewById(R.id.activity_reimburse_apply_detail_reason), 1);
        ((EditText) apply.findViewById(R.id.activity_reimburse_apply_detail_account_et)).setText("13800000000");
        ((EditText) apply.findViewById(R.id.activity_reimburse_apply_detail_name_et)).setText("张伟");
        ShadowLooper.idleMainLooper();
        submit.performClick();
        assertEquals("信息填写不完整，请检查后再试", ShadowToast.getTextOfLatestToast());

        MallRun.choose(apply.findViewById(R.id.activity_reimburse_apply_detail_goods_state), 1);
        ShadowLooper.idleMainLooper();
        submit.performClick();
        assertEquals("请上传退款凭证", ShadowToast.getTextOfLatestToast());

        // pickPhoto hands the form a picture through the named callback; the submit then succeeds,
        // shows its toast and starts the success screen.
        MallRun.pickPhoto(apply, "pickerCallback");
        ShadowLooper.idleMainLooper();
        submit.performClick();
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ReimburseApplySubmitSuccessActivity.class.getName(), AppRun.nextStarted(apply).getComponent().getClassName());

        // The new request must be listed under argument 5 as waiting for the seller's agreement.
        IndentManagerAllIndentActivity orders = MallRun.orders(5);
        assertTrue(AppRun.shows(orders, "麒麟西瓜 1个"));
        assertTrue(AppRun.shows(orders, "等待卖家同意"));
    }

    @Test
    public void aComplaintNeedsACauseATextAndAContact() {
        IndentStateActivity state = shippedOrder();
        state.findViewById(R.id.activity_indent_state_complaint).performClick();
        ComplainApplyActivity complain = AppRun.open(ComplainApplyActivity.class, AppRun.nextStarted(state));
        ((EditText) complain.findViewById(R.id.complain_complain_explain_et)).setText("一直没有发货");
        ((EditText) complain.findViewById(R.id.complain_complain_phonenum_et)).setText("13800000000");
        // An explanation and a phone number alone fail the check; a cause must be chosen too, and
        // option 0 reads 未按约定时间发货.
        complain.findViewById(R.id.complain_submit_btn).performClick();
        assertEquals("信息填写不完整，请检查后再试", ShadowToast.getTextOfLatestToast());

        MallRun.choose(complain.findViewById(R.id.complain_selector_complain_cause_tv), 0);
        assertTrue(AppRun.shows(complain, "未按约定时间发货"));
        ShadowLooper.idleMainLooper();
        // Keeps the current client so it can be restored, then installs a copy whose interceptor
        // appends each request body to sent before passing the request on.
        okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        final StringBuilder sent = new StringBuilder();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            chain.request().body().writeTo(body);
            sent.append(body.readUtf8());
            return chain.proceed(chain.request());
        }).build());
        try {
            complain.findViewById(R.id.complain_submit_btn).performClick();
            AppRun.settle();
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        // The captured body must carry orderId "1" as JSON, tying the complaint to the order that
        // opened the form; the whole body serves as the failure message.
        assertTrue(sent.toString(), sent.toString().contains("\"orderId\":\"1\""));
        assertEquals(IndentManagerAllIndentActivity.class.getName(), AppRun.nextStarted(complain).getComponent().getClassName());
    }

    @Test
    public void aReturnNeedsCourierNumberAndPhotoThenWaitsForTheSeller() throws IOException {
        IndentManagerAllIndentActivity orders = MallRun.orders(5);
        // The orange row on the after-sale list must open the returns screen for refund "1".
        MallRun.tapRow(orders, "赣南脐橙 5斤装");
        Intent toReturns = AppRun.nextStarted(orders);
        assertEquals("1", toReturns.getStringExtra("refundId"));
        ReimburseApplyDetailReturnsActivity returns = AppRun.open(ReimburseApplyDetailReturnsActivity.class, toReturns);
        assertTrue(AppRun.shows(returns, "鲜果园售后"));
        assertTrue(AppRun.shows(returns, "¥29.9"));

        View sure = returns.findViewById(R.id.reimburse_apply_sure_btn);
        // Here the button starts enabled. Its checks run in order (company, then courier number,
        // then proof photo), and each has its own toast.
        assertTrue(sure.isEnabled());
        sure.performClick();
        assertEquals("请填写物流公司", ShadowToast.getTextOfLatestToast());
        ((EditText) returns.findViewById(R.id.reimburse_apply_company_et)).setText("顺丰速运");
        ShadowLooper.idleMainLooper();
        sure.performClick();
        assertEquals("请填写物流运单号", ShadowToast.getTextOfLatestToast());
        ((EditText) returns.findViewById(R.id.reimburse_apply_expressnumber_et)).setText("SF1234567890");
        ShadowLooper.idleMainLooper();
        sure.performClick();
        assertEquals("请上传退货凭证", ShadowToast.getTextOfLatestToast());

        MallRun.pickPhoto(returns, "pickerCallback");
        ShadowLooper.idleMainLooper();
        sure.performClick();
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the returns screen rather than starting another one.
        assertTrue(returns.isFinishing());

        IndentManagerAllIndentActivity afterSale = MallRun.orders(5);
        MallRun.tapRow(afterSale, "赣南脐橙 5斤装");
        Intent toStatus = AppRun.nextStarted(afterSale);
        // Reopening the row now starts the status screen with type 11 instead of the returns form.
        // That screen shows the waiting-for-receipt text and the reason on record.
        assertEquals(11, toStatus.getIntExtra("type", 0));
        ReimburseApplyDetailSuccessActivity status = AppRun.open(ReimburseApplyDetailSuccessActivity.class, toStatus);
        assertTrue(AppRun.shows(status, "正在等待卖家收货"));
        assertTrue(AppRun.shows(status, "做工粗糙/有瑕疵"));
    }
}
