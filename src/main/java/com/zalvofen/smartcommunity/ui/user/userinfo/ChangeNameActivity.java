/*
 * Edits the user's display name. loadData fills the field from the "oldName" extra and puts the
 * cursor at its end. The title bar's complete button checks the name and posts it with the userId
 * to /user/updateInfo. On success the screen shows a toast, posts an "upPersonInfo" event, returns
 * the name as the "newName" extra under RESULT_CODE and closes. The delete icon only clears the
 * field.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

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

import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.UserSession;
import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeNameActivity extends BaseMyActivity {

    @BindView(R.id.activity_change_et_name)
    EditText activityChangeEtName;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Package-private, so other classes in this package can match the result code that submitName
     * sets.
     */
    static final int RESULT_CODE = 102;
    // 用户名最长字符长度
    private static final int LENGTH_FOR_NAME = 16;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("修改用户名");
        importTitlebarCompleteText.setText("完成");
    }

    @Override
    protected void loadData() {
        String oldName = getIntent().getStringExtra("oldName");
        activityChangeEtName.setText(oldName);
        // Requires the "oldName" extra, since its length is read to place the cursor after the
        // last character.
        activityChangeEtName.setSelection(oldName.length());
    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.activity_change_iv_del, R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_change_iv_del:
                // Clears the field locally; nothing is sent until the complete button is pressed.
                activityChangeEtName.setText("");
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                submitName();
                break;
        }
    }

    /**
     * 提交用户名
     */
    private void submitName() {
        final String name = activityChangeEtName.getText().toString();
        // Stops with a toast before any request is built, so an empty name is never posted.
        if (StringUtils.isNullOrEmpty(name)) {
            showToast("昵称不能为空格或者为空");
            return;
        }
        // Compares String.length, the number of UTF-16 chars, and the name is not trimmed, so
        // spaces count: a 16-char name passes and a 17-char name is rejected.
        if (name.length() > LENGTH_FOR_NAME) {
            showToast("昵称长度不能超过16个字符");
            return;
        }
        Map<Object, Object> requestParams = new ArrayMap<>();
        requestParams.put("userId", UserSession.getValue("userId"));
        requestParams.put("name", name);
        ApiRequest.postForm(this, "/user/updateInfo", requestParams, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

            @Override
            public void onResult(BaseEntity<EmptyEntity> rs, Call call, Response response) {
                showToast("修改成功");
                EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
                // name is final so this callback can return it; the caller receives RESULT_CODE
                // together with the "newName" extra.
                setResult(RESULT_CODE, new Intent().putExtra("newName", name));
                finish();
            }
        });
    }
}
