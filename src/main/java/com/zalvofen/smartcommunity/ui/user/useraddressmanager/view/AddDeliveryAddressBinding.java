/*
 * Connects the add-delivery-address layout to its activity. The constructor looks up each required
 * view in source through the Finder and stores the typed views into target's fields. It also
 * attaches debounced click listeners that all forward to target.onViewClicked. The six clickable
 * views are kept privately so unbind can later detach their listeners. unbind works once per
 * binding: it nulls target's view fields, clears every listener, drops target, and throws
 * IllegalStateException if called again.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class AddDeliveryAddressBinding<T extends AddDeliveryAddressActivity> implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on target so unbind can remove their listeners; four
   * of them (back, district selector, community selector, delete) have no target field at all and
   * exist only here.
   */
  private View completeTextView;

  private View deleteAddressView;

  private View selectorDistrictView;

  private View addPhoneNumView;

  private View selectorCommunityView;

  private View backView;

  public AddDeliveryAddressBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    View view;
    // findRequiredView followed by castView is used where one view is both a field and a click
    // source, so the same instance gets the listener; the description string appears only in the
    // exception thrown for a missing id or wrong type.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    completeTextView = view;
    // Every listener forwards to the one onViewClicked with the clicked view, so the activity has
    // to tell the sources apart from v; debouncing drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deliaddressUsernameEt = finder.findRequiredViewAsType(source, R.id.deliaddress_username_et, "field 'deliaddressUsernameEt'", EditText.class);
    target.deliaddressAddphonenumEt = finder.findRequiredViewAsType(source, R.id.deliaddress_addphonenum_et, "field 'deliaddressAddphonenumEt'", EditText.class);
    target.deliaddressDetailedEt = finder.findRequiredViewAsType(source, R.id.deliaddress_detailed_et, "field 'deliaddressDetailedEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.deliaddress_addphonenum_iv, "field 'deliaddressAddphonenumIv' and method 'onViewClicked'");
    target.deliaddressAddphonenumIv = finder.castView(view, R.id.deliaddress_addphonenum_iv, "field 'deliaddressAddphonenumIv'", ImageView.class);
    addPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deliaddressSelectorDistrictTv = finder.findRequiredViewAsType(source, R.id.deliaddress_selector_district_tv, "field 'deliaddressSelectorDistrictTv'", TextView.class);
    target.deliaddressIsdefaultCb = finder.findRequiredViewAsType(source, R.id.deliaddress_isdefault_cb, "field 'deliaddressIsdefaultCb'", AppCompatCheckBox.class);
    // If the layout lacks this id, construction fails here with the earlier target fields already
    // assigned.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.deliaddress_selector_district_ll, "method 'onViewClicked'");
    selectorDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.deliaddress_selector_communtity, "method 'onViewClicked'");
    selectorCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.deliaddress_delete_address_tv, "method 'onViewClicked'");
    deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is checked before anything else, so a second call throws without touching any field;
   * listeners are removed because each anonymous listener captures target and would otherwise keep
   * the activity reachable from its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.importTitlebarCompleteText = null;
    target.deliaddressUsernameEt = null;
    target.deliaddressAddphonenumEt = null;
    target.deliaddressDetailedEt = null;
    target.deliaddressAddphonenumIv = null;
    target.deliaddressSelectorDistrictTv = null;
    target.deliaddressIsdefaultCb = null;

    completeTextView.setOnClickListener(null);
    completeTextView = null;
    addPhoneNumView.setOnClickListener(null);
    addPhoneNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectorDistrictView.setOnClickListener(null);
    selectorDistrictView = null;
    selectorCommunityView.setOnClickListener(null);
    selectorCommunityView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;

    // Cleared last, after all listeners are gone, which marks the binding as spent.
    this.target = null;
  }
}
