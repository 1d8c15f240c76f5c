/*
 * Binds the title text, list and refresh layout of a BusinessVipCardBuyListActivity and sends
 * back-area clicks to its no-argument onViewClicked. unbind clears them once and rejects a repeat
 * call. Lookups run in the constructor, so a missing id fails when the binding is built.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessVipCardBuyListActivityUnbinder<T extends BusinessVipCardBuyListActivity>
    implements Unbinder {
  protected T target;

  private View backView;

  public BusinessVipCardBuyListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    // Debounced so a quick double tap on back triggers onViewClicked only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    // The target is cleared last so the null check at the top of unbind can detect a second call.
    this.target = null;
  }
}
