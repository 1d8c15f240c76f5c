/*
 * Shows an indeterminate spinner with a default loading message that setLoadingText replaces;
 * touches outside the dialog do not cancel it.
 */
package com.zalvofen.smartcommunity.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中的对话框：转圈和一行文字
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        setMessage(text);
    }
}
