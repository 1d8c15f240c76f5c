/*
 * Binds a single title text view into the activity and wires the back view to a debounced click
 * that calls the activity's argument-less onViewClicked(); unbind clears the field, detaches the
 * listener and releases the target, throwing if repeated.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ReimburseApplySubmitSuccessBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplySubmitSuccessActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ReimburseApplySubmitSuccessBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other bindings, no view is passed, because this screen has only one click
        // source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
