/*
 * Wires a ChargingUnFinishIndentActivity to its layout. The constructor looks up the title text,
 * the list and the refresh layout in the given source and stores them on the target. It also gives
 * the back area a debounced click listener that calls the target's no-argument onViewClicked.
 * unbind undoes each of these steps.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class ChargingUnFinishIndentActivity_Unbinder<T extends ChargingUnFinishIndentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back area after the target's fields
   * are cleared.
   */
  private View backView;

  public ChargingUnFinishIndentActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
