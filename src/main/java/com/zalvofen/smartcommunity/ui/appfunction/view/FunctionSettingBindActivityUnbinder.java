/*
 * Binds the account-binding activity: five target fields receive views, and three views (register
 * name, register number and back) get debouncing click listeners that call the target's onClick.
 * Name and number are both fields and click sources, each found by one lookup; back is click-only.
 * Unbind clears the fields, detaches the three listeners through the holders kept here and nulls
 * the target, so a second call throws.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FunctionSettingBindActivityUnbinder<T extends FunctionSettingBindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove these listeners.
   */
  private View registerNameView;

  private View registerNumView;

  private View backView;

  public FunctionSettingBindActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // The lookup result is cast to TextView for the field and reused as the click source.
    view = finder.findRequiredView(source, R.id.setting_bind_register_name, "field 'settingBindRegisterName' and method 'onClick'");
    target.settingBindRegisterName = finder.castView(view, R.id.setting_bind_register_name, "field 'settingBindRegisterName'", TextView.class);
    registerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_bind_register_num, "field 'settingBindRegisterNum' and method 'onClick'");
    target.settingBindRegisterNum = finder.castView(view, R.id.setting_bind_register_num, "field 'settingBindRegisterNum'", TextView.class);
    registerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ListView and LinearLayout fields are plain lookups without listeners.
    target.settingBindRegisterOther = finder.findRequiredViewAsType(source, R.id.setting_bind_register_other, "field 'settingBindRegisterOther'", ListView.class);
    target.activitySettingBind = finder.findRequiredViewAsType(source, R.id.activity_setting_bind, "field 'activitySettingBind'", LinearLayout.class);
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
    // A binder that was already released stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.settingBindRegisterName = null;
    target.settingBindRegisterNum = null;
    target.settingBindRegisterOther = null;
    target.activitySettingBind = null;

    // Detaching the listeners stops clicks on these views from reaching the target.
    registerNameView.setOnClickListener(null);
    registerNameView = null;
    registerNumView.setOnClickListener(null);
    registerNumView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
