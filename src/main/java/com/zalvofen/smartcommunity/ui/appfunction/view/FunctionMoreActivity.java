/*
 * Drives the "more" screen: it shows the version name and routes taps to update checking, sharing
 * and two web pages whose URLs come from the server. An update check first compares a locally held
 * APK version with the running one and offers to install it. Otherwise it asks the server for the
 * latest version and, after user confirmation and a mobile-data warning when not on Wi-Fi, starts
 * UpDataApkService with the download URL. The join-us and about rows ask the server for a URL by
 * name and open it in MyWebActivity. Sharing opens the Umeng share panel, whose outcome lands in
 * shareListener.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.version.AppVersionEntity;
import com.zalvofen.smartcommunity.bean.version.XieYiEntity;
import com.zalvofen.smartcommunity.service.UpDataApkService;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.util.Map;

import app.net.ApiRequest;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;

import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.NetworkUtils;

import app.dialog.DialogHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更多模块
 */
public class FunctionMoreActivity extends BaseMyActivity
{

    /**
     * These views are filled by ButterKnife from the activity_my_info_more layout returned by
     * getLayoutId.
     */
    @BindView(R.id.my_info_check_update_iv_more)
    ImageView myInfoCheckUpdateIvMore;
    @BindView(R.id.activity_more_houde_version_title)
    TextView activityMoreHoudeVersionTitle;
    @BindView(R.id.activity_more_houde_version)
    TextView activityMoreHoudeVersion;
    @BindView(R.id.activity_more_check_houde)
    RelativeLayout activityMoreCheckHoude;
    @BindView(R.id.activity_more_recommend_houde)
    RelativeLayout activityMoreRecommendHoude;
    @BindView(R.id.activity_more_join_houde)
    RelativeLayout activityMoreJoinHoude;
    @BindView(R.id.activity_more_about_houde)
    RelativeLayout activityMoreAboutHoude;
    @BindView(R.id.activity_my_info_more)
    LinearLayout activityMyInfoMore;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_my_info_more;
    }

    @Override
    protected void initActivity()
    {
        importTitlebarMsgText.setText("");
        activityMoreHoudeVersionTitle.setText(""+ AppUtils.getVersionName(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * Five view ids share this handler; the switch sends each one to its action.
     */
    @OnClick({R.id.import_back_relayout, R.id.activity_more_check_houde, R.id.activity_more_recommend_houde, R.id.activity_more_join_houde, R.id.activity_more_about_houde})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_more_check_houde:// 检查是否有新版本
                checkUpdate();
                break;
            case R.id.activity_more_recommend_houde:
                share();
                break;
            case R.id.activity_more_join_houde:
                openJoinUs();
                break;
            case R.id.activity_more_about_houde:
                openAbout();
                break;
        }
    }

    //  友盟分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The result, error and cancel callbacks each only show a toast.
            showToast("");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("");
        }
    };

    private void checkUpdate()
    {
        // For example, if the locally held APK reports version 12 and the running app 11, the
        // install prompt appears and no server request is made; at 11 or below, the server is
        // asked instead.
        int apkVersion = AppUtils.getApkVersionCode();
        if (apkVersion > AppUtils.getVersionCode(this)){// 如果app内部的最新安装包版本号大于当前运行的app的版本号  那么提示用户一键安装
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showDialog(this, "新版本已准备好，是否更新？", "", "", "", -1, new DialogHelper.ConfirmListener() {

                @Override // 回调安装按钮
                public void onConfirm(int index) {
                    // Installs the package that is already held, so nothing is downloaded on this
                    // path.
                    AppUtils.installDownloadedApk();
                }
            });
        }else {
            // The map stays empty, so the version request sends no form fields.
            Map<Object, Object> map = new ArrayMap<>();
            ApiRequest.postForm(this, "/sysConfig/getAndroidApkVersion", map,
                    new OnceEntityCallback<BaseEntity<AppVersionEntity>>() {
                        @Override
                        public void onResult(final BaseEntity<AppVersionEntity> entity, Call call, Response response) {
                            // When data is null nothing happens: no dialog and no up-to-date
                            // message.
                            if (entity.data != null) {//检测到新版本，询问用户是否升级
                                // Server 13 against running 12 offers the update; server 12
                                // against running 12 marks the app as current.
                                if (entity.data.getVersionCode() > AppUtils.getVersionCode(getApplication())) {
                                    showUpdateDialog(entity.data.getUrl());
                                } else {
                                    activityMoreHoudeVersion.setText("已是最新版本");
                                    activityMoreHoudeVersion.setTextColor(getResources().getColor(R.color.address_state1_color));
                                    // Disabling the row stops further clicks on it, so the check
                                    // cannot be repeated while this screen stays open.
                                    activityMoreCheckHoude.setEnabled(false);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * url is final so the nested confirm listeners can capture it.
     */
    private void showUpdateDialog(final String url) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showDialog(this, "检测到新版本，是否更新？新版本将给您更好的体验^-^？", "", "", "", 0, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm(int index) {
                // 不是wifi需要弹框 wifi直接下载
                if (NetworkUtils.getNetworkType(FunctionMoreActivity.this) != ConnectivityManager.TYPE_WIFI) {
                    // Any network type other than TYPE_WIFI, such as mobile data, needs a second
                    // confirmation before the download starts.
                    new DialogHelper().showConfirmDialog(FunctionMoreActivity.this, "当前网络非Wifi连接，是否继续下载?", 0, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(int index) {
                            startUpdateService(url);
                        }
                    });
                }else{
                    startUpdateService(url);
                }
            }
        });
    }

    private void startUpdateService(String url)
    {
        Intent intent = new Intent(this, UpDataApkService.class);
        // The extra key must match the "newAppUrl" key that UpDataApkService.onStartCommand reads,
        // or the service gets a null URL.
        intent.putExtra("newAppUrl", url);
        // The download runs in the started service, so it continues if this activity is closed.
        startService(intent);
    }


    /**
     * 加入我们
     */
    private void openJoinUs() {
        // The server resolves the name "joinUs" to a page URL; openAbout does the same with its
        // own name.
        openWebPage("joinUs", "");
    }

    /**
     * 关于我们
     */
    private void openAbout() {
        openWebPage("aboutHoudeSmartCommunity", "");
    }

    /**
     * Posts the page name to /sysConfig/getUrlByName and opens the returned URL in MyWebActivity,
     * passing the given title as the "title" extra.
     */
    private void openWebPage(String param, final String title) {
        Map<Object, Object> map = new ArrayMap<>();
        map.put("name", param);
        ApiRequest.postForm(this, "/sysConfig/getUrlByName", map,
                new DialogBaseCallback<BaseEntity<XieYiEntity>>(this, "") {
                    @Override
                    public void onResult(BaseEntity<XieYiEntity> entity, Call call, Response response) {
                        // A missing data object or a null URL ends here silently, with no page
                        // opened and no message.
                        if (entity.data != null) {
                            String url = entity.data.getUrl();
                            if (url != null)
                                startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("url", url));
                        }
                    }
                });
    }

    private UMWeb buildShareMedia()
    {
        UMWeb webMedia = new UMWeb("");
        webMedia.setTitle("");
        webMedia.setDescription("青禾家园app平台是青禾公司推出的以社区物业管理服务、缴费、资讯、沟通、智慧家庭等信息为基础的互联网网络系统平台，小区居民通过客户端app获取小区资讯，与物业管理人员和其它居民进行信息沟通和信息交互，进行各项网上缴费，预约获取物业服务等功能。");
        // The launcher icon serves as the thumbnail shown with the shared link.
        UMImage imageMedia = new UMImage(this, R.drawable.launcher_icon);
        webMedia.setThumb(imageMedia);
        return webMedia;
    }
    private void share()
    {
        UMWeb media = buildShareMedia();
        // The panel offers QQ, WeChat, WeChat Moments and Sina; the outcome for the chosen
        // platform goes to shareListener.
        new ShareAction(this).withMedia(media).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(shareListener).open();
    }

}
