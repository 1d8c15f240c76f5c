/*
 * Changes the user's password, or sets one when the bindType extra is 1004. In that mode
 * initActivity hides the current-password row, and submitPassword skips its check and sends an
 * empty oldPassword. Otherwise all passwords are passed through PasswordEncoder and posted to
 * /user/updatePassword once the inputs pass validation. On success, mode 1004 updates the cached
 * profile, posts "upPersonInfo" and closes. The other mode opens the login screen, shows a toast
 * and logs the user out.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import app.util.UserSession;
import app.util.ValidatorUtil;
import crypto.PasswordEncoder;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordActivity extends BaseMyActivity {

    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_change_password_et_now)
    EditText activityChangePasswordEtNow;
    @BindView(R.id.activity_change_password_et_new1)
    EditText activityChangePasswordEtNew1;
    @BindView(R.id.activity_change_password_et_new2)
    EditText activityChangePasswordEtNew2;
    @BindView(R.id.activity_change_password_btn)
    TextView activityChangePasswordBtn;
    /**
     * Set to -1 when the extra is absent, which selects the change mode.
     */
    private int bindType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initActivity() {
        bindType = getIntent().getIntExtra("bindType", -1);
        if (bindType == 1004) {
            importTitlebarMsgText.setText("设置密码");
            // The current-password row is hidden because in this mode its value is never read.
            findViewById(R.id.change_psw_ll).setVisibility(View.GONE);
            activityChangePasswordEtNew1.setHint("输入密码(6-20位)");
            activityChangePasswordEtNew2.setHint("输入密码(6-20位)");
        } else {
            importTitlebarMsgText.setText("修改密码");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.activity_change_password_btn, R.id.import_back_relayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_change_password_btn:
                submitPassword();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            default:
        }
    }

    /**
     * 提交新密码
     */
    private void submitPassword() {
        String nowPassword = activityChangePasswordEtNow.getText()
                .toString();
        String newPassword1 = activityChangePasswordEtNew1.getText()
                .toString();
        String newPassword2 = activityChangePasswordEtNew2.getText()
                .toString();

        // Checks run in order: the current password first (skipped in mode 1004), then the two new
        // ones through checkNewPasswords. Each failure shows its own toast and sends nothing.
        if (bindType != 1004 && !ValidatorUtil.isValidPasswordLength(nowPassword)) {
            Toast.makeText(getApplicationContext(), "当前密码格式有误", Toast.LENGTH_SHORT)
                    .show();
        } else if (checkNewPasswords(newPassword1, newPassword2)) {
            Map<Object, Object> params = new ArrayMap<>();
            params.put("userId", UserSession.getValue("userId"));

            // In mode 1004 the empty oldPassword is sent as is, without going through
            // PasswordEncoder.
            if (bindType == 1004)
                params.put("oldPassword", "");
            else
                params.put("oldPassword", PasswordEncoder.encode(nowPassword));

            // Only newPassword1 is sent; checkNewPasswords has already required newPassword2 to
            // equal it.
            params.put("newPassword", PasswordEncoder.encode(newPassword1));

            ApiRequest.postForm(this, "/user/updatePassword", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

                @Override
                public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                    if (bindType == 1004) {
                        // The cached profile is changed and saved only when the session holds one;
                        // the event and finish happen either way.
                        PersonalCenterEntity userProfile = UserSession.getProfile();
                        if (null != userProfile) {
                            userProfile.setIsPasswordNull(0);
                            UserSession.saveProfile(userProfile);
                        }
                        EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
                        finish();
                    } else {
                        // In change mode the navigation and toast come first, then
                        // UserSession.logout ends the session.
                        gotoLoginActivity(true);
                        showToast("密码修改成功，请重新登录");
                        UserSession.logout();
                    }
                }
            });
        }
    }

    /**
     * 验证新密码
     */
    private boolean checkNewPasswords(String newPassword1, String newPassword2) {
        // Both fields must pass the length check before equality is tested, so a matching pair
        // that fails the length check gets the format message, not the mismatch message.
        if (!ValidatorUtil.isValidPasswordLength(newPassword1) || !ValidatorUtil.isValidPasswordLength(newPassword2)) {
            Toast.makeText(getApplicationContext(), "新密码格式有误，请重新输入",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!newPassword1.equals(newPassword2)) {
            Toast.makeText(getApplicationContext(), "两次密码不一致,请重新输入",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
}
