/*
 * Loads a URL from the intent into an AgentWeb view under a title bar, and lets the user share
 * that URL or records a visit to a notice. Each page title the web client reports is shown and
 * pushed onto titleHistory. Stepping back through page history pops that list, so the bar shows
 * the previous title. The share SDK is given saved state and activity results so its flow can
 * complete. The web view is paused, resumed and destroyed along with the activity, and agentWeb
 * and jsBridge are created in initActivity() before any of that runs.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.message.MessageNoticeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;
import app.dialog.WebLongClickHandler;
import app.net.ApiRequest;
import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MyWebActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    private AgentWeb agentWeb;
    /**
     * Stack of titles in arrival order; the last entry is the one shown. Example: pages A then B
     * leave [A, B], and one back step removes B and shows A.
     */
    private List<String> titleHistory = new ArrayList<>();
    /**
     * Shows a toast on success and on failure, the failure toast including the share target and
     * the error message. Start and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败" + share_media.toString() + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    private WebLongClickHandler jsBridge;
    private WebChromeClient webChromeClient = new WebChromeClient() {
        //获取网页标题，没有就获取不到
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null && importTitlebarMsgText != null) {
                if (titleHistory == null) return;
                importTitlebarMsgText.setText(title);
                titleHistory.add(title);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so focused fields in the
        // page stay in view. It is set ahead of super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        // Hands the saved state to the share SDK so an authorization begun before the activity was
        // recreated can resume. The listener ignores every outcome.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK keep its own state across activity recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on the result of any screen the share SDK launched, so its callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        UMWeb web = createShareMedia();
        if (web != null)
            new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                    .setCallback(shareListener)
                    .open();
    }

    private UMWeb createShareMedia() {
        String url = getIntent().getStringExtra("url");
        UMWeb web = new UMWeb(url);
        web.setTitle(importTitlebarMsgText.getText().toString());
        web.setDescription(importTitlebarMsgText.getText().toString());
        web.setThumb(new UMImage(this, R.drawable.logo));
        return web;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initActivity() {
        // Must run first, since the loads below use agentWeb.
        initAgentWeb();
        String title = getIntent().getStringExtra("title");
        importTitlebarMsgText.setText(title == null ? "安和生活" : title);
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL loads a fixed default page and skips both the notice record and
        // the share label.
        if (StringUtils.isNullOrEmpty(url))
            agentWeb.getUrlLoader().loadUrl("http://www.hao123.com/");
        else {
            if (!url.startsWith("http")) {
                String url1 = "https://" + url;
                agentWeb.getUrlLoader().loadUrl(url1);
            } else {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            String noticeId = getIntent().getStringExtra("noticeId");
            // With a noticeId the visit is recorded and the right-hand text keeps its layout
            // value. Without one, that text becomes the share label.
            if (noticeId != null) {
                recordNoticeView(noticeId);
            } else {
                importTitlebarCompleteText.setText("分享");
            }
        }
    }

    private void recordNoticeView(String noticeId) {
        // Form fields are the notice id as text and deviceType "1". The response is ignored, and
        // errors go to the callback's default handling.
        Map params = new ArrayMap<>();
        params.put("noticeId", "" + noticeId);
        params.put("deviceType", "1");
        ApiRequest.postForm(this, "/managerNotice/addPv",
                params, new OnceEntityCallback<BaseEntity<MessageNoticeEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MessageNoticeEntity> data, Call call, Response response) {

                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                    }
                });
    }

    private void initAgentWeb() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.activity_my_web), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary))
                .setWebChromeClient(webChromeClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb().ready()
                .go(null);
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        // JavaScript is switched on after creation, and then the page function callJS is invoked
        // through AgentWeb's JS access.
        webSettings.setJavaScriptEnabled(true);
        agentWeb.getJsAccessEntrace().quickCallJs("callJS");
        // The suffix lets served pages tell requests from this app apart from those of an ordinary
        // browser.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/AndroidAnheApp");
        // jsBridge must exist before finish() or onDestroy() run, as both call cancelDecode on it.
        jsBridge = new WebLongClickHandler(agentWeb, this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text, R.id.import_back_finish_iv})
    public void onViewClicked(View view) {
        // The back area steps back through web history first, and the close icon ends the activity
        // at once whatever the history holds. The title bar text starts a share, whatever label it
        // shows.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                onBackPressed();
                break;
            case R.id.import_back_finish_iv:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                share();
                break;
        }
    }

    @Override
    public void finish() {
        // cancelDecode runs here and again in onDestroy(). overridePendingTransition(0, 0) right
        // after super.finish() removes the closing animation.
        jsBridge.cancelDecode();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key that AgentWeb consumes is treated as one step back in page history, so one
        // title is popped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            popTitle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When back() reports false the activity closes; otherwise the web view went back a page
        // and one title is popped.
        if (!(agentWeb.back())) {
            finish();
        } else {
            popTitle();
        }
    }

    private void popTitle() {
        // The first title is never removed, so the bar keeps a title after going back to the first
        // page.
        if (titleHistory.size() > 1) {
            titleHistory.remove(titleHistory.size() - 1);
            importTitlebarMsgText.setText(titleHistory.get(titleHistory.size() - 1));
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, and resumed before its own
        // resume below.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Web cleanup runs before super.onDestroy(): the decode is cancelled, the cache is cleared
        // and the web view is destroyed.
        jsBridge.cancelDecode();
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
