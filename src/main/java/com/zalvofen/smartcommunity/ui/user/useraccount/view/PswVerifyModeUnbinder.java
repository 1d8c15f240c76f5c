/*
 * Binds a PswVerifyModeActivity's title text and makes its back area and confirm button forward
 * debounced clicks to the activity's onClick. The two clickable views are held here so unbind can
 * remove their listeners; unbind then clears the title field and the target, and a second call
 * throws.
 */
package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PswVerifyModeUnbinder<T extends PswVerifyModeActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sureBtnView;

  public PswVerifyModeUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Other screens in this package bind the same back-area id, so each activity's onClick handles
    // it by this id.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_mode_sure_btn, "method 'onClick'");
    sureBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor must be nulled in unbind, or the activity keeps a
    // view reference after release.
    target.importTitlebarMsgText = null;

    backView.setOnClickListener(null);
    backView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;

    this.target = null;
  }
}
