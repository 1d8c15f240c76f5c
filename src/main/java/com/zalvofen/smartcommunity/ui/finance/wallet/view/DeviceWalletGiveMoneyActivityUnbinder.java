/*
 * Binds a DeviceWalletGiveMoneyActivity's views for Butter Knife. The title label, list and
 * refresh container are stored into the activity's fields. Only the back area gets a click
 * listener. unbind() clears these fields and that listener, and may run only once.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class DeviceWalletGiveMoneyActivityUnbinder<T extends DeviceWalletGiveMoneyActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DeviceWalletGiveMoneyActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked(), so the activity's handler gets no view to
        // inspect. Back is its only caller here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
