/*
 * Shows shop orders of one type from /communityUserOrder/listByPage as a paged list with
 * pull-to-refresh and pull-up loading, opening either an order state screen or an after-sale
 * detail screen on tap. initView builds the adapter and the empty view, setupViews fetches page 1,
 * and loadData attaches the refresh and click listeners. The last two both use the adapter, so
 * initView must run first. Every reload goes through loadIndents, which shares the page counter
 * with its callbacks and sends the "type" argument from newInstance.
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
import com.zalvofen.smartcommunity.bean.manager.ShopIndentEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter.MyIndentAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity;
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

public class MyIndentFragment extends BaseFragment implements MyIndentAdapter.OnOrderChangedListener {

	@BindView(R.id.fragment_myindent_lv)
	RecyclerView recyclerView;

	@BindView(R.id.fragment_myindent_pcfl)
	SmartRefreshLayout smartRefreshLayout;

	/**
	 * Holds the last page number asked for, counting from 1. A refresh resets it to 1 and each
	 * load-more increments it before the request.
	 */
	private int page = 1;

	private RecyclerAdapter<ShopIndentEntity.IndentBean> adapter;

	private ErrorStateView statusLayout;

	/**
	 * loadIndents reads "type" back from these arguments, so an instance built without arguments
	 * fails on its first load.
	 */
	public static MyIndentFragment newInstance(String title, int type) {
		MyIndentFragment fragment = new MyIndentFragment();

		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putInt("type", type);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myindent;
	}

	@Override
	public void initView(View view) {
		EventBusHelper.register(this);
		// The adapter gets this fragment as its OnOrderChangedListener, which routes row changes
		// to onOrderChanged and a reload of page 1.
		adapter = new RecyclerAdapter<>(new MyIndentAdapter(this));
		statusLayout = new ErrorStateView(getActivity());
		adapter.setEmptyView(statusLayout.getOrCreateView());
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setupViews() {
		loadIndents(0);
	}

	@Override
	public void loadData() {
		// With auto load-more off, the next page is fetched only on an explicit pull-up.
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
				ShopIndentEntity.IndentBean bean = adapter.getItems().get(position);
				// Statuses below 8 open the order state screen with the express note, order id,
				// goods id and status.
				if (bean.getStatus() < 8) {
					Intent intent = new Intent(getActivity(), IndentStateActivity.class);
					intent.putExtra("expressNote", bean.getExpressNote());
					intent.putExtra("orderID", bean.getOrderId());
					intent.putExtra("goodsID", bean.getGoodsId());
					intent.putExtra("state", bean.getStatus());
					startActivity(intent);
				} else {// 显示售后订单流程
					// Statuses 8, 9, 11, 12 and 13 open the success screen with the status and
					// refund id. Status 10 opens the returns screen with the refund id only. Any
					// other status from 14 up does nothing.
					switch (bean.getStatus()) {
						case 8:
						case 9:
						case 11:
						case 12:
						case 13: {
							Intent intent = new Intent(getActivity(), ReimburseApplyDetailSuccessActivity.class);
							intent.putExtra("type", bean.getStatus());
							intent.putExtra("refundId", bean.getOrderRefundId());
							startActivity(intent);
							break;
						}
						case 10: {
							Intent intent = new Intent(getActivity(), ReimburseApplyDetailReturnsActivity.class);
							intent.putExtra("refundId", bean.getOrderRefundId());
							startActivity(intent);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * 加载订单
	 */
	private void loadIndents(final int mode) {
		// Sent unchanged as the "type" form field with every page request.
		int indentType = getArguments().getInt("type");
		// mode 0 restarts from page 1 and replaces the rows, and any other mode requests the next
		// page and appends it.
		if (mode == 0) {
			page = 1;
		} else {
			page++;
		}
		Map<String,String> map = new ArrayMap<>();
		map.put("type",""+indentType);
		map.put("page",page+"");
		map.put("pageSize","10");
		ApiRequest.postForm(getActivity(),"/communityUserOrder/listByPage", map, new OnceEntityCallback<BaseEntity<ShopIndentEntity>>() {
			@Override
			public void onResult(BaseEntity<ShopIndentEntity> response,Call call, okhttp3.Response response1) {
				// When data is null the list is kept, but the spinners are still stopped.
				if (response.data != null) {
					if (mode == 0) {
						adapter.getDataObserver().replaceAll(response.data.getList());
					} else {
						adapter.getDataObserver().addAll(response.data.getList());
					}
				}
				finishRefreshAndLoad();
				// Runs after every successful reply, setting the empty view's text whatever number
				// of rows arrived.
				statusLayout.showMessage("目前还没有订单哦", R.drawable.empty_no_orders);
			}

			@Override
			public void handleError(Call call,Response response, Exception e) {
				super.handleError(call,response, e);
				// Rolls back a failed load-more but never below 1. Example: a request for page 2
				// fails, so page returns to 1. If a refresh had already reset page to 1, it stays
				// 1.
				if (mode != 0 && page > 1) {
					page--;
				}
				finishRefreshAndLoad();
				statusLayout.showConnectionError();
			}
		});
	}

	private void finishRefreshAndLoad(){
		// The binding's unbind sets this field to null, so a late reply skips stopping the
		// spinners.
		if(smartRefreshLayout != null){
			smartRefreshLayout.finishLoadMore();
			smartRefreshLayout.finishRefresh();
		}
	}

	@Override
	public void onOrderChanged() {
		loadIndents(0);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in initView, so messages stop once the view is destroyed.
		EventBusHelper.unregister(this);
	}

	/**
	 * 接收刷新列表的消息
	 * @param message
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notFoundHouseHolder(EventMessage message){
		// Only messages named refreshIndent reload page 1.
		if("refreshIndent".equals(message.getName())){
			loadIndents(0);
		}
	}
}
