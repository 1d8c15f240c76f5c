/*
 * Binds the title text, city list and refresh layout of a WalletSelectCityActivity and sends
 * back-area clicks to its no-argument onViewClicked; unbind clears all of these links once.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class WalletSelectCityBinding<T extends WalletSelectCityActivity> implements Unbinder {
  protected T target;

  private View backView;

  public WalletSelectCityBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each required lookup throws when the id is missing or the view has another type. A layout
    // without a SmartRefreshLayout under this id therefore fails here, at bind time, and not
    // later.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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

    // Removing the listener drops the anonymous class's hold on target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
