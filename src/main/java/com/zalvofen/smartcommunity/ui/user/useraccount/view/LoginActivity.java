/*
 * Signs a user in by phone and password, or through QQ, WEIXIN or SINA authorization via
 * UMShareAPI. It also links to SMS login, sign-up and password recovery. Both login paths build a
 * form map and hand it to postLogin, which picks the endpoint from a type code and, when the
 * response carries data, stores session values and closes the screen. onActivityResult connects
 * the other screens: a sign-up result fills the fields and logs in at once, a successful SMS login
 * closes this screen too, and other results go to UMShareAPI. The EventBus registration in
 * initActivity is paired with the unregister in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.user.TokenEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;

import java.util.Map;

import app.callback.DialogBaseCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.UserSession;
import app.util.ValidatorUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMyActivity {
    @BindView(R.id.login_userphone_edt)
    EditText loginUserphoneEdt;
    @BindView(R.id.login_userpsw_edt)
    EditText loginUserpswEdt;

    /**
     * Read from the launching intent's "loginType" extra, defaulting to 1 when the extra is
     * absent.
     */
    private int loginType = 0;
    
    /**
     * Maps each authorized platform to a local type code: SINA 4, QQ 2, WEIXIN 3. Any other
     * platform is ignored. loginThirdParty remaps these codes to the server's values.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> userInfo) {
            if (platform == SHARE_MEDIA.SINA) {
                loginThirdParty(userInfo, 4);
            } else if (platform == SHARE_MEDIA.QQ) {
                loginThirdParty(userInfo, 2);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                loginThirdParty(userInfo, 3);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The action int is appended straight after the error message, with no separator.
            showToast("授权失败，失败原因：" + t.getMessage() + action);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("取消授权");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initActivity() {
        // Pre-fills both fields from UserSession. "userPhone" is written by postLogin after a
        // password login and by MessageLoginActivity.
        loginUserphoneEdt.setText(UserSession.getValue("userPhone"));
        loginUserpswEdt.setText(UserSession.getValue("userPsw"));
        loginType = getIntent().getIntExtra("loginType", 1);
        EventBusHelper.register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 pairs with gotoSignUp. A SignActivity result with code 1001 carries
        // "account" and "password" extras, which are placed in the fields and logged in
        // immediately.
        if (requestCode == 1001 && resultCode == 1001) {
            loginUserphoneEdt.setText(data.getStringExtra("account"));
            loginUserpswEdt.setText(data.getStringExtra("password"));
            loginWithPassword();
        } else {
            // Request code 1 is the SMS login screen, and -1 is the value
            // MessageLoginActivity.finishWithResult sets after a successful login. In that case
            // this screen closes too, with no transition animation.
            if (requestCode == 1 && resultCode == -1) {
                onBackPressed();
                overridePendingTransition(0, 0);
            }
            // Results other than the sign-up case are forwarded to UMShareAPI so a pending
            // third-party authorization can complete and reach authListener.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.login_forgetpsw_tv, R.id.login_message_tv, R.id.login_login_btn, R.id.login_sign_btn, R.id.login_close_ib,R.id.login_three_qq,R.id.login_three_wethat,R.id.login_three_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close_ib:
                onBackPressed();
                break;
            case R.id.login_forgetpsw_tv:
                gotoForgetPsw();
                break;
            case R.id.login_message_tv:
                gotoMessageLogin();
                break;
            case R.id.login_login_btn:
                loginWithPassword();
                break;
            case R.id.login_sign_btn:
                gotoSignUp();
                break;
            case R.id.login_three_wethat:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_three_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.login_three_weibo:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    private void gotoMessageLogin() {
        startActivityForResult(new Intent(this, MessageLoginActivity.class), 1);
    }

    private void loginWithPassword() {
        String phone = loginUserphoneEdt.getText().toString();
        String password = loginUserpswEdt.getText().toString();
        Map<Object, Object> maps = new ArrayMap<>();
        maps.put("account", phone);
        // Every login request built in this file sends deviceType "2", as does
        // MessageLoginActivity.
        maps.put("deviceType", "2");
        maps.put("password", crypto.PasswordEncoder.encode(password));
        maps.put("gtClientId", UserSession.getGtClientId());
        // The map is built before the check, but postLogin is only called with type 0 once both
        // phone and password pass their length validators.
        if (ValidatorUtil.isValidPhoneLength(phone) && ValidatorUtil.isValidPasswordLength(password)) {
            postLogin(maps, 0);
        } else {
            showToast(getString(R.string.phone_psw_input_error));
        }
    }

    private void loginThirdParty(Map<String, String> maps, int type) {
        Map<Object, Object> params = new ArrayMap<>();
        // Local codes become server codes as follows: QQ (2) becomes "1", SINA (4) becomes "2",
        // and anything else becomes "3", which in practice is WEIXIN (3).
        params.put("type", type == 2 ? "1" : (type == 4 ? "2" : "3"));
        params.put("uid", maps.get("uid"));
        params.put("name", maps.get("name"));
        params.put("iconurl", maps.get("iconurl"));
        // "男" maps to "0"; any other value, including a missing gender, maps to "1".
        params.put("gender", "男".equals(maps.get("gender")) ? "0" : "1");
        params.put("gtClientId", UserSession.getGtClientId());
        params.put("deviceType", "2");
        postLogin(params, type);
    }

    private void postLogin(Map<Object, Object> maps, int type) {
        String url;
        // Type 0 posts to /user/login. Every other type, meaning the third-party codes 2, 3 and 4,
        // posts to /user/thirdPartyLogin.
        switch (type) {
            case 0:
                url = "/user/login";
                break;
            default:
                url = "/user/thirdPartyLogin";
        }
        // The phone is read when the request starts and saved only for type 0, so a third-party
        // login never overwrites the stored phone.
        final String phone = loginUserphoneEdt.getText().toString();
        ApiRequest.postForm(this, url, maps, new DialogBaseCallback<BaseEntity<TokenEntity>>(this, "正在登录，请稍后...") {
            @Override
            public void onResult(BaseEntity<TokenEntity> entity, Call call, Response response) {
                // 将账号保存起来
                if (type == 0) {
                    UserSession.saveValue("userPhone", phone);
                }
                // When data is null nothing is stored and the screen stays open.
                if (entity.data != null) {
                    String defaultCommunity=entity.data.getDefaultCommunity();
                    UserSession.saveDefaultKeyValue(defaultCommunity);
                    // The static MainActivity.currentUserId is set to the default community value
                    // returned by the server.
                    MainActivity.currentUserId =defaultCommunity ;
                        UserSession.onLoginSuccess(entity.data.getUserId(), entity.data.getToken());
                    // For any user type other than 5, CommunityAddressActivity opens with
                    // "withoutHouse" set to true, and then this screen closes.
                    if (entity.data.getType() != 5) {
                        Intent intent=new Intent(getCurrentActivityContext(),CommunityAddressActivity.class);
                        intent.putExtra("withoutHouse", true);
                        startActivity(intent);
                    }
                    onBackPressed();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    private void gotoForgetPsw() {
        gotoActivity(PswVerifyModeActivity.class, false);
    }


    private void gotoSignUp() {
        // Request code 1001 is the one onActivityResult checks for the sign-up result.
        startActivityForResult(new Intent(getCurrentActivityContext(), SignActivity.class), 1001);
        this.overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread, so onBackPressed can touch the UI directly. Messages with any
     * other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(EventMessage message) {
        if ("closeActivity".equals(message.getName())) {
            onBackPressed();
        }
    }


}
