/*
 * Declares an activity on BaseMyActivity that also implements View click and EasyPermissions
 * callbacks; all bodies are empty, and getLayoutId returns 0.
 */
package com.zalvofen.smartcommunity.ximovideoopendoor;

import android.view.View;

import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.List;

public class YJCallActivity extends BaseMyActivity implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * The granted and denied callbacks ignore their request code and permission list, so no
     * permission result changes anything here.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }
}
