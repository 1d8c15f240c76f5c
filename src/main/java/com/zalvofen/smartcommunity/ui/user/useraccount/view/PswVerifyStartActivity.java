/*
 * Collects the phone number and SMS code for password recovery. The get-code link posts the phone
 * to /user/getForgetPasswordVerificationCode and starts a countdown on that link once the server
 * answers. The confirm button checks both inputs locally and forwards them as "account" and
 * "verificationCode" extras to GetLoginPswActivity, which sends them along with the new password.
 * No request on this screen checks the code itself.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.CountdownTimer;
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

public class PswVerifyStartActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_verify_safety_text)
    TextView importVerifySafetyText;
    @BindView(R.id.verify_start_phone_et)
    EditText verifyStartPhoneEt;
    @BindView(R.id.verify_start_getcode_tv)
    TextView getVerifyTv;
    @BindView(R.id.verify_start_vercode_et)
    EditText verifyStartVercodeEt;
    @BindView(R.id.verify_start_sure_btn)
    TextView verifyStartSureBtn;

    private CountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psw_verify_start;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("验证码");
        // Only the safety label is recoloured here, while GetLoginPswActivity colours both step
        // labels.
        importVerifySafetyText.setTextColor(getResources().getColor(R.color.import_psw_verify_text_s));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.verify_start_sure_btn, R.id.verify_start_getcode_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_start_sure_btn:
                // 跳转到设置密码界面
                goToResetPassword();
                break;
            case R.id.verify_start_getcode_tv:
                // 获取短信验证码
                sendResetCode();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }


    }

    private void sendResetCode() {
        final String phoneNum = verifyStartPhoneEt.getText().toString();
        Map<Object, Object> params = new ArrayMap<>();
        params.put("account", phoneNum);
        // The params map is built first, but the request is sent only when the phone passes the
        // length check; otherwise an error toast appears.
        if (ValidatorUtil.isValidPhoneLength(phoneNum)) {
            ApiRequest.postForm(this, "/user/getForgetPasswordVerificationCode", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                @Override
                public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                    // Kept in a field so onDestroy can cancel it. It stays null if no request has
                    // succeeded.
                    countDownTimer = new CountdownTimer(getVerifyTv, 60);
                    showToast("验证码已发送，请稍候");
                }
            });

        } else {
            showToast(getString(R.string.phonenum_input_error));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before any code was sent.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    private void goToResetPassword() {
        final String phoneNum = verifyStartPhoneEt.getText().toString();
        String vercode = verifyStartVercodeEt.getText().toString();
        if (ValidatorUtil.isValidPhoneLength(phoneNum)) {
            // The code format is checked with isValidPassword, the same validator
            // MessageLoginActivity applies to its SMS codes.
            if (ValidatorUtil.isValidPassword(vercode)) {
                // This screen stays on the stack. GetLoginPswActivity returns to LoginActivity
                // with FLAG_ACTIVITY_CLEAR_TOP after a successful reset.
                startActivity(new Intent(this, GetLoginPswActivity.class)
                        .putExtra("account", phoneNum)
                        .putExtra("verificationCode", vercode));
            } else {
                showToast(getString(R.string.code_input_error));
            }
        } else {
            showToast(getString(R.string.phonenum_input_error));
        }
    }
}
