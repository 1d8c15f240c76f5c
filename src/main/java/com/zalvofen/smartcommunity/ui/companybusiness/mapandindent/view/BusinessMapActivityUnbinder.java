/*
 * Wires the map screen of a BusinessMapActivity. Eight views go into the activity's fields, and
 * seven clickable views all forward to the single onViewClicked(View), which tells them apart by
 * the view passed in. Four views are both stored and clickable, three are only clickable, and four
 * are only stored. The constructor resolves each id through the Finder, so a missing id fails
 * here. unbind clears the fields, detaches every listener and then the target, and throws if it is
 * called again.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessMapActivityUnbinder<T extends BusinessMapActivity>
    implements Unbinder {
  /**
   * Nulled last in unbind. Its null value is the only guard against a second unbind.
   */
  protected T target;

  /**
   * Each of the seven View fields keeps a clickable view only so unbind can remove its listener;
   * none is read anywhere else.
   */
  private View sureView;

  private View locationView;

  private View personCenterView;

  private View carWashMapView;

  private View returnView;

  private View searchView;

  private View addressListView;

  public BusinessMapActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each lookup: the view is found by id, then cast to the field's type. The same
    // instance is therefore both stored on the activity and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.business_map_sure_tv, "field 'businessMapSureTv' and method 'onViewClicked'");
    target.businessMapSureTv = finder.castView(view, R.id.business_map_sure_tv, "field 'businessMapSureTv'", TextView.class);
    sureView = view;
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity switch on v.getId(). Every listener in this constructor
        // calls this same method.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business_map_my_location_iv, "field 'locationIv' and method 'onViewClicked'");
    target.locationIv = finder.castView(view, R.id.business_map_my_location_iv, "field 'locationIv'", ImageView.class);
    locationView = view;
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business_map_person_center_iv, "field 'personCenterIv' and method 'onViewClicked'");
    target.personCenterIv = finder.castView(view, R.id.business_map_person_center_iv, "field 'personCenterIv'", ImageView.class);
    personCenterView = view;
    personCenterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.car_wash_map_ll, "field 'carWashMapLl' and method 'onViewClicked'");
    target.carWashMapLl = finder.castView(view, R.id.car_wash_map_ll, "field 'carWashMapLl'", LinearLayout.class);
    carWashMapView = view;
    carWashMapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views only display content: they are bound to fields and get no click handling.
    target.car_wash_map_tv = finder.findRequiredViewAsType(source, R.id.car_wash_map_tv, "field 'car_wash_map_tv'", TextView.class);
    target.item_device_num_tv = finder.findRequiredViewAsType(source, R.id.item_device_num_tv, "field 'item_device_num_tv'", TextView.class);
    target.item_device_num_tv2 = finder.findRequiredViewAsType(source, R.id.item_device_num_tv2, "field 'item_device_num_tv2'", TextView.class);
    target.item_device_num_tv3 = finder.findRequiredViewAsType(source, R.id.item_device_num_tv3, "field 'item_device_num_tv3'", TextView.class);
    // The description names only the method, because these last three views get no field on the
    // activity.
    view = finder.findRequiredView(source, R.id.business_map_return_iv, "method 'onViewClicked'");
    returnView = view;
    returnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business_map_address_list_iv, "method 'onViewClicked'");
    addressListView = view;
    addressListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.businessMapSureTv = null;
    target.locationIv = null;
    target.personCenterIv = null;
    target.carWashMapLl = null;
    target.car_wash_map_tv = null;
    target.item_device_num_tv = null;
    target.item_device_num_tv2 = null;
    target.item_device_num_tv3 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    sureView.setOnClickListener(null);
    sureView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    personCenterView.setOnClickListener(null);
    personCenterView = null;
    carWashMapView.setOnClickListener(null);
    carWashMapView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addressListView.setOnClickListener(null);
    addressListView = null;

    this.target = null;
  }
}
