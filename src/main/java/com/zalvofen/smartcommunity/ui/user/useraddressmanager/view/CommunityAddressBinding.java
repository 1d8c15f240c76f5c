/*
 * Binds the community address screen. It fills target's title text, a container layout, a
 * ViewPager and a TabLayout, then routes the back row and a "more" icon through debounced
 * listeners to target.onClick. unbind reverses this once: it nulls the fields, detaches both
 * listeners and drops target; a second call throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class CommunityAddressBinding<T extends CommunityAddressActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View moreView;

  public CommunityAddressBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back row is both a LinearLayout field and a click source, so it is found once and cast,
    // keeping the listener on the same instance stored in target.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onClick'");
    target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    backView = view;
    // Clicks go to onClick here rather than onViewClicked; the view is passed so the handler can
    // tell back from more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityManagerAdress = finder.findRequiredViewAsType(source, R.id.activity_manager_adress, "field 'activityManagerAdress'", LinearLayout.class);
    target.addressManagerViewPager = finder.findRequiredViewAsType(source, R.id.address_manager_pager, "field 'addressManagerViewPager'", ViewPager.class);
    target.addressManagerTabLayout = finder.findRequiredViewAsType(source, R.id.address_manager_tablayout, "field 'addressManagerTabLayout'", TabLayout.class);
    // The more icon is bound only for its click, so it is held solely in moreView for unbind to
    // clear.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_more_iv, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws before touching anything if already unbound; listeners are cleared because they capture
   * target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.activityManagerAdress = null;
    target.addressManagerViewPager = null;
    target.addressManagerTabLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
