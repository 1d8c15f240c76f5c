/*
 * Binds the change-password screen to a ChangePasswordActivity. The back layout, the title texts,
 * the current-password box, the two new-password boxes and the submit text become activity fields.
 * Taps on back and submit go to onClick. Here the back layout is also stored in a LinearLayout
 * field, not only kept for its listener. unbind clears all seven fields, both listeners and then
 * the target, after which any further unbind throws.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChangePasswordBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View passwordBtnView;

  public ChangePasswordBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is passed to the finder to describe this lookup, naming both the
    // field and the handler that need the view.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onClick'");
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onClick(doder);
      }
    });
    // Plain display and input views are looked up straight into typed fields with no listener, so
    // unbind only has to null them.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    target.activityChangePasswordEtNow = finder.findRequiredViewAsType(source, R.id.activity_change_password_et_now, "field 'activityChangePasswordEtNow'", EditText.class);
    target.activityChangePasswordEtNew1 = finder.findRequiredViewAsType(source, R.id.activity_change_password_et_new1, "field 'activityChangePasswordEtNew1'", EditText.class);
    target.activityChangePasswordEtNew2 = finder.findRequiredViewAsType(source, R.id.activity_change_password_et_new2, "field 'activityChangePasswordEtNew2'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_change_password_btn, "field 'activityChangePasswordBtn' and method 'onClick'");
    target.activityChangePasswordBtn = finder.castView(view, R.id.activity_change_password_btn, "field 'activityChangePasswordBtn'", TextView.class);
    passwordBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onClick(doder);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is cleared last in unbind, a repeated call is caught here rather than
    // reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.activityChangePasswordEtNow = null;
    target.activityChangePasswordEtNew1 = null;
    target.activityChangePasswordEtNew2 = null;
    target.activityChangePasswordBtn = null;

    // Listeners are removed from the remembered views so those views stop holding the anonymous
    // listener and, through it, the activity.
    backView.setOnClickListener(null);
    backView = null;
    passwordBtnView.setOnClickListener(null);
    passwordBtnView = null;

    this.target = null;
  }
}
