/*
 * Binds LauncherActivity's splash container field and routes clicks on the
 * launcher_skip_progressbar view to its onClick. unbind reverses both.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class LauncherActivityUnbinder<T extends LauncherActivity> implements Unbinder {
  protected T target;

  private View launcherSkipView;

  public LauncherActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSplashContainer = finder.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    // This view is not stored on the activity. Only this class keeps it, so that unbind can remove
    // its listener.
    view = finder.findRequiredView(source, R.id.launcher_skip_progressbar, "method 'onClick'");
    launcherSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplashContainer = null;


    launcherSkipView.setOnClickListener(null);
    launcherSkipView = null;

    this.target = null;
  }
}
