/*
 * First step of replacing the user's phone number: unbinding the current one. The field is
 * pre-filled from the "oldPhone" extra. The code button asks the server to send an unbind code to
 * that number. Submit then posts the number and a six-character code to /user/unbindAccount. On
 * success the screen opens BindNewPhoneActivity and posts an "upPersonInfo" event. A countdown
 * started after a code is sent is cancelled in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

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

import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.CountdownTimer;
import app.util.UserSession;
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhoneNumActivity extends BaseMyActivity {

    @BindView(R.id.change_phone_et_num)
    EditText changePhoneEtNum;
    @BindView(R.id.change_phone_bt_code)
    TextView changePhoneBtCode;
    @BindView(R.id.change_phone_et_code)
    EditText changePhoneEtCode;
    @BindView(R.id.change_phone_tv_submit)
    TextView changePhoneTvSubmit;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Stays null until the first code request succeeds.
     */
    private CountdownTimer countdownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("更改手机号");
    }

    @Override
    protected void loadData() {
        String oldNumStr = getIntent().getStringExtra("oldPhone");
        // Both requests read the number from this field at click time, not from the extra.
        changePhoneEtNum.setText(oldNumStr);
    }

    @Override
    protected void setViewListener() {

    }

    /**
     * 解绑手机号验证码
     */
    private void requestUnbindCode() {
        String phone = changePhoneEtNum.getText().toString();
        Map<Object, Object> params = new ArrayMap<>();
        // A number that fails the length check produces only a toast and no request.
        if (ValidatorUtil.isValidPhoneLength(phone)) {
            params.put("userId", UserSession.getValue("userId"));
            params.put("account", phone);
            ApiRequest.postForm(this, "/user/getUnbindAccountVerificationCode", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

                @Override
                public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                    showToast("验证码已发送");
                    // The countdown on the code button starts only after the server accepts the
                    // request, with 60 passed as its count.
                    countdownTimer = new CountdownTimer(changePhoneBtCode, 60);
                }
            });
        } else {
            showToast(getString(R.string.phonenum_input_error));
        }
    }

    /**
     * The code input field is listed here but has no case, so clicking it falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.change_phone_bt_code, R.id.change_phone_et_code, R.id.change_phone_tv_submit, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_bt_code:
                requestUnbindCode();
                break;
            case R.id.change_phone_tv_submit:
                final String phone = changePhoneEtNum.getText().toString().trim();
                String code = changePhoneEtCode.getText().toString().trim();
                // Only the length is checked after trimming; for example, "12345" (5 chars) is
                // rejected with a toast and no request is sent.
                if (code.length() != 6) {
                    showToast("验证码输入有误");
                    // Leaves the switch, which ends the click handling before any parameters are
                    // built.
                    break;
                }
                Map<Object, Object> params = new ArrayMap<>();
                params.put("userId", UserSession.getValue("userId"));
                params.put("account", phone);
                params.put("verificationCode", code);
                ApiRequest.postForm(this, "/user/unbindAccount", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

                    @Override
                    public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                        // Opens BindNewPhoneActivity without a bindType extra, so it reads -1 and
                        // uses its bindNewAccount title and endpoints.
                        gotoActivity(BindNewPhoneActivity.class, true);
                        EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
                    }
                });
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Guards the case where a code was never requested.
        if (null != countdownTimer)
            countdownTimer.cancel();
        super.onDestroy();
    }
}
