/*
 * Registration screen: the user enters a phone number, requests an SMS code, types a password
 * twice and submits. The submit button follows the agreement checkbox, enabled only while it is
 * checked, and initActivity makes the agreement name in the label clickable. Requesting a code
 * posts the phone number and, on a result, starts a CountdownTimer on the code button; submitting
 * validates every input, posts the encoded password with the code and device details, and on a
 * result returns account and password to the caller with result code 1001. onDestroy cancels any
 * running countdown.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.CountdownTimer;
import app.util.UserSession;
import app.util.ValidatorUtil;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.UserPolicySpan;

import java.util.Map;

import crypto.PasswordEncoder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件描述：账号注册页
 * 功能说明：实现账号注册功能
 */
public class SignActivity extends BaseMyActivity {

    /**
     * Package-private because SignUnbinder assigns these fields directly; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.sign_userproto_cb)
    CheckBox signUserCb;
    @BindView(R.id.sign_userproto_tv)
    TextView signUserProtoTv;
    @BindView(R.id.sign_back_ib)
    ImageButton signBackIb;
    @BindView(R.id.sign_userphone_edt)
    EditText signUserphoneEdt;
    @BindView(R.id.sign_vercode_edt)
    EditText signVercodeEdt;
    @BindView(R.id.sign_psw_edt)
    EditText signPswEdt;
    @BindView(R.id.sign_repsw_edt)
    EditText signRePswEdt;
    @BindView(R.id.sign_submit_btn)
    Button signSubmitBtn;
    @BindView(R.id.sign_getvercode_btn)
    Button signGetvercodeBtn;

    /**
     * Kept as a field because the register callback reads it when the server answers; each submit
     * reassigns it.
     */
    private String phone;
    /**
     * Null until a code request gets a result; onDestroy checks for that.
     */
    private CountdownTimer countDownTimer;
    private String cachedText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initActivity() {
        // 键盘弹出时平移窗口，使输入框保持可见
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 为《用户协议》设置点击监听
        SpannableString spanStr = new SpannableString("我已阅读并同意《蓝湾邻里生活用户协议》");
        // The text has 19 characters; start 8 and exclusive end 18 cover indices 8 to 17, the
        // agreement name between 《 and 》 without the brackets themselves, so changing the text
        // means changing both offsets.
        spanStr.setSpan(
                new UserPolicySpan(this), // 此处的ClickableSpan无需记忆，直接复制即可，只修改后面的内容
                8, // 设置开始位置
                18, // 设置结束位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // SPAN_EXCLUSIVE_EXCLUSIVE 前后都不包含
        );
        signUserProtoTv.setText(spanStr);
        signUserProtoTv.setMovementMethod(LinkMovementMethod.getInstance());// 必须设置后，才可点击
    }

    @Override
    protected void assistActivity() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        // 设置复选框的监听
        signUserCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    signSubmitBtn.setEnabled(true);
                    signSubmitBtn.setAlpha(1);
                } else {
                    signSubmitBtn.setEnabled(false);
                    signSubmitBtn.setAlpha(0.5f);
                }
            }
        });
    }

    @OnClick({R.id.sign_back_ib, R.id.sign_getvercode_btn, R.id.sign_submit_btn})
    public void onClick(View v) {
        // Each id here must match one that SignUnbinder routes to this method; an unlisted id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.sign_back_ib:
                onBackPressed();
                break;
            case R.id.sign_getvercode_btn:
                requestVerifyCode();
                break;
            case R.id.sign_submit_btn:
                submitRegister();
                break;
        }
    }

    /**
     * 向服务器请求验证码
     */
    private void requestVerifyCode() {
        String phoneNumber = signUserphoneEdt.getText().toString();
        Map<Object, Object> map = new ArrayMap<>();
        // Only the phone length is checked before asking for a code; a rejected number shows a
        // toast and sends nothing.
        if (ValidatorUtil.isValidPhoneLength(phoneNumber)) {
            map.put("account", phoneNumber);
            ApiRequest.postForm(this, "/user/getRegisterVerificationCode", map,
                    new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                        @Override
                        public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                            showToast("验证码已发送");
                            // Starts the countdown on the code button with 60; the reference is
                            // kept so onDestroy can cancel it.
                            countDownTimer = new CountdownTimer(signGetvercodeBtn, 60);
                        }
                    });
        } else {
            showToast(getString(R.string.phonenum_input_error));
        }
    }

    /**
     * 提交服务器注册账号
     */
    private void submitRegister() {
        // These reads happen before validation, but checkInput reads the inputs again itself, so
        // the values only matter once it returns true.
        phone = signUserphoneEdt.getText().toString();
        final String password = signPswEdt.getText().toString();
        String verifyCode = signVercodeEdt.getText().toString();
        // checkInput shows its own toast on failure, so nothing else happens here when it returns
        // false.
        if (checkInput()) {
            Map<Object, Object> map = new ArrayMap<>();
            map.put("account", phone);
            // Only the encoded form of the password is sent to the server.
            map.put("password", PasswordEncoder.encode(password));
            map.put("verificationCode", verifyCode);
            // Sent as the fixed string "2", together with the push client id held by UserSession.
            map.put("deviceType", "2");
            map.put("gtClientId", UserSession.getGtClientId());
            ApiRequest.postForm(this, "/user/register", map,
                    new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "正在注册，请稍候...") {
                        @Override
                        public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                            showToast("注册成功");
                            Intent intent = new Intent();
                            intent.putExtra("account", phone);
                            // The caller receives the password as typed, not the encoded form sent
                            // above; setResult comes before finish so the result is delivered with
                            // it.
                            intent.putExtra("password", password);
                            setResult(1001, intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * 检查输入
     *
     * @return 输入是否有效
     */
    private boolean checkInput() {
        // Checks run in order: phone length, code, password, repeat match; the first failure shows
        // its toast and skips the rest, so a valid phone with a rejected code shows only the code
        // error.
        boolean isValid = false;
        if (!ValidatorUtil.isValidPhoneLength(signUserphoneEdt.getText().toString())) {
            showToast(getString(R.string.phonenum_input_error));
        } else if (!ValidatorUtil.isValidPassword(signVercodeEdt.getText().toString())) {
            showToast(getString(R.string.code_input_error));
        } else if (!ValidatorUtil.isValidPassword(signPswEdt.getText().toString())) {
            showToast(getString(R.string.psw_input_error));
        } else if (!signPswEdt.getText().toString().equals(signRePswEdt.getText().toString())) {
            showToast(getString(R.string.repsw_input_error));
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    protected void onDestroy() {
        // No timer exists if no code was ever sent; cancelling stops it from updating the button
        // after the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finishing here and then overriding the transition
        // gives the fade-in and push-out exit for both the system back key and the on-screen back
        // button.
        finishActivity();
        overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
    }

    /**
     * 关闭本页面
     */
    private void finishActivity() {
        finish();
    }
}
