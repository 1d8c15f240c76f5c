/*
 * Binds the returns-detail screen's views to its activity. Eleven display and input views (text
 * views, three edit texts and a photo RecyclerView) are stored straight into the activity's
 * fields. Two click-only views, back and sure, get debouncing listeners that pass the clicked view
 * to target.onViewClicked(v). unbind clears those fields, detaches both listeners and drops the
 * target, and it throws if called a second time.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ReimburseApplyDetailReturnsBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailReturnsActivity> implements Unbinder {
  protected T target;

  /**
   * Back and sure have no field on the activity; they are kept here only so unbind can remove
   * their listeners.
   */
  private View backView;

  private View sureView;

  /**
   * Each lookup fails immediately if its id is missing from source or has the wrong view class, so
   * every id bound here must exist in the layout with the requested type.
   */
  public ReimburseApplyDetailReturnsBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.reimburseApplyTimeTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_time_tv, "field 'reimburseApplyTimeTv'", TextView.class);
    target.reimburseApplyStateTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_state_tv, "field 'reimburseApplyStateTv'", TextView.class);
    target.reimburseApplyMoneynumTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_moneynum_tv, "field 'reimburseApplyMoneynumTv'", TextView.class);
    target.reimburseApplyAddressTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_address_tv, "field 'reimburseApplyAddressTv'", TextView.class);
    target.reimburseApplyCompanyEt = finder.findRequiredViewAsType(source, R.id.reimburse_apply_company_et, "field 'reimburseApplyCompanyEt'", EditText.class);
    target.reimburseApplyExpressnumberEt = finder.findRequiredViewAsType(source, R.id.reimburse_apply_expressnumber_et, "field 'reimburseApplyExpressnumberEt'", EditText.class);
    target.reimburseApplyDelivergoodsExplainEt = finder.findRequiredViewAsType(source, R.id.reimburse_apply_delivergoods_explain_et, "field 'reimburseApplyDelivergoodsExplainEt'", EditText.class);
    target.reimburseApplyPhotoContainerRv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_photo_container_rv, "field 'reimburseApplyPhotoContainerRv'", RecyclerView.class);
    target.reimburseApplyConsigneeNameTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_consignee_name_tv, "field 'reimburseApplyConsigneeNameTv'", TextView.class);
    target.reimburseApplyConsigneePhonenumTv = finder.findRequiredViewAsType(source, R.id.reimburse_apply_consignee_phonenum_tv, "field 'reimburseApplyConsigneePhonenumTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // Both listeners call the same handler with the tapped view, so the activity distinguishes
    // back from sure by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reimburse_apply_sure_btn, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Works only once. A null target marks a binding already released, and that check comes before
   * any use of backView or sureView, which are null after the first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.reimburseApplyTimeTv = null;
    target.reimburseApplyStateTv = null;
    target.reimburseApplyMoneynumTv = null;
    target.reimburseApplyAddressTv = null;
    target.reimburseApplyCompanyEt = null;
    target.reimburseApplyExpressnumberEt = null;
    target.reimburseApplyDelivergoodsExplainEt = null;
    target.reimburseApplyPhotoContainerRv = null;
    target.reimburseApplyConsigneeNameTv = null;
    target.reimburseApplyConsigneePhonenumTv = null;

    // Listeners capture the activity through the final constructor parameter, so they are removed
    // before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
