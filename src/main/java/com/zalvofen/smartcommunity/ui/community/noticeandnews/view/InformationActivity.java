/*
 * Shows one paged, pull-to-refresh list of news items and opens a detail screen when an item is
 * tapped; the title and request path arrive as intent extras. initActivity must run before
 * setViewListener and loadData, because both use the adapter it creates, and loadData then issues
 * the first request as a refresh. Every request goes through loadNews, which takes its form
 * parameters from buildParams and so shares the page counter with it. The response callback
 * replaces the list on a refresh or appends to it on a load-more, and on failure it undoes the
 * page step.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNewsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter.HomeNewsMultiTypeAdapter;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import app.util.UserSession;

import app.dialog.ErrorStateView;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

//资讯
public class InformationActivity extends BaseMyActivity {

    /**
     * Assigned by InformationActivityUnbinder and set back to null by its unbind.
     */
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.information_smatrrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.information_rv)
    RecyclerView recyclerView;

    /**
     * Wraps HomeNewsMultiTypeAdapter; its item list is what onItemClick indexes by position.
     */
    private RecyclerAdapter<HomeInformationEntity> newsAdapter;
    private ErrorStateView placeholderManager;

    private String newsTypeTitle;
    private String newsTypeUrl;
    private int newsType;
    /**
     * One-based number of the last page requested. buildParams resets or advances it, and a failed
     * load-more steps it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initActivity() {
        // Either extra may be absent, in which case the title text or request path is null.
        newsTypeTitle = getIntent().getStringExtra("NewTypeTitle");
        newsTypeUrl = getIntent().getStringExtra("NewTypeUrl");
        newsType = 2;
        importTitlebarMsgText.setText(newsTypeTitle);
        newsAdapter = new RecyclerAdapter<>(new HomeNewsMultiTypeAdapter());
        placeholderManager = new ErrorStateView(this);
        // The view created here is handed to the adapter as its empty view, and loadNews later
        // sets its message or error state.
        newsAdapter.setEmptyView(placeholderManager.getOrCreateView());
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //绑定适配器
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    protected void loadData() {
        // Opening the screen counts as a refresh (flag 0), so it asks for page 1 and replaces
        // whatever the adapter holds.
        loadNews(0);
    }

    @Override
    protected void setViewListener() {
        //不需要加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置刷新监听器
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down refresh restarts at page 1 and replaces the list.
                loadNews(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page and appends it after the current items.
                loadNews(1);
            }
        });

        //item 设置条目点击事件
        newsAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Intent intent = new Intent(InformationActivity.this, NewsDetailActivity.class);
                HomeInformationEntity entity = newsAdapter.getItems().get(position);
                intent.putExtra("newsId", entity.getId());
                intent.putExtra("title", entity.getTitle());
                // Flag 2 tells NewsDetailActivity that the news list is the caller; the notice
                // screen sends 5 and no share image.
                intent.putExtra("flag", 2);
                intent.putExtra("shareImage", entity.getCover());
                intent.putExtra("shareContent", entity.getContent());
                startActivity(intent);
            }
        });

    }

    /**
     * 加载新闻
     *
     * @param flag 0 为刷新，其他为加载更多
     */
    private void loadNews(final int flag) {
        // Arguments are evaluated left to right, so buildParams has already changed page when page
        // == 1 is computed. A refresh passes true, and a load-more from page 1 to 2 passes false.
        ApiRequest.postForm(this, newsTypeUrl, buildParams(flag), new OnceEntityCallback<BaseEntity<CommunityNewsEntity>>(page == 1) {
            @Override
            public void onResult(BaseEntity<CommunityNewsEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    // Flag 0 replaces the list with the returned page, and any other flag appends
                    // it. A null data field leaves the list untouched, but the indicators and
                    // placeholder are still updated below.
                    if (flag == 0) {
                        newsAdapter.getDataObserver().replaceItems(entity.data.getList());
                    } else {
                        newsAdapter.getDataObserver().addItems(entity.data.getList());
                    }
                }
                // Ends whichever refresh or load-more gesture started this request.
                finishRefreshAndLoadMore();
                // Runs after every successful response, with or without items, so the empty view's
                // text is set either way.
                placeholderManager.showMessage("没有" + newsTypeTitle + "哦", R.drawable.empty_no_release);
            }

            @Override
            public void handleError(Call call, Response response, Exception exception) {
                // The base handling runs first, before the page counter and indicators are
                // touched.
                super.handleError(call, response, exception);
                // A load-more already advanced page in buildParams, and stepping it back makes the
                // next load-more ask for the same page. For example, if page 2 fails, page returns
                // to 1 and the next pull-up requests 2 again. A refresh needs no undo because it
                // always resets to 1.
                if (flag != 0) {
                    page--;
                }
                finishRefreshAndLoadMore();
                placeholderManager.showConnectionError();
            }
        });
    }

    /**
     * 完成加载更多或者刷新操作
     */
    private void finishRefreshAndLoadMore() {
        // The unbinder sets this field to null on unbind, so a response arriving after that skips
        // the indicator calls instead of throwing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 构造公共参数
     *
     * @param flag 0 时重置页码，否则页码加一
     * @return 请求参数
     */
    private Map<Object, Object> buildParams(int flag) {
        // page changes here, before the request is sent. A failed load-more steps it back.
        Map<Object, Object> map = new ArrayMap<>();
        // Sends the signed-in user's id, or zero, under cid.
        map.put("cid", UserSession.getUserIdOrZero());
        if (flag == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", page + "");
        // page and pageSize both go as strings, and pageSize stays 10 for every request.
        map.put("pageSize", "10");
        return map;
    }

    /**
     * Butter Knife routes the back area's clicks here through the debouncing listener set up in
     * InformationActivityUnbinder.
     */
    @OnClick(R.id.import_back_relayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            default:
                break;
        }
    }
}
