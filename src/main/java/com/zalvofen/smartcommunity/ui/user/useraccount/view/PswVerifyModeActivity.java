/*
 * First password-recovery screen, opened from LoginActivity's forgot-password link. It sets the
 * title, and its confirm button opens PswVerifyStartActivity, while the back area only finishes.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

public class PswVerifyModeActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @Override
    protected int getLayoutId() {
        return R.layout.psw_verify_modeactivity;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("重置密码");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
    }

    @OnClick({R.id.import_back_relayout, R.id.verify_mode_sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.verify_mode_sure_btn:
                // Passes false to gotoActivity, as LoginActivity does when opening this screen.
                gotoActivity(PswVerifyStartActivity.class, false);
                break;
        }

    }
}
