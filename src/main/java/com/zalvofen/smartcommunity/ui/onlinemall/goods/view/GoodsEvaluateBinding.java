/*
 * Binds the goods evaluation screen's title bar texts, list and refresh layout to its activity,
 * plus one debounced click listener on the back area that passes the clicked view to
 * onViewClicked. unbind clears the five target fields and that listener, and may run only once.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

/**商品评价*/
public class GoodsEvaluateBinding<T extends GoodsEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back listener. It is the same view stored in
   * target.importBackRelayout.
   */
  private View backView;

  public GoodsEvaluateBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This view is needed both as a field and as the listener's owner, so it is found once and
    // then cast to LinearLayout. A missing id or wrong type fails construction with the quoted
    // description.
    View view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_shop_evaluate_lv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_shop_evaluate_pcfl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so backView, already cleared, is never
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
