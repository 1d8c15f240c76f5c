/*
 * Confirms a completed payment and offers a "guess you like" grid of other goods below it.
 * initActivity reads the order and goods ids from the intent. setViewListener creates the grid
 * adapter and its load-more listener, and loadData fetches the first page; later pages arrive
 * through load-more and are appended. page is the cursor that loadGuessYouLike advances before
 * each request and steps back when a load-more fails. The buttons open the order's state screen,
 * go to the order list, or close the screen.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GuessYLikeEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ShopIndentDetailEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixFragmentServiceTwoDetailTwoAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;

import java.util.List;
import java.util.Map;

import app.util.UserSession;
import app.net.ApiRequest;
import app.callback.OnceEntityCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付成功
 */
public class GoodsPaySuccessActivity extends BaseMyActivity {
    @BindView(R.id.activity_shop_pay_sucess_gv)
    GridViewForScrollView activityShopPaySucessGv;
    @BindView(R.id.activity_shop_pay_sucess_frame)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_shop_pay_sucess)
    LinearLayout activityShopPaySucess;
    @BindView(R.id.activity_shop_pay_sucess_lookindent)
    TextView activityShopPaySucessLookindent;
    @BindView(R.id.activity_shop_pay_sucess_backhome)
    TextView activityShopPaySucessBackhome;
    @BindView(R.id.paysuccess_payll)
    LinearLayout paysuccessLL;
    @BindView(R.id.paysuccess_scrollview)
    ScrollView scrollView;

    private int pageIndex = 1;

    private DravoLixFragmentServiceTwoDetailTwoAdapter guessLikeAdapter;
    private String goodsId;
    private String orderId;
    /**
     * Page of recommendations last requested; the first load resets it to 1 and each load-more
     * advances it.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pay_success;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("支付成功");
        // The order detail is optional; when the intent carries none, handleIndentDetail is
        // skipped.
        ShopIndentDetailEntity shopIndentDetailEntity = (ShopIndentDetailEntity) getIntent().getSerializableExtra("shopIndentDetailEntity");
        orderId = getIntent().getStringExtra("orderId");
        if (shopIndentDetailEntity != null) {
            handleIndentDetail(shopIndentDetailEntity);
        }
        // goodsId is sent with every recommendation request and passed on to the order state
        // screen.
        goodsId = getIntent().getStringExtra("goodID");
    }

    private void handleIndentDetail(ShopIndentDetailEntity shopIndentDetailEntity) {
    }

    @Override
    protected void loadData() {
        loadGuessYouLike(0);
    }

    @Override
    protected void setViewListener() {
        // The adapter is created here and the load callbacks write into it, so it must exist
        // before a response arrives.
        guessLikeAdapter = new DravoLixFragmentServiceTwoDetailTwoAdapter(this);
        activityShopPaySucessGv.setAdapter(guessLikeAdapter);
        activityShopPaySucessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into the adapter's current list, so the grid's rows
                // have to stay in the adapter's order.
                startActivity(new Intent(GoodsPaySuccessActivity.this,GoodsDetailActivity.class).
                        putExtra("goodsid",guessLikeAdapter.getList().get(position).getGoodsId()));
            }
        });

        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Only load-more is enabled: pull-to-refresh is off, and load-more waits for an explicit
        // pull.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGuessYouLike(1);
            }
        });
    }

    @OnClick({R.id.activity_shop_pay_sucess_lookindent, R.id.activity_shop_pay_sucess_backhome, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_pay_sucess_lookindent:
                Intent intent = new Intent(this, IndentStateActivity.class);
                intent.putExtra("goodsID", goodsId);
                intent.putExtra("orderID", orderId);
                // The order and goods ids travel with a fixed state of 2; finish then removes this
                // screen, so pressing back on the state screen does not return here.
                intent.putExtra("state", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.activity_shop_pay_sucess_backhome:
                gotoActivity(IndentManagerAllIndentActivity.class, true);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * type 0 restarts at page one and replaces the grid's data; any other value requests the next
     * page of six and appends it.
     */
    private void loadGuessYouLike(final int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("communityId", UserSession.getUserIdOrZero());
        params.put("goodsId", goodsId);
        if (type == 0) {
            page = 1;
        } else {
            page++;
        }
        params.put("page", page + "");
        params.put("pageSize", "6");
        ApiRequest.postForm(this, "/communityGoods/listGuessYouLike", params,
                new OnceEntityCallback<BaseEntity<GuessYLikeEntity>>() {
                    @Override
                    public void onResult(BaseEntity<GuessYLikeEntity> entity, Call call, Response response) {
                        // When the response has no data, the grid and the load-more setting stay
                        // as they were; only the spinner is stopped.
                        if (entity.data != null) {
                            List<GoodsEntity> list = entity.data.getList();

                            if (type == 0) {
                                guessLikeAdapter.setData(list);
                            } else {
                                guessLikeAdapter.addData(list);
                            }
                            // A non-empty page makes the grid visible. An empty page turns
                            // load-more off so no further pages are requested. A null list changes
                            // neither.
                            if (list != null) {
                                if (list.size() != 0) {
                                    activityShopPaySucessGv.setVisibility(View.VISIBLE);
                                } else {
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        }
                        finishRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // Every failed load-more steps page back. Example: page 2 goes to 3 for
                        // the request and returns to 2 on failure, so the next pull asks for page
                        // 3 again.
                        if (type != 0) {
                            page--;
                        }
                        finishRefresh();
                    }
                });
    }

    /**
     * Stops whichever spinner is running; the null check skips the calls when smartRefreshLayout
     * is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }
}
