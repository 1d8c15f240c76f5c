/*
 * Tests for password login, SMS login, sign-up and password reset, each run against the API that
 * AppRun starts and stops around it. Unlike the other test classes, setUp does not log in, so the
 * assertions on a failed login rely on no session being present beforehand. Verification codes are
 * read back with ApiServer.issuedCode after a screen requests one. Screens that the login screen
 * starts for a result are taken from Robolectric's for-result record, and their results are handed
 * back with receiveResult to act out the return.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistub.ApiServer;
import app.util.UserSession;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Shadows;

import testsupport.AppRun;

import static testsupport.AppRun.click;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // No login here, because several tests check that a session appears or stays absent.
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void loginWithTheRightPasswordStoresTheSession() {
        AppRun.login("13800000000", "123456");
        assertTrue(UserSession.isLoggedIn());
        // The session keeps the phone under the userPhone key.
        assertEquals("13800000000", UserSession.getValue("userPhone"));
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        AppRun.login("13800000000", "654321");
        // A wrong password must leave no session.
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void smsLoginWithTheIssuedCodeLogsInAndClosesTheLoginScreen() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        click(login, R.id.login_message_tv);
        // The SMS screen is started for a result, so its Intent comes from the for-result record,
        // not from nextStarted.
        Intent next = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        MessageLoginActivity sms = AppRun.open(MessageLoginActivity.class, next);
        type(sms, R.id.message_userphone_edt, "13900000000");
        click(sms, R.id.message_getvercode_btn);
        // Requesting a code shows the sent toast; the code is then read back from the stub for
        // that number.
        assertEquals("验证码已发送", toast());
        type(sms, R.id.message_vercode_edt, ApiServer.issuedCode("13900000000"));
        click(sms, R.id.message_login_btn);

        assertTrue(UserSession.isLoggedIn());
        // getUserIdOrZero returns the id as a string; the stub gives this number the id 1.
        assertEquals("1", UserSession.getUserIdOrZero());
        // -1 is Activity.RESULT_OK. Passing that result back to the login screen must make it
        // finish, so the user does not land on it again.
        assertEquals(-1, Shadows.shadowOf(sms).getResultCode());
        Shadows.shadowOf(login).receiveResult(next, -1, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginRefusesAShortCodeAndAWrongOne() {
        MessageLoginActivity sms = AppRun.open(MessageLoginActivity.class);
        type(sms, R.id.message_userphone_edt, "13900000000");
        type(sms, R.id.message_vercode_edt, "123");
        click(sms, R.id.message_login_btn);
        // A three-digit code gets the format toast. A six-digit code that was never issued gets
        // the wrong-code toast, and neither one logs in.
        assertEquals("验证码格式有误", toast());
        type(sms, R.id.message_vercode_edt, "000000");
        click(sms, R.id.message_login_btn);
        assertEquals("验证码错误", toast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void signingUpReturnsTheAccountAndTheLoginThenAsksForAHouse() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        click(login, R.id.login_sign_btn);
        Intent next = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        SignActivity sign = AppRun.open(SignActivity.class, next);
        type(sign, R.id.sign_userphone_edt, "13600000000");
        click(sign, R.id.sign_getvercode_btn);
        type(sign, R.id.sign_vercode_edt, ApiServer.issuedCode("13600000000"));
        type(sign, R.id.sign_psw_edt, "abc123");
        type(sign, R.id.sign_repsw_edt, "abc123");
        click(sign, R.id.sign_submit_btn);
        assertEquals("注册成功", toast());
        // Sign-up ends with result code 1001. The login screen handles that code, together with
        // the result Intent, by logging in.
        assertEquals(1001, Shadows.shadowOf(sign).getResultCode());

        Shadows.shadowOf(login).receiveResult(next, 1001, Shadows.shadowOf(sign).getResultIntent());
        // settle runs before the session is checked, so the login started by the result has
        // finished.
        AppRun.settle();
        assertTrue(UserSession.isLoggedIn());
        Intent house = AppRun.nextStarted(login);
        assertEquals(CommunityAddressActivity.class.getName(), house.getComponent().getClassName());
        // After sign-up the house address screen opens with withoutHouse set, asking a new account
        // for a house.
        assertTrue(house.getBooleanExtra("withoutHouse", false));
    }

    @Test
    public void signUpChecksTheAgreementThePhoneAndTheRepeatedPassword() {
        SignActivity sign = AppRun.open(SignActivity.class);
        sign.findViewById(R.id.sign_userproto_cb).performClick();
        // The first click turns submit off, so the agreement box starts checked and submit depends
        // on it.
        assertFalse(sign.findViewById(R.id.sign_submit_btn).isEnabled());
        sign.findViewById(R.id.sign_userproto_cb).performClick();
        assertTrue(sign.findViewById(R.id.sign_submit_btn).isEnabled());
        type(sign, R.id.sign_userphone_edt, "1360000");
        click(sign, R.id.sign_getvercode_btn);
        // A seven-digit number fails the phone check, and a registered number gets the
        // already-registered toast.
        assertEquals("请输入正确的手机号", toast());
        type(sign, R.id.sign_userphone_edt, "13800000000");
        click(sign, R.id.sign_getvercode_btn);
        assertEquals("该手机号已注册", toast());
        type(sign, R.id.sign_vercode_edt, "123456");
        type(sign, R.id.sign_psw_edt, "abc123");
        type(sign, R.id.sign_repsw_edt, "abc124");
        click(sign, R.id.sign_submit_btn);
        // Mismatched passwords are caught on submit.
        assertEquals("两次输入的密码不一致", toast());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        PswVerifyModeActivity mode = AppRun.open(PswVerifyModeActivity.class);
        // Confirming the mode screen without choosing anything leads to the SMS start screen.
        click(mode, R.id.verify_mode_sure_btn);
        PswVerifyStartActivity start = AppRun.open(PswVerifyStartActivity.class, AppRun.nextStarted(mode));
        type(start, R.id.verify_start_phone_et, "13700000000");
        click(start, R.id.verify_start_getcode_tv);
        type(start, R.id.verify_start_vercode_et, ApiServer.issuedCode("13700000000"));
        click(start, R.id.verify_start_sure_btn);
        GetLoginPswActivity reset = AppRun.open(GetLoginPswActivity.class, AppRun.nextStarted(start));
        type(reset, R.id.verify_compele_newpsw_edit, "newpass1");
        type(reset, R.id.verify_compele_repsw_edit, "newpass2");
        // The reset screen reuses the verify_start_sure_btn id for its own confirm button.
        click(reset, R.id.verify_start_sure_btn);
        assertEquals("两次输入的新密码不一致", toast());
        type(reset, R.id.verify_compele_repsw_edit, "newpass1");
        click(reset, R.id.verify_start_sure_btn);
        assertEquals("密码修改成功", toast());
        // A successful reset starts the login screen.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(reset).getComponent().getClassName());

        AppRun.login("13700000000", "123456");
        // The old password no longer logs in; only the new one does.
        assertFalse(UserSession.isLoggedIn());
        AppRun.login("13700000000", "newpass1");
        assertTrue(UserSession.isLoggedIn());
    }
}
