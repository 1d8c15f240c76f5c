/*
 * Keyword search screen with a text field, a flow layout of preset hot-search tags and a list of
 * past searches stored through SearchDao. Typing a keyword, tapping a tag and tapping a history
 * row all go through searchKeyword. That method opens SearchListActivity, saves the keyword and
 * reloads the history. initActivity must build historyStore and the adapter before any of these
 * run, because refreshHistory refills the same searches list that the adapter shows.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.Search;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.near.map.adapter.SearchHistoryAdapter;
import com.zalvofen.smartcommunity.widget.FlowLayout_Search;

import app.searchdb.SearchDbHelper;
import app.searchhistory.SearchDao;
import app.util.ContactsUtil;
import app.util.ScreenUtils;
import strutil.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseMyActivity {
  @BindView(R.id.search_act_search_et)
  EditText searchActSearchEt;
  @BindView(R.id.search_act_hotsearch_flowlayout)
  FlowLayout_Search searchActHotSearchFlowLayout;
  @BindView(R.id.search_history_list)
  ListView searchHistoryList;

  /**
   * Wraps the searches list; refreshHistory hands it that same list again after refilling it.
   */
  private SearchHistoryAdapter adapter;
  private SearchDao historyStore;
  /**
   * Shared with the adapter and the row click handler, so a row position indexes straight into it.
   */
  List<Search> searches;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void initActivity() {
    // The DAO must exist before initHistory reads from it.
    historyStore = new SearchDao(SearchDbHelper.getInstance(this));
    initHistory();
  }

  @Override
  protected void loadData() {
    // Twelve fixed tags, all of which are shown, since addHotSearchTags caps the count at 15.
    List<String> tagList = new ArrayList<>();
    tagList.add("超市");
    tagList.add("理发店");
    tagList.add("美食");
    tagList.add("酒店");
    tagList.add("停车场");
    tagList.add("公交站");
    tagList.add("银行");
    tagList.add("加油站");
    tagList.add("网吧");
    tagList.add("电影院");
    tagList.add("景点");
    tagList.add("医院");
    addHotSearchTags(tagList);
  }

  @Override
  protected void setViewListener() {

    searchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's title is searched again, which also saves it as a new history record.
        searchKeyword(searches.get(i).getTitle());
      }
    });
    searchActSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean bRet = false;
        // Only the search IME action is consumed; returning false for other actions lets the
        // editor handle them as usual.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          // Whitespace-only input counts as empty, e.g. "  " trims to "" and only shows the toast.
          if ("".equals(searchActSearchEt.getText().toString().trim())) {
            showToast("输入关键字有误");
          } else {
            searchKeyword(searchActSearchEt.getText().toString().trim());
          }
          bRet = true;
        }
        return bRet;
      }
    });
  }

  @OnClick({R.id.search_act_search_tv, R.id.search_act_clearhis_tv})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.search_act_search_tv: //返回
        finish();
        break;
      case R.id.search_act_clearhis_tv: //清理历史记录
        clearHistory();
        break;
      default: {
        break;
      }
    }
  }

  /**
   * 初始化历史记录
   */
  private void initHistory() {
    searches = historyStore.findAll();
    adapter = new SearchHistoryAdapter(this, searches);
    searchHistoryList.setAdapter(adapter);
  }

  /**
   * 添加热门搜索关键字，最多15个
   */
  private void addHotSearchTags(final List<String> tagList) {
    // Takes the smaller of the list size and 15, e.g. 12 tags give 12 views, while 20 tags would
    // give 15.
    int len = tagList.size() < 15 ? tagList.size() : 15;
    for (int i = 0; i < len; i++) {
      final TextView tagView = new TextView(this);
      tagView.setText(tagList.get(i));
      tagView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Reads the label at click time, which is the tag text set above.
          searchKeyword(tagView.getText().toString());
        }
      });
      tagView.setBackground(ContextCompat.getDrawable(this, R.drawable.flowlayout_flag_hot_shape));
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // The same layout params and 10 dp spacing are applied to the flow layout again on every
      // pass; only addView differs per tag.
      searchActHotSearchFlowLayout.setLayoutParams(layoutParams);
      searchActHotSearchFlowLayout.setHorizontalSpacing(ScreenUtils.dpToPx(this, 10.0f));
      searchActHotSearchFlowLayout.setVerticalSpacing(ScreenUtils.dpToPx(this, 10.0f));
      searchActHotSearchFlowLayout.addView(tagView);
    }
  }

  /**
   * 对单个搜索结果的响应
   */
  private void openSearchList(String keywords) {
    // Null or empty keywords open nothing.
    if (!StringUtils.isNullOrEmpty(keywords)) {
      Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
      intent.putExtra("keywords", keywords);
      startActivity(intent);
    }
  }

  /**
   * 响应 搜索关键字事件
   */
  private void searchKeyword(String keywords) {
    openSearchList(keywords);
    // Each search adds a record with id 0, and the value of ContactsUtil.getCurrentTimeMillis as
    // text.
    Search searchRecords = new Search(0, keywords, "" + ContactsUtil.getCurrentTimeMillis());
    historyStore.saveSearch(searchRecords);
    refreshHistory();
  }

  /**
   * 清除搜索记录
   */
  private void clearHistory() {
    historyStore.clearSearches();
    refreshHistory();
  }

  /**
   * 删除指定记录
   */
  public void deleteHistory(int id) {
    // Removes one stored record by its id, then reloads the list shown.
    historyStore.deleteSearch(id);
    refreshHistory();
  }

  /**
   * 刷新数据
   */
  private void refreshHistory() {
    // Refilling in place keeps the adapter and the row click handler pointed at the same list
    // object.
    searches.clear();
    searches.addAll(historyStore.findAll());
    adapter.setData(searches);
    adapter.notifyDataSetChanged();
  }
}
