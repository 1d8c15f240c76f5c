/*
 * Connects the change-name screen's title text, complete text, name box, back layout and delete
 * icon to a ChangeNameActivity. Taps on complete, back and delete all go to its single onClick.
 * Lookups run once in the constructor. unbind reverses them by nulling the three view fields,
 * removing the three listeners and dropping the target.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ChangeNameBinding<T extends ChangeNameActivity> implements Unbinder {
  protected T target;

  private View completeView;

  private View backView;

  /**
   * The back layout and the delete icon get listeners but no activity field, so these private
   * references are the only way unbind can reach them.
   */
  private View deleteView;

  public ChangeNameBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onClick'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    completeView = view;
    // All three listeners call the same onClick, which has to tell them apart by the clicked
    // view's id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onClick(doder);
      }
    });
    target.activityChangeEtName = finder.findRequiredViewAsType(source, R.id.activity_change_et_name, "field 'activityChangeEtName'", EditText.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View doder) {
        target.onClick(doder);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_change_iv_del, "method 'onClick'");
    deleteView = view;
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
    // Guards against a second unbind, which would otherwise run into the view references nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.activityChangeEtName = null;

    completeView.setOnClickListener(null);
    completeView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
