/*
 * Fills the six view fields of a GoodsEvaluateAdapter.ViewHolder from its row view and later
 * clears them. The constructor does every lookup at once and keeps the holder. unbind nulls each
 * field and then the holder reference, so a second call finds nothing to clear and throws.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.MyRatingBar;

import butterknife.internal.Finder;

public class GoodsEvaluateViewHolderUnbinder<T extends GoodsEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoodsEvaluateViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.activityShopDetailInfoEvaluateIcon = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_icon, "field 'activityShopDetailInfoEvaluateIcon'", ImageView.class);
    target.activityShopDetailInfoEvaluateName = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_name, "field 'activityShopDetailInfoEvaluateName'", TextView.class);
    target.activityShopDetailInfoEvaluateBody = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_body, "field 'activityShopDetailInfoEvaluateBody'", TextView.class);
    target.activityShopDetailInfoEvaluateTime = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_time, "field 'activityShopDetailInfoEvaluateTime'", TextView.class);
    target.activityShopDetailInfoEvaluateTime1 = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_evaluate_time1, "field 'activityShopDetailInfoEvaluateTime1'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_level, "field 'ratingBar'", MyRatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the row's views be released even while the holder object is still
    // referenced.
    target.activityShopDetailInfoEvaluateIcon = null;
    target.activityShopDetailInfoEvaluateName = null;
    target.activityShopDetailInfoEvaluateBody = null;
    target.activityShopDetailInfoEvaluateTime = null;
    target.activityShopDetailInfoEvaluateTime1 = null;
    target.ratingBar = null;

    this.target = null;
  }
}
