/*
 * Binds the community address detail screen. It stores the title text and five detail text views
 * (name, phone number, district, estate, room number) into target and routes the back row's
 * debounced clicks to target.onViewClicked. unbind nulls those six fields, detaches the single
 * listener and drops target, throwing IllegalStateException on a repeated call.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class CommunityAddressDetailBinding<T extends CommunityAddressDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public CommunityAddressDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or not a
    // TextView, so the layout must contain all six.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.addressDetailNameTv = finder.findRequiredViewAsType(source, R.id.address_detail_name_tv, "field 'addressDetailNameTv'", TextView.class);
    target.addressDetailPhonenumTv = finder.findRequiredViewAsType(source, R.id.address_detail_phonenum_tv, "field 'addressDetailPhonenumTv'", TextView.class);
    target.addressDetailDistrictTv = finder.findRequiredViewAsType(source, R.id.address_detail_district_tv, "field 'addressDetailDistrictTv'", TextView.class);
    target.addressDetailEstateTv = finder.findRequiredViewAsType(source, R.id.address_detail_estate_tv, "field 'addressDetailEstateTv'", TextView.class);
    target.addressDetailRoomnumTv = finder.findRequiredViewAsType(source, R.id.address_detail_roomnum_tv, "field 'addressDetailRoomnumTv'", TextView.class);
    View view;
    // The back row has no target field; it is kept in backView only so unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // Debounced so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listener removal matters because the anonymous listener holds target, which would otherwise
   * stay reachable from the view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.addressDetailNameTv = null;
    target.addressDetailPhonenumTv = null;
    target.addressDetailDistrictTv = null;
    target.addressDetailEstateTv = null;
    target.addressDetailRoomnumTv = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
