/*
 * Binds SearchActivity's three view fields: the search text field, the hot-tag flow layout and the
 * history list. It also sends debounced clicks on the back text and the clear-history text to
 * SearchActivity.onClick, which tells them apart by view id. unbind detaches both listeners, nulls
 * the fields and the kept view references, and can run only once.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.FlowLayout_Search;

public class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
  protected T target;
  private View searchTextView;
  private View clearHistoryView;

  public SearchActivityUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;
    // Each required lookup fails when the layout lacks the id or the view has another type.
    activity.searchActSearchEt = finder.findRequiredViewAsType(source, R.id.search_act_search_et, "field 'searchActSearchEt'", EditText.class);
    activity.searchActHotSearchFlowLayout = finder.findRequiredViewAsType(source, R.id.search_act_hotsearch_flowlayout, "field 'searchActHotSearchFlowLayout'", FlowLayout_Search.class);
    activity.searchHistoryList = finder.findRequiredViewAsType(source, R.id.search_history_list, "field 'searchHistoryList'", ListView.class);
      // Both click views share one handler; the activity switches on the view id.
      searchTextView = finder.findRequiredView(source, R.id.search_act_search_tv, "method 'onClick'");
      searchTextView.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View view){
              activity.onClick(view);
          }
      });
      clearHistoryView = finder.findRequiredView(source, R.id.search_act_clearhis_tv, "method 'onClick'");
      clearHistoryView.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View view){
              activity.onClick(view);
          }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searchActSearchEt = null;
    target.searchActHotSearchFlowLayout = null;
    target.searchHistoryList = null;


      // The listeners are removed before the references are dropped, so neither view keeps calling
      // into the activity.
      searchTextView.setOnClickListener(null);
      searchTextView = null;
      clearHistoryView.setOnClickListener(null);
      clearHistoryView = null;
    this.target = null;
  }
}
