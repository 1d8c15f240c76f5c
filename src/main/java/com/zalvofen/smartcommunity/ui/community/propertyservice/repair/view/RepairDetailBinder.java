/*
 * Binds the repair request form to its activity. The constructor stores the input fields, text
 * views and two RecyclerViews in the target. It routes six clickable views to the target's single
 * onClick through debounced listeners: complete, add-phone, submit, back, time row and address
 * row. Three of these also become target fields, and the other three exist only as listener hosts.
 * unbind, called once, nulls the fields and detaches the six listeners through references the
 * binder keeps for itself.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

/**
 * Every field written below must be accessible on RepairDetailActivity or its subclass.
 */
public class RepairDetailBinder<T extends RepairDetailActivity> implements Unbinder {
  protected T target;

  private View completeView;

  private View addPhoneView;

  private View submitView;

  private View importBackView;

  private View timeView;

  private View addressView;

  /**
   * Lookups run in order and the first missing or mistyped view throws, leaving any earlier
   * listeners attached.
   */
  public RepairDetailBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // One lookup both fills the field and hosts the click listener, and the description lists both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onClick'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    completeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repairdetailUsernameEt = finder.findRequiredViewAsType(source, R.id.repairdetail_username_et, "field 'repairdetailUsernameEt'", EditText.class);
    target.repairdetailUserphonenumEt = finder.findRequiredViewAsType(source, R.id.repairdetail_userphonenum_et, "field 'repairdetailUserphonenumEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.repairdetail_addphonenum_tv, "field 'repairdetailAddphonenumTv' and method 'onClick'");
    // The view is cast to ImageView, so the layout element under this id must be an ImageView.
    target.repairdetailAddphonenumTv = finder.castView(view, R.id.repairdetail_addphonenum_tv, "field 'repairdetailAddphonenumTv'", ImageView.class);
    addPhoneView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repairdetailUseraddresTv = finder.findRequiredViewAsType(source, R.id.repairdetail_useraddres_tv, "field 'repairdetailUseraddresTv'", TextView.class);
    target.repairdetailServicetimeTv = finder.findRequiredViewAsType(source, R.id.repairdetail_servicetime_tv, "field 'repairdetailServicetimeTv'", TextView.class);
    target.rapairProblemDescriptionEt = finder.findRequiredViewAsType(source, R.id.rapair_problem_description_et, "field 'rapairProblemDescriptionEt'", EditText.class);
    target.repairdetailRemarkEt = finder.findRequiredViewAsType(source, R.id.repairdetail_remark_et, "field 'repairdetailRemarkEt'", EditText.class);
    // The submit button is also kept as a field, so the activity can change it as well as react to
    // its clicks.
    view = finder.findRequiredView(source, R.id.repair_detail_submit_btn, "field 'repairDetailSubmitBtn' and method 'onClick'");
    target.repairDetailSubmitBtn = finder.castView(view, R.id.repair_detail_submit_btn, "field 'repairDetailSubmitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repairDetailPhotoRecycleView = finder.findRequiredViewAsType(source, R.id.repair_detail_photo_container_gv, "field 'repairDetailPhotoRecycleView'", RecyclerView.class);
    target.repairDetailRepairTypeRecycleView = finder.findRequiredViewAsType(source, R.id.repair_detail_repair_type_rv, "field 'repairDetailRepairTypeRecycleView'", RecyclerView.class);
    // The last three views are bound for clicks only, and only completeView-style binder fields
    // keep them reachable for unbind.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    importBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Time and address rows forward to the same onClick as submit, so the handler tells them apart
    // by the view's id.
    view = finder.findRequiredView(source, R.id.repair_detail_time_ll, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repair_detail_address_ll, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call instead of hitting null binder references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.repairdetailUsernameEt = null;
    target.repairdetailUserphonenumEt = null;
    target.repairdetailAddphonenumTv = null;
    target.repairdetailUseraddresTv = null;
    target.repairdetailServicetimeTv = null;
    target.rapairProblemDescriptionEt = null;
    target.repairdetailRemarkEt = null;
    target.repairDetailSubmitBtn = null;
    target.repairDetailPhotoRecycleView = null;
    target.repairDetailRepairTypeRecycleView = null;

    // All six listeners are removed, including those on views whose target fields were just
    // nulled, because the binder's own references still point at them.
    completeView.setOnClickListener(null);
    completeView = null;
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    importBackView.setOnClickListener(null);
    importBackView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    // Clearing target last marks the binder as spent for the guard above.
    this.target = null;
  }
}
