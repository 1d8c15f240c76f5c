/*
 * Binds the views of a WalletParticularsListActivity layout to its fields and sends clicks on the
 * title-bar more icon and on the back area to the activity's onViewClicked. Both clicks go to that
 * one method, which gets the clicked view so it can tell them apart. The constructor does every
 * lookup at once, and unbind undoes them. unbind can run only once per instance, and the activity
 * must not use these fields after it.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class WalletParticularsListBinding<T extends WalletParticularsListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor; backView is kept for
   * the same reason.
   */
  private View completeMoreView;

  private View backView;

  public WalletParticularsListBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView throws if the id is
    // missing from source, and castView then checks that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_more_iv, "field 'importTitlebarCompleteMoreIv' and method 'onViewClicked'");
    target.importTitlebarCompleteMoreIv = finder.castView(view, R.id.import_titlebar_complete_more_iv, "field 'importTitlebarCompleteMoreIv'", ImageView.class);
    completeMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteMoreIv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable after unbind.
    completeMoreView.setOnClickListener(null);
    completeMoreView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
