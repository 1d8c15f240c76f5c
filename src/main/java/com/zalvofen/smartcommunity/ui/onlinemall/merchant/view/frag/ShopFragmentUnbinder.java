/*
 * Fills the four view fields of a ShopFragment and later clears them. The constructor looks up
 * each view by id in source through the Finder. unbind nulls those fields and drops the target, so
 * each binding can be cleared only once.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.frag;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class ShopFragmentUnbinder<T extends ShopFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType finds each view by id and casts it to the given class; the quoted field
   * name is used in the error it raises when a required view is missing.
   */
  public ShopFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.fragmentShopRadiobtnLeft = finder.findRequiredViewAsType(source, R.id.fragment_shop_radiobtn_left, "field 'fragmentShopRadiobtnLeft'", RadioButton.class);
    target.fragmentShopRadiobtnRight = finder.findRequiredViewAsType(source, R.id.fragment_shop_radiobtn_right, "field 'fragmentShopRadiobtnRight'", RadioButton.class);
    target.fragmentShopRadiogroup = finder.findRequiredViewAsType(source, R.id.fragment_shop_radiogroup, "field 'fragmentShopRadiogroup'", RadioGroup.class);
    target.fragmentShopPager = finder.findRequiredViewAsType(source, R.id.fragment_shop_pager, "field 'fragmentShopPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentShopRadiobtnLeft = null;
    target.fragmentShopRadiobtnRight = null;
    target.fragmentShopRadiogroup = null;
    target.fragmentShopPager = null;

    this.target = null;
  }
}
