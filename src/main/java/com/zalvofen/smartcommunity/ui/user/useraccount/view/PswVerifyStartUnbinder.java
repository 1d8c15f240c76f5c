/*
 * Connects a PswVerifyStartActivity to its phone-verification views. Plain text views and inputs
 * are written straight into the activity; the confirm button and the get-code text are both stored
 * in activity fields and given debounced listeners, and the back area only gets a listener. Every
 * listener calls the activity's onClick with the clicked view. The three clickable views are kept
 * here so unbind can detach them; unbind clears all six activity fields, then the listeners, then
 * the target, and throws if called twice.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PswVerifyStartUnbinder<T extends PswVerifyStartActivity> implements Unbinder {
  protected T target;

  private View startSureView;

  private View getVerifyView;

  private View backView;

  public PswVerifyStartUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importVerifySafetyText = finder.findRequiredViewAsType(source, R.id.import_verify_safety_text, "field 'importVerifySafetyText'", TextView.class);
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = finder.findRequiredView(source, R.id.verify_start_sure_btn, "field 'verifyStartSureBtn' and method 'onClick'");
    // castView reuses the view found above and only checks its type, so no second lookup happens.
    target.verifyStartSureBtn = finder.castView(view, R.id.verify_start_sure_btn, "field 'verifyStartSureBtn'", TextView.class);
    startSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.verifyStartPhoneEt = finder.findRequiredViewAsType(source, R.id.verify_start_phone_et, "field 'verifyStartPhoneEt'", EditText.class);
    target.verifyStartVercodeEt = finder.findRequiredViewAsType(source, R.id.verify_start_vercode_et, "field 'verifyStartVercodeEt'", EditText.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Same pattern as the confirm button: one view serves as getVerifyTv and as a click source.
    view = finder.findRequiredView(source, R.id.verify_start_getcode_tv, "field 'getVerifyTv' and method 'onClick'");
    target.getVerifyTv = finder.castView(view, R.id.verify_start_getcode_tv, "field 'getVerifyTv'", TextView.class);
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importVerifySafetyText = null;
    target.verifyStartSureBtn = null;
    target.verifyStartPhoneEt = null;
    target.verifyStartVercodeEt = null;
    target.importTitlebarMsgText = null;
    target.getVerifyTv = null;

    startSureView.setOnClickListener(null);
    startSureView = null;
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
