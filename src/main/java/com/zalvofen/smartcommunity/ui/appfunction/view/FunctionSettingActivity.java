/*
 * Settings screen that shows the cache size and offers cache clearing, password change or setup,
 * account binding and logout, plus an editable server address in debuggable builds. Clicks arrive
 * at onClick, which either opens other screens directly or shows a confirm dialog tagged 1 for
 * cache clearing or 0 for logout. The dialog answers through onConfirm with that tag. The activity
 * subscribes to the event bus in initActivity and unsubscribes in onDestroy, and closes itself
 * when a logout event arrives; leaving by back posts an event when the debug address was changed.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.userinfo.ChangePasswordActivity;

import app.cache.CacheManager;
import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.UserSession;
import app.util.UrlCache;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：设置Activity
 */
public class FunctionSettingActivity extends BaseMyActivity implements DialogHelper.ConfirmListener {

    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.setting_cacheSize)
    TextView imageCacheSize;

    /**
     * Bound to the view with id textView; its text switches to the set-password label when no
     * password is recorded.
     */
    @BindView(R.id.textView)
    TextView changePassword;

    /**
     * Both stay null unless the build is debuggable. initialIp is the address when the screen
     * opened and currentIp follows every edit, so back can tell whether it changed.
     */
    private String currentIp;
    private String initialIp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initActivity() {
        // Paired with unregister in onDestroy; evevtMessage receives events only while the
        // activity is registered.
        EventBusHelper.register(this);
        //初始化view
        importTitlebarMsgText.setText("设置");
        imageCacheSize.setText(CacheManager.getInstance().getCacheSize(this));
        // The change-password row is hidden for signed-out users.
        findViewById(R.id.activity_setting_changepassword).setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        PersonalCenterEntity profile = UserSession.getProfile();
        // With no profile, or with a profile whose isPasswordNull flag is 1, the label becomes the
        // set-password text; otherwise the layout's own text stays.
        if (profile != null) {
            if(profile.getIsPasswordNull() == 1){
                changePassword.setText("设置密码");
            }
        }else {
            changePassword.setText("设置密码");
        }
    }

    @Override
    protected void loadData() {
        // The logout row is visible only while a user is signed in.
        if (UserSession.isLoggedIn()) {
            findViewById(R.id.activity_setting_unlogin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.activity_setting_unlogin).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewListener() {
        // The address editor exists only in debuggable builds; other builds skip this block and
        // leave both address fields null.
        if (AppUtils.isDebuggable()) {
            EditText editText = (EditText) findViewById(R.id.activity_setting_ip_et);
            findViewById(R.id.activity_setting_url).setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
            currentIp = initialIp = UrlCache.getUrl();
            editText.setText(initialIp);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change is saved at once, so each keystroke overwrites the stored
                    // address and there is no separate confirm step.
                    currentIp = s.toString();
                    UrlCache.saveUrl(s.toString());
                }
            });
        }
    }

    /**
     * Holds the last confirm dialog shown; onDestroy drops it.
     */
    private AlertDialog alertDialog;

    @OnClick({R.id.import_back_relayout, R.id.activity_setting_clean_cache, R.id.activity_setting_unlogin,
            R.id.activity_setting_changepassword, R.id.activity_setting_bind_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                onBackPressed();
                break;
            case R.id.activity_setting_changepassword:
                //修改密码
                PersonalCenterEntity profile = UserSession.getProfile();
                if (profile != null) {
                    if(profile.getIsPasswordNull() == 1){
                        //设置密码
                        startActivity(new Intent(this, ChangePasswordActivity.class)
                                .putExtra("bindType", 1004));
                    }else {
                        checkLoginGotoActivity(ChangePasswordActivity.class, false);
                    }
                }else {
                    //设置密码
                    startActivity(new Intent(this, ChangePasswordActivity.class)
                            .putExtra("bindType", 1004));
                }

                break;
            case R.id.activity_setting_bind_rl:
                //账号与绑定
                checkLoginGotoActivity(FunctionSettingBindActivity.class, false);
                break;
            case R.id.activity_setting_clean_cache:
                //清除缓存
                alertDialog = new DialogHelper().showConfirmDialog(this, "是否清理缓存?", 1, this);
                break;
            case R.id.activity_setting_unlogin:
                //退出登录
                alertDialog = new DialogHelper().showConfirmDialog(this, "是否退出登录?", 0, this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The debuggable check runs first, so initialIp is read only when it was set. The event is
        // posted only when the saved address differs from the one at opening, e.g. opened with "a"
        // and edited to "b".
        if (AppUtils.isDebuggable() && !initialIp.equals(currentIp)) {
            EventBusHelper.post(new EventMessage("otherUserLogin", "otherUserLogin"));
        }
        super.onBackPressed();
    }

    @Override
    public void onConfirm(int type) {
        // Tags other than 0 and 1 do nothing.
        if (type == 0) {
            logout();
        } else if (type == 1) {
            // The label is set to zero directly before clearCache runs, rather than being read
            // again from CacheManager.
            imageCacheSize.setText("0.0Byte");
            CacheManager.getInstance().clearCache(this);
        }
    }

    @Override
    protected void onDestroy() {
        alertDialog = null;
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    //从服务器上注销登录
    private void logout() {
        // Only userId is sent.
        final Map<Object, Object> params = new ArrayMap<>(2);
        params.put("userId", UserSession.getValue("userId"));
        // The server reply is ignored; the local session is cleared just below without waiting for
        // it.
        ApiRequest.postForm(getApplicationContext(), "/user/logout", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> response, Call call, Response origin) {
            }
        });
        UserSession.logout();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evevtMessage(EventMessage message) {
        //登陆事件中的登出
        if ("login".equals(message.getName()) && "loginOut".equals(message.getMessage())) {
            finish();
        }
    }

}
