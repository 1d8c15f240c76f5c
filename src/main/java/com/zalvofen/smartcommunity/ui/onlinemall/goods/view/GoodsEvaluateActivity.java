/*
 * Shows a goods item's reviews in a paged vertical list. loadData reads the goods id from the
 * intent and fetches page one. Pull-to-refresh fetches page one again and replaces the rows, and
 * load-more fetches the next page and appends it. pageNumber is the shared cursor: loadComments
 * advances it before each request and rolls it back when a load-more fails. finishRefresh stops
 * both the refresh and load-more spinners after every response.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEvaluateEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter.GoodsEvaluateItemAdapter;

import java.util.Map;

import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import app.callback.OnceEntityCallback;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品评价
 */
public class GoodsEvaluateActivity extends BaseMyActivity {

    private static final String TAG = "ShopEvaluateActivity";
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_shop_evaluate_lv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_shop_evaluate_pcfl)
    SmartRefreshLayout smartRefreshLayout;

    private RecyclerAdapter<GoodsEvaluateEntity.EvaluateEntity> evaluateAdapter;
    private ErrorStateView emptyErrView;
    private String goodsId;

    /**
     * Last page requested; it starts at 1 and every refresh resets it to 1.
     */
    int pageNumber = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_evaluate;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("评价");
        evaluateAdapter = new RecyclerAdapter<>(new GoodsEvaluateItemAdapter());
        emptyErrView = new ErrorStateView(this);
        // The error-state view is handed to the adapter as its empty view; onResult and
        // handleError change its message.
        evaluateAdapter.setEmptyView(emptyErrView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    protected void loadData() {
        goodsId = getIntent().getStringExtra("goodsID");
        loadComments(0);
    }


    /**
     * type 0 means restart at page one and replace the rows; any other value means fetch the next
     * page and append it. The page size is fixed at 10.
     */
    private void loadComments(final int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        if (type == 0) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        params.put("pageNumber", "" + pageNumber);
        // Captures this request's page so the error handler can tell whether a later call has
        // already moved pageNumber. Example: pageNumber is 3 and load more sets it to 4. If that
        // request fails while pageNumber is still 4, it drops back to 3. If a refresh has
        // meanwhile reset it to 1, it is left alone.
        final int requestedPage = pageNumber;
        params.put("pageSize", "10");
        ApiRequest.postForm(this, "/communityGoods/listComments", params, new OnceEntityCallback<BaseEntity<GoodsEvaluateEntity>>() {
            @Override
            public void onResult(BaseEntity<GoodsEvaluateEntity> entity, Call call, Response response) {
                // The empty message is set on every success, before the rows change.
                emptyErrView.showMessage("还没有评论", R.drawable.empty_no_message);
                if (type == 0) {
                    evaluateAdapter.getDataObserver().replaceAll(entity.data.getList());
                } else {
                    evaluateAdapter.getDataObserver().addAll(entity.data.getList());
                }
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                if (type != 0 && pageNumber == requestedPage) {
                    pageNumber = requestedPage - 1;
                }
                emptyErrView.showConnectionError();
                finishRefresh();
            }
        });
    }

    /**
     * Both spinners are stopped because one callback serves refresh and load-more alike; the null
     * check skips the calls when smartRefreshLayout is null at response time.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void setViewListener() {
        // Load-more fires only on an explicit pull, not automatically on reaching the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadComments(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadComments(0);
            }
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }
}
