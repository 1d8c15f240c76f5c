/*
 * Binds ContactsActivity's title text and indexable contact list to views found in the given
 * source, and sends clicks on the back area to the activity's onClick. The constructor does every
 * lookup and wiring step at once, and unbind later clears the same fields and the listener so the
 * activity no longer holds these views.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.IndexableListView;

public class ContactsActivityUnbinder<T extends com.zalvofen.smartcommunity.ui.utils.ContactsActivity> implements Unbinder {
  protected T target;

  private View mBackRelayout;

  public ContactsActivityUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    activity.contactListView = finder.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", IndexableListView.class);
    mBackRelayout = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    mBackRelayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails fast instead of touching views the first
    // call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.contactListView = null;

    mBackRelayout.setOnClickListener(null);
    mBackRelayout = null;
    this.target = null;
  }
}
