/*
 * Robolectric tests for the profile screens. PersonInfoActivity shows the account's fields and
 * opens editors for nickname, sex, avatar, phone and delivery addresses. ChangeNameActivity,
 * ChangePasswordActivity, ChangePhoneNumActivity and BindNewPhoneActivity each reject bad input
 * with a toast before a change is accepted. Every test starts the API helper and logs in as the
 * same account. Several tests reopen PersonInfoActivity after a change, to show that the new value
 * outlives the screen that made it.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistub.ApiServer;
import app.util.UserSession;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.DeliveryAddressManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void theProfileShowsTheAccountAndANewNicknameIsKept() {
        PersonInfoActivity info = AppRun.open(PersonInfoActivity.class);
        assertTrue(AppRun.shows(info, "张伟"));
        assertTrue(AppRun.shows(info, "男"));
        assertTrue(AppRun.shows(info, "13800000000"));
        assertTrue(AppRun.shows(info, "100001"));
        assertTrue(AppRun.shows(info, "Lv.1"));

        click(info, R.id.person_nickname_ll);
        // The nickname editor is started for a result. The test feeds its result code and intent
        // back to the profile with receiveResult, and only then expects the new name on the open
        // profile.
        Intent edit = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeNameActivity name = AppRun.open(ChangeNameActivity.class, edit);
        assertTrue(AppRun.shows(name, "张伟"));
        type(name, R.id.activity_change_et_name, "张小伟");
        click(name, R.id.import_titlebar_complete_text);
        assertEquals("修改成功", toast());
        Shadows.shadowOf(info).receiveResult(edit, Shadows.shadowOf(name).getResultCode(), Shadows.shadowOf(name).getResultIntent());
        assertTrue(AppRun.shows(info, "张小伟"));

        assertTrue(AppRun.shows(AppRun.open(PersonInfoActivity.class), "张小伟"));
    }

    @Test
    public void aNicknameMustBeNeitherEmptyNorLongerThanSixteen() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangeNameActivity.class).putExtra("oldName", "张伟");
        ChangeNameActivity name = AppRun.open(ChangeNameActivity.class, intent);
        // The delete icon empties the field, which breaks the first rule. The later input is
        // seventeen characters, one past the sixteen allowed.
        click(name, R.id.activity_change_iv_del);
        click(name, R.id.import_titlebar_complete_text);
        assertEquals("昵称不能为空格或者为空", toast());
        type(name, R.id.activity_change_et_name, "一二三四五六七八九十一二三四五六七");
        click(name, R.id.import_titlebar_complete_text);
        assertEquals("昵称长度不能超过16个字符", toast());
        // A failed validation keeps the editor open.
        assertFalse(name.isFinishing());
    }

    @Test
    public void theSexIsPickedFromTheListAndKept() {
        PersonInfoActivity info = AppRun.open(PersonInfoActivity.class);
        click(info, R.id.person_sex_ll);
        // The sex row opens a list on the same screen. Picking an entry updates the row at once,
        // and the value is still there when the profile is reopened.
        tap(info, "女");
        assertTrue(AppRun.shows(info, "女"));
        assertTrue(AppRun.shows(AppRun.open(PersonInfoActivity.class), "女"));
    }

    @Test
    public void theAvatarRowOffersTheCameraAndTheAlbumAndTheAddressRowOpensTheAddresses() {
        PersonInfoActivity info = AppRun.open(PersonInfoActivity.class);
        click(info, R.id.person_headphoto_ll);
        assertTrue(AppRun.shows(info, "相机"));
        assertTrue(AppRun.shows(info, "相册"));
        // Picking the album option must not start any recorded activity, so nextStarted returns
        // null.
        tap(info, "相册");
        assertEquals(null, AppRun.nextStarted(info));

        click(info, R.id.person_delivery_address_ll);
        Intent next = AppRun.nextStarted(info);
        assertEquals(DeliveryAddressManagerActivity.class.getName(), next.getComponent().getClassName());
        // The address manager is started with a "PersonInfo" extra whose value equals its key.
        assertEquals("PersonInfo", next.getStringExtra("PersonInfo"));
    }

    @Test
    public void changingThePasswordNeedsTheCurrentOneThenLogsOut() {
        ChangePasswordActivity change = AppRun.open(ChangePasswordActivity.class);
        // The two new passwords differ at first, so the mismatch toast shows even though the
        // current password is also wrong; the mismatch is reported first. Once they match, the
        // wrong current password is refused and the session stays logged in.
        type(change, R.id.activity_change_password_et_now, "000000");
        type(change, R.id.activity_change_password_et_new1, "pass7890");
        type(change, R.id.activity_change_password_et_new2, "pass7899");
        click(change, R.id.activity_change_password_btn);
        assertEquals("两次密码不一致,请重新输入", toast());
        type(change, R.id.activity_change_password_et_new2, "pass7890");
        click(change, R.id.activity_change_password_btn);
        assertEquals("原密码错误", toast());
        assertTrue(UserSession.isLoggedIn());

        type(change, R.id.activity_change_password_et_now, "123456");
        click(change, R.id.activity_change_password_btn);
        assertEquals("密码修改成功，请重新登录", toast());
        // A successful change ends the session and starts LoginActivity. Afterwards the old
        // password no longer logs in and the new one does.
        assertFalse(UserSession.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(change).getComponent().getClassName());
        AppRun.login("13800000000", "123456");
        assertFalse(UserSession.isLoggedIn());
        AppRun.login("13800000000", "pass7890");
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void thePhoneIsUnboundWithACodeToTheOldOneThenBoundToTheNewOne() {
        PersonInfoActivity info = AppRun.open(PersonInfoActivity.class);
        click(info, R.id.person_phonenum_ll);
        ChangePhoneNumActivity change = AppRun.open(ChangePhoneNumActivity.class, AppRun.nextStarted(info));
        assertTrue(AppRun.shows(change, "13800000000"));
        click(change, R.id.change_phone_bt_code);
        assertEquals("验证码已发送", toast());
        // A wrong code is refused. The code the API helper issued to the bound phone is then read
        // back with ApiServer.issuedCode and accepted.
        type(change, R.id.change_phone_et_code, "12345");
        click(change, R.id.change_phone_tv_submit);
        assertEquals("验证码输入有误", toast());
        type(change, R.id.change_phone_et_code, ApiServer.issuedCode("13800000000"));
        click(change, R.id.change_phone_tv_submit);

        BindNewPhoneActivity bind = AppRun.open(BindNewPhoneActivity.class, AppRun.nextStarted(change));
        type(bind, R.id.activity_bind_et_new_phone, "13500000000");
        // The bind button stays disabled until both the new phone and a code are entered.
        assertFalse(bind.findViewById(R.id.activity_bind_tv_bind_submit).isEnabled());
        click(bind, R.id.activity_bind_tv_getcode);
        type(bind, R.id.activity_bind_et_code, ApiServer.issuedCode("13500000000"));
        assertTrue(bind.findViewById(R.id.activity_bind_tv_bind_submit).isEnabled());
        click(bind, R.id.activity_bind_tv_bind_submit);
        // Binding ends with result code 1001 set for the screen that started it. The profile then
        // shows the new phone, and the old password logs in with it.
        assertEquals(1001, Shadows.shadowOf(bind).getResultCode());

        assertTrue(AppRun.shows(AppRun.open(PersonInfoActivity.class), "13500000000"));
        AppRun.login("13500000000", "123456");
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void aPhoneTakenByAnotherAccountIsRefused() {
        // The phone typed here is the one another account uses. Requesting a code for it is
        // refused with the already-registered toast, and the screen stays open.
        BindNewPhoneActivity bind = AppRun.open(BindNewPhoneActivity.class);
        type(bind, R.id.activity_bind_et_new_phone, "13900000000");
        click(bind, R.id.activity_bind_tv_getcode);
        assertEquals("该手机号已注册", toast());
        assertFalse(bind.isFinishing());
    }
}
