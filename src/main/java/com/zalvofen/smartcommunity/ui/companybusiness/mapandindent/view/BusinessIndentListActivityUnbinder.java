package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import ap.a_2;
import ap.b_2;

/**
 * Assigns the list, title and refresh views and the back click listener. unbind reverses both.
 */
public class BusinessIndentListActivityUnbinder<T extends BusinessIndentListActivity>
    implements Unbinder {
  protected T target;

  private View backView;

  public BusinessIndentListActivityUnbinder(final T target, b_2 finder, Object source) {
    this.target = target;

    target.recyclerView = finder.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleText = finder.b(source, R.id.import_titlebar_msg_text, "field 'titleText'", TextView.class);
    target.smartRefreshLayout = finder.b(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    backView = finder.a(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new a_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.titleText = null;
    target.smartRefreshLayout = null;

    // Clearing the listener drops the reference to target held by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
