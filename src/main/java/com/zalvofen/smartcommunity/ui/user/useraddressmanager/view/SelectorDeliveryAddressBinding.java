/*
 * Binds the screen for choosing a delivery address. It stores the title text, a completion text
 * view and the address ListView into target. The completion text and the back row forward
 * debounced clicks to target.onViewClicked. unbind nulls the three fields, removes both listeners
 * and drops target; calling it twice throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class SelectorDeliveryAddressBinding<T extends SelectorDeliveryAddressActivity> implements Unbinder {
  protected T target;

  private View completeTextView;

  private View backView;

  public SelectorDeliveryAddressBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    View view;
    // Found once and then cast, because this view is both a field and a click source and the
    // listener must sit on the instance stored in target.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fails construction if the list is missing, after the title and completion fields are already
    // set.
    target.seleDeliAddresLv = finder.findRequiredViewAsType(source, R.id.sele_deli_addres_lv, "field 'seleDeliAddresLv'", ListView.class);
    // The back row is click-only, held in backView just so unbind can clear it.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listeners are detached because each captures target and would keep the activity alive through
   * its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.seleDeliAddresLv = null;

    completeTextView.setOnClickListener(null);
    completeTextView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
