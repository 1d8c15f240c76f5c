/*
 * Shows one mall product. loadData reads either a GoodsEntity or a bare goods id from the intent,
 * then starts two requests: the product detail and a paged "guess you like" list. showGoodsDetail
 * fills the banner, prices, stock and buy button, latest review, collect icon and an HTML detail
 * WebView from the detail response. Three flags are set by the list callback and the WebView
 * client; once all are true, adjustWebViewHeight can cap a tall WebView at one screen and show a
 * "look more" bar. Tapping a recommended item reloads both requests for that item on the same
 * screen and clears the flags.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsDetailEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GuessYLikeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixFragmentServiceTwoDetailTwoAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentSubmitActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.MyRatingBar;
import com.zalvofen.smartcommunity.widget.NoScrollWebView;
import com.zalvofen.smartcommunity.widget.ObservableScrollView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import com.luck.picture.lib.model.PictureConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.yalantis.ucrop.entity.LocalMedia;

import app.image.ImageLoader;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import app.util.ScreenUtils;
import app.util.UserSession;

import app.dialog.WebLongClickHandler;

/**
 * 商品详情界面
 */
public class GoodsDetailActivity extends BaseMyActivity {
    /**
     * 数据
     */
    private GoodsEntity goodsEntity;
    /**
     * 数据2
     */
    private String goodsId;
    /**
     * 数据3
     */
    private GoodsDetailEntity goods;

