/*
 * Lists nearby points of interest matching the keyword passed in from SearchActivity, fetched page
 * by page from the AMap place-around web service around the current location. initActivity sets
 * the title and builds the adapter with an error-state empty view. If a location fix exists, it
 * also loads the first page. Each pull-to-refresh loads the next page and appends it to the list,
 * and tapping a row opens MapActivity with that POI.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.SearchPoisBeanEntity;
import com.zalvofen.smartcommunity.bean.search.SearchResultEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.near.map.adapter.SearchPoiAdapter;

import recycler.RecyclerAdapter;
import app.callback.StringCallback;
import app.dialog.ErrorStateView;
import app.net.ApiPaths;
import app.net.ApiRequest;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索列表
 */
public class SearchListActivity extends BaseMyActivity {
  @BindView(R.id.import_titlebar_msg_text)
  TextView importTitlebarMsgText;
  @BindView(R.id.search_list_lv)
  RecyclerView recyclerView;
  @BindView(R.id.search_list_ptrlayout)
  SmartRefreshLayout smartRefreshLayout;

  // 搜索关键字
  private String keywords;
  /**
   * Results from every page are appended here, so rows build up across refreshes.
   */
  private RecyclerAdapter<SearchPoisBeanEntity> poisAdapter;
  private ErrorStateView errorStateView;
  /**
   * Number of the last page requested; loadPois raises it before building the URL, so the first
   * request asks for page 1.
   */
  private int page = 0;
  //定位
  private AMapLocation location;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_list;
  }

  @Override
  protected void initActivity() {
    // 搜索关键字
    keywords = getIntent().getStringExtra("keywords");
    //标题
    importTitlebarMsgText.setText(keywords);

    poisAdapter = new RecyclerAdapter<>(new SearchPoiAdapter());
    errorStateView = new ErrorStateView(this);
    poisAdapter.setEmptyView(errorStateView.getOrCreateView());
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decor_tran_2dp));
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(poisAdapter);
    //获取当前的位置
    location = MainActivity.getCurrentLocation();
    // Error code 0 marks a valid fix; without one no request is made and the empty view shows a
    // location error.
    if (location != null && location.getErrorCode() == 0) {
      loadPois();
    } else {
      showToast("定位失败，请检查相关设置");
      errorStateView.showLocationError();
    }
  }

  private void loadPois() {
    // e.g. the first call requests page=1, and the next pull requests page=2.
    page++;
    // Location is sent as longitude then latitude, the keyword is URL-encoded so spaces and
    // non-ASCII text stay intact, and radius and offset are fixed at 1000 and 10.
    String params =
        "key=YOUR_AMAP_WEB_API_KEY&location=" + location.getLongitude() + "," + location.getLatitude() + "&keywords=" + Uri.encode(keywords) + "&radius=1000&offset=10&page=" + page + "&extensions=all";
    String url = ApiPaths.outsideUrl("http://restapi.amap.com/v3/place/around?" + params);
    ApiRequest.get(null, url, new StringCallback() {
      @Override
      public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
        super.onCacheSuccess(response);
      }

      @Override
      public void onResult(String s, Call call, Response response) {
        // The message is set before parsing, so the empty view reads "no results" if nothing gets
        // added.
        errorStateView.showMessage("没有找到搜索结果", R.drawable.empty_no_search);
        Gson gson = new Gson();
        SearchResultEntity searchResultEntity = null;
        try {
          // Malformed JSON leaves searchResultEntity null, so no rows are added, but the refresh
          // indicator still closes.
          searchResultEntity = gson.fromJson(s, SearchResultEntity.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
          jsonSyntaxException.printStackTrace();
        }
        if (null != searchResultEntity) {
          // New POIs are added after the rows already shown; existing rows are not replaced.
          poisAdapter.getDataObserver().addData(searchResultEntity.getPois());
        }
        finishRefresh();
      }

      @Override
      public void handleError(Call call, Response response, Exception e) {
        super.handleError(call, response, e);
        // The failed page is asked for again on the next pull.
        page--;
        errorStateView.showConnectionError();
        finishRefresh();
      }
    });

  }

  /**
   * 刷新关闭
   */
  public void finishRefresh() {
    // The unbinder sets smartRefreshLayout to null, so a late callback skips these calls instead
    // of throwing.
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void setViewListener() {
    smartRefreshLayout.setEnableAutoLoadMore(false);// 启用刷新  false禁用刷新
    smartRefreshLayout.setEnableRefresh(true);// 启用加载更多 false禁用加载更多
    //下拉刷新监听
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Without a valid fix the pull just ends, with no request and no change to page.
        if (location != null && location.getErrorCode() == 0) {
          loadPois();
        } else {
          finishRefresh();
        }
      }
    });
    poisAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(ItemViewHolder holder, int position) {
        Intent intent = new Intent(SearchListActivity.this, MapActivity.class);
        // Passed under the key MapActivity reads; the cast requires the POI class to be
        // Serializable.
        intent.putExtra("searchPoisBeanEntity", (Serializable) poisAdapter.getData().get(position));
        startActivity(intent);
      }
    });
  }

  @OnClick(R.id.import_back_relayout)
  public void onViewClicked(View view) {
    // Only the back area is bound here, and it closes the screen.
    switch (view.getId()) {
      case R.id.import_back_relayout:
        finish();
        break;
      default:
        break;
    }
  }
}
