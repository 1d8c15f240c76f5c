/*
 * Binds MyCardActivity's views and click handlers to a layout source, and later clears them. The
 * constructor looks up each required view through the Finder, stores it on the activity's fields,
 * and wires the add and back views to onViewClicked. unbind reverses every step and can run only
 * once.
 */
package com.zalvofen.smartcommunity.ui.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class MyCardActivityUnbinder<T extends com.zalvofen.smartcommunity.ui.user.card.MyCardActivity>
    implements Unbinder {
  protected T target;

  /**
   * The add and back views are kept here so that unbind can remove their click listeners. The back
   * view has no field on the activity, so backView is the only handle to it.
   */
  private View ivAddView;

  private View backView;

  public MyCardActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.iv_my_card_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_my_card_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing wrapper filters rapid repeated taps so they do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
