/*
 * Binds the reimbursement-detail screen's views to its activity. Seventeen views, mostly text
 * views plus an image, a LinearLayout and a RelativeLayout, are looked up by id, cast and written
 * into the activity's fields. The back view and a call view are click-only and get debouncing
 * listeners that forward the tapped view to target.onViewClicked(v). The two click views are kept
 * in private fields so unbind can detach them after nulling the activity's fields and releasing
 * the target.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ReimburseApplyDetailSuccessBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for listener removal; the call view has no field on the activity.
   */
  private View callView;

  private View backView;

  /**
   * Field lookups run before listener setup, and any missing id or wrong view type stops binding
   * right there, leaving the fields already assigned in place and no listeners installed.
   */
  public ReimburseApplyDetailSuccessBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.activityReimburseApplyDetailState = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_state, "field 'activityReimburseApplyDetailState'", TextView.class);
    target.activityReimburseApplyDetailTime = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_time, "field 'activityReimburseApplyDetailTime'", TextView.class);
    target.activityReimburseApplyDetailAllMoney = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_all_money, "field 'activityReimburseApplyDetailAllMoney'", TextView.class);
    // The goods-state id is bound as a TextView here; the class requested must match the view the
    // layout places under this id, or the cast check fails.
    target.activityReimburseApplyDetailGoodsState = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_goods_state, "field 'activityReimburseApplyDetailGoodsState'", TextView.class);
    target.activityRepairCallBackDetailCommunity = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_community, "field 'activityRepairCallBackDetailCommunity'", TextView.class);
    target.activityReimburseApplyDetailDetailPic = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_pic, "field 'activityReimburseApplyDetailDetailPic'", ImageView.class);
    target.activityReimburseApplyDetailDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_price, "field 'activityReimburseApplyDetailDetailPrice'", TextView.class);
    target.activityReimburseApplyDetailDetailName = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_name, "field 'activityReimburseApplyDetailDetailName'", TextView.class);
    target.activityReimburseApplyDetailDetailOldPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_old_price, "field 'activityReimburseApplyDetailDetailOldPrice'", TextView.class);
    target.activityReimburseApplyDetailDetailNumTv = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_num_tv, "field 'activityReimburseApplyDetailDetailNumTv'", TextView.class);
    target.activityReimburseApplyDetailDetailNum = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_num, "field 'activityReimburseApplyDetailDetailNum'", TextView.class);
    target.activityReimburseApplyDetailShopDetail = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_shop_detail, "field 'activityReimburseApplyDetailShopDetail'", LinearLayout.class);
    target.activityReimburseApplyDetailReason = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_reason, "field 'activityReimburseApplyDetailReason'", TextView.class);
    target.activityReimburseApplyDetailMoney = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_money, "field 'activityReimburseApplyDetailMoney'", TextView.class);
    target.activityReimburseApplyDetailApplyTime = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_apply_time, "field 'activityReimburseApplyDetailApplyTime'", TextView.class);
    target.activityReimburseApplyDetailGoodsStateRl = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_goods_state_rl, "field 'activityReimburseApplyDetailGoodsStateRl'", RelativeLayout.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Both click views forward the view itself, so the handler must branch on its id to tell back
    // from call.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor argument, so this listener references the activity until
        // unbind clears it.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; the guard comes first because backView and
   * callView are null after the first release and would otherwise fail with a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seventeen fields set in the constructor are cleared, so the activity must not read them
    // after unbind.
    target.activityReimburseApplyDetailState = null;
    target.activityReimburseApplyDetailTime = null;
    target.activityReimburseApplyDetailAllMoney = null;
    target.activityReimburseApplyDetailGoodsState = null;
    target.activityRepairCallBackDetailCommunity = null;
    target.activityReimburseApplyDetailDetailPic = null;
    target.activityReimburseApplyDetailDetailPrice = null;
    target.activityReimburseApplyDetailDetailName = null;
    target.activityReimburseApplyDetailDetailOldPrice = null;
    target.activityReimburseApplyDetailDetailNumTv = null;
    target.activityReimburseApplyDetailDetailNum = null;
    target.activityReimburseApplyDetailShopDetail = null;
    target.activityReimburseApplyDetailReason = null;
    target.activityReimburseApplyDetailMoney = null;
    target.activityReimburseApplyDetailApplyTime = null;
    target.activityReimburseApplyDetailGoodsStateRl = null;
    target.importTitlebarMsgText = null;

    // Detaching the listeners cuts the link from the views to the activity, which each anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;

    // Nulled last; this is the state the guard above checks.
    this.target = null;
  }
}
