/*
 * Binds a CarWashStateActivity's view pager and title text to the layout. Taps on the back area
 * and on the title's complete text go to target.onViewClicked(view) through debounced listeners.
 * unbind clears both fields, detaches both listeners and may run only once.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.NoScrollViewPager;

public class CarWashStateBinder<T extends CarWashStateActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View completeView;

  public CarWashStateBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is typed, so the view must be a NoScrollViewPager or binding throws.
    target.activityCarWashStateViewpager = finder.findRequiredViewAsType(source, R.id.activity_car_wash_state_viewpager, "field 'activityCarWashStateViewpager'", NoScrollViewPager.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);

    View backTemp;
    backTemp = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = backTemp;
    backTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View completeTemp;
    completeTemp = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "method 'onViewClicked'");
    completeView = completeTemp;
    completeTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCarWashStateViewpager = null;
    target.importTitlebarMsgText = null;

    // Detaching the listeners stops the views from holding the target; a later unbind fails on the
    // null check above.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
