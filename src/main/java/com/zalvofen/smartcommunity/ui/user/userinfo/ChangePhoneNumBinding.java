/*
 * Attaches the change-phone screen to a ChangePhoneNumActivity. The title, the number box, the
 * code button, the code box and the submit text become activity fields. Taps on the code button,
 * the code box, submit and the back layout all go to onViewClicked. Four listeners are kept
 * through private view fields so unbind can remove them after nulling the five activity fields.
 * unbind then clears the target, and a second unbind throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChangePhoneNumBinding<T extends ChangePhoneNumActivity> implements Unbinder {
  protected T target;

  private View codeButtonView;

  private View codeEditView;

  private View submitView;

  private View backView;

  public ChangePhoneNumBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.changePhoneEtNum = finder.findRequiredViewAsType(source, R.id.change_phone_et_num, "field 'changePhoneEtNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.change_phone_bt_code, "field 'changePhoneBtCode' and method 'onViewClicked'");
    target.changePhoneBtCode = finder.castView(view, R.id.change_phone_bt_code, "field 'changePhoneBtCode'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
    // The code EditText is both a field and a click source, so a tap on the input box also reaches
    // onViewClicked, which sees its id alongside the buttons' ids.
    view = finder.findRequiredView(source, R.id.change_phone_et_code, "field 'changePhoneEtCode' and method 'onViewClicked'");
    target.changePhoneEtCode = finder.castView(view, R.id.change_phone_et_code, "field 'changePhoneEtCode'", EditText.class);
    codeEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
    view = finder.findRequiredView(source, R.id.change_phone_tv_submit, "field 'changePhoneTvSubmit' and method 'onViewClicked'");
    target.changePhoneTvSubmit = finder.castView(view, R.id.change_phone_tv_submit, "field 'changePhoneTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onViewClicked(doder);
      }
    });
    // The back layout is looked up only for its listener; no activity field holds it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.changePhoneEtNum = null;
    target.changePhoneBtCode = null;
    target.changePhoneEtCode = null;
    target.changePhoneTvSubmit = null;

    // Each listener is removed before its reference is dropped, because once the private field is
    // null there is no handle left to detach it.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    codeEditView.setOnClickListener(null);
    codeEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
