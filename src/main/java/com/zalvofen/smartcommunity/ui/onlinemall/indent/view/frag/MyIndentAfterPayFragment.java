/*
 * Shows after-sale refund records from /communityUserOrderRefund/listByPage as a paged list with
 * pull-to-refresh and pull-up loading, and opens a refund detail screen when a row is tapped.
 * initView builds the adapter and the empty-state view, and loadData attaches the refresh and
 * click listeners. Every reload goes through loadIndents, which shares the page counter with its
 * own callbacks. Page 1 is fetched again whenever the fragment becomes visible, on pull-down, on a
 * "refreshIndent" event bus message and when onDataChanged is called.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.AfterPayIndentListsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter.MyIndentAfterPayFragmentAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter.MyIndentAfterPayRecyclerAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailReturnsActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailSuccessActivity;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 我的订单界面
 */

public class MyIndentAfterPayFragment extends BaseFragment implements MyIndentAfterPayFragmentAdapter.OnIndentChangedListener {

	@BindView(R.id.fragment_myindent_lv)
	RecyclerView recyclerView;

	@BindView(R.id.fragment_myindent_pcfl)
	SmartRefreshLayout smartRefreshLayout;

	/**
	 * Holds the last page number asked for, counting from 1. A refresh resets it to 1 and each
	 * load-more increments it before the request is sent.
	 */
	private int page = 1;

	private RecyclerAdapter<AfterPayIndentListsEntity.ListBean> adapter;

	private ErrorStateView statusLayout;

	/**
	 * Packs title and type into the fragment arguments. The request in this class sends only page
	 * and pageSize.
	 */
	public static MyIndentAfterPayFragment newInstance(String title, int type) {
		MyIndentAfterPayFragment fragment = new MyIndentAfterPayFragment();

		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putInt("type", type);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible, page 1 is fetched again and replaces the list.
		if(isVisibleToUser){
			loadIndents(0);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myindent;
	}

	@Override
	public void initView(View view) {
		// Pairs with the unregister in onDestroy, so refreshIndent messages are received from view
		// setup until the fragment is destroyed.
		EventBusHelper.register(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new RecyclerAdapter<>(new MyIndentAfterPayRecyclerAdapter());
		statusLayout = new ErrorStateView(getActivity());
		// The ErrorStateView's view becomes the adapter's empty view, and loadIndents later sets
		// its text to a no-orders message or a connection error.
		adapter.setEmptyView(statusLayout.getOrCreateView());
		recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setupViews() {

	}

	@Override
	public void loadData() {
		// With auto load-more off, the next page is fetched only when the user pulls up, not when
		// scrolling reaches the end.
		smartRefreshLayout.setEnableAutoLoadMore(false);
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				loadIndents(1);
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				loadIndents(0);
			}
		});

		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ItemViewHolder itemViewHolder, int position) {
				// Status 10 opens the returns detail screen and any other status opens the success
				// screen. Both screens receive the refund id, plus the status as "type".
				int status = adapter.getItems().get(position).getStatus();
				String id = adapter.getItems().get(position).getId();
				Intent intent;
				if (status == 10){
					intent = new Intent(getActivity(), ReimburseApplyDetailReturnsActivity.class);
					intent.putExtra("refundId",id);
				}else{
					intent = new Intent(getActivity(), ReimburseApplyDetailSuccessActivity.class);
					intent.putExtra("refundId",id);
				}
				intent.putExtra("type",status);
				startActivity(intent);

			}
		});
	}

	/**
	 * mode 0 restarts from page 1 and replaces the list, and any other mode requests the next page
	 * and appends it. Example: after two load-mores page is 3; a refresh sets it back to 1 and the
	 * reply replaces all rows.
	 */
	private void loadIndents(final int mode) {
		if (mode == 0) {
			page = 1;
		} else {
			page++;
		}
		Map<String,String> map = new ArrayMap<>();
		// Captured so the error callback can tell whether page still holds the number this request
		// moved it to.
		final int requestedPage = page;
		map.put("page",requestedPage+"");
		map.put("pageSize","10");
		ApiRequest.postForm(getActivity(),"/communityUserOrderRefund/listByPage", map, new OnceEntityCallback<BaseEntity<AfterPayIndentListsEntity>>() {
			@Override
			public void onResult(BaseEntity<AfterPayIndentListsEntity> response,Call call, okhttp3.Response response1) {
				// When data is null the rows are left unchanged, but the spinners below are still
				// stopped.
				if (response.data != null) {
					if (mode == 0) {
						adapter.getDataObserver().replaceAll(response.data.getList());
					} else {
						adapter.getDataObserver().addAll(response.data.getList());
					}
				}
				finishRefreshAndLoad();
				// Runs after every successful reply, whatever number of rows arrived, setting the
				// text the empty view shows.
				statusLayout.showMessage("目前还没有订单哦", R.drawable.empty_no_orders);
			}

			@Override
			public void handleError(Call call,Response response, Exception e) {
				super.handleError(call,response, e);
				// Rolls back a failed load-more so the same page is asked for again, but only if
				// no later call has changed page. Example: a load-more asks for page 2 and fails
				// while page is still 2, so page returns to 1. If a refresh had already reset page
				// to 1, it stays 1.
				if (mode != 0 && page == requestedPage) {
					page--;
				}
				finishRefreshAndLoad();
				statusLayout.showConnectionError();
			}
		});
	}

	private void finishRefreshAndLoad(){
		// The binding's unbind sets this field to null, so a reply that arrives afterwards skips
		// stopping the spinners.
		if(smartRefreshLayout != null){
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}

	/**
	 * 接收刷新列表的消息
	 * @param message
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notFoundHouseHolder(EventMessage message){
		// Only messages named refreshIndent reload page 1; any other name is ignored.
		if("refreshIndent".equals(message.getName())){
			loadIndents(0);
		}
	}

	@Override
	public void onDataChanged() {
		// Reloads from page 1 and replaces the whole list.
		loadIndents(0);
	}
}
