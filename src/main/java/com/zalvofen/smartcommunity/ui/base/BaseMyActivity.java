/*
 * Base for portrait AppCompat activities. onCreate pushes the activity onto ActivityStack, sets
 * the subclass layout, makes the status bar translucent on API 19+ and binds ButterKnife. It then
 * runs initActivity, loadData and setViewListener in order, attaches KeyboardResizeHelper and pads
 * a status-bar spacer view. onDestroy unbinds the views, cancels this activity's OkGo requests and
 * passes the activity to ActivityStack.finishActivity. It also holds one pending
 * runtime-permission callback, hides the keyboard on taps outside a focused EditText, and offers
 * null-tolerant setters and login-checked navigation.
 */
package com.zalvofen.smartcommunity.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import com.lzy.okgo.OkGo;
import app.image.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import app.util.ActivityStack;
import app.util.UserSession;
import app.util.LogUtil;
import app.util.ToastUtil;

public abstract class BaseMyActivity extends AppCompatActivity {

    /**
     * Fully qualified class name, set in onCreate and null before that.
     */
    protected String TAG;
    private Unbinder butterKnifeBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕显示方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with ActivityStack.finishActivity(this) in onDestroy.
        ActivityStack.getInstance().push(this);
        setContentView(getLayoutId());
        windowSet();
        // Must follow setContentView, because ButterKnife looks up the bound views in the inflated
        // layout.
        butterKnifeBind = ButterKnife.bind(this);
        TAG = this.getClass().getName();
        initActivity();
        loadData();
        setViewListener();
        // KeyboardResizeHelper reads the first child of android.R.id.content, so it needs the
        // layout set above.
        assistActivity();
        // Runs last, after the subclass has set up its views in initActivity.
        setStatusBar();
    }
    /**
     * Checks three spacer ids in turn and resizes only the first one found. Each gets the
     * LayoutParams class of the parent it is expected in: LinearLayout, RelativeLayout or
     * ConstraintLayout. The height is applied only on API 19+, the same range in which windowSet
     * makes the status bar translucent so content draws beneath it.
     */
    private void setStatusBar(){
        View view
                = findViewById(R.id.title_space_view);
        if (view!=null){
            if (Build.VERSION.SDK_INT >= 19){
                view.setLayoutParams(new android.widget.LinearLayout
                        .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight2()));
            }
        }else {
            View view1
                    = findViewById(R.id.title_space_view_re);
            if (view1!=null){
                if (Build.VERSION.SDK_INT >= 19){
                    view1.setLayoutParams(new android.widget.RelativeLayout
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight2()));
                }
            }else {
                View view2
                        = findViewById(R.id.view_space);
                if (view2!=null){
                    if (Build.VERSION.SDK_INT >= 19){
                        view2.setLayoutParams(new android.support.constraint.ConstraintLayout
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                getStatusBarHeight2()));
                    }
                }
            }
        }
    }
    protected abstract void loadData();

    protected abstract void initActivity();

    protected abstract int getLayoutId();

    protected abstract void setViewListener();

    protected Activity getCurrentActivityContext() {
        return this;
    }

    protected void assistActivity() {
        KeyboardResizeHelper.attach(this);
    }

    /**
     * Static variant that reads the framework dimension from system resources, so it can be used
     * without an activity.
     */
    public static int getStatusBarHeight2() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Reads through this activity's getResources, so the override below applies. Returns 0 when
     * the dimension id cannot be found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        super.onResume();


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate stopped before binding.
        if (butterKnifeBind != null)
            butterKnifeBind.unbind();
        httpRequestCancel();
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();

    }

    /**
     * On API 19+ the window draws under a translucent status bar, which is why spacer views are
     * given the status-bar height.
     */
    protected void windowSet() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * LIGHT_STATUS_BAR asks for dark status-bar icons, and LAYOUT_FULLSCREEN lets content extend
     * under the status bar.
     */
    protected void setLightStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * On API 19+ the navigation bar is hidden in sticky immersive mode, and windowSet is reapplied
     * first so the status bar stays translucent.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            windowSet();
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void showToast(String content) {
        ToastUtil.showToast(getCurrentActivityContext(), content);
    }

    /**
     * Shows a plain short Toast directly instead of going through ToastUtil.
     */
    public void showToast2(String content) {
        Toast.makeText(getCurrentActivityContext(), content, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK by default. When closeable is true, this activity finishes after
     * the start.
     */
    protected void gotoActivity(Class<? extends Activity> clazz, boolean closeable) {
        gotoActivity(clazz, closeable, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    protected void gotoLoginActivity(boolean closeable){
        gotoActivity(LoginActivity.class,closeable);
    }

    protected void gotoActivity(Class<? extends Activity> clazz, boolean closeable, int intentFlag) {
        Intent intent = new Intent(this, clazz);
        // setFlags replaces the intent's flags rather than adding to them, so intentFlag is the
        // only flag on the new intent.
        intent.setFlags(intentFlag);
        startActivity(intent);
        if (closeable) {
            finish();
        }
    }

    protected void checkLoginGotoActivity(Class<? extends Activity> clazz, boolean closeable) {
        if (UserSession.isLoggedIn()) {
            gotoActivity(clazz, closeable);
        }else {
            gotoLoginActivity(closeable);
            // Applied right after startActivity: the login screen enters with push_bottom_in while
            // the current screen uses the platform fade_out.
            overridePendingTransition(R.anim.push_bottom_in,
                    android.R.anim.fade_out);
        }
    }

    /**申请一个权限，申请成功后执行方法*/
    private PermissionOperate mPermissionOperate;

    /**
     * Only one callback is held, so a new call replaces any pending one. Below API 23 the callback
     * runs at once. On 23+ it runs at once if the permission is already granted, otherwise after
     * the user answers a request made with request code 1.
     */
    public void checkPermission(String permission, PermissionOperate permissionOperate) {
        mPermissionOperate = permissionOperate;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
            } else {
                doPermissionOperate();
            }
        } else {
            doPermissionOperate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the one checkPermission uses; other codes go straight to super. Only the first
        // result is read, because a single permission was requested. On denial the callback is
        // kept, not cleared.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doPermissionOperate();
            } else {
                //权限请求失败
                showToast("获取权限失败,请手动打开该权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Null when checkPermission was never called.
     */
    private void doPermissionOperate() {
        if (mPermissionOperate != null) {
            mPermissionOperate.execute();
        }
    }

    /**
     * Callback run once the permission passed to checkPermission is granted.
     */
    public interface PermissionOperate {
        void execute();
    }
    /**
     * 取消与本界面关联的http请求
     */
    public void httpRequestCancel() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the check. The event always continues to super, so taps still
        // reach their target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            // isHideInput returns true only for a non-null EditText, so v is never null here.
            if (isHideInput(v, ev)) {  //判断用户点击的是否是输入框以外的区域
                hideSoftInput(v.getWindowToken());   //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 焦点在输入框且点击位置在输入框之外时，应隐藏输入法
     */
    private boolean isHideInput(View v, MotionEvent event) {
        // Touch X/Y seen at the activity level are window-relative, so they are compared with
        // bounds from getLocationInWindow. The inequalities are strict, so a tap exactly on an
        // edge counts as outside. Example: an EditText at (100, 200), 300 wide and 50 high, spans
        // x 100..400 and y 200..250. A tap at (50, 220) gives true and the keyboard hides; a tap
        // at (150, 220) gives false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean b = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
            return b;
        }
        return false;
    }

    /**隐藏键盘*/
    protected void hideSoftInput(IBinder token) {
        // A null token, from a view that is not attached to a window, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**状态栏空白补空*/
    public void setStatusBar(View viewById){
        // Height comes from getStatusBarHeight, so it is 0 when the dimension is missing. Width 0
        // and LinearLayout params are applied as given.
        if (viewById != null) {
            int statusBarHeight = getStatusBarHeight();
            viewById.setLayoutParams(new LinearLayout.LayoutParams(0, statusBarHeight));
        }
    }
    /**以下方法均可防止出现空指针异常*/
    public void setText(TextView textView,String str){
        if (textView!=null) {
            // Null text is shown as an empty string; a null TextView is ignored.
            textView.setText(str == null ? "" : str);
        }
    }
    public void setText(TextView textView,SpannableStringBuilder str){
        if (textView!=null) {
            textView.setText(str == null ? "" : str);
        }
    }
    public void setText(TextView textView,int str){
        if (textView!=null) {
            // Concatenation forces literal display, because TextView.setText(int) would treat the
            // number as a string resource id. For example, 5 shows "5".
            textView.setText(str+"");
        }
    }
    public void setText(TextView textView,double str){
        if (textView!=null) {
            // Uses Java's double-to-string conversion, so 3.0 shows "3.0" and 2.5 shows "2.5".
            textView.setText(str + "");
        }
    }
    /**加载图片*/
    public void setImageResource(ImageView iv,int res){
        iv.setImageResource(res);
    }
    public void imageLoadForHeadPhoto(ImageView iv,Object res){
        ImageLoader.loadHeadPhoto(getCurrentActivityContext(),res,iv);
    }
    public void  imageLoad(ImageView iv,Object res){
        ImageLoader.loadImage(getCurrentActivityContext(),res,iv);
    }
    @Override
    public Resources getResources() {
        // Each call resets a fresh Configuration to defaults, including fontScale 1, and applies
        // it to the resources, so scaled text does not follow the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
}
