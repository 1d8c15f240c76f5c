/*
 * Connects the repair call-back detail screen's layout to its activity through ButterKnife's
 * Finder. The constructor looks up each required view by resource id and stores it in a field of
 * the target. It also attaches debounced click listeners to the back row and the read-more text,
 * and both forward to the target's onViewClicked. Calling unbind once, after the views are no
 * longer needed, nulls those fields and detaches both listeners. A second call to unbind throws.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

/**
 * T can be the activity or a subclass of it, so one binder serves both; every field it writes must
 * stay non-private in the target.
 */
public class RepairCallBackDetailBinder<T extends RepairCallBackDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Kept here because unbind nulls target.importBackRelayout before it detaches listeners, and
   * this reference is needed to remove the back-row click listener.
   */
  private View importBackView;

  /**
   * The read-more view has no field on the target, so this is the only reference through which
   * unbind can remove its listener.
   */
  private View readMoreView;

  /**
   * The finder searches source, the activity or a view, for each id; a required view that is
   * absent or of the wrong class throws immediately, so construction is all-or-nothing.
   */
  public RepairCallBackDetailBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method that need this view, and it appears in
    // the exception message when the id is not found.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout, so the same lookup serves both
    // the field assignment and the click binding.
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    importBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here on are lookup-and-cast only, with no listener, so unbind just nulls
    // them.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteMoreIv = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_more_iv, "field 'importTitlebarCompleteMoreIv'", ImageView.class);
    target.importTranTitle = finder.findRequiredViewAsType(source, R.id.import_tran_title, "field 'importTranTitle'", LinearLayout.class);
    target.activityRepairCallBackDetailNo = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_no, "field 'activityRepairCallBackDetailNo'", TextView.class);
    target.activityRepairCallBackDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_price, "field 'activityRepairCallBackDetailPrice'", TextView.class);
    target.activityRepairCallBackDetailYesLl = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_yes_ll, "field 'activityRepairCallBackDetailYesLl'", LinearLayout.class);
    target.activityRepairCallBackDetailCreateTime = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_create_time, "field 'activityRepairCallBackDetailCreateTime'", TextView.class);
    target.activityRepairCallBackDetailName = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_name, "field 'activityRepairCallBackDetailName'", TextView.class);
    target.activityRepairCallBackDetailPhone = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_phone, "field 'activityRepairCallBackDetailPhone'", TextView.class);
    target.activityRepairCallBackDetailCommunity = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_community, "field 'activityRepairCallBackDetailCommunity'", TextView.class);
    target.activityRepairCallBackDetailTime = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_time, "field 'activityRepairCallBackDetailTime'", TextView.class);
    target.activityRepairCallBackDetailType = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_type, "field 'activityRepairCallBackDetailType'", TextView.class);
    target.activityRepairCallBackDetailContent = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_content, "field 'activityRepairCallBackDetailContent'", TextView.class);
    target.activityRepairCallBackDetailPic = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_pic, "field 'activityRepairCallBackDetailPic'", RecyclerView.class);
    target.activityRepairCallBackDetailNote = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_note, "field 'activityRepairCallBackDetailNote'", TextView.class);
    target.activityRepairCallBackDetailNewReply = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply, "field 'activityRepairCallBackDetailNewReply'", LinearLayout.class);
    // The field name and the layout id differ here; renaming the id in the layout means changing
    // this line as well as R.id.
    target.repairReplyCountTv = finder.findRequiredViewAsType(source, R.id.repair_detail_reply_count_tv, "field 'repairReplyCountTv'", TextView.class);
    target.activityRepairCallBackDetailNewReplyIcon = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply_icon, "field 'activityRepairCallBackDetailNewReplyIcon'", ImageView.class);
    target.activityRepairCallBackDetailNewReplyName = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply_name, "field 'activityRepairCallBackDetailNewReplyName'", TextView.class);
    target.activityRepairCallBackDetailNewReplyTime = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply_time, "field 'activityRepairCallBackDetailNewReplyTime'", TextView.class);
    target.activityRepairCallBackDetailNewReplyContent = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply_content, "field 'activityRepairCallBackDetailNewReplyContent'", TextView.class);
    target.activityRepairCallBackDetailNewReplyOne = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_new_reply_one, "field 'activityRepairCallBackDetailNewReplyOne'", LinearLayout.class);
    target.activityRepairCallBackDetailOkCall = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_ok_call, "field 'activityRepairCallBackDetailOkCall'", LinearLayout.class);
    target.activityRepairCallBackDetailOkPayState = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_ok_pay_state, "field 'activityRepairCallBackDetailOkPayState'", TextView.class);
    target.activityRepairCallBackDetailOkPay = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_ok_pay, "field 'activityRepairCallBackDetailOkPay'", LinearLayout.class);
    target.activityRepairCallBackDetailOkCallPay = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_ok_call_pay, "field 'activityRepairCallBackDetailOkCallPay'", LinearLayout.class);
    target.activityRepairCallBackDetailNoCall = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_detail_no_call, "field 'activityRepairCallBackDetailNoCall'", LinearLayout.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    // This view is looked up only to receive clicks, and it shares onViewClicked with the back
    // row, so the handler has to tell the two apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.repair_detail_reply_readmore_tv, "method 'onViewClicked'");
    readMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and all the writes that follow use one reference.
    T target = this.target;
    // A second unbind, or an unbind after a failed setup, fails loudly here instead of reaching
    // the listener lines, which would dereference views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the target drop its references to the inflated hierarchy.
    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteMoreIv = null;
    target.importTranTitle = null;
    target.activityRepairCallBackDetailNo = null;
    target.activityRepairCallBackDetailPrice = null;
    target.activityRepairCallBackDetailYesLl = null;
    target.activityRepairCallBackDetailCreateTime = null;
    target.activityRepairCallBackDetailName = null;
    target.activityRepairCallBackDetailPhone = null;
    target.activityRepairCallBackDetailCommunity = null;
    target.activityRepairCallBackDetailTime = null;
    target.activityRepairCallBackDetailType = null;
    target.activityRepairCallBackDetailContent = null;
    target.activityRepairCallBackDetailPic = null;
    target.activityRepairCallBackDetailNote = null;
    target.activityRepairCallBackDetailNewReply = null;
    target.repairReplyCountTv = null;
    target.activityRepairCallBackDetailNewReplyIcon = null;
    target.activityRepairCallBackDetailNewReplyName = null;
    target.activityRepairCallBackDetailNewReplyTime = null;
    target.activityRepairCallBackDetailNewReplyContent = null;
    target.activityRepairCallBackDetailNewReplyOne = null;
    target.activityRepairCallBackDetailOkCall = null;
    target.activityRepairCallBackDetailOkPayState = null;
    target.activityRepairCallBackDetailOkPay = null;
    target.activityRepairCallBackDetailOkCallPay = null;
    target.activityRepairCallBackDetailNoCall = null;
    target.importTitlebarCompleteText = null;

    // Each listener holds the target through its captured variable, so removing the listener
    // breaks the link from the view back to the activity.
    importBackView.setOnClickListener(null);
    importBackView = null;
    readMoreView.setOnClickListener(null);
    readMoreView = null;

    // Cleared last, so the guard above rejects any further unbind only after everything has been
    // released.
    this.target = null;
  }
}
