/*
 * Binds the search field and the result list of MapAddressSearchDeviceActivity in the constructor,
 * and clears both fields in unbind(), which may run only once.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**
 * MapAddressSearchDeviceActivity 的控件绑定
 */
public class MapAddressSearchDeviceBinder<T extends MapAddressSearchDeviceActivity> implements Unbinder {

    protected T target;

    public MapAddressSearchDeviceBinder(T target, Finder finder, Object source) {
        this.target = target;

        // The field is filled from the layout id search_et, so the layout must keep that id for
        // the binding to succeed.
        target.searchActSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'searchActSearchEt'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchActSearchEt = null;
        target.recyclerView = null;

        this.target = null;
    }
}
