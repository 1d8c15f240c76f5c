/*
 * Binds a screen with a title and five product-detail views (image, price, name, old price,
 * number), which go into the activity's fields. Back, only-money and money-goods are click-only
 * views whose debouncing listeners all forward the tapped view to target.onViewClicked(v). unbind
 * clears the six fields, detaches the three listeners and releases the target.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ReimburseApplyTypeBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyTypeActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * The two choice views are kept here only to allow listener removal; the activity sees them only
   * as the view passed to onViewClicked.
   */
  private View onlyMoneyView;

  private View moneyGoodsView;

  public ReimburseApplyTypeBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityReimburseApplyTypeDetailPic = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_type_detail_pic, "field 'activityReimburseApplyTypeDetailPic'", ImageView.class);
    target.activityReimburseApplyTypeDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_type_detail_price, "field 'activityReimburseApplyTypeDetailPrice'", TextView.class);
    target.activityReimburseApplyTypeDetailName = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_type_detail_name, "field 'activityReimburseApplyTypeDetailName'", TextView.class);
    target.activityReimburseApplyTypeDetailOldPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_type_detail_old_price, "field 'activityReimburseApplyTypeDetailOldPrice'", TextView.class);
    target.activityReimburseApplyTypeDetailNum = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_type_detail_num, "field 'activityReimburseApplyTypeDetailNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both choice views share the handler with back, so onViewClicked must switch on the view id
    // to know which option was tapped.
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_only_money, "method 'onViewClicked'");
    onlyMoneyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_money_goods, "method 'onViewClicked'");
    moneyGoodsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws; the guard must come before the setOnClickListener(null) calls below,
   * which would otherwise hit null view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityReimburseApplyTypeDetailPic = null;
    target.activityReimburseApplyTypeDetailPrice = null;
    target.activityReimburseApplyTypeDetailName = null;
    target.activityReimburseApplyTypeDetailOldPrice = null;
    target.activityReimburseApplyTypeDetailNum = null;

    // Listeners hold the activity through the captured constructor argument, so they are detached
    // before the view references go.
    backView.setOnClickListener(null);
    backView = null;
    onlyMoneyView.setOnClickListener(null);
    onlyMoneyView = null;
    moneyGoodsView.setOnClickListener(null);
    moneyGoodsView = null;

    this.target = null;
  }
}
