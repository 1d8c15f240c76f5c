/*
 * Binds the merchant detail screen's views to a MerchantDetailActivity's fields and routes two
 * clicks to its onViewClicked. The constructor finds each view by resource id through the Finder
 * and assigns it to the target. unbind nulls the same fields and detaches the listeners. The
 * target and two clickable views are the only state, so unbind works once after construction and
 * throws on a repeat.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.NoScrollWebView;

public class MerchantDetailActivityBinder<T extends MerchantDetailActivity>  implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the look-more view.
   */
  private View lookMoreView;

  /**
   * Back-bar view wired to onViewClicked with no activity field, so this reference is unbind's
   * only way to reach it.
   */
  private View target2;

  public MerchantDetailActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    View view;
    // One lookup serves both the field and the listener: the view is fetched as a plain View, then
    // cast to LinearLayout, and castView fails if the layout declares another type.
    view = finder.findRequiredView(source, R.id.merchant_look_more_tv, "field 'merchantLookMoreTv' and method 'onViewClicked'");
    target.merchantLookMoreTv = finder.castView(view, R.id.merchant_look_more_tv, "field 'merchantLookMoreTv'", LinearLayout.class);
    this.lookMoreView = view;
    // The debouncing listener ignores clicks until its reset is posted back after a click, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.merchantDeatalWb = finder.findRequiredViewAsType(source, R.id.merchant_deatal_wb, "field 'merchantDeatalWb'", NoScrollWebView.class);
    target.merchantFooterRv = finder.findRequiredViewAsType(source, R.id.merchant_deatal_gv, "field 'merchantFooterRv'", GridViewForScrollView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.merchant_detail_smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.newsProgressBar = finder.findRequiredViewAsType(source, R.id.merchant_progress_bar, "field 'newsProgressBar'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.merchant_detail_scrollview, "field 'scrollView'", ScrollView.class);
    target.likeHintLinearLayout = finder.findRequiredViewAsType(source, R.id.merchant_my_goods_ll, "field 'likeHintLinearLayout'", LinearLayout.class);
    target.progressBarRl = finder.findRequiredViewAsType(source, R.id.progress_bar_rl, "field 'progressBarRl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    this.target2 = view;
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
    // After a first unbind the target is null, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.merchantLookMoreTv = null;
    target.merchantDeatalWb = null;
    target.merchantFooterRv = null;
    target.smartRefreshLayout = null;
    target.newsProgressBar = null;
    target.scrollView = null;
    target.likeHintLinearLayout = null;
    target.progressBarRl = null;

    // The anonymous listeners capture the target, so clearing them stops the views from keeping
    // the activity reachable.
    this.lookMoreView.setOnClickListener(null);
    this.lookMoreView = null;
    this.target2.setOnClickListener(null);
    this.target2 = null;

    this.target = null;
  }
}
