/*
 * Lists wallet transaction entries in pages of 20 under sticky group headers, with pull-to-refresh
 * and load-more. loadPage is the single request path: mode 0 restarts at page 1 and replaces the
 * list, any other mode fetches the next page and appends it, and both end by stopping the refresh
 * indicators. The page counter is the state these calls share. Tapping an entry opens its detail
 * screen with the entry passed as an extra.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.ScreenUtils;
import app.wallet.adapter.WalletParticularsAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletParticularsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import strutil.StringUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WalletParticularsListActivity extends BaseMyActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_more_iv)
    ImageView importTitlebarCompleteMoreIv;

    /**
     * Number of the last page requested. It starts at 1 and loadPage moves it before each request.
     */
    private int page = 1;
    private RecyclerAdapter<WalletParticularsEntity.WalletParticularsBean> adapter;
    /**
     * Read from the launch intent, -1 when absent, and sent unchanged with every page request.
     */
    private int userWalletType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_particulars;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        userWalletType = getIntent().getIntExtra("userWalletType", -1);
        importTitlebarMsgText.setText("明细");

        // The adapter must exist before the decoration is built, because getGroupName reads its
        // items.
        adapter = new RecyclerAdapter<>(new WalletParticularsAdapter());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivityContext(), LinearLayoutManager.VERTICAL, false));

        StickyDecoration decoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        String groupName = adapter.getItems().get(position).getGroupName();
                        if (StringUtils.isNullOrEmpty(groupName)) {
                            groupName = "";
                        }
                        return groupName;
                    }
                })
                .setGroupBackground(getResources().getColor(R.color.translate))
                .setDivideHeight(ScreenUtils.dpToPx(getCurrentActivityContext(), 0.3f))
                .setDivideColor(getResources().getColor(R.color.bg_main))
                .setGroupTextColor(getResources().getColor(R.color.black))
                .setTextSideMargin(ScreenUtils.dpToPx(getCurrentActivityContext(), 8))
                .setGroupTextSize(ScreenUtils.spToPx(getCurrentActivityContext(), 16))
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int groupPosition, int groupId) {
                    }
                })
                .build();
        recyclerView.addItemDecoration(decoration);

    }


    @Override
    protected void loadData() {
        // The first load is a refresh, which resets the page to 1.
        loadPage(0);
    }

    private void loadPage(final int loadMode) {
        // Mode 0 resets to page 1, and any other mode moves ahead one page; for example, after two
        // load-mores the request asks for page 3.
        if (loadMode == 0) {
            page = 1;
        } else {
            page++;
        }
        Map<Object, Object> map = new ArrayMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "20");
        map.put("userWalletType", userWalletType);
        ApiRequest.postForm(getCurrentActivityContext(), "/order/list", map, new OnceEntityCallback<BaseEntity<WalletParticularsEntity>>() {
            @Override
            public void onResult(BaseEntity<WalletParticularsEntity> entity, Call call, Response response) {
                // data is dereferenced directly, while a null list is still handled below.
                List<WalletParticularsEntity.WalletParticularsBean> list = entity.data.getList();
                if (loadMode == 0) {
                    //刷新
                    adapter.getDataObserver().replaceItems(list);
                    // A null or empty first page shows the no-entries message in the empty view;
                    // otherwise that view is hidden.
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        findViewById(R.id.empty_view).setVisibility(View.GONE);
                    }
                } else {
                    //加载
                    adapter.getDataObserver().addItems(list);
                    findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
                // Both the success and error paths stop the indicators, so neither spinner is left
                // running.
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception exc) {
                super.handleError(call, response, exc);
                finishRefresh();
                // A failed refresh puts a network-error icon and message into the empty view,
                // while a failed load-more only rolls the page back.
                if (loadMode == 0) {
                    ImageView iv = findViewById(R.id.empty_view_iv_icon);
                    iv.setImageResource(R.drawable.empty_no_wifi);
                    TextView tv = findViewById(R.id.empty_view_tv_msg);
                    tv.setText("网络连接失败,请重试...");
                } else {
                    // Undoes the increment so the next load-more asks for the same page again:
                    // page 3 becomes 4, the request fails, and page goes back to 3.
                    page--;
                }
            }
        });
    }

    private void showEmptyView() {
        ImageView iv = findViewById(R.id.empty_view_iv_icon);
        iv.setImageResource(R.drawable.empty_no_orders);
        TextView tv = findViewById(R.id.empty_view_tv_msg);
        tv.setText("暂无相关明细");
    }

    /**
     * Stops both indicators whichever one was running; nothing happens if the layout field is
     * null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void setViewListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any non-zero mode means append, and 1 is used here.
                loadPage(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes through loadData, so it follows the same page-1 path as the first
                // load.
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder viewHolder, int position) {
                // Uses the holder's current adapter position rather than the position argument to
                // pick the entry passed to the detail screen.
                WalletParticularsEntity.WalletParticularsBean bean = adapter.getItems().get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(getCurrentActivityContext(), WallParticularsDetailActivity.class);
                intent.putExtra("walletParticulars", bean);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            // The more icon is wired up but takes no action.
            case R.id.import_titlebar_complete_more_iv:
                break;
        }
    }
}
