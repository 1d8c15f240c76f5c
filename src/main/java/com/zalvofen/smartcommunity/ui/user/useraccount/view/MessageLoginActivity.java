/*
 * Signs a user in with a phone number and an SMS code. The get-code button checks the phone, posts
 * to /user/getPhoneLoginVerificationCode and, on success, starts a CountdownTimer of 60 on that
 * button. The login button checks phone and code, posts to /user/phoneLogin, saves the session and
 * finishes with result -1, which LoginActivity (the screen that started this one with request code
 * 1) treats as a signal to close too. The timer and the EventBus registration are both released in
 * onDestroy.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.user.TokenEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.CountdownTimer;
import app.util.UserSession;
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageLoginActivity extends BaseMyActivity {
    @BindView(R.id.message_userphone_edt)
    EditText messageUserphoneEdt;
    @BindView(R.id.message_vercode_edt)
    EditText messageVercodeEdt;
    @BindView(R.id.message_getvercode_btn)
    Button getCode;

    private CountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        // The soft-input mode is set here, before the layout is applied, so the window pans
        // instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_message_login;
    }

    @Override
    protected void assistActivity() {
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        // Pre-fills the phone saved by an earlier password or SMS login.
        messageUserphoneEdt.setText(UserSession.getValue("userPhone"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.message_getvercode_btn, R.id.message_login_btn, R.id.message_back_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_back_ib:
                finish();
                break;
            case R.id.message_getvercode_btn:
                sendVerifyCode();
                break;
            case R.id.message_login_btn:
                submitLogin();
                break;
        }
    }

    private void sendVerifyCode() {
        final String phoneNum = messageUserphoneEdt.getText().toString();
        if (ValidatorUtil.isValidPhoneLength(phoneNum)) {
            requestVerifyCode(phoneNum);
        } else {
            showToast("手机号码输入有误");
        }
    }

    private void requestVerifyCode(final String phone) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("account", phone);
        ApiRequest.postForm(this, "/user/getPhoneLoginVerificationCode", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                showToast("验证码已发送");
                // The timer is kept in a field so onDestroy can cancel it.
                countDownTimer = new CountdownTimer(getCode, 60);
            }

        });

    }

    private void submitLogin() {
        String phone = messageUserphoneEdt.getText().toString();
        String code = messageVercodeEdt.getText().toString();
        if (ValidatorUtil.isValidPhoneLength(phone)) {
            // The code is checked with ValidatorUtil.isValidPassword, the same validator
            // PswVerifyStartActivity uses for its codes.
            if (ValidatorUtil.isValidPassword(code)) {
                phoneLogin(phone, code);
            } else {
                showToast("验证码格式有误");
            }
        } else {
            showToast("手机号码格式有误");
        }

    }

    private void phoneLogin(final String phone, String code) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("account", phone);
        params.put("verificationCode", code);
        params.put("gtClientId", UserSession.getGtClientId());
        params.put("deviceType", "2");
        ApiRequest.postForm(this, "/user/phoneLogin", params, new DialogBaseCallback<BaseEntity<TokenEntity>>(this, "正在登录，请稍后...") {
            @Override
            public void onResult(BaseEntity<TokenEntity> entity, Call call, Response response) {
                // Saves the phone, default community, user id and token, then finishes with the
                // result LoginActivity waits for.
                UserSession.saveValue("userPhone", phone);
                UserSession.saveDefaultKeyValue(entity.data.getDefaultCommunity());
                UserSession.onLoginSuccess(entity.data.getUserId(), entity.data.getToken());
                finishWithResult();
            }
        });
    }

    private void finishWithResult() {
        // -1 equals Activity.RESULT_OK, which LoginActivity matches for request code 1.
        setResult(-1);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code request has succeeded yet.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.unregister(this);
    }


    /**
     * Reacts only to the "notFoundHouseHolder" event, posted from outside this file, by showing a
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userNotFound(EventMessage message) {
        if ("notFoundHouseHolder".equals(message.getName())) {
            DialogHelper.showToast("用户未找到");
        }
    }
}
