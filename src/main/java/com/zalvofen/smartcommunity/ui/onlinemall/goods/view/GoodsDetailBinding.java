/*
 * Connects the goods detail screen's layout to its activity. The constructor looks up each
 * required view in source, casts it, and stores it in a field of the target. It also attaches
 * debounced click listeners to seven views, and each listener passes the clicked View to the same
 * target.onViewClicked, so the activity tells the sources apart by that view. The binding keeps
 * the target and the seven clicked views so that unbind can clear the target's fields and detach
 * every listener. unbind may run only once, and afterwards the binding holds no references.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.MyRatingBar;
import com.zalvofen.smartcommunity.widget.NoScrollWebView;
import com.zalvofen.smartcommunity.widget.ObservableScrollView;

/**商品详情*/
public class GoodsDetailBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * The activity whose view fields are filled. It is non-null from construction until unbind, and
   * unbind uses its null state to detect a second call.
   */
  protected T target;

  /**
   * This and the six view fields below exist only so that unbind can remove the click listener
   * from the same view that received it.
   */
  private View merchantLookMoreView;

  private View evaluateView;

  private View shareView;

  private View collectView;

  private View buyView;

  /**
   * The back area and the evaluate title are clickable but have no matching field on the target,
   * so these two references are the only way to detach their listeners.
   */
  private View backView;

  private View evaluateTitleView;

  /**
   * Each Finder lookup throws an exception naming the quoted field or method if the id is absent
   * from source or the view is not of the requested type. So a layout change that drops or retypes
   * one of these views makes construction fail rather than leave a null field.
   */
  public GoodsDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importBackReturnIv = finder.findRequiredViewAsType(source, R.id.import_back_return_iv, "field 'importBackReturnIv'", ImageView.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTranTitle = finder.findRequiredViewAsType(source, R.id.import_tran_title, "field 'importTranTitle'", LinearLayout.class);
    target.activityShopDetailBanner = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_banner, "field 'activityShopDetailBanner'", ConvenientBanner.class);
    target.activityShopDetailInfoName = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_name, "field 'activityShopDetailInfoName'", TextView.class);
    target.activityShopDetailInfoPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_price, "field 'activityShopDetailInfoPrice'", TextView.class);
    target.activityShopDetailInfoOldPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_old_price, "field 'activityShopDetailInfoOldPrice'", TextView.class);
    target.activityShopDetailInfoInventory = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_inventory, "field 'activityShopDetailInfoInventory'", TextView.class);
    target.activityShopDetailInfoSales = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_sales, "field 'activityShopDetailInfoSales'", TextView.class);
    target.activityShopDetailInfoEvaluateTitleNum = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_title_num, "field 'activityShopDetailInfoEvaluateTitleNum'", TextView.class);
    target.activityShopDetailInfoEvaluateIcon = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_icon, "field 'activityShopDetailInfoEvaluateIcon'", ImageView.class);
    target.activityShopDetailInfoEvaluateName = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_name, "field 'activityShopDetailInfoEvaluateName'", TextView.class);
    target.activityShopDetailInfoEvaluateTime1 = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_time1, "field 'activityShopDetailInfoEvaluateTime1'", TextView.class);
    target.activityShopDetailInfoEvaluateBody = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_body, "field 'activityShopDetailInfoEvaluateBody'", TextView.class);
    target.activityShopDetailInfoEvaluateTime = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_time, "field 'activityShopDetailInfoEvaluateTime'", TextView.class);
    // The lookup and the cast are split because the same raw View is needed both as the typed
    // field and as the owner of the listener. The description names both uses, so an error for a
    // missing id reports both.
    View view = finder.findRequiredView(source, R.id.merchant_look_more_tv, "field 'merchantLookMoreTv' and method 'onViewClicked'");
    target.merchantLookMoreTv = finder.castView(view, R.id.merchant_look_more_tv, "field 'merchantLookMoreTv'", LinearLayout.class);
    // The local view is reassigned for the next clickable view, so its reference must be copied to
    // a field before that happens.
    merchantLookMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, which guards these actions against double taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          // The view is passed through unchanged, so onViewClicked receives the same object that
          // merchantLookMoreView holds.
          target.onViewClicked(v);
        }
      });
    target.activityShopDetailInfoEvaluateDivder = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_divder, "field 'activityShopDetailInfoEvaluateDivder'", TextView.class);
    // The local view is reused here; merchantLookMoreView already keeps the previous view for
    // unbind.
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_evaluate, "field 'activityShopDetailInfoEvaluate' and method 'onViewClicked'");
    target.activityShopDetailInfoEvaluate = finder.castView(view, R.id.activity_shop_detail_info_evaluate, "field 'activityShopDetailInfoEvaluate'", RelativeLayout.class);
    evaluateView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.webViewTopLl = finder.findRequiredViewAsType(source, R.id.webview_top_ll, "field 'webViewTopLl'", LinearLayout.class);
    target.bottomLl = finder.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.activityShopDetailWebview = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_webview, "field 'activityShopDetailWebview'", NoScrollWebView.class);
    // The field name and the id differ, since this grid is found under
    // include_guess_you_like_gridview. Renaming either side must keep this pairing.
    target.activityShopDetailGuess = finder.findRequiredViewAsType(source, R.id.include_guess_you_like_gridview, "field 'activityShopDetailGuess'", GridViewForScrollView.class);
    target.activityShopScrollview = finder.findRequiredViewAsType(source, R.id.activity_shop_scrollview, "field 'activityShopScrollview'", ObservableScrollView.class);
    target.activityShopDetailGuessFrame = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_guess_frame, "field 'activityShopDetailGuessFrame'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_share, "field 'activityShopDetailInfoShare' and method 'onViewClicked'");
    target.activityShopDetailInfoShare = finder.castView(view, R.id.activity_shop_detail_info_share, "field 'activityShopDetailInfoShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_collect, "field 'activityShopDetailInfoCollect' and method 'onViewClicked'");
    target.activityShopDetailInfoCollect = finder.castView(view, R.id.activity_shop_detail_info_collect, "field 'activityShopDetailInfoCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_buy, "field 'activityShopDetailInfoBuy' and method 'onViewClicked'");
    target.activityShopDetailInfoBuy = finder.castView(view, R.id.activity_shop_detail_info_buy, "field 'activityShopDetailInfoBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.activityShopDetail = finder.findRequiredViewAsType(source, R.id.activity_shop_detail, "field 'activityShopDetail'", LinearLayout.class);
    target.activityShopCommentDetailLevel = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_level, "field 'activityShopCommentDetailLevel'", MyRatingBar.class);
    // Found only to attach the listener. The description names just the method, and no target
    // field receives this view.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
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
    // Like the back area, the evaluate title is clickable but is not exposed as a field, so it
    // shares onViewClicked with the evaluate row and must be told apart by the view.
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_evaluate_title, "method 'onViewClicked'");
    evaluateTitleView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Reverses the constructor: it clears every target field the constructor set, then removes each
   * listener and drops the binding's own references. The null check makes a second call throw
   * IllegalStateException instead of calling setOnClickListener on view fields that are already
   * null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds the layout's views through these
    // fields.
    target.importBackReturnIv = null;
    target.importTitlebarMsgText = null;
    target.importTranTitle = null;
    target.activityShopDetailBanner = null;
    target.activityShopDetailInfoName = null;
    target.activityShopDetailInfoPrice = null;
    target.activityShopDetailInfoOldPrice = null;
    target.activityShopDetailInfoInventory = null;
    target.activityShopDetailInfoSales = null;
    target.activityShopDetailInfoEvaluateTitleNum = null;
    target.activityShopDetailInfoEvaluateIcon = null;
    target.activityShopDetailInfoEvaluateName = null;
    target.activityShopDetailInfoEvaluateTime1 = null;
    target.activityShopDetailInfoEvaluateBody = null;
    target.activityShopDetailInfoEvaluateTime = null;
    target.merchantLookMoreTv = null;
    target.activityShopDetailInfoEvaluateDivder = null;
    target.activityShopDetailInfoEvaluate = null;
    target.webViewTopLl = null;
    target.bottomLl = null;
    target.activityShopDetailWebview = null;
    target.activityShopDetailGuess = null;
    target.activityShopScrollview = null;
    target.activityShopDetailGuessFrame = null;
    target.activityShopDetailInfoShare = null;
    target.activityShopDetailInfoCollect = null;
    target.activityShopDetailInfoBuy = null;
    target.activityShopDetail = null;
    target.activityShopCommentDetailLevel = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable from the view after unbind.
    merchantLookMoreView.setOnClickListener(null);
    merchantLookMoreView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
    evaluateTitleView.setOnClickListener(null);
    evaluateTitleView = null;

    // Cleared last, so the guard above trips on a later call only after every earlier step here
    // has completed.
    this.target = null;
  }
}
