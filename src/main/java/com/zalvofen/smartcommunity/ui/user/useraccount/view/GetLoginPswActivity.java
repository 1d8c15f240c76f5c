/*
 * Lets a user who already has a phone number and SMS code choose a new password, then posts it to
 * /user/inputNewPassword. The account and code arrive as intent extras from
 * PswVerifyStartActivity. Two TextWatchers keep a tick icon beside each password field visible
 * only while that input is acceptable. submitNewPassword then reads the visibility of those icons
 * instead of checking the text again, and on success returns to LoginActivity.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.util.ValidatorUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetLoginPswActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_verify_safety_text)
    TextView importVerifySafetyText;
    @BindView(R.id.import_verify_getpsw_text)
    TextView importVerifyGetpswText;
    @BindView(R.id.verify_compele_newpsw_edit)
    EditText verifyCompeleNewpswEdit;
    @BindView(R.id.verify_compele_newpsw_iv)
    ImageView verifyCompeleNewpswIv;
    @BindView(R.id.verify_compele_repsw_edit)
    EditText verifyCompeleRepswEdit;
    @BindView(R.id.verify_compele_repsw_iv)
    ImageView verifyCompeleRepswIv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_login_psw;
    }

    @Override
    protected void initActivity() {
        windowSet();
        importTitlebarMsgText.setText("重置密码");
        // Both step labels get the import_psw_verify_text_s colour here, while
        // PswVerifyStartActivity colours only the safety label.
        importVerifySafetyText.setTextColor(getResources().getColor(R.color.import_psw_verify_text_s));
        importVerifyGetpswText.setTextColor(getResources().getColor(R.color.import_psw_verify_text_s));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

        verifyCompeleNewpswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The repeat tick is hidden first so that any edit to the new password cancels an
                // earlier match. It is shown again below only when the new value passes the length
                // check and equals the repeat field. For example, with the repeat field holding
                // "abc123", typing "abc12" hides it and typing the final "3" shows it again,
                // assuming both lengths are valid.
                verifyCompeleRepswIv.setVisibility(View.INVISIBLE);
                String newpassw = editable.toString();
                if (ValidatorUtil.isValidPasswordLength(newpassw)) {
                    verifyCompeleNewpswIv.setVisibility(View.VISIBLE);
                    // 如果重复密码与新密码一致，打开对号icon。
                    if (newpassw.equals(verifyCompeleRepswEdit.getText().toString())) {
                        verifyCompeleRepswIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    verifyCompeleNewpswIv.setVisibility(View.INVISIBLE);
                }
            }

        });
        verifyCompeleRepswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String newpassw = editable.toString();
                // Equality alone is not enough; the repeat value must also pass the length check,
                // so two matching but too-short entries leave the tick hidden.
                if(ValidatorUtil.isValidPasswordLength(newpassw)&&newpassw.equals(verifyCompeleNewpswEdit.getText().toString())) {
                    verifyCompeleRepswIv.setVisibility(View.VISIBLE);
                } else {
                    verifyCompeleRepswIv.setVisibility(View.INVISIBLE);
                }

            }
        });

    }
    @OnClick({R.id.import_back_relayout, R.id.verify_start_sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.verify_start_sure_btn:
                submitNewPassword();
                break;
        }

    }

    private void submitNewPassword() {
        Map<Object,Object> params=new ArrayMap<>();
        params.put("account",getIntent().getStringExtra("account"));
        params.put("verificationCode",getIntent().getStringExtra("verificationCode"));
        // The value comes from the repeat field. When the repeat tick is visible this text equals
        // the new-password field, so both fields would give the same value.
        params.put("newPassword",crypto.PasswordEncoder.encode(verifyCompeleRepswEdit.getText().toString()));
        // The tick icons hold the validation state. A hidden new-password tick gives the
        // length-error toast. A visible new tick with a hidden repeat tick gives the mismatch
        // toast. Only with both ticks visible is the request sent.
        if(verifyCompeleNewpswIv.getVisibility()==View.VISIBLE){
            if(verifyCompeleRepswIv.getVisibility()==View.VISIBLE){
                ApiRequest.postForm(this, "/user/inputNewPassword", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                        Intent intent = new Intent(GetLoginPswActivity.this, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task,
                        // the activities stacked above it, this screen among them, are cleared
                        // before it is shown.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        showToast("密码修改成功");
                    }
                });
            }else{
                showToast(getString(R.string.new_re_psw_different));
            }
        }else{
            showToast(getString(R.string.psw_input_error_length));
        }
    }
}
