/*
 * Binds the bind-new-phone screen to a BindNewPhoneActivity. Taps on the get-code text, the submit
 * text and the back layout all go to its onViewClicked. The constructor looks up each view once
 * through the finder, stores typed references in the activity's fields and installs debouncing
 * click listeners. unbind reverses this: it nulls those fields, detaches the three listeners and
 * clears the target, so it may run only once per binding.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class BindNewPhoneBinding<T extends BindNewPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept here only so unbind can detach them later; the title
   * and edit views need no such handle.
   */
  private View getcodeView;

  private View bindSubmitView;

  private View backView;

  public BindNewPhoneBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityBindEtNewPhone = finder.findRequiredViewAsType(source, R.id.activity_bind_et_new_phone, "field 'activityBindEtNewPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_bind_tv_getcode, "field 'activityBindTvGetcode' and method 'onViewClicked'");
    target.activityBindTvGetcode = finder.castView(view, R.id.activity_bind_tv_getcode, "field 'activityBindTvGetcode'", TextView.class);
    // The one looked-up View serves three purposes: it is cast into the activity field, it gets
    // the listener, and it is remembered for cleanup.
    getcodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
    target.activityBindEtCode = finder.findRequiredViewAsType(source, R.id.activity_bind_et_code, "field 'activityBindEtCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_bind_tv_bind_submit, "field 'activityBindTvBindSubmit' and method 'onViewClicked'");
    target.activityBindTvBindSubmit = finder.castView(view, R.id.activity_bind_tv_bind_submit, "field 'activityBindTvBindSubmit'", TextView.class);
    bindSubmitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityBindEtNewPhone = null;
    target.activityBindTvGetcode = null;
    target.activityBindEtCode = null;
    target.activityBindTvBindSubmit = null;

    getcodeView.setOnClickListener(null);
    getcodeView = null;
    bindSubmitView.setOnClickListener(null);
    bindSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
