/*
 * Binds the registration screen's nine views into a SignActivity's fields and routes clicks on its
 * back, submit and get-code buttons to the activity's onClick through debounced listeners. Those
 * three buttons are stored in the activity and also remembered here, since unbind must detach
 * their listeners; the checkbox and the inputs get no listener from this class. unbind clears
 * every activity field, then the listeners, then the target, and a second call throws.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class SignUnbinder<T extends SignActivity> implements Unbinder {
  /**
   * Cleared by unbind; that null is what makes a repeated unbind throw.
   */
  protected T target;

  private View backBtnView;

  private View submitView;

  private View getCodeView;

  public SignUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, with the quoted field name in the message.
    target.signUserCb = finder.findRequiredViewAsType(source, R.id.sign_userproto_cb, "field 'signUserCb'", CheckBox.class);
    target.signUserProtoTv = finder.findRequiredViewAsType(source, R.id.sign_userproto_tv, "field 'signUserProtoTv'", TextView.class);
    // One lookup serves as the signBackIb field and as the click source; castView only checks that
    // it is an ImageButton.
    view = finder.findRequiredView(source, R.id.sign_back_ib, "field 'signBackIb' and method 'onClick'");
    target.signBackIb = finder.castView(view, R.id.sign_back_ib, "field 'signBackIb'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three buttons call the same onClick, so SignActivity branches on the view id.
        target.onClick(view);
      }
    });
    target.signUserphoneEdt = finder.findRequiredViewAsType(source, R.id.sign_userphone_edt, "field 'signUserphoneEdt'", EditText.class);
    target.signVercodeEdt = finder.findRequiredViewAsType(source, R.id.sign_vercode_edt, "field 'signVercodeEdt'", EditText.class);
    target.signPswEdt = finder.findRequiredViewAsType(source, R.id.sign_psw_edt, "field 'signPswEdt'", EditText.class);
    target.signRePswEdt = finder.findRequiredViewAsType(source, R.id.sign_repsw_edt, "field 'signRePswEdt'", EditText.class);
    // Only the click handler is attached here; SignActivity's checkbox listener changes this
    // button's enabled state afterwards.
    view = finder.findRequiredView(source, R.id.sign_submit_btn, "field 'signSubmitBtn' and method 'onClick'");
    target.signSubmitBtn = finder.castView(view, R.id.sign_submit_btn, "field 'signSubmitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_getvercode_btn, "field 'signGetvercodeBtn' and method 'onClick'");
    target.signGetvercodeBtn = finder.castView(view, R.id.sign_getvercode_btn, "field 'signGetvercodeBtn'", Button.class);
    getCodeView = view;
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
    // Throws if the bindings were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signUserCb = null;
    target.signUserProtoTv = null;
    target.signBackIb = null;
    target.signUserphoneEdt = null;
    target.signVercodeEdt = null;
    target.signPswEdt = null;
    target.signRePswEdt = null;
    target.signSubmitBtn = null;
    target.signGetvercodeBtn = null;

    // Detaching drops the listeners' references to the activity held by these views.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;

    this.target = null;
  }
}
