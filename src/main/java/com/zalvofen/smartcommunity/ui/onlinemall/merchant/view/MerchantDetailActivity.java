/*
 * Shows one supplier's detail page: a web page from a URL the server returns, with a paged grid of
 * that supplier's goods beneath it. loadPage posts the supplier id, a page number and a page size
 * of 6. showSupplier then fills or extends the grid adapter and, on the first page only, loads the
 * page URL into the WebView. When the page finishes, adjustWebViewHeight hides the loading
 * overlay; if goods exist and the combined content is taller than the container, it caps the
 * WebView height and shows a "look more" control that restores full height. Pulling up loads the
 * next page, and links tapped inside the page open in MyWebActivity.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.content.Intent;
import android.os.Build;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.news.SupplierEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixFragmentServiceTwoDetailTwoAdapter;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.NoScrollWebView;

import app.callback.OnceEntityCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.net.ApiRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.UserSession;
import strutil.StringUtils;
import app.dialog.WebLongClickHandler;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//商家详情界面

public class MerchantDetailActivity extends BaseMyActivity {

    @BindView( R.id.import_titlebar_msg_text )
    TextView importTitlebarMsgText;
    @BindView( R.id.merchant_detail_smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView( R.id.merchant_detail_scrollview)
    ScrollView scrollView;
    @BindView( R.id.merchant_my_goods_ll)
    LinearLayout likeHintLinearLayout;
    @BindView( R.id.merchant_deatal_gv)
    GridViewForScrollView merchantFooterRv;
    @BindView( R.id.merchant_deatal_wb)
    NoScrollWebView merchantDeatalWb;
    @BindView( R.id.merchant_progress_bar)
    ImageView newsProgressBar;
    @BindView( R.id.progress_bar_rl)
    RelativeLayout progressBarRl;
    @BindView( R.id.merchant_look_more_tv)
    LinearLayout merchantLookMoreTv;

    /**
     * Grid adapter for the goods shown so far; replaced on a first-page load, appended to on each
     * further page, and read by position in the item click handler.
     */
    private DravoLixFragmentServiceTwoDetailTwoAdapter goodsAdapter;
    private LinearLayout.LayoutParams layoutParams;

    private String supplierId;//商家id
    /**
     * Set by showSupplier from the latest response; adjustWebViewHeight caps the WebView only when
     * this is true.
     */
    private boolean hasGoods;

    /**
     * 1-based; reset to 1 by a first-page load, raised by one per load-more and lowered again when
     * that request fails.
     */
    private int page = 1;//加载页码

    /**
     * Built around the WebView in initWebView; onDestroy calls cancelDecode on it.
     */
    private WebLongClickHandler webViewHelper;
    /**
     * Kept so onDestroy can cancel the loading animation on newsProgressBar.
     */
    private Animation pictureAnimation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void initActivity() {
        // Both extras come from the launching Intent; without supplierId every loadPage call stops
        // with a toast and sends no request.
        supplierId = getIntent().getStringExtra("supplierId");
        String supplierName = getIntent().getStringExtra("supplierName");
        //设置title信息
        importTitlebarMsgText.setText(StringUtils.isNullOrEmpty(supplierName) ? "商家详情" : supplierName);

        goodsAdapter = new DravoLixFragmentServiceTwoDetailTwoAdapter(this);
        merchantFooterRv.setAdapter(goodsAdapter);

        //设置商品布局的显示区域
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        likeHintLinearLayout.setLayoutParams(layoutParams);

        initWebView();

        //加载webview的时候，显示加载页面
        pictureAnimation = AnimationUtils.loadAnimation(this, R.anim.news_web_progress);
        LinearInterpolator lin = new LinearInterpolator();
        // Linear interpolation keeps the loading animation at a constant rate instead of easing in
        // and out.
        pictureAnimation.setInterpolator(lin);
        newsProgressBar.startAnimation(pictureAnimation);
    }

    @Override
    protected void loadData() {
        loadPage(0);//加载第一页
    }

    /**
     * loadType 0 loads page 1 and replaces the grid; any other value requests the next page and
     * appends to it.
     */
    private void loadPage(final int loadType) {
        if (supplierId == null) {
            showToast("参数错误");
            return;
        }
        Map<String, String> map = new ArrayMap<>();

        String communityId = UserSession.getUserIdOrZero();
        map.put("communityId", communityId);//业务区id
        map.put("supplierId", supplierId);//商家id

        //首次加载重置页码，加载更多时页码加一
        if (loadType == 0) {
            page = 1;
        } else {
            // Example: after pages 1 and 2 have loaded, a load-more raises page to 3 before the
            // request is sent.
            page++;
        }
        map.put("page", "" + page);

        map.put("pageSize", "" + 6);//每页展示6件商品

        ApiRequest.postForm(this, "/communitySupplier/getDetail", map, new OnceEntityCallback<BaseEntity<SupplierEntity>>() {


            @Override
            public void onResult(BaseEntity<SupplierEntity> baseEntity, Call call, Response response) {

                // A response without data leaves the grid and WebView untouched, but the load-more
                // indicator is still finished below.
                if (baseEntity.data != null) {
                    showSupplier(loadType, baseEntity.data);
                }
                finishRefresh();
            }


            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Rolls back the increment so the next load-more asks for the same page again; a
                // failed request for page 3 leaves page at 2. A failed first load keeps page at 1.
                if (loadType != 0) {
                    page--;
                }
                finishRefresh();
            }
        });

    }

    private void finishRefresh() {
        // A late callback may arrive after the bound view is gone, so it is checked before use.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }


    /*
    显示商家详情
     */
    private void showSupplier(int loadType, SupplierEntity supplier) {

        // A null or empty list only clears hasGoods; the adapter keeps its current items, so a
        // load-more that returns nothing leaves the grid as it was.
        if (supplier.getList() == null || supplier.getList().size() == 0) {//没有商品
            hasGoods = false;
        } else {
            hasGoods = true;

            // The goods section becomes visible only once some goods arrive; adjustWebViewHeight
            // checks this visibility before capping the WebView.
            likeHintLinearLayout.setVisibility(View.VISIBLE);

            if (loadType == 0) {

                goodsAdapter.setData(supplier.getList());
            } else {
                goodsAdapter.addData(supplier.getList());
            }
        }

        // The web page is loaded only for the first page, so load-more requests do not reload it.
        if (loadType == 0) {
            if (StringUtils.isNullOrEmpty(supplier.getUrl())) {
                showToast("信息获取失败");
            } else {
                merchantDeatalWb.loadUrl(supplier.getUrl());
            }
        }
    }


    private void initWebView() {

        merchantDeatalWb.setEnabled(false);
        merchantDeatalWb.setWebViewClient(new WebViewClient());
        WebSettings contentWebViewSeting = merchantDeatalWb.getSettings();
        // 使用宽视口
        contentWebViewSeting.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        contentWebViewSeting.setLoadWithOverviewMode(true);
        contentWebViewSeting.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWebViewSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        webViewHelper = new WebLongClickHandler(merchantDeatalWb, this);
        // Replaces the plain WebViewClient set at the top of this method, so only this client's
        // callbacks run for page loads.
        merchantDeatalWb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every navigation from inside the page opens MyWebActivity with the target URL.
                // Returning true stops this WebView from navigating itself, so it keeps showing
                // the supplier page.
                Intent intent = new Intent(MerchantDetailActivity.this, MyWebActivity.class);
                intent.putExtra("url", s);
                startActivity(intent);

                //去除过渡动画
                MerchantDetailActivity.this.overridePendingTransition(0, 0);

                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page height can only be measured after rendering, so the capping check runs
                // here.
                adjustWebViewHeight();
            }
        });
    }

    @Override
    protected void setViewListener() {

        //设置商品列表的点击事件
        merchantFooterRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the adapter's data list directly to pick the tapped goods.
                GoodsEntity goods = goodsAdapter.getData().get(i);
                startActivity(new Intent(MerchantDetailActivity.this, GoodsDetailActivity.class).putExtra("goods", goods));

            }
        });


        // With refresh and auto load-more both off, new pages are fetched only when the user pulls
        // up to load more.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadPage(1);
            }
        });


    }


    /*
    判断webview的高度
     */
    private void adjustWebViewHeight() {

        // The loading overlay is hidden whenever a page finishes, whether or not the height is
        // then capped.
        findViewById(R.id.progress_bar_rl).setVisibility(View.GONE);

        if (hasGoods) {
            if (merchantDeatalWb != null) {
                // Content height is in page units; multiplying by the scale gives on-screen
                // pixels, comparable with view heights.
                float height = merchantDeatalWb.getContentHeight() * merchantDeatalWb.getScale();
                float heightTwo = height + likeHintLinearLayout.getHeight();
                // progressBarRl's height serves as the visible area. Example: with a 1600 px
                // container, a 600 px goods section and a 2000 px rendered page, 2600 > 1600, so
                // "look more" is shown and the WebView is capped at 1600 - 600 = 1000 px.
                if (heightTwo > progressBarRl.getHeight()) {
                    if (likeHintLinearLayout.getVisibility() == View.VISIBLE) {
                        //显示查看更多布局
                        merchantLookMoreTv.setVisibility(View.VISIBLE);

                        //限制webview的高度
                        merchantDeatalWb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, progressBarRl.getHeight() - likeHintLinearLayout.getHeight()));
                    }
                }
            }
        }
    }

    @OnClick( {R.id.merchant_look_more_tv, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A wrap-content height lets the WebView grow to its full page height again, and the
            // button is hidden because the whole page is now shown.
            case R.id.merchant_look_more_tv:
                //查看全文
                merchantLookMoreTv.setVisibility(View.GONE);

                //恢复webview的高度
                merchantDeatalWb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

                break;
            case R.id.import_back_relayout:
                //返回
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Loading is stopped and the animation and helper are cancelled before the WebView is torn
        // down.
        merchantDeatalWb.stopLoading();
        //释放资源
        if (pictureAnimation != null) {
            pictureAnimation.cancel();
        }
        if (newsProgressBar != null) {
            newsProgressBar.clearAnimation();//消除动画
        }
        this.webViewHelper.cancelDecode();
        // The WebView is removed from its parent before destroy(), so the view tree no longer
        // holds a destroyed WebView.
        if (merchantDeatalWb.getParent() instanceof ViewGroup) {
            ((ViewGroup) merchantDeatalWb.getParent()).removeView(merchantDeatalWb);
        }
        merchantDeatalWb.destroy();

        super.onDestroy();
    }
}
