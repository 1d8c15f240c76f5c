/*
 * Connects the reimbursement-application screen's views to its activity through ButterKnife's
 * Unbinder contract. The constructor looks up each required view id in the source through the
 * Finder, casts it, and stores it in a field of the target. For six views it also installs a
 * debouncing click listener that forwards to target.onViewClicked(v), and keeps those six views in
 * private fields here. unbind reverses this: it clears the target's view fields, detaches the six
 * listeners and drops the target, and may be called only once per binding.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ReimburseApplyBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set once in the constructor and nulled by unbind,
   * which treats null here as its already-unbound marker.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners; three of them (back, goods state, xieyi) have no matching field in the activity at
   * all.
   */
  private View reasonView;

  private View submitView;

  private View accountTypeView;

  private View backView;

  private View goodsStateView;

  private View reasonXieyiView;

  /**
   * Lookups run against source, which the Finder resolves. Each findRequired call fails at once if
   * the id is absent or the view is not of the requested class, so a layout that drops or retypes
   * any of these ids breaks binding before the screen is used, leaving fields assigned up to that
   * point in place.
   */
  public ReimburseApplyBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityReimburseApplyDetailDetailPic = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_pic, "field 'activityReimburseApplyDetailDetailPic'", ImageView.class);
    target.activityReimburseApplyDetailDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_price, "field 'activityReimburseApplyDetailDetailPrice'", TextView.class);
    target.activityReimburseApplyDetailDetailName = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_name, "field 'activityReimburseApplyDetailDetailName'", TextView.class);
    target.activityReimburseApplyDetailDetailOldPrice = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_old_price, "field 'activityReimburseApplyDetailDetailOldPrice'", TextView.class);
    target.activityReimburseApplyDetailDetailNumTv = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_num_tv, "field 'activityReimburseApplyDetailDetailNumTv'", TextView.class);
    target.activityReimburseApplyDetailDetailNum = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_detail_num, "field 'activityReimburseApplyDetailDetailNum'", TextView.class);
    target.activityReimburseApplyDetailShopDetail = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_shop_detail, "field 'activityReimburseApplyDetailShopDetail'", LinearLayout.class);
    target.activityReimburseApplyDetailGoodsStateTv = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_goods_state_tv, "field 'activityReimburseApplyDetailGoodsStateTv'", TextView.class);
    target.activityReimburseApplyDetailReasonTv = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_reason_tv, "field 'activityReimburseApplyDetailReasonTv'", TextView.class);
    // This view serves both a field and a click handler, so it is looked up untyped first, then
    // cast for the field, and the raw view is kept for listener setup and later removal.
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_reason, "field 'activityReimburseApplyDetailReason' and method 'onViewClicked'");
    target.activityReimburseApplyDetailReason = finder.castView(view, R.id.activity_reimburse_apply_detail_reason, "field 'activityReimburseApplyDetailReason'", LinearLayout.class);
    reasonView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the six sources
    // apart by the view's id; the debouncing base class drops extra taps that arrive before the
    // previous click has been processed.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not this.target, so the listener keeps
        // the activity reachable until setOnClickListener(null) in unbind removes it.
        target.onViewClicked(v);
      }
    });
    target.activityReimburseApplyDetailNameEt = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_name_et, "field 'activityReimburseApplyDetailNameEt'", EditText.class);
    target.activityReimburseApplyDetailContentEt = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_content_et, "field 'activityReimburseApplyDetailContentEt'", EditText.class);
    target.activityReimburseApplyDetailAcconttEt = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_account_et, "field 'activityReimburseApplyDetailAcconttEt'", EditText.class);
    target.activityReimburseApplyDetailPics = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_pics, "field 'activityReimburseApplyDetailPics'", RecyclerView.class);
    target.activityReimburseApplyDetailCheckbox = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_checkbox, "field 'activityReimburseApplyDetailCheckbox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_submit_btn, "field 'activityReimburseApplyDetailSubmitBtn' and method 'onViewClicked'");
    target.activityReimburseApplyDetailSubmitBtn = finder.castView(view, R.id.activity_reimburse_apply_detail_submit_btn, "field 'activityReimburseApplyDetailSubmitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_account_type, "field 'activityReimburseApplyDetailAccountType' and method 'onViewClicked'");
    target.activityReimburseApplyDetailAccountType = finder.castView(view, R.id.activity_reimburse_apply_detail_account_type, "field 'activityReimburseApplyDetailAccountType'", TextView.class);
    accountTypeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityReimburseApplyDetailMoneyTv = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_detail_money_tv, "field 'activityReimburseApplyDetailMoneyTv'", TextView.class);
    // The description names only the method because the back view has no field in the activity; a
    // missing id still fails binding.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_goods_state, "method 'onViewClicked'");
    goodsStateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_reimburse_apply_detail_reason_xieyi, "method 'onViewClicked'");
    reasonXieyiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once; a second call finds target null and throws IllegalStateException
   * instead of dereferencing the view fields already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its view hierarchy; the activity must not touch these fields after unbind.
    target.importTitlebarMsgText = null;
    target.activityReimburseApplyDetailDetailPic = null;
    target.activityReimburseApplyDetailDetailPrice = null;
    target.activityReimburseApplyDetailDetailName = null;
    target.activityReimburseApplyDetailDetailOldPrice = null;
    target.activityReimburseApplyDetailDetailNumTv = null;
    target.activityReimburseApplyDetailDetailNum = null;
    target.activityReimburseApplyDetailShopDetail = null;
    target.activityReimburseApplyDetailGoodsStateTv = null;
    target.activityReimburseApplyDetailReasonTv = null;
    target.activityReimburseApplyDetailReason = null;
    target.activityReimburseApplyDetailNameEt = null;
    target.activityReimburseApplyDetailContentEt = null;
    target.activityReimburseApplyDetailAcconttEt = null;
    target.activityReimburseApplyDetailPics = null;
    target.activityReimburseApplyDetailCheckbox = null;
    target.activityReimburseApplyDetailSubmitBtn = null;
    target.activityReimburseApplyDetailAccountType = null;
    target.activityReimburseApplyDetailMoneyTv = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // still holds the activity through its captured target.
    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    accountTypeView.setOnClickListener(null);
    accountTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    goodsStateView.setOnClickListener(null);
    goodsStateView = null;
    reasonXieyiView.setOnClickListener(null);
    reasonXieyiView = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
