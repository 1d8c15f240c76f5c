/*
 * Connects GuideActivity's annotated fields and its skip-button handler to views found through a
 * Finder, and undoes that on unbind. The constructor does all the binding at once. unbind clears
 * the target's fields, detaches the click listener and drops the target, so it can succeed only
 * once.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class GuideActivityUnbinder<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View guideSkipBtnView;

  public GuideActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.guide_skip_btn, "field 'guideSkipBtn' and method 'onClick'");
    target.guideSkipBtn = finder.castView(view, R.id.guide_skip_btn, "field 'guideSkipBtn'", Button.class);
    guideSkipBtnView = view;
    // The ButterKnife debouncing listener forwards clicks to GuideActivity.onClick and filters out
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guideViewpager = finder.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guideViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideSkipBtn = null;
    target.guideViewpager = null;

    guideSkipBtnView.setOnClickListener(null);
    guideSkipBtnView = null;

    this.target = null;
  }
}
