/*
 * Binds the title text, coupon list and refresh layout of a WalletSelectCouponsActivity and sends
 * back-area clicks to its no-argument onViewClicked; unbind clears these links once.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class WalletSelectCouponsBinding<T extends WalletSelectCouponsActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View backView;

  public WalletSelectCouponsBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing goes in order: first the activity's fields, then the listener, and last target
    // itself, which marks the binding as spent for the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
