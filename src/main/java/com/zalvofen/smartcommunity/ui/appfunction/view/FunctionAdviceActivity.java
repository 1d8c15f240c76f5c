/*
 * Screen where the user types feedback and submits it. The submit handler rejects text under six
 * characters. Otherwise it posts the text, plus userId when logged in, to
 * /sysFeedback/addSysFeedback. On success it toasts and closes; on error it toasts and stays open,
 * so the text can be sent again.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.text.Editable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.net.ApiRequest;

import app.callback.OnceEntityCallback;

import app.util.UserSession;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更多模块-投诉建议
 */
public class FunctionAdviceActivity extends BaseMyActivity {

    /**
     * Filled by ButterKnife from the ids in activity_my_info_advice, the layout that getLayoutId
     * returns.
     */
    @BindView(R.id.my_info_tv_advices)
    EditText myInfoTvAdvices;
    @BindView(R.id.my_info_bt_button)
    TextView myInfoBtButton;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info_advice;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * One ButterKnife click handler serves both the back area and the submit button, switching on
     * the view id.
     */
    @OnClick({R.id.import_back_relayout, R.id.my_info_bt_button,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.my_info_bt_button:
                Editable content = myInfoTvAdvices.getText();
                // Length is counted in chars, so "hello" (5) is rejected and no request is sent,
                // while "hello!" (6) passes.
                if (content.length() < 6) {
                    Toast.makeText(this, "意见不能少于6个字符!", Toast.LENGTH_SHORT).show();
                } else {
                    Map<Object,Object> params = new ArrayMap<>();
                    params.put("content",content.toString());
                    // Anonymous users send only content; the userId key is added only for a
                    // logged-in session.
                    if (UserSession.isLoggedIn())
                        params.put("userId",UserSession.getValue("userId"));

                    ApiRequest.postForm(this, "/sysFeedback/addSysFeedback",params,
                            new OnceEntityCallback<BaseEntity<EmptyEntity>>(){
                                @Override
                                public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                                    showToast("");
                                    finish();
                                }

                                @Override
                                public void handleError(Call call, Response response, Exception e) {
                                    // The base error handling runs first, then the extra toast;
                                    // the activity is not finished, so the typed text is kept.
                                    super.handleError(call, response, e);
                                    showToast("");
                                }
                            });
                }
                break;
        }
    }
}
