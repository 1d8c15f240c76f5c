/*
 * Connects SelectorCommunityActivity to its layout. The constructor stores the title text, search
 * field, district selector, list and refresh layout in the activity. It also gives the selector,
 * the back layout and the delete icon click listeners that all call onViewClicked. unbind nulls
 * the five fields and detaches those three listeners.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class SelectorCommunityActivityUnbinder<T extends SelectorCommunityActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners. The back layout
   * and the delete icon have no field in the activity.
   */
  private View selectorTextView;

  private View backLayout;

  private View deleteView;

  public SelectorCommunityActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.selComSearchEt = finder.findRequiredViewAsType(source, R.id.sel_com_search_et, "field 'selComSearchEt'", EditText.class);
    View view;
    // The district selector is both a field and a click source, so it is found once as a View and
    // then cast to TextView for the field.
    view = finder.findRequiredView(source, R.id.sel_com_selector_tv, "field 'selComSelectorTv' and method 'onViewClicked'");
    target.selComSelectorTv = finder.castView(view, R.id.sel_com_selector_tv, "field 'selComSelectorTv'", TextView.class);
    selectorTextView = view;
    // Debounced listeners drop taps that come in quick succession, which limits repeated dialog
    // openings or reloads from fast tapping.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.sel_com_comlist, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.selector_ptrlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sel_com_del_iv, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.selComSearchEt = null;
    target.selComSelectorTv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    selectorTextView.setOnClickListener(null);
    selectorTextView = null;
    backLayout.setOnClickListener(null);
    backLayout = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
