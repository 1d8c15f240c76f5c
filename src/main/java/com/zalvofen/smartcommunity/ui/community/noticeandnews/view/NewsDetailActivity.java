/*
 * Shows one community news item, notice, policy or info article. The intent's newsId and flag pick
 * the detail endpoint, and the detail response loads the article URL into the WebView, sets the
 * like and favorite icons, and then requests an express ad. For flags other than 5 and 6, a paged
 * comment list is also shown, and the user can comment, like, favorite and share. The detail
 * callback is built once in initActivity by updateTitleBar and reused by every loadData call. A
 * "login" event bus message repeats the detail request with loggedInRefresh set, so only
 * user-specific state changes. A layout listener tracks the soft keyboard so that the back key
 * hides it first.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.news.NewsCommentEntity;
import com.zalvofen.smartcommunity.bean.news.NewsCommentListEntity;
import com.zalvofen.smartcommunity.bean.news.NewsContentEntity;
import com.zalvofen.smartcommunity.bean.news.ThreeServiceEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter.NewsCommentListAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.MerchantDetailActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.MyListView;

import com.lzy.okgo.callback.AbsCallback;
import app.callback.OnceEntityCallback;
import app.dialog.WebLongClickHandler;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.AdManager;
import app.util.UserSession;

import java.util.List;
import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.dislike.DislikeDialog;

public class NewsDetailActivity extends BaseMyActivity implements View.OnClickListener {
    @BindView(R.id.news_content_wb)
    WebView newsDeatilContentWb;
    @BindView(R.id.progress_bar_rl)
    RelativeLayout newsProgressBarRl;

    @BindView(R.id.news_favor_cb)
    ImageView newsFavorCb;
    @BindView(R.id.news_like_iv)
    ImageView newsLikeIv;
    @BindView(R.id.news_loadmore_tv)
    TextView newsLoadmoreTv;
    @BindView(R.id.news_progress_bar)
    ImageView newsProgressBar;
    @BindView(R.id.news_comment_list)
    MyListView newsCommentListLv;
    @BindView(R.id.news_content_evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.news_listview_headview)
    LinearLayout linearLayout;
    @BindView(R.id.news_scroll)
    ScrollView scrollView;
    @BindView(R.id.news_comment_content_tv)
    TextView newsCommentContentTv;
    @BindView(R.id.news_comment_ll)
    LinearLayout newsCommentLl;
    @BindView(R.id.news_comment_content)
    EditText newsCommentContent;
    @BindView(R.id.news_error_hit_tv)
    TextView newsErrorHitTv;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarComelete;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Detail-request callback, chosen by flag in loadDetailCallback. It stays null when title or
     * flag is missing or the flag has no case, and it is passed unchanged to every loadData
     * request.
     */
    AbsCallback callback;
    /**
     * Set only by the callback for flags 2, 3, 5 and 6. buildShareMedia uses it in preference to
     * serviceEntity.
     */
    private NewsContentEntity contentEntity;
    /**
     * Set only by the flag-4 callback; it carries the supplier fields used by the merchant button.
     */
    private ThreeServiceEntity serviceEntity;

    /**
     * Long-press handler attached to the article WebView; onDestroy calls its cancelDecode.
     */
    private WebLongClickHandler jsBridge;
    private String newsId;
    private String title;
    /**
     * Intent extra, or -1 when absent. It selects the endpoint, the visible sections and the
     * module codes; for example, flag 4 sends module "5" and other flags send "1".
     */
    private int flag;
    /**
     * Optional intent extra. When it is null, the share thumbnail falls back to the app logo.
     */
    private String shareImage;
    /**
     * Optional intent extra. buildShareMedia fills it with the item title the first time it is
     * null, and the value then persists for later shares.
     */
    private String shareContent;

    private boolean downloadStarted = false;
    private FrameLayout expressContainer;
    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    /**
     * Time at which render() was called; both render callbacks log the elapsed milliseconds since
     * then.
     */
    private long renderStartTime = 0;
    private Animation progressAnimation;


    /**
     * -1 until a detail response with favorite state arrives, 1 when favorited, otherwise not
     * favorited. toggleFavor flips it between 0 and 1 after each successful request.
     */
    private int favorStatus = -1;
    /**
     * True until the spinner is first hidden, either by progress passing 80 or by the first
     * onPageFinished. Once false, it stays false.
     */
    private boolean pageLoading = true;
    private String supplierId;
    private String supplierName;
    /**
     * 1-based comment page number. It is reset to 1 for a fresh load, incremented for load-more,
     * and decremented again if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private NewsCommentListAdapter commentAdapter;
    /**
     * Written by the global layout listener in watchKeyboardVisibility and read by onKeyUp.
     */
    private boolean keyboardVisible;
    private View rootView;
    /**
     * Set by a "login" event. While true, detail responses skip reloading the WebView and loadData
     * skips the comment reload.
     */
    private boolean loggedInRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_RESIZE makes the activity root shrink when the keyboard opens, and
        // watchKeyboardVisibility relies on that height difference.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        // Restores a share-login result that was pending when the activity was recreated. All of
        // the listener's callbacks are empty.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the bundle to the share SDK so that fetchAuthResultWithBundle in onCreate can
        // restore from it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initActivity() {
        // Needed for the refresh subscriber; onDestroy unregisters it.
        EventBusHelper.register(this);
        rootView = findViewById(R.id.activity_news_detail);
        // rootView must be assigned first, because the listener reads its heights.
        watchKeyboardVisibility();
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        flag = getIntent().getIntExtra("flag", -1);
        shareImage = getIntent().getStringExtra("shareImage");
        shareContent = getIntent().getStringExtra("shareContent");
        initWebView();
        // Reads the title and flag extras above, so it must come after them. It also builds the
        // detail callback that loadData uses.
        updateTitleBar();
        commentAdapter = new NewsCommentListAdapter(this);
        newsCommentListLv.setAdapter(commentAdapter);
        // Looping spinner animation. It is cleared once page progress passes 80 or the page
        // finishes.
        progressAnimation = AnimationUtils.loadAnimation(this, R.anim.news_web_progress);
        LinearInterpolator interpolator = new LinearInterpolator();

        progressAnimation.setInterpolator(interpolator);
        newsProgressBar.startAnimation(progressAnimation);


        expressContainer = (FrameLayout) findViewById(R.id.express_container);
        // Ads are not requested here; loadRandomAd runs only after a detail response arrives.
        adNative = AdManager.get().createAdNative(this);
        AdManager.get().requestPermissionIfNecessary(this);
    }

    /**
     * Requests a single express ad for the given code id. When one arrives, it is bound and
     * rendered, and its view enters expressContainer only in onRenderSuccess.
     */
    private void loadAd(String codeId) {

        // Clears any previous ad view before the new request.
        expressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                expressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only one ad is held at a time, so the previous one is destroyed before it is
                // replaced. This matters because every successful detail response, including the
                // login refresh, requests a new ad.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                renderStartTime = System.currentTimeMillis();
                // Rendering completes asynchronously in the interaction listener bound just above.
                expressAd.render();
            }
        });
    }

    /**
     * Wires the render callbacks and the dislike handling for an ad. A successful render replaces
     * the container's contents with the ad view.
     */
    private void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                expressContainer.removeAllViews();
                expressContainer.addView(view);
            }
        });
        // Passes false, so the SDK's own dislike dialog is used; choosing any reason empties the
        // container.
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is an app download.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // The flag is set on the first progress callback and left true afterwards.
                    if (!downloadStarted) {
                        downloadStarted = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }
            });
        }
    }

    /**
     * In custom style, builds a DislikeDialog from the ad's filter words, and no dialog is set
     * when the ad has none. Otherwise it uses the SDK callback. Either path removes the ad view
     * when the user picks an item.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(FilterWord filterWord) {
                    expressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            ad.setDislikeCallback(NewsDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    expressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }

    }

    private void updateTitleBar() {
        // Both extras are required; otherwise only an error title is shown and no detail callback
        // is built.
        if (title != null && flag != -1) {
            switch (flag) {
                case 2: //社区新闻详情
                case 3:
                case 4: //社区资讯详情
                    break;
                // Notices (5) and policies (6) have no comments, likes bar or favorites, so the
                // comment section and bottom bar are hidden.
                case 5:
                case 6:
                    findViewById(R.id.news_detail_comment_ll).setVisibility(View.GONE);
                    findViewById(R.id.news_detail_bottom_ll).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Only info items (flag 4) carry a supplier, so only they get the merchant button.
            if (flag == 4) {
                importTitlebarComelete.setText("商家");
                // This view is absent from the @OnClick list, so it is registered here and handled
                // by the matching case in onClick.
                importTitlebarComelete.setOnClickListener(this);
            }
            importTitlebarMsgText.setText(title);
            // Built only after the flag has been validated, so loadData always has the callback
            // for this flag.
            loadDetailCallback();
        } else {
            importTitlebarMsgText.setText("数据错误");
        }
    }

    private void initWebView() {
        newsDeatilContentWb.setEnabled(false);
        // Gives the WebView the same minimum height as the header layout before any content has
        // loaded.
        newsDeatilContentWb.setMinimumHeight(linearLayout.getMinimumHeight());
        WebSettings settings = newsDeatilContentWb.getSettings();
        // Wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources inside https pages are loaded rather than
            // blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        newsDeatilContentWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The spinner is hidden at 80% instead of waiting for 100%. pageLoading makes this
                // happen once.
                if (pageLoading && newProgress > 80) {
                    pageLoading = false;
                    if (newsProgressBar != null) {
                        newsProgressBar.clearAnimation();
                    }
                    if (newsProgressBarRl != null) {
                        newsProgressBarRl.setVisibility(View.GONE);
                    }
                }
            }
        });
        newsDeatilContentWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(NewsDetailActivity.this, MyWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                overridePendingTransition(0, 0);
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Shows the error hint and enables the progress_bar_rl overlay. Its click handler
                // calls loadData, which disables the overlay again.
                newsErrorHitTv.setVisibility(View.VISIBLE);
                newsProgressBarRl.setEnabled(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so images are re-capped even after in-page
                // navigation.
                injectImageScaling();
                // Covers pages that finish before the progress callback crossed 80.
                if (pageLoading) {
                    if (newsProgressBar != null) {
                        newsProgressBar.clearAnimation();
                    }
                    if (newsProgressBarRl != null) {
                        newsProgressBarRl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        jsBridge = new WebLongClickHandler(newsDeatilContentWb, NewsDetailActivity.this);
    }

    private void injectImageScaling() {
        // Runs a script that caps each img element's maxWidth at 100%, so wide images shrink to
        // the viewport.
        newsDeatilContentWb.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];       " + "img.style.maxWidth = '100%';   }" + "})()");
    }

    /**
     * Back is handled on key release, because onKeyDown swallows the press. The order is: hide the
     * keyboard if it is visible, otherwise go back in WebView history, otherwise finish. Other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                InputMethodManager im = (InputMethodManager) getApplicationContext().
                        getSystemService(INPUT_METHOD_SERVICE);
                if (keyboardVisible) {
                    im.hideSoftInputFromWindow(newsCommentContent.getWindowToken(), 0);
                } else if (newsDeatilContentWb.canGoBack()) {
                    newsDeatilContentWb.goBack();
                } else {
                    finish();
                }
                break;

            default:
                flag = super.onKeyUp(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    protected void loadData() {
        // Disables the retry overlay while the request runs; the error paths re-enable it.
        newsProgressBarRl.setEnabled(false);
        newsErrorHitTv.setVisibility(View.GONE);
        // Without a newsId, nothing is requested, and neither the detail nor the comments load.
        if (newsId != null) {
            Map<Object, Object> params = new ArrayMap<>();
            params.put("newsId", newsId);
            String url = "";
            // Flags 2, 3 and 5 share one endpoint, 4 uses the info endpoint and 6 the policy
            // endpoint. Any other flag leaves url empty.
            switch (flag) {
                case 2: //社区新闻详情
                case 3:
                    url = "/communityNews/getDetail";
                    break;
                case 4: //社区资讯详情
                    url = "/communityTPSNews/getDetail";
                    break;
                case 5: //公告
                    url = "/communityNews/getDetail";
                    break;
                case 6: //政策法规
                    url = "/communityPolicy/getDetail";
                    break;
                default:
                    break;
            }
            ApiRequest.postForm(this, url, params, callback);
            // A login refresh re-requests only the detail, for user-specific like and favorite
            // state; comments are left as they are.
            if (!loggedInRefresh) {
                if (flag != 5 && flag != 6) {
                    //评论
                    loadComments(0);
                }
            }
        }
    }

    /**
     * Math.random()*10 lies in [0,10), and the cast truncates it to 0..9. Even values (0, 2, 4, 6,
     * 8) pick the first code id and odd values pick the second, roughly half each. For example,
     * 7.3 becomes 7, which is odd, so the second id is used.
     */
    private void loadRandomAd() {
        double random = Math.random()*10;
        int a = (int) random;

        if (a%2==0){
            loadAd("YOUR_AD_CODE_ID_1");
        }else {
            loadAd("YOUR_AD_CODE_ID_2");
        }

    }

    /**
     * Builds the detail callback for the current flag. Flag 4 returns a ThreeServiceEntity that
     * carries supplier data, and every other supported flag returns a NewsContentEntity. Both
     * callbacks update the like icon, load the page on the first fetch and request an ad.
     */
    private void loadDetailCallback() {
        switch (flag) {
            case 2: //社区新闻详情
            case 3:
            case 5:
            case 6:
                callback = new OnceEntityCallback<BaseEntity<NewsContentEntity>>() {
                    @Override
                    public void onResult(BaseEntity<NewsContentEntity> baseEntity, Call call, Response response) {
                        // A response with null data changes nothing and requests no ad.
                        if (baseEntity.data != null) {
                            contentEntity = baseEntity.data;
                            if (!loggedInRefresh) {
                                // The page is loaded only on the first fetch; a login refresh
                                // keeps the current page and just updates the icons.
                                newsDeatilContentWb.loadUrl(baseEntity.data.getUrl());
                            }
                            //是否可以点赞，等于1为已点过赞，不可以再点，false为不可点赞
                            newsLikeIv.setEnabled(baseEntity.data.getWhetherLike() != 1);
                            //是否已点过赞，等于1为已点赞，亮起图标，否则为灰色图标
                            newsLikeIv.setImageResource(baseEntity.data.getWhetherLike() == 1 ? R.drawable.news_detail_like_light_big : R.drawable.news_detail_like_gray_big);
                            //收藏，1为收藏
                            if (flag != 5 && flag != 6) {
                                // Favorites exist only for flags 2 and 3 here, so for 5 and 6
                                // favorStatus stays -1.
                                newsFavorCb.setImageResource(baseEntity.data.getIsFavorites() == 1 ? R.drawable.news_detail_favor_light : R.drawable.news_detail_favor_gray);
                                favorStatus = baseEntity.data.getIsFavorites();
                            }
                            loadRandomAd();
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // The hint and the enabled overlay let the user tap to retry through
                        // loadData.
                        newsErrorHitTv.setVisibility(View.VISIBLE);
                        newsProgressBarRl.setEnabled(true);
                    }
                };
                break;
            case 4: //社区资讯详情
                callback = new OnceEntityCallback<BaseEntity<ThreeServiceEntity>>() {
                    @Override
                    public void onResult(BaseEntity<ThreeServiceEntity> baseEntity, Call call, Response response) {
                        if (baseEntity.data != null) {
                            serviceEntity = baseEntity.data;
                            if (!loggedInRefresh) {
                                newsDeatilContentWb.loadUrl(baseEntity.data.getUrl());
                            }
                            //是否可以点赞，等于1为已点过赞，不可以再点，false为不可点赞
                            newsLikeIv.setEnabled(baseEntity.data.getWhetherLike() != 1);
                            //是否已点过赞，等于1为已点赞，亮起图标，否则为灰色图标
                            newsLikeIv.setImageResource(baseEntity.data.getWhetherLike() == 1 ? R.drawable.news_detail_like_light_big : R.drawable.news_detail_like_gray_big);
                            //收藏，1为收藏
                            newsFavorCb.setImageResource(baseEntity.data.getIsFavorites() == 1 ? R.drawable.news_detail_favor_light : R.drawable.news_detail_favor_gray);
                            favorStatus = baseEntity.data.getIsFavorites();
                            // Until this runs, supplierId is null and the merchant button shows a
                            // toast instead of opening the merchant page.
                            supplierId = baseEntity.data.getSupplierId();
                            supplierName = baseEntity.data.getSupplierName();
                            loadRandomAd();
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        newsErrorHitTv.setVisibility(View.VISIBLE);
                        newsProgressBarRl.setEnabled(true);
                    }
                };
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that share and login flows launched from this
        // screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setViewListener() {

    }


    /**
     * ButterKnife routes these ids here. import_titlebar_complete_text is registered manually in
     * updateTitleBar but handled by the same method.
     */
    @OnClick(value = {
            R.id.progress_bar_rl, //加载失败
            R.id.news_like_iv, //点赞
            R.id.news_loadmore_tv,
            R.id.news_comment_cannel,
            R.id.news_comment_send,
            R.id.news_bottom_location_iv,
            R.id.news_comment_content_tv,
            R.id.news_favor_cb,
            R.id.news_share_iv,
            R.id.news_share_wxmoment_iv,
            R.id.import_back_relayout})
    @Override
    public void onClick(View v) {
        InputMethodManager im = (InputMethodManager) getApplicationContext().
                getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.progress_bar_rl:
                loadData();
                break;
            case R.id.news_like_iv:
                likeNews();
                break;
            case R.id.news_share_iv:
            case R.id.news_share_wxmoment_iv:
                shareNews();
                break;
            case R.id.news_loadmore_tv:
                loadComments(1);
                break;
            // Copies the draft back into the placeholder so it survives closing the editor, then
            // restores the bottom bar and hides the keyboard.
            case R.id.news_comment_cannel:
                findViewById(R.id.news_detail_bottom_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.news_comment_ll).setVisibility(View.GONE);
                newsCommentContentTv.setText(newsCommentContent.getText().toString());
                newsCommentContent.setFocusable(false);
                im.hideSoftInputFromWindow(newsCommentContent.getWindowToken(), 0);
                break;
            case R.id.news_comment_send:
                sendComment();
                break;
            case R.id.news_bottom_location_iv:
                // Jumps the scroll view to the top of the comment section.
                scrollView.scrollTo(0, findViewById(R.id.news_detail_comment_ll).getTop());
                break;
            // Opens the editor, makes it focusable again (cancel cleared that), restores the draft
            // from the placeholder and toggles the keyboard.
            case R.id.news_comment_content_tv:
                findViewById(R.id.news_comment_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.news_detail_bottom_ll).setVisibility(View.GONE);
                newsCommentContent.setFocusable(true);
                newsCommentContent.setFocusableInTouchMode(true);
                newsCommentContent.requestFocus();
                newsCommentContent.findFocus();
                newsCommentContent.setText(newsCommentContentTv.getText().toString());
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.news_favor_cb: //收藏
                if (UserSession.isLoggedIn()) {
                    toggleFavor();
                } else {
                    gotoLoginActivity(false);
                }
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:

                // supplierId is filled only by a successful flag-4 detail response, so an earlier
                // tap just shows a toast.
                if (supplierId == null) {
                    showToast("数据请求失败或未完成");
                    break;
                }
                Intent intent = new Intent(this, MerchantDetailActivity.class);
                intent.putExtra("supplierId", supplierId);
                intent.putExtra("supplierName", supplierName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so that the default back handling does not run; onKeyUp performs
        // the actual back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Only logs a value; it neither finishes nor navigates, so back behaviour depends on
        // onKeyUp and the title-bar back button.
        showLog("------------------------", newsCommentContent.getBottom() + "");
    }

    /**
     * Posts a comment when the user is logged in and the text is non-empty; only an exactly empty
     * string is rejected. On success, it closes the editor, clears both the draft and the
     * placeholder, and reloads page 1 of the comments.
     */
    private void sendComment() {
        if (!UserSession.isLoggedIn()) {
            gotoLoginActivity(false);
        } else {
            String content = newsCommentContent.getText().toString();
            if ("".equals(content)) {
                showToast("请输入评论内容");
            } else {
                Map<Object, Object> params = new ArrayMap<>();
                params.put("moduleId", newsId);
                params.put("content", content);
                // Uses the same module codes as loadComments ("5" for flag 4, else "1"), so a new
                // comment appears in the list that is reloaded.
                params.put("module", flag == 4 ? "5" : "1");
                ApiRequest.postForm(this, "/communityPost/article/comments/add", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                        showToast("评论成功");
                        findViewById(R.id.news_detail_bottom_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.news_comment_ll).setVisibility(View.GONE);
                        newsCommentContent.setText("");
                        newsCommentContentTv.setText("");
                        newsCommentContent.setFocusable(false);
                        loadComments(0);
                    }
                });
            }
        }
    }


    /**
     * loadType 0 resets page to 1 and replaces the list; any other value advances the page and
     * appends. For example, at page 2, load-more requests page 3, and a failure steps back to 2.
     * Flags 5 and 6 have no comments, and a null newsId skips the request.
     */
    private void loadComments(final int loadType) {
        if (flag != 5 && flag != 6) {
            if (newsId != null) {
                Map params = new ArrayMap();
                if (loadType == 0) {
                    page = 1;
                } else {
                    page++;
                }
                params.put("page", "" + page);
                params.put("module", flag == 4 ? "5" : "1");
                params.put("pageSize", "" + pageSize);
                params.put("moduleId", newsId);
                ApiRequest.postForm(NewsDetailActivity.this, "/communityPost/article/comments/list", params, new OnceEntityCallback<BaseEntity<NewsCommentListEntity>>() {
                    @Override
                    public void onResult(BaseEntity<NewsCommentListEntity> newsCommentListEntityBaseEntity, Call call, Response response) {
                        if (newsCommentListEntityBaseEntity.data != null) {
                            List<NewsCommentEntity> list = newsCommentListEntityBaseEntity.data.getList();
                            if (loadType == 0) {
                                commentAdapter.setData(list);
                            } else {
                                commentAdapter.addData(list);
                            }
                            // A page shorter than pageSize (10) is treated as the last. For
                            // example, 7 items give the no-more text and disable the button. A
                            // final page of exactly 10 leaves it enabled, and the next fetch then
                            // comes back short.
                            newsLoadmoreTv.setText(list.size() < pageSize ? "没有更多评论" : "点击加载更多评论");
                            newsLoadmoreTv.setEnabled(list.size() >= pageSize);
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        if (loadType != 0) {
                            page--;
                        }
                    }
                });
            }
        }
    }


    /**
     * Sends a like when the user is logged in. The module code is "5" for flag 4, "3" for flag 6,
     * and "1" otherwise. On success, the lit icon is shown and the button disabled, matching the
     * state a detail response gives for whetherLike 1.
     */
    private void likeNews() {
        if (!UserSession.isLoggedIn()) {
            gotoLoginActivity(false);
        } else {
            if (newsId != null) {
                Map<Object, Object> parciams = new ArrayMap<>();
                String module = flag == 4 ? "5" : flag == 6 ? "3" : "1";
                parciams.put("module", module);
                parciams.put("moduleId", newsId);
                ApiRequest.postForm(NewsDetailActivity.this, "/communityPost/article/like", parciams, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> baseEntity, Call call, Response response) {
                        showToast("感谢您的支持");
                        newsLikeIv.setImageResource(R.drawable.news_detail_like_light_big);
                        newsLikeIv.setEnabled(false);
                    }
                });
            }
        }
    }

    /**
     * Share results from the share panel; success and error show toasts, and the error toast
     * includes the platform and message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败" + platform.toString() + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Builds the share link from whichever detail entity has loaded, preferring contentEntity. It
     * returns null and shows a toast when neither has arrived. The thumbnail is the shareImage
     * extra, or the app logo when that is null.
     */
    private UMWeb buildShareMedia() {
        UMWeb ket = null;
        if (contentEntity != null || serviceEntity != null) {
            if (contentEntity == null) {
                ket = new UMWeb(serviceEntity.getShareUrl() + "");
                ket.setTitle(serviceEntity.getTitle() + "");
                if (shareContent == null) {
                    shareContent = serviceEntity.getTitle() + "";
                }
            } else {
                ket = new UMWeb(contentEntity.getShareUrl() + "");
                ket.setTitle(contentEntity.getTitle() + "");
                if (shareContent == null) {
                    shareContent = contentEntity.getTitle() + "";
                }
            }

            ket.setDescription(shareContent);
            if (shareImage != null) {
                UMImage image = new UMImage(this, shareImage);
                ket.setThumb(image);
            } else {
                UMImage image = new UMImage(this, R.drawable.logo);
                ket.setThumb(image);
            }
        } else {
            showToast("分享链接加载失败");
        }
        return ket;
    }

    private void shareNews() {
        // A null result means the detail has not loaded; buildShareMedia has already shown a
        // toast, so nothing opens.
        UMWeb ket = buildShareMedia();
        if (ket != null) {
            // Both share buttons open the same panel with these five platforms.
            new ShareAction(this).withMedia(ket).setDisplayList(SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA).setCallback(shareListener).open();
        }
    }

    private void toggleFavor() {
        if (!UserSession.isLoggedIn()) {
            gotoLoginActivity(false);
        } else {
            // favorStatus 1 means the item is already a favorite and the tap cancels it. -1 means
            // the detail has not loaded yet; any other value adds it.
            if (favorStatus == -1) {
                // Blocks the request until a detail response has set favorStatus.
                showToast("数据加载未完成，请稍候");
                return;
            }
            // Disabled during the request so repeated taps cannot send duplicates; both callbacks
            // re-enable it.
            newsFavorCb.setEnabled(false);
            Map params = new ArrayMap();
            params.put("modelId", newsId);
            String url = "";
            // Cancel sends only modelId. Add also sends type and modelType, where modelType is "5"
            // for flag 4 and "1" otherwise.
            if (favorStatus == 1) {
                url = "/userFavorites/cancel";
            } else {
                params.put("type", "1");
                params.put("modelType", flag == 4 ? "5" : "1");
                url = "/userFavorites/add";
            }
            ApiRequest.postForm(this, url, params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                @Override
                public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                    newsFavorCb.setEnabled(true);
                    // The icon and toast are chosen from the old status before it is flipped on
                    // the line below. For example, old status 1 gives the gray icon and the cancel
                    // toast, and then the status becomes 0.
                    newsFavorCb.setImageResource(favorStatus == 1 ? R.drawable.news_detail_favor_gray : R.drawable.news_detail_favor_light);
                    showToast(favorStatus == 1 ? "取消成功" : "收藏成功");
                    // Notifies event bus subscribers that this item's favorite state changed.
                    EventBusHelper.post(new EventMessage("upNewsCollect", "upNewsCollect"));
                    favorStatus = favorStatus == 1 ? 0 : 1;
                }

                @Override
                public void handleError(Call call, Response response, Exception e) {
                    super.handleError(call, response, e);
                    newsFavorCb.setEnabled(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Reverses the registration made in initActivity. The share SDK is released, the WebView
        // stopped and destroyed, the animation cancelled, the long-press handler cancelled and any
        // ad destroyed, all before super.onDestroy.
        EventBusHelper.unregister(this);
        UMShareAPI.get(this).release();
        if (newsDeatilContentWb != null) {
            newsDeatilContentWb.stopLoading();
            newsDeatilContentWb.destroy();
        }
        if (progressAnimation != null) {
            progressAnimation.cancel();
        }
        if (newsProgressBar != null) {
            newsProgressBar.clearAnimation();
        }
        jsBridge.cancelDecode();
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it touches views through loadData. Only "login"
     * messages act: the flag is set first so that loadData skips the comment reload and the detail
     * callback skips the page reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage message) {
        if ("login".equals(message.getName())) {
            loggedInRefresh = true;
            loadData();
        }
    }

    /**
     * Compares the window root view's height with the activity root's height on every layout pass.
     * With ADJUST_RESIZE, an open keyboard shrinks the activity root. A gap over 100 px counts as
     * visible; for example, 1920 against 1100 gives 820, so it is visible, and 1920 against 1850
     * gives 70, so it is hidden.
     */
    public void watchKeyboardVisibility() {
        // Single-element arrays let the anonymous listener write values that Java requires to be
        // effectively final.
        final int[] rootHeight = new int[1];
        final int[] viewHeight = new int[1];
        final int[] diff = new int[1];
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootHeight[0] = rootView.getRootView().getHeight();
                viewHeight[0] = rootView.getHeight();
                diff[0] = rootHeight[0] - viewHeight[0];
                keyboardVisible = diff[0] > 100;
            }
        });
    }
}
