/*
 * Holds a horizontal action bar laid out from a resource inflated into itself. It keeps references
 * to the root, a status-bar spacer, and search, service and scan controls, and hands the last
 * three to callers to wire up. setStatusBarHeight resizes the spacer, and clearBackground removes
 * the root's background.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callback.HttpCallback;

import com.zalvofen.smartcommunity.R;

public final class TranslucentActionBar extends LinearLayout{

    public TranslucentActionBar(Context context){
        this(context, null);
    }

    /**
     * The two- and three-argument constructors each call initView, and the one-argument
     * constructor delegates here, so inflation happens once.
     */
    public TranslucentActionBar(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    private View contentRoot, statusBarView, searchButton, serviceButton, qrScanView;

    private void initView(){
        setOrientation(LinearLayout.HORIZONTAL);

        // Passing this as root attaches the inflated layout as children of this bar, so the
        // lookups below search those children.
        View view = inflate(getContext(), R.layout.actionbar_trans, this);
        contentRoot = view.findViewById(R.id.lay_transroot);
        statusBarView = view.findViewById(R.id.v_statusbar);
        searchButton = view.findViewById(R.id.translucenet_search_btn);//搜索框
        serviceButton = view.findViewById(R.id.translucenet_service_btn);
        qrScanView = view.findViewById(R.id.translucenet_rescan_iv);

        // 防止点击透出
        contentRoot.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            }
        });
    }

    public void setStatusBarHeight(int height){
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        // The height is in pixels and replaces the spacer's current layout height.
        lp.height = height;
        statusBarView.setLayoutParams(lp);
    }

    public void resetBackground(){
        // Clears only the root background.
        clearBackground(true, false);
    }


    /**
     * 清除背景
     *
     * @param includeRoot 是否清除顶部View的背景
     */
    public void clearBackground(boolean includeRoot, boolean includeTitle){
        if (includeRoot)
            contentRoot.setBackgroundDrawable(null);
    }

    public void showMenu(String title, int icon_id, String hint, int resetIconId, String title2, HttpCallback callback){
    }

    /**
     * @return 服务按钮
     */
    public View getServiceBtn(){
        return serviceButton;
    }

    /**
     * @return 扫描按钮
     */
    public View getQrScanView(){
        return qrScanView;
    }

    /**
     * @return 搜索按钮
     */
    public View getSearchBtn(){
        return searchButton;
    }
}
