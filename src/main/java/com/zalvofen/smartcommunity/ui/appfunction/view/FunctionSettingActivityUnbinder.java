/*
 * Binds the settings activity: four target fields receive views from the source, and five views
 * get debouncing click listeners that forward to the target's onClick. The back view is both a
 * field and a click source. The bind, change-password, clean-cache and unlogin views are
 * click-only and are reachable solely through the holders kept here. Unbind nulls the four fields,
 * detaches all five listeners and then clears the target, so calling it twice throws.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FunctionSettingActivityUnbinder<T extends FunctionSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holders for the five clickable views; unbind needs them because only backView also appears as
   * a target field.
   */
  private View backView;

  private View bindRlView;

  private View changePasswordView;

  private View cleanCacheView;

  private View unloginView;

  public FunctionSettingActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup feeds both the importBackRelayout field, cast to LinearLayout, and the click
    // listener.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onClick'");
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.imageCacheSize = finder.findRequiredViewAsType(source, R.id.setting_cacheSize, "field 'imageCacheSize'", TextView.class);
    // The field named changePassword is filled from the view with id textView.
    target.changePassword = finder.findRequiredViewAsType(source, R.id.textView, "field 'changePassword'", TextView.class);
    // Each click id handled in the target's switch must be registered here, or that case never
    // runs.
    view = finder.findRequiredView(source, R.id.activity_setting_bind_rl, "method 'onClick'");
    bindRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_changepassword, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_clean_cache, "method 'onClick'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_unlogin, "method 'onClick'");
    unloginView = view;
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
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.imageCacheSize = null;
    target.changePassword = null;

    // Listeners are detached after the fields are cleared, using the holders rather than the
    // target's fields.
    backView.setOnClickListener(null);
    backView = null;
    bindRlView.setOnClickListener(null);
    bindRlView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    unloginView.setOnClickListener(null);
    unloginView = null;

    this.target = null;
  }
}
