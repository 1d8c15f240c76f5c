/*
 * Binds the fragment's list and refresh views by id when constructed, and clears them in unbind.
 * findRequiredViewAsType throws if either view is missing or has another type. A second unbind
 * throws IllegalStateException, because the first one sets target to null.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class CommunityAddressListFragmentUnbinder<T extends CommunityAddressListFragment> implements Unbinder {
  protected T target;

  public CommunityAddressListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.addressfragmetn_address_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.address_list_view_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
