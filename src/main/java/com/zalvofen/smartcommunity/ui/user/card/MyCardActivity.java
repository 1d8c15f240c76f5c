/*
 * Shows the user's bound charging-pile cards as a paged list loaded from
 * /deviceCard/listChargingPileCard. initActivity builds the adapter and empty view, and loadData
 * fetches page 1. The SmartRefreshLayout listener sends pull-to-refresh back through loadData and
 * sends load-more to the next page. Both paths share pageNum and end by stopping the refresh and
 * load animations. The activity also listens on the event bus and reloads page 1 when an
 * "updateCard" message arrives, as it does after a card is bound or recharged on the other card
 * screens.
 */
package com.zalvofen.smartcommunity.ui.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.card.MyCardListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.card.view.AddCardActivity;

import recycler.RecyclerAdapter;

import app.callback.OnceEntityCallback;

import card.MyCardItemAdapter;

import app.http.ParamMap;

import app.dialog.ErrorStateView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.RecyclerViewUtil;

/**
 * 我的实体卡
 */
public class MyCardActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_my_card_add)
    ImageView ivAdd;

    /**
     * The adapter shows this view while the list is empty. Each response switches it between the
     * no-card message and the connection error.
     */
    private ErrorStateView emptyView;

    private RecyclerAdapter<MyCardListEntity.MyCardEntity> adapter;

    /**
     * Holds the last page requested. It is reset to 1 on refresh, advanced before each load-more,
     * and moved back one when that load-more fails.
     */
    private int pageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initActivity() {

        // Registered here and unregistered in onDestroy, so getGTMessage receives events only
        // while the activity is alive.
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("实体卡");
        adapter = new RecyclerAdapter<>(new MyCardItemAdapter());
        emptyView = new ErrorStateView(getCurrentActivityContext());
        adapter.setEmptyView(emptyView.getOrCreateView());

        RecyclerViewUtil.setupLinearList(recyclerView,getCurrentActivityContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

        loadCardList(true);
    }

    @Override
    protected void setViewListener() {

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCardList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes through loadData, which asks for page 1 and replaces the list.
                loadData();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int i) {

            }
        });
    }

    private void loadCardList(final boolean isRefresh){

        ParamMap<Object,Object> params = new ParamMap<>();
        // The ternary yields the page to send. A refresh assigns and sends 1. A load-more
        // pre-increments, so after page 1 the next call sends 2. If that call fails, pageNum drops
        // back to 1, so the following load-more asks for 2 again.
        params.put("page", isRefresh ? pageNum = 1 : ++pageNum);
        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/listChargingPileCard", params, new OnceEntityCallback<BaseEntity<MyCardListEntity>>(isRefresh) {

            @Override
            public void onResult(BaseEntity<MyCardListEntity> baseEntity, Call call, Response response) {

                // Set before the data changes so that, if the returned list is empty, the adapter
                // shows this message rather than an earlier connection error.
                emptyView.showMessage("暂未绑定实体卡", R.drawable.empty_no_search_home);
                if (isRefresh) {
                    // A refresh discards the existing rows, while a load-more appends the new page
                    // after them.
                    adapter.getDataObserver().replaceAll(baseEntity.data.getList());
                } else {
                    adapter.getDataObserver().addAll(baseEntity.data.getList());
                }
                finishRefreshAndLoad();
            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
                if (!isRefresh) {
                    pageNum--;
                }
                emptyView.showConnectionError();
                finishRefreshAndLoad();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void finishRefreshAndLoad() {

        // unbind sets smartRefreshLayout to null, so this guard covers a response that arrives
        // after the bindings are cleared. Both finish calls are made because this one method ends
        // either kind of request.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.iv_my_card_add, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_card_add:
                // 添加实体卡界面
                gotoActivity(AddCardActivity.class, false);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * MAIN thread mode starts the reload on the UI thread. The check accepts the tag in either the
     * name or the message field of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGTMessage(EventMessage message) {

        if ("updateCard".equals(message.getName()) || "updateCard".equals(message.getMessage())){
            // 收到更新卡片的消息后 刷新列表
            loadCardList(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
