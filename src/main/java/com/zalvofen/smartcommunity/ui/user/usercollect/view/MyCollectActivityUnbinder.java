/*
 * Binds MyCollectActivity's views and its back-click handler, then releases them. The constructor
 * fills the activity's three view fields and attaches a debounced click listener to the back area.
 * unbind clears all of these and may run only once; a second call throws because target is already
 * null.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MyCollectActivityUnbinder<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View backView;

  public MyCollectActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.mycollectManagerTablayout = finder.findRequiredViewAsType(source, R.id.mycollect_manager_tablayout, "field 'mycollectManagerTablayout'", TabLayout.class);
    target.mycollectManagerPager = finder.findRequiredViewAsType(source, R.id.mycollect_manager_pager, "field 'mycollectManagerPager'", ViewPager.class);
    // Looked up but not stored on the target, because only its click is bound, and that click
    // forwards to onViewClicked.
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.importTitlebarMsgText = null;
    target.mycollectManagerTablayout = null;
    target.mycollectManagerPager = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