    /**
     * UI
     */
    @BindView(R.id.activity_shop_detail_banner)
    ConvenientBanner<String> activityShopDetailBanner;
    @BindView(R.id.activity_shop_detail_info_name)
    TextView activityShopDetailInfoName;
    @BindView(R.id.activity_shop_detail_info_price)
    TextView activityShopDetailInfoPrice;
    @BindView(R.id.activity_shop_detail_info_old_price)
    TextView activityShopDetailInfoOldPrice;
    @BindView(R.id.activity_shop_detail_info_sales)
    TextView activityShopDetailInfoSales;
    @BindView(R.id.activity_shop_detail_info_inventory)
    TextView activityShopDetailInfoInventory;
    @BindView(R.id.activity_shop_detail_info_evaluate_icon)
    ImageView activityShopDetailInfoEvaluateIcon;
    @BindView(R.id.activity_shop_detail_info_evaluate_name)
    TextView activityShopDetailInfoEvaluateName;
    @BindView(R.id.activity_shop_detail_info_evaluate_body)
    TextView activityShopDetailInfoEvaluateBody;
    @BindView(R.id.activity_shop_detail_info_evaluate_time)
    TextView activityShopDetailInfoEvaluateTime;
    @BindView(R.id.activity_shop_detail_info_evaluate_title_num)
    TextView activityShopDetailInfoEvaluateTitleNum;
    @BindView(R.id.activity_shop_detail_info_evaluate_time1)
    TextView activityShopDetailInfoEvaluateTime1;
    @BindView(R.id.activity_shop_detail_info_share)
    ImageView activityShopDetailInfoShare;
    @BindView(R.id.activity_shop_detail_info_collect)
    ImageView activityShopDetailInfoCollect;
    @BindView(R.id.activity_shop_detail_info_buy)
    TextView activityShopDetailInfoBuy;
    @BindView(R.id.activity_shop_scrollview)
    ObservableScrollView activityShopScrollview;
    @BindView(R.id.include_guess_you_like_gridview)
    GridViewForScrollView activityShopDetailGuess;
    @BindView(R.id.import_back_return_iv)
    ImageView importBackReturnIv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_tran_title)
    LinearLayout importTranTitle;
    @BindView(R.id.activity_shop_detail_info_evaluate)
    RelativeLayout activityShopDetailInfoEvaluate;
    @BindView(R.id.activity_shop_detail_info_evaluate_divder)
    TextView activityShopDetailInfoEvaluateDivder;
    @BindView(R.id.activity_shop_comment_detail_level)
    MyRatingBar activityShopCommentDetailLevel;
    @BindView(R.id.activity_shop_detail_webview)
    NoScrollWebView activityShopDetailWebview;
    @BindView(R.id.activity_shop_detail_guess_frame)
    SmartRefreshLayout activityShopDetailGuessFrame;
    @BindView(R.id.activity_shop_detail)
    LinearLayout activityShopDetail;
    @BindView(R.id.merchant_look_more_tv)
    LinearLayout merchantLookMoreTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.webview_top_ll)
    LinearLayout webViewTopLl;

    /**
     * 属性
     */
    private DravoLixFragmentServiceTwoDetailTwoAdapter guessAdapter;
    /**
     * Mirrors the server's favorite state. onViewClicked flips it before the request answers, and
     * the error callbacks in changeCollectState set it back.
     */
    private boolean collected = false;
    /**
     * Rebuilt from the banner's image URLs on every banner tap and handed to the picture preview.
     */
    private List<LocalMedia> bannerItems;
    /**
     * Kept so onDestroy can call cancelDecode on it.
     */
    private WebLongClickHandler webViewHelper;
    /**
     * These three gate adjustWebViewHeight. The guess-list success callback sets the first two,
     * onPageFinished sets the third, and the recommended-item click clears all three.
     */
    private boolean hasGuessList;
    private boolean guessResponded;
    private boolean webPageFinished;
    /**
     * 常量
     */
    private float titleThreshold = 0.3f;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initActivity() {

        // Alpha byte 00 makes the title bar start fully transparent, matching the title text's
        // alpha of 0. The scroll listener raises both as the page scrolls.
        importTranTitle.setBackgroundColor(Color.parseColor("#0037C6CF"));
        importTitlebarMsgText.setText("商品详情");
        importTitlebarMsgText.setAlpha(0);
        importBackReturnIv.setBackground(ContextCompat.getDrawable(this,R.drawable.left_return));
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while striking through
        // the original price.
        activityShopDetailInfoOldPrice.getPaint().setFlags(activityShopDetailInfoOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activityShopDetailInfoEvaluateDivder.setVisibility(View.GONE);
        // The banner is 40% of screen width tall, e.g. 432px on a 1080px-wide screen.
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenWidth((Context) this) * 0.4f));
        activityShopDetailBanner.setLayoutParams(layoutParams0);
        activityShopDetailBanner.setFocusable(false);//禁止viewpager占有焦点
        guessAdapter = new DravoLixFragmentServiceTwoDetailTwoAdapter(this);
        activityShopDetailGuess.setAdapter(guessAdapter);
        initWebView();
    }

    /**
     * The detail WebView's client is set in setViewListener, which runs later and would replace
     * one set here.
     */
    private void initWebView() {
        // Attaches the long-press handler to the detail WebView.
        webViewHelper = new WebLongClickHandler(activityShopDetailWebview, this);
    }


    @Override
    protected void loadData() {
        // Callers pass a goods id under "goodsid", a serialized GoodsEntity under "goods", or
        // both.
        goodsId = getIntent().getStringExtra("goodsid");
        goodsEntity = (GoodsEntity) getIntent().getSerializableExtra("goods");
        // loadGuessYouLike prefers goodsId over goodsEntity, the reverse of the detail request's
        // choice below.
        loadGuessYouLike(0);
        if (goodsEntity != null) {
            loadGoodsDetail(goodsEntity.getGoodsId());
        } else {
            loadGoodsDetail(goodsId);
        }
    }



    /**
     * Posts the id to /communityGoods/getInfo. A response with data is stored in goods, which the
     * buy, evaluate, share and collect handlers read, and is then rendered. A response with null
     * data leaves the previous goods and screen unchanged.
     */
    private void loadGoodsDetail(String goodsId) {


        Map<Object, Object> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        ApiRequest.postForm(this, "/communityGoods/getInfo", map, new OnceEntityCallback<BaseEntity<GoodsDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<GoodsDetailEntity> result, Call call, Response response) {
                if (result.data != null) {
                    goods = result.data;
                    showGoodsDetail(goods);
                }
            }
        });

    }

    private void showGoodsDetail(GoodsDetailEntity goods) {

        // Appending "" makes a null name show as the text "null" instead of passing null to
        // setText.
        activityShopDetailInfoName.setText(goods.getName() + "");
        List<String> images = goods.getPicsList();
        activityShopDetailInfoPrice.setText(goods.getDiscountPriceString());
        activityShopDetailInfoOldPrice.setText("原价:¥" + goods.getOriginalPriceString());

        // A null monthly-sales value is shown as 0.
        String monthlySales = goods.getMonthlySales() == null ? "0" : goods.getMonthlySales();
        activityShopDetailInfoSales.setText("月销:" + monthlySales + "笔");
        activityShopDetailInfoInventory.setText("库存:" + goods.getStock());

        // Both branches set the background, text and clickability. The views are reused when
        // another recommended item is loaded, so an out-of-stock look must be undone explicitly.
        if (goods.getStock() == 0) {
            activityShopDetailInfoBuy.setText("暂无库存~");
            activityShopDetailInfoBuy.setTextColor(Color.WHITE);
            activityShopDetailInfoBuy.setBackgroundColor(Color.LTGRAY);
            activityShopDetailInfoBuy.setClickable(false);
        }else {
            activityShopDetailInfoBuy.setBackgroundResource(R.drawable.shop_buy_bg);
            activityShopDetailInfoBuy.setText("立即购买");
            activityShopDetailInfoBuy.setClickable(true);
        }
        initBanner(images);

        // With zero comments, the review block, its include layout and the divider are all hidden.
        // Otherwise the latest review's user, content and time come straight from the detail
        // entity.
        if (goods.getCommentNumber() == 0) {
            activityShopDetailInfoEvaluate.setVisibility(View.GONE);
            findViewById(R.id.import_evalute_layout).setVisibility(View.GONE);
            findViewById(R.id.line_5dp).setVisibility(View.GONE);
        } else {
            activityShopDetailInfoEvaluate.setVisibility(View.VISIBLE);
            activityShopDetailInfoEvaluateName.setText("" + goods.getUsername());
            activityShopDetailInfoEvaluateBody.setText("" + goods.getContent());
            activityShopDetailInfoEvaluateTime.setText("" + goods.getCreateTime());
            activityShopDetailInfoEvaluateTitleNum.setText("评价(" + goods.getCommentNumber() + ")");
            findViewById(R.id.import_evalute_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.line_5dp).setVisibility(View.VISIBLE);
            activityShopCommentDetailLevel.setClickable(false);//禁止点击
            // The level is halved for the star bar, e.g. a level of 9 shows 4.5 stars.
            activityShopCommentDetailLevel.setStar(goods.getLevel() / 2f);
        }

        // The avatar is loaded whether or not the review block is visible.
        ImageLoader.loadAvatar(this, goods.getUserAvatar(), activityShopDetailInfoEvaluateIcon);

        activityShopDetailWebview.setBackgroundColor(0);
        activityShopDetailWebview.setBackground(ContextCompat.getDrawable(this,R.drawable.webview_bg_white));
        // getDetail is used as a URL. When the page finishes, onPageFinished sets webPageFinished.
        activityShopDetailWebview.loadUrl(goods.getDetail());

        // 0 means not collected. Any other value is treated as collected and shows the filled
        // icon.
        if (goods.getIsFavorites() == 0) {//没有收藏
            collected = false;//还没有收藏
            activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_light);
        } else {//已经收藏了
            activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_fill_light_);
            collected = true;
        }
    }

    @Override
    protected void setViewListener() {
        // The fade completes over 80% of 200dp, e.g. 480px at a density of 3.
        final float scrollRange = ScreenUtils.dp2px(this, 200f) * 0.8f;

        activityShopScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                // A fraction of the range, e.g. y=240 with a 480px range gives 0.5. That is above
                // the 0.3 threshold, so the white back icon is shown. Negative values clamp to 0
                // without changing the icon.
                float alphaPercant = (float) y / scrollRange;
                if (alphaPercant < 0) {
                    alphaPercant = 0;
                } else if (alphaPercant > titleThreshold) {
                    importBackReturnIv.setBackground(ContextCompat.getDrawable(getCurrentActivityContext(), R.drawable.white_back));
                } else {
                    importBackReturnIv.setBackground(ContextCompat.getDrawable(getCurrentActivityContext(), R.drawable.left_return));
                }

                if (alphaPercant > 1f) {
                    alphaPercant = 1;
                }
                // The alpha byte is clamped to 5..250, e.g. 0.5 gives 127, hex "7f", colour
                // "#7f37C6CF".
                int alphaInt = (int) (255 * alphaPercant);
                if (alphaInt < 5) {
                    alphaInt = 5;
                } else if (alphaInt > 250) {
                    alphaInt = 250;
                }
                // toHexString gives one digit for 5..15, e.g. "5". Padding it to "05" keeps the
                // colour string at eight hex digits, which parseColor needs.
                String hex = Integer.toHexString(alphaInt);
                hex = hex.length() == 1 ? "0" + hex : hex;//当0~15时,长度变成了1,所以要加个0
                importTranTitle.setBackgroundColor(Color.parseColor("#" + hex + "37C6CF"));
                // The title text uses the fraction, not the clamped byte, so it is fully invisible
                // at the top while the bar keeps alpha 5.
                importTitlebarMsgText.setAlpha(alphaPercant);
            }
        });

        // Reuses the screen for the tapped item: reloads its detail, scrolls to the top, reloads
        // recommendations from page 1 and clears the layout flags. goodsId must be assigned before
        // loadGuessYouLike, which reads it for the request.
        activityShopDetailGuess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                loadGoodsDetail(((GoodsEntity) guessAdapter.getData().get(i)).getGoodsId());
                activityShopScrollview.scrollTo(0, 0);
                goodsId = ((GoodsEntity) guessAdapter.getData().get(i)).getGoodsId();
                loadGuessYouLike(0);
                webPageFinished = false;
                guessResponded = false;
                hasGuessList = false;
            }
        });

        // Pull-up asks for the next recommendation page, appended to the grid.
        activityShopDetailGuessFrame.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadGuessYouLike(1);
            }
        });

        activityShopDetailWebview.setWebViewClient(new WebViewClient() {

            // Every link tapped inside the detail page opens in MyWebActivity with no transition
            // animation. Returning true keeps this WebView on its page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent=new Intent(getCurrentActivityContext(), MyWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                overridePendingTransition(0,0);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The list callback may already have run, so the height check is retried here.
                webPageFinished = true;
                adjustWebViewHeight("web");
            }
        });
    }

    /**
     * Called from both onPageFinished and the first-page list callback, so whichever arrives last
     * finds all three flags set. When content height times scale exceeds screen height, the
     * WebView is fixed at one screen and the look-more bar is shown. For example, 3000 content px
     * at scale 2 is 6000, which exceeds a 2340px screen. With an empty recommendation list,
     * hasGuessList stays false and the WebView keeps its full height.
     */
    private void adjustWebViewHeight(String from) {

        if (hasGuessList && guessResponded & webPageFinished) {
            if (activityShopDetailWebview != null && activityShopDetailWebview.getContentHeight() * activityShopDetailWebview.getScale() > getResources().getDisplayMetrics().heightPixels) {
                merchantLookMoreTv.setVisibility(View.VISIBLE);
                activityShopDetailWebview.setLayoutParams(new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which handles the return from the share target
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.activity_shop_detail_info_buy, R.id.merchant_look_more_tv, R.id.activity_shop_detail_info_evaluate_title
            , R.id.activity_shop_detail_info_evaluate, R.id.activity_shop_detail_info_share, R.id.activity_shop_detail_info_collect,
            R.id.import_back_relayout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_shop_detail_info_share:
                share();
                break;
            case R.id.activity_shop_detail_info_collect:
                if (UserSession.isLoggedIn()) {
                    // changeCollectState receives the state from before the tap, and the field
                    // flips at once.
                    changeCollectState(collected);
                    collected = !collected;
                } else {
                    gotoLoginActivity(false);
                }
                break;
            case R.id.activity_shop_detail_info_evaluate_title:
            // Both the review title and the review block open the review list, keyed by
            // goods.getId rather than the goods id used for loading.
            case R.id.activity_shop_detail_info_evaluate:
                if (goods != null) {
                    startActivity(new Intent(this, GoodsEvaluateActivity.class).putExtra("goodsID", goods.getId()));
                }
                break;
            case R.id.activity_shop_detail_info_buy:
                // goods is null until the detail request succeeds. An out-of-stock buy button was
                // made not clickable in showGoodsDetail.
                if (goods != null) {
                    if (UserSession.isLoggedIn()) {
                        Intent intent = new Intent(this, IndentSubmitActivity.class);
                        // The whole detail entity is passed to the order screen.
                        intent.putExtra("goods", goods);
                        startActivity(intent);
                    } else {
                        gotoLoginActivity(false);
                    }
                } else {
                    showToast("数据加载失败..请重试");
                }
                break;
            case R.id.merchant_look_more_tv:
                // Undoes adjustWebViewHeight: the bar hides and the WebView wraps its full
                // content.
                merchantLookMoreTv.setVisibility(View.GONE);
                activityShopDetailWebview.setLayoutParams(new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;

        }

    }

    /**
     * Returns null after a toast until the detail has loaded, and share then does nothing.
     */
    private UMWeb buildShareMedia() {
        if (goods == null) {
            showToast("商品数据加载未完成，请稍候");
            return null;
        }
        UMWeb web = new UMWeb(goods.getShareUrl() + "");
        web.setTitle(goods.getName() + "");
        web.setDescription(goods.getDescription());//描述
        List<String> images = goods.getPicsList();
        // The thumbnail is the first product picture, or the launcher icon when the picture list
        // is empty.
        web.setThumb(images.size() == 0 ? new UMImage(this, R.drawable.launcher_icon) : new UMImage(this, images.get(0)));
        return web;
    }

    /**
     * Only a result or an error is reported to the user. Start and cancel are ignored.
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

    private void share() {
        UMWeb web = buildShareMedia();
        if (web != null) {
            // The share panel offers five platforms and reports back through shareListener.
            new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                    .setCallback(shareListener)
                    .open();
        }

    }

    /**
     * b is the state before the tap. The icon is swapped to the new state before the request is
     * sent, and each handleError restores both the icon and collected if the request fails.
     */
    private void changeCollectState(boolean b) {
        if (b) {//收藏了
            activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_light);
        } else {//没有收藏
            activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_fill_light_);
        }
        Map<Object, Object> map = new ArrayMap<>();
        // The favorite is keyed by the detail's id once loaded, otherwise by goodsId.
        if (goods != null) {
            map.put("modelId", goods.getId());
        } else {
            map.put("modelId", goodsId);
        }

        if (b) {//收藏了,就取消收藏
            ApiRequest.postForm(this, "/userFavorites/cancel", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

                @Override
                public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                    showToast("取消收藏");
                    // On success an "upGoodsCollect" EventMessage is posted through
                    // EventBusHelper.
                    EventBusHelper.post(new EventMessage("upGoodsCollect", "upGoodsCollect"));
                }

                @Override
                public void handleError(Call call, Response response, Exception ex) {
                    super.handleError(call, response, ex);
                    showToast("取消失败,请重试");
                    collected = true;
                    activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_fill_light_);
                }
            });

        } else {//没收藏就收藏
            // The add request also carries fixed type and modelType values.
            map.put("type", "2");
            map.put("modelType", "4");
            ApiRequest.postForm(this, "/userFavorites/add", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {

                @Override
                public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                    showToast("收藏成功");
                    EventBusHelper.post(new EventMessage("upGoodsCollect", "upGoodsCollect"));
                }

                @Override
                public void handleError(Call call, Response response, Exception ex) {
                    super.handleError(call, response, ex);
                    showToast("收藏失败,请重试");
                    collected = false;
                    activityShopDetailInfoCollect.setImageResource(R.drawable.shop_detail_favor_light);
                }
            });
        }


    }


    public void initBanner(final List<String> images) {
        // The banner builds one BannerHolder per page from the image URL list.
        activityShopDetailBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newBannerHolder();
            }

            public BannerHolder newBannerHolder() {
                return new BannerHolder();
            }
        }, images);
        activityShopDetailBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The preview list is rebuilt from the same URLs on every tap and opened at the
                // tapped position.
                bannerItems = new ArrayList<>();
                for (String data : images) {
                    bannerItems.add(new LocalMedia(data, 0L, 0L, 0));
                }
                PictureConfig.getInstance().externalPicturePreview(getCurrentActivityContext(), position, bannerItems);
            }
        });
        activityShopDetailBanner.setPageIndicator(new int[]{
                R.drawable.banner_indicator_n, R.drawable.banner_indicator_s
        });
        activityShopDetailBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    /**
     * Creates a full-size ImageView in createView and later loads the page's URL into it in
     * UpdateUI, so each holder keeps the view it created.
     */
    class BannerHolder implements Holder<String> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(getCurrentActivityContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.loadImage(context, data, imageView);
        }
    }

    /**
     * Current recommendation page, starting at 1. A flag of 0 resets it to 1, any other flag
     * increments it, and a failed load-more decrements it back.
     */
    private int guessPage = 1;

    private void loadGuessYouLike(final int flag) {
        Map<Object,Object> map = new ArrayMap<>();
        map.put("communityId", UserSession.getUserIdOrZero());
        if (goodsId == null) {
            map.put("goodsId", goodsEntity.getGoodsId());
        } else {
            map.put("goodsId", goodsId);
        }
        if (flag == 0) {
            guessPage = 1;
        } else {
            guessPage++;
        }
        map.put("page", "" + guessPage);
        // Pages hold six items.
        map.put("pageSize", "6");
        ApiRequest.postForm(this, "/communityGoods/listGuessYouLike", map,
                new OnceEntityCallback<BaseEntity<GuessYLikeEntity>>(guessPage == 1) {
                    @Override
                    public void onResult(BaseEntity<GuessYLikeEntity> result, Call call, Response response) {

                        // Set on every successful response, even one with null data.
                        guessResponded = true;
                        if (result.data != null) {
                            List<GoodsEntity> guessEntities = result.data.getList();

                            // The first page replaces the grid contents, and later pages append to
                            // it.
                            if (flag == 0) {
                                guessAdapter.setData(guessEntities);
                            } else {
                                guessAdapter.addData(guessEntities);
                            }
                            // Reflects only this response, so an empty later page clears it. The
                            // section is hidden only when the first page is empty; an empty later
                            // page leaves it visible.
                            hasGuessList = guessEntities != null && guessEntities.size() != 0;
                            if (hasGuessList) {
                                findViewById(R.id.include_guess_you_like_ll).setVisibility(View.VISIBLE);
                            } else if (flag == 0) {
                                findViewById(R.id.include_guess_you_like_ll).setVisibility(View.GONE);
                            }
                            // Only a first-page response tries the WebView height adjustment.
                            if (flag == 0) {
                                adjustWebViewHeight("list");
                            }

                        }
                        // Ends the load-more indicator on success as well as in handleError.
                        finishGuessRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception ex) {
                        super.handleError(call, response, ex);
                        // A failed load-more rolls the page back, so the next pull retries it,
                        // e.g. a failed page 2 returns guessPage to 1, and the next pull asks for
                        // 2 again.
                        if (flag != 0) {
                            guessPage--;
                        }
                        finishGuessRefresh();
                    }
                });

    }

    private void finishGuessRefresh() {
        if (activityShopDetailGuessFrame != null) {
            activityShopDetailGuessFrame.finishLoadmore();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView, stops the banner, releases the share API and cancels the
        // long-press handler's decode before the superclass teardown.
        activityShopDetailWebview.destroy();
        activityShopDetailBanner.removeAllViews();
        activityShopDetailBanner.stopTurning();
        activityShopDetailBanner = null;
        UMShareAPI.get(this).release();
        guessAdapter.notifyDataSetChanged();
        if (webViewHelper!=null){
            webViewHelper.cancelDecode();
        }
        super.onDestroy();
    }
}
