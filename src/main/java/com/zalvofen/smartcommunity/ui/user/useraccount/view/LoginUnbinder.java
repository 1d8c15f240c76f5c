/*
 * Wires the login screen's two text inputs and eight clickable views to a LoginActivity and undoes
 * that wiring on unbind. Each view is looked up by id in the source through the Finder. The phone
 * and password inputs are written into the activity, while the clickable views get a debounced
 * listener that forwards every click to the activity's one onClick and are remembered here. unbind
 * nulls the activity's fields, detaches each remembered listener and clears the target, so it may
 * run only once per constructed binder.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class LoginUnbinder<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  private View messageView;

  private View closeView;

  private View forgetPswView;

  private View loginBtnView;

  private View signBtnView;

  private View qqView;

  private View weiboView;

  private View wechatView;

  public LoginUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source or the view is not an EditText, with the quoted
    // field name in the message.
    target.loginUserphoneEdt = finder.findRequiredViewAsType(source, R.id.login_userphone_edt, "field 'loginUserphoneEdt'", EditText.class);
    target.loginUserpswEdt = finder.findRequiredViewAsType(source, R.id.login_userpsw_edt, "field 'loginUserpswEdt'", EditText.class);
    // None of the clickable views has a field in the activity, so each is kept in a private field
    // of this class for unbind.
    view = finder.findRequiredView(source, R.id.login_message_tv, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All eight listeners share this onClick, so the activity must branch on view.getId() to
        // know which view was pressed.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_close_ib, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgetpsw_tv, "method 'onClick'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_btn, "method 'onClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_sign_btn, "method 'onClick'");
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The three remaining views follow the same pattern; adding another clickable view means
    // adding a field here and its two lines in unbind as well.
    view = finder.findRequiredView(source, R.id.login_three_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_three_weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_three_wethat, "method 'onClick'");
    wechatView = view;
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
    // A second call finds target null and throws instead of failing on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginUserphoneEdt = null;
    target.loginUserpswEdt = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep it
    // alive.
    messageView.setOnClickListener(null);
    messageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;

    this.target = null;
  }
}
