/*
 * Binds a QRScanActivity's views and click handling to a layout through a Finder, and later undoes
 * that binding. The constructor looks up the scanner view and three clickable views, and stores
 * the scanner and light icon in the activity's fields. Clicks on all three views go to the
 * activity's onViewClicked through debouncing listeners. unbind clears those fields and listeners.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.zalvofen.smartcommunity.R;

public class QRScanActivityUnbinder<T extends QRScanActivity> implements Unbinder {
  protected T target;

  private View openLightView;

  private View returnView;

  private View galleryView;

  public QRScanActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mQRCodeView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    // The light icon is both a field and a click source, so it is fetched once as a plain View and
    // then cast for the field.
    view = finder.findRequiredView(source, R.id.qrscan_open_light_iv, "field 'mOpenLightIv' and method 'onViewClicked'");
    target.mOpenLightIv = finder.castView(view, R.id.qrscan_open_light_iv, "field 'mOpenLightIv'", ImageView.class);
    this.openLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qrscan_return_iv, "method 'onViewClicked'");
    this.returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qrscan_gallery_tv, "method 'onViewClicked'");
    this.galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQRCodeView = null;
    target.mOpenLightIv = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // target.
    this.openLightView.setOnClickListener(null);
    this.openLightView = null;
    this.returnView.setOnClickListener(null);
    this.returnView = null;
    this.galleryView.setOnClickListener(null);
    this.galleryView = null;

    this.target = null;
  }
}
