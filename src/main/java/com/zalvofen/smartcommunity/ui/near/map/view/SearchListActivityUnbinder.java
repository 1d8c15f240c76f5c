/*
 * Binds SearchListActivity's title text, RecyclerView and SmartRefreshLayout fields, and sends
 * debounced clicks on the back area to onViewClicked with the clicked view. unbind clears the
 * listener and all three fields, after which finishRefresh sees a null layout and does nothing. A
 * second unbind throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SearchListActivityUnbinder<T extends SearchListActivity> implements Unbinder {
  protected T target;
  private View backView;

  public SearchListActivityUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;
    activity.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Required lookups fail at once if the layout lacks the id or the view has another type.
    activity.recyclerView = finder.findRequiredViewAsType(source, R.id.search_list_lv, "field 'recyclerView'", RecyclerView.class);
    activity.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.search_list_ptrlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // The clicked view is passed through, and onViewClicked finishes the activity when its id
      // matches.
      backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
      backView.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View view){
              activity.onViewClicked(view);
          }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

      backView.setOnClickListener(null);
      backView = null;
    this.target = null;
  }
}
