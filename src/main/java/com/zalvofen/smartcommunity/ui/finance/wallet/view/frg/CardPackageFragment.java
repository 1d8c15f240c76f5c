/*
 * Shows a paged list of club cards fetched from the server; the "tag" argument picks the usable
 * list (tag 0) or the invalid list (any other value). initView builds the adapter and empty view
 * and reads tag2. loadPage and loadData depend on these, so initView must run before them.
 * setupViews, pull-to-refresh and the "couponsBuySuccess" event all reload from page 1, while
 * load-more appends the next page. The page counter and tag2 are shared by the request code, the
 * click handler and the empty-view messages.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletVipCardDetailActivity;

import app.wallet.adapter.ClubCardAdapter;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.RecyclerViewUtil;
import app.dialog.ErrorStateView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * des:卡包列表
 */

public class CardPackageFragment extends BaseFragment {
    /**
     * Filled by CardPackageUnbinder through direct field access, so the field cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RecyclerAdapter<ClubCardEntity> adapter;
    private ErrorStateView emptyView;
    /**
     * One-based number of the last page requested: set to 1 on reload, incremented on load-more,
     * and stepped back when a load-more request fails.
     */
    private int page;
    /**
     * Copy of the "tag" argument; 0 selects the usable list, any other value the invalid list. It
     * also sets the adapter flag, the empty message and the "isValid" extra.
     */
    private int tag2;

    /**
     * Arguments go in a Bundle so the framework can restore them when it recreates the fragment;
     * the shown code reads only "tag".
     */
    public static CardPackageFragment newInstance(String title, int tag) {
        CardPackageFragment fragment = new CardPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_card_package;
    }

    @Override
    public void initView(View view) {
        // Unregistered in onDestroyView, so events reach couponsBuySuccess only while the view
        // exists.
        EventBusHelper.register(this);
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        emptyView = new ErrorStateView(getCurrentActivityContext());
        // getArguments() is null unless the fragment was built through newInstance or given
        // arguments some other way; otherwise this line throws.
        tag2 = getArguments().getInt("tag");
        adapter = new RecyclerAdapter<ClubCardEntity>(new ClubCardAdapter(tag2 == 0));
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
        loadPage(0);
    }

    /**
     * A mode of 0 requests page 1 and replaces the list; any other mode requests the next page and
     * appends it. Example: after a reload page is 1, and two load-mores bring it to 3. If a third
     * load-more fails, page returns to 3, so the retry asks for 4 again.
     */
    private void loadPage(final int mode) {
        String url = tag2 == 0 ? "/userDeviceAgentCoupon/listUsable" : "/userDeviceAgentCoupon/listInvalid";
        if (mode == 0) {
            page = 1;
        } else {
            page += 1;
        }
        // The page number is captured so the error handler undoes only its own increment. If a
        // reload resets page to 1 while this load-more is still pending, the values differ and the
        // rollback is skipped.
        final int requestedPage = page;
        Map<String, String> map = new ArrayMap<>();
        // Values are sent as form strings; each page asks for 10 items.
        map.put("pageSize", 10 + "");
        map.put("page", page + "");
        ApiRequest.postForm(getCurrentActivityContext(), url, map, new OnceEntityCallback<BaseEntity<ClubCardListEntity>>() {
            @Override
            public void onResult(BaseEntity<ClubCardListEntity> baseEntity, Call call, Response response) {
                // A response with null data leaves the list as it was, but the empty message and
                // the end of the animation below still run.
                if (baseEntity.data != null) {
                    if (mode == 0) {
                        adapter.getDataObserver().setData(baseEntity.data.getList());
                    } else {
                        adapter.getDataObserver().addData(baseEntity.data.getList());
                    }
                }
                // The message is set again after every successful response, which replaces a
                // connection-error state shown by an earlier failure.
                if (tag2 == 0) {
                    emptyView.showMessage("暂无可使用卡券", R.drawable.empty_no_release);
                } else {
                    emptyView.showMessage("暂无已失效卡券", R.drawable.empty_no_release);
                }
                finishRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only load-more changes page by incrementing it, so only load-more rolls it back.
                if (mode != 0 && page == requestedPage) {
                    page -= 1;
                }
                emptyView.showConnectionError();
                finishRefreshing();
            }
        });
    }

    /**
     * smartRefreshLayout is nulled by CardPackageUnbinder.unbind, so a response that arrives after
     * the view is gone skips this. Both animations are ended because a request can start from
     * either a refresh or a load-more.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();//结束加载动画
            smartRefreshLayout.finishRefresh();//结束刷新动画
        }
    }

    @Override
    public void loadData() {
        // The clicked item is read from the adapter's current data by position. Its id, device
        // type and the validity flag from tag2 are passed to the detail screen.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                ClubCardEntity entity = adapter.getData().get(position);
                Intent intent = new Intent(getCurrentActivityContext(), WalletVipCardDetailActivity.class);
                intent.putExtra("userDeviceAgentCouponId", entity.getUserDeviceAgentCouponId());
                intent.putExtra("isValid", tag2 == 0);
                intent.putExtra("cardType", entity.getDeviceType());
                startActivity(intent);
            }
        });
        // Refresh goes through setupViews, which is loadPage(0); load-more calls loadPage(1).
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setupViews();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; events with any other name are ignored, and a match reloads
     * the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage msg) {
        if ("couponsBuySuccess".equals(msg.getName())) {
            setupViews();
        }
    }
}
