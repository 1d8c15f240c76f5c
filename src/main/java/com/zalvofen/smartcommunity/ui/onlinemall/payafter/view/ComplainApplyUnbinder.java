/*
 * Binds the views of a ComplainApplyActivity layout into that activity's fields and sends clicks
 * on three views (the complaint-cause text, the back layout and the submit button) to its
 * onViewClicked method. The constructor looks up each view by id in source through the Finder, and
 * each lookup is the required kind, so a missing id fails the bind. The three clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind then
 * nulls the target's view fields, the listeners and the target, and it may be called only once per
 * instance.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ComplainApplyUnbinder<T extends ComplainApplyActivity> implements Unbinder {
  /**
   * Stays set until unbind; null is the signal that unbind checks to detect bindings that were
   * already cleared.
   */
  protected T target;

  /**
   * This field and the next two are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View complainCauseView;

  private View backRelayoutView;

  private View submitBtnView;

  public ComplainApplyUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importBackReturnIv = finder.findRequiredViewAsType(source, R.id.import_back_return_iv, "field 'importBackReturnIv'", ImageView.class);
    // This view fills a field and also gets a listener, so it is found as a plain View first and
    // then cast, and the same reference is reused for both.
    view = finder.findRequiredView(source, R.id.complain_selector_complain_cause_tv, "field 'complainSelectorComplainCauseTv' and method 'onViewClicked'");
    target.complainSelectorComplainCauseTv = finder.castView(view, R.id.complain_selector_complain_cause_tv, "field 'complainSelectorComplainCauseTv'", TextView.class);
    complainCauseView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it hands the click to
    // doClick, which forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.complainComplaintextSumTv = finder.findRequiredViewAsType(source, R.id.complain_complaintext_sum_tv, "field 'complainComplaintextSumTv'", TextView.class);
    target.complainComplainExplainEt = finder.findRequiredViewAsType(source, R.id.complain_complain_explain_et, "field 'complainComplainExplainEt'", EditText.class);
    target.complainComplainPhonenumEt = finder.findRequiredViewAsType(source, R.id.complain_complain_phonenum_et, "field 'complainComplainPhonenumEt'", EditText.class);
    target.complainPhotoContainerRv = finder.findRequiredViewAsType(source, R.id.complain_photo_container_rv, "field 'complainPhotoContainerRv'", RecyclerView.class);
    // The back layout has no field on the target, so this object's field is the only reference
    // kept for later listener removal.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.complain_submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance reaches here with a null target and throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importBackReturnIv = null;
    target.complainSelectorComplainCauseTv = null;
    target.complainComplaintextSumTv = null;
    target.complainComplainExplainEt = null;
    target.complainComplainPhonenumEt = null;
    target.complainPhotoContainerRv = null;

    // Clearing the listeners drops the anonymous listeners, each of which captured the target
    // activity.
    complainCauseView.setOnClickListener(null);
    complainCauseView = null;
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    // Cleared last, after all views are released, so any later unbind call fails on the check
    // above.
    this.target = null;
  }
}
