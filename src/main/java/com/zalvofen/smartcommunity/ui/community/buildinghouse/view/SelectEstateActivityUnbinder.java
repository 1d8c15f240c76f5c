/*
 * Connects SelectEstateActivity to its layout. The constructor finds the title text, the list and
 * the right-hand title text by id and stores them in the activity. It also attaches click
 * listeners to that text and to the back layout, and both call target.onClick. unbind nulls those
 * fields and removes the two listeners.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class SelectEstateActivityUnbinder<T extends SelectEstateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the right-hand title text.
   */
  private View completeTextView;

  private View backLayout;

  public SelectEstateActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.selectAddressLv = finder.findRequiredViewAsType(source, R.id.select_address_lv, "field 'selectAddressLv'", ListView.class);
    View view;
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onClick'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    completeTextView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before passing
    // the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backLayout = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;
    target.selectAddressLv = null;
    target.importTitlebarCompleteText = null;

    completeTextView.setOnClickListener(null);
    completeTextView = null;
    backLayout.setOnClickListener(null);
    backLayout = null;

    this.target = null;
  }
}
