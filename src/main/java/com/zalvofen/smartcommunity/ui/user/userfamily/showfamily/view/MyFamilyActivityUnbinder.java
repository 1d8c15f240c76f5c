/*
 * Wires MyFamilyActivity to its layout. The constructor looks up the three required views and
 * attaches debouncing click listeners to the back and add views, which forward to target.onClick;
 * unbind reverses all of this.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MyFamilyActivityUnbinder<T extends MyFamilyActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind then throws.
   */
  protected T target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View moreView;

  public MyFamilyActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.familyManagerTablayout = finder.findRequiredViewAsType(source, R.id.family_manager_tablayout, "field 'familyManagerTablayout'", TabLayout.class);
    target.familyManagerPager = finder.findRequiredViewAsType(source, R.id.family_manager_pager, "field 'familyManagerPager'", ViewPager.class);
    backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    // The debouncing listener ignores a click that follows too closely on another, so a rapid
    // double tap calls onClick only once.
    backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    moreView = finder.findRequiredView(source, R.id.import_titlebar_complete_more_iv, "method 'onClick'");
    moreView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
    // Clearing the fields and listeners drops this object's and the activity's references to the
    // views.
    target.importTitlebarMsgText = null;
    target.familyManagerTablayout = null;
    target.familyManagerPager = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
