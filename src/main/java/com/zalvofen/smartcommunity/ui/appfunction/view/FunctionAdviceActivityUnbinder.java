/*
 * Connects an activity's advice-screen views to its fields and forwards clicks on two views to the
 * activity's onClick, then undoes both on unbind. The constructor finds each required view in the
 * source through the Finder and assigns it to the target. It keeps the submit and back views in
 * fields here, because unbind needs them to clear their listeners after the target's own
 * references are gone. Unbind succeeds once per instance.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FunctionAdviceActivityUnbinder<T extends FunctionAdviceActivity> implements Unbinder {
  protected T target;

  private View submitView;

  private View backView;

  public FunctionAdviceActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.myInfoTvAdvices = finder.findRequiredViewAsType(source, R.id.my_info_tv_advices, "field 'myInfoTvAdvices'", EditText.class);
    // A single lookup serves both the field and the click binding, so the same view is cast into
    // the field and given the listener.
    view = finder.findRequiredView(source, R.id.my_info_bt_button, "field 'myInfoBtButton' and method 'onClick'");
    target.myInfoBtButton = finder.castView(view, R.id.my_info_bt_button, "field 'myInfoBtButton'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has a click binding but no field on the target, so this holder is its only
    // reference.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.myInfoTvAdvices = null;
    target.myInfoBtButton = null;

    // Listeners are removed so these views no longer call into the target.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
