/*
 * Base for support-library fragments. It inflates a layout, binds ButterKnife views, sizes an
 * optional status-bar spacer and then calls the subclass hooks initView, setupViews and loadData
 * in that order. Page start and end are reported to MobclickAgent around resume and pause. Tearing
 * down the view unbinds the views and cancels OkGo requests tagged with this fragment. Helpers for
 * toasts, logging and starting activities, including a login check, sit on top.
 */
package com.zalvofen.smartcommunity.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import app.util.UserSession;
import app.util.LogUtil;
import app.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Simple class name, used as the page name for MobclickAgent.
     */
    protected String tag = getClass().getSimpleName();
    protected Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View v);

    public abstract void setupViews();

    public abstract void loadData();

    protected BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        // Binding must follow inflation and come before the hooks, so that bound fields are
        // already set when initView runs.
        unbinder = ButterKnife.bind(this, v);
        setupStatusBarView(v);
        initView(v);
        setupViews();
        // Runs on every view creation, so a fragment that comes back from the back stack loads its
        // data again.
        loadData();
        return v;

    }

    protected void setupStatusBarView(View rootView) {
        // Only layouts that contain this id get the spacer resized. LinearLayout.LayoutParams are
        // used, so a LinearLayout parent is expected.
        View statusBarView = rootView.findViewById(R.id.view_statu_bar);
        if (statusBarView != null) {
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(tag);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(tag);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
        httpRequestCancel();
        super.onDestroyView();

    }
    /**
     * 取消与本界面关联的http请求
     */
    public void httpRequestCancel() {
        // Only requests that were given this fragment instance as their OkGo tag are cancelled.
        OkGo.getInstance().cancelTag(this);
    }
    protected Activity getCurrentActivityContext() {
        return getActivity();
    }
    protected void showToast(String content){
        ToastUtil.showToast(getActivity(),content);
    }
    protected void showLog(String tag,String msg) {
        LogUtil.info(tag,msg);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    public void gotoActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        // Needs the fragment to be attached, because getActivity() supplies both the intent
        // context and the starter.
        getActivity().startActivity(intent);
    }

    protected void gotoLoginActivity(){
        gotoActivity(LoginActivity.class);
    }
    protected void checkLoginGotoActivity(Class<? extends Activity> clazz) {
        // A logged-out user is sent to LoginActivity instead of the requested screen.
        if (UserSession.isLoggedIn()) {
            gotoActivity(clazz);
        }else {
            gotoLoginActivity();
        }
    }

    //获得状态栏的高度
    public int getStatusBarHeight() {
        // System resources hold the framework's status_bar_height dimension, so no activity
        // context is needed.
        Resources resources = Resources.getSystem();
        int resourceId = resources.
                getIdentifier("status_bar_height",
                        "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
