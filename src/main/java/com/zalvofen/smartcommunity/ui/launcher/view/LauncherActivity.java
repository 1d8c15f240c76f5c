/*
 * Runs the app's start screen: it requests a splash ad, races it against a 3-second timer, then
 * routes to either the first-run guide or the main screen. onCreate posts MSG_SKIP_SPLASH to a
 * WeakHandler and starts the ad load. Ad errors, ad timeouts, ad skip or end, and the timer
 * message all lead to navigateNext. The launchFlag field lets navigateNext act only on its first
 * call, so whichever path fires first wins and later ones do nothing. checkFirstLaunch picks the
 * destination from a per-version-code flag in encrypted preferences, and startTarget forwards the
 * incoming data URI and finishes this activity.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import app.util.AdManager;
import app.util.UserSession;
import app.util.SpUtil;
import app.util.WeakHandler;

public class LauncherActivity extends BaseMyActivity implements WeakHandler.MessageListener{


    /**
     * Used by both the fallback timer and the ad request's own timeout, so both give up after the
     * same 3000 ms.
     */
    private static final int SPLASH_TIMEOUT_MS  = 3000;
    private static final int MSG_SKIP_SPLASH    = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Also passed to SpUtil together with the first-launch key, so renaming the class changes that
     * argument.
     */
    private final String     tag     = getClass().getSimpleName();
    private final WeakHandler handler = new WeakHandler(this);
    private       TTAdNative  adNative;
    /**
     * Set by each ad load callback; once true, the timer message no longer navigates.
     */
    private       boolean     splashDone;
    /**
     * Guards navigateNext so the successor activity starts at most once, even when the timer and
     * an ad callback both fire.
     */
    private boolean  launchFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is only brought back to the front, the launcher closes at once
        // instead of replaying the splash and routing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        adNative = AdManager.get().createAdNative(this);
        // 3 秒后若开屏仍未完成则直接跳转
        handler.sendEmptyMessageDelayed(MSG_SKIP_SPLASH, SPLASH_TIMEOUT_MS);
        // The timer message is queued before the request, so onSplashAdLoad can cancel it with
        // removeCallbacksAndMessages.
        loadSplashAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initActivity() {
        UserSession.saveAppVersion(""+ AppUtils.getVersionName(this));
    }

    /** 统一處理跳轉：根據首次啟動情況決定導向 */
    private void navigateNext() {
        if (launchFlag) return;
        launchFlag = true;
        checkFirstLaunch();
    }




    @Override
    protected void loadData() {
    }

    @Override
    protected void setViewListener() {
    }

    @OnClick({R.id.launcher_skip_progressbar})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * 判断是否第一次启动
     */
    private void checkFirstLaunch(){
    //检查第一次启动的字段
        String firstLaunch= AppUtils.getVersionCode(this)+"firstLaunch";
        // The key embeds the version code; for example, code 12 gives "12firstLaunch". The guide
        // is therefore tied to each version code.
        String value=SpUtil.getDecryptedString(tag,firstLaunch);
        // A stored value equal to the empty string leads to writing "false" and opening the guide.
        // Any other value goes straight to MainActivity.
        if("".equals(value)){
            SpUtil.putEncryptedString(tag,firstLaunch,"false");
            startTarget(GuideActivity.class);
        }else {
            startTarget(MainActivity.class);
        }
        // Clears any splash ad view once the next activity has been started.
        mSplashContainer.removeAllViews();
    }

    private void startTarget(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        Uri uri = getIntent().getData();
        if (uri != null) intent.setData(uri);
        startActivity(intent);
        // Cross-fades with alpha animations instead of the default transition, and finish()
        // removes the launcher from the back stack.
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);
        finish();
    }


    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The third argument gives the ad SDK its own load timeout, which is reported through
        // onTimeout.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(tag, message);
                splashDone = true;
                navigateNext();
            }

            @Override
            @MainThread
            public void onTimeout() {
                splashDone = true;
                navigateNext();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(tag, "开屏广告请求成功");
                splashDone = true;
                // Cancels the pending MSG_SKIP_SPLASH so the 3-second timer cannot leave while the
                // ad is showing. From here the exit comes from the null checks below or the ad's
                // skip and time-over callbacks.
                handler.removeCallbacksAndMessages(null);

                if (ad == null) {
                    navigateNext();
                    return;
                }
                View splashView = ad.getSplashView();
                if (splashView != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                } else {
                    navigateNext();
                }

                // Only skip and time-over navigate; click and show just log.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override public void onAdClicked(View view, int type) { Log.d(tag, "onAdClicked"); }
                    @Override public void onAdShow(View view, int type) { Log.d(tag, "onAdShow"); }
                    @Override public void onAdSkip() { Log.d(tag, "onAdSkip"); navigateNext(); }
                    @Override public void onAdTimeOver() { Log.d(tag, "onAdTimeOver"); navigateNext(); }
                });

                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // A per-listener flag, so the in-progress toast appears once rather than
                        // on every progress update.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() { }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) { showToast("下载中..."); hasShow = true; }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) { }

                        @Override
                        public void onInstalled(String fileName, String appName) { }
                    });
                }
            }
        }, SPLASH_TIMEOUT_MS);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_SKIP_SPLASH) {
            // Acts only if no ad load callback has reported yet; launchFlag in navigateNext still
            // prevents a second start.
            if (!splashDone) {
                navigateNext();
            }
        }
    }
}
