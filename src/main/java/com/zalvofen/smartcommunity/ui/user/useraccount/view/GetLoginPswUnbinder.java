/*
 * Binds the password-reset screen's views into a GetLoginPswActivity and later releases them. The
 * constructor looks up each view by id in the source through the Finder, writes the typed ones
 * into the activity's fields, and attaches debounced click listeners that forward to the
 * activity's single onClick. Views that only take clicks are kept in this object's fields, because
 * unbind needs them to detach those listeners. Construct once per bind and call unbind once; a
 * second unbind throws.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class GetLoginPswUnbinder<T extends GetLoginPswActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null, which marks the bindings as released.
   */
  protected T target;

  private View importBackView;

  private View verifySureView;

  public GetLoginPswUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the quoted field,
    // so layout ids and activity fields must stay in step.
    target.importVerifySafetyText = finder.findRequiredViewAsType(source, R.id.import_verify_safety_text, "field 'importVerifySafetyText'", TextView.class);
    target.importVerifyGetpswText = finder.findRequiredViewAsType(source, R.id.import_verify_getpsw_text, "field 'importVerifyGetpswText'", TextView.class);
    target.verifyCompeleNewpswEdit = finder.findRequiredViewAsType(source, R.id.verify_compele_newpsw_edit, "field 'verifyCompeleNewpswEdit'", EditText.class);
    target.verifyCompeleNewpswIv = finder.findRequiredViewAsType(source, R.id.verify_compele_newpsw_iv, "field 'verifyCompeleNewpswIv'", ImageView.class);
    target.verifyCompeleRepswEdit = finder.findRequiredViewAsType(source, R.id.verify_compele_repsw_edit, "field 'verifyCompeleRepswEdit'", EditText.class);
    target.verifyCompeleRepswIv = finder.findRequiredViewAsType(source, R.id.verify_compele_repsw_iv, "field 'verifyCompeleRepswIv'", ImageView.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Found only for its click; the activity holds no field for this view.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    importBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners call the same onClick, so it must tell the back area and the confirm
        // button apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_start_sure_btn, "method 'onClick'");
    verifySureView = view;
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
    // Stops a second unbind here, before it would reach the view fields the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importVerifySafetyText = null;
    target.importVerifyGetpswText = null;
    target.verifyCompeleNewpswEdit = null;
    target.verifyCompeleNewpswIv = null;
    target.verifyCompeleRepswEdit = null;
    target.verifyCompeleRepswIv = null;
    target.importTitlebarMsgText = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    importBackView.setOnClickListener(null);
    importBackView = null;
    verifySureView.setOnClickListener(null);
    verifySureView = null;

    this.target = null;
  }
}
