/*
 * Binds the SMS-code login screen of a MessageLoginActivity: two inputs and a code button are
 * stored in the activity, and the code button, the back button and the login button forward
 * debounced clicks to the activity's onClick. The clickable views are also kept here so unbind can
 * clear their listeners before it drops the target.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MessageLoginUnbinder<T extends MessageLoginActivity> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View backView;

  private View loginBtnView;

  public MessageLoginUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.messageUserphoneEdt = finder.findRequiredViewAsType(source, R.id.message_userphone_edt, "field 'messageUserphoneEdt'", EditText.class);
    target.messageVercodeEdt = finder.findRequiredViewAsType(source, R.id.message_vercode_edt, "field 'messageVercodeEdt'", EditText.class);
    // One lookup serves both the getCode field and the click listener; castView then only checks
    // that the found view is a Button.
    view = finder.findRequiredView(source, R.id.message_getvercode_btn, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.message_getvercode_btn, "field 'getCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and login views have no activity field and are kept only so unbind can detach them.
    view = finder.findRequiredView(source, R.id.message_back_ib, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.message_login_btn, "method 'onClick'");
    loginBtnView = view;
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
    // A repeated unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageUserphoneEdt = null;
    target.messageVercodeEdt = null;
    target.getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
