/*
 * Binds a new phone number to the current user after a verification code has been received for it.
 * The bindType intent extra is read once in initActivity. It sets the title and picks which pair
 * of endpoints both the code request and the final submit post to, so the two requests always
 * belong to the same pair. Two text watchers keep isPhoneValid and isCodeValid current, and
 * together these flags enable or disable the submit button. A successful submit marks the cached
 * profile as bound, posts an "upPersonInfo" event, returns the phone with result code 1001 and
 * closes the screen.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.CountdownTimer;
import app.util.UserSession;
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BindNewPhoneActivity extends BaseMyActivity {
    /**
     * Created only after a code request succeeds and stays null until then, which is why onDestroy
     * checks it before cancelling.
     */
    private CountdownTimer countdownTimer;
    @BindView(R.id.activity_bind_et_new_phone)
    EditText activityBindEtNewPhone;
    @BindView(R.id.activity_bind_tv_getcode)
    TextView activityBindTvGetcode;
    @BindView(R.id.activity_bind_et_code)
    EditText activityBindEtCode;
    @BindView(R.id.activity_bind_tv_bind_submit)
    TextView activityBindTvBindSubmit;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    /**
     * Each watcher updates only its own flag and then recomputes the button from both, so editing
     * one field keeps the other field's last result.
     */
    private boolean isPhoneValid;
    private boolean isCodeValid;
    /**
     * Set to -1 when the extra is missing; any value other than 1004 gets the plain "bind new
     * phone" title and the bindNewAccount endpoints.
     */
    private int bindType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void initActivity() {
        bindType = getIntent().getIntExtra("bindType", -1);
        // Only in this case is the submit label also replaced; otherwise the layout's label stays.
        if (bindType == 1004) {
            importTitlebarMsgText.setText("绑定手机");
            activityBindTvBindSubmit.setText("绑定手机");
        } else {
            importTitlebarMsgText.setText("绑定新手机");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        activityBindEtCode.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Runs after every edit, so the flag always reflects the field's current
                        // content.
                        isCodeValid = ValidatorUtil.isValidPassword(editable.toString());
                        updateSubmitState();
                    }
                });

        activityBindEtNewPhone.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        isPhoneValid = ValidatorUtil.isValidPhoneLength(editable.toString());
                        updateSubmitState();
                    }
                });
    }

    private void updateSubmitState() {
        // Enabled only when both flags are true; for example, a valid phone with a failing code
        // leaves the button disabled.
        activityBindTvBindSubmit.setEnabled(isPhoneValid && isCodeValid);
    }

    /**
     * 获取验证码
     */
    private void requestVerificationCode() {
        Map<Object, Object> params;
        // Chosen by the same bindType test as in submitNewPhone, so the code and the bind request
        // go to matching endpoints.
        String url = bindType == 1004 ? "/user/getThirdPartyBindAccountVerificationCode" : "/user/getBindNewAccountVerificationCode";
        String phone = activityBindEtNewPhone.getText().toString();
        params = new ArrayMap<>();
        // A number that fails the length check never reaches the network; only a toast is shown.
        if (ValidatorUtil.isValidPhoneLength(phone)) {
            params.put("userId", UserSession.getValue("userId"));
            params.put("account", phone);
            ApiRequest.postForm(this, url, params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                @Override
                public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                    showToast("验证码已发送");
                    // The countdown on the get-code view starts only after the server accepts the
                    // request, with 120 passed as its count.
                    countdownTimer = new CountdownTimer(activityBindTvGetcode, 120);
                }
            });
        } else {
            showToast(getString(R.string.phonenum_input_error));
        }
    }

    @OnClick({R.id.activity_bind_tv_getcode, R.id.activity_bind_tv_bind_submit, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_bind_tv_getcode:
                requestVerificationCode();
                break;
            case R.id.activity_bind_tv_bind_submit:
                submitNewPhone();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            default:
        }
    }

    /**
     * 提交新手机号
     */
    private void submitNewPhone() {
        // Uses the same 1004 test as requestVerificationCode to keep the endpoints paired.
        String url = bindType == 1004 ? "/user/thirdPartyBindAccount" : "/user/bindNewAccount";
        // Declared final so the callback can put it into the result intent.
        final String phone = activityBindEtNewPhone.getText().toString().trim();
        String code = activityBindEtCode.getText().toString().trim();

        Map<Object, Object> params = new ArrayMap<>();
        params.put("userId", UserSession.getValue("userId"));
        params.put("account", phone);
        params.put("verificationCode", code);
        ApiRequest.postForm(this, url, params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                // The profile may be absent from the session; in that case only the event and the
                // result are sent.
                PersonalCenterEntity userProfile = UserSession.getProfile();
                if (null != userProfile) {
                    userProfile.setIsBindAccount(1);
                    UserSession.saveProfile(userProfile);
                }
                EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
                // Result code 1001 and the "newPhone" extra let the calling screen read back the
                // number that was bound.
                setResult(1001, new Intent().putExtra("newPhone", phone));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards the case where a code was never requested.
        if (null != countdownTimer)
            countdownTimer.cancel();
        super.onDestroy();
    }
}
