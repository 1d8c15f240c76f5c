/*
 * Wires a LoveCommunFragment to its layout. The constructor looks up each required view through
 * the Finder, casts it and writes it into the fragment's fields, and unbind later clears those
 * fields. The two radio buttons also get debouncing click listeners that forward to the fragment's
 * onViewClicked, and their views are kept here so those listeners can be removed. One instance
 * serves one binding: after unbind the target is null and a second call throws.
 */
package com.zalvofen.smartcommunity.ui.main.lovecommunity.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class LoveCommunFragmentUnbinder<T extends LoveCommunFragment> implements Unbinder {
  protected T target;

  private View leftButtonView;

  private View rightButtonView;

  public LoveCommunFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.dravolixRadiogroup = finder.findRequiredViewAsType(source, R.id.dravolix_radiogroup, "field 'dravolixRadiogroup'", RadioGroup.class);
    // One looked-up view is both stored in the field and given the click listener; the description
    // string names both uses, so a failed lookup reports the field and the method.
    View view;
    view = finder.findRequiredView(source, R.id.dravolix_radiobtn_left, "field 'messageTopBtn1' and method 'onViewClicked'");
    target.messageTopBtn1 = finder.castView(view, R.id.dravolix_radiobtn_left, "field 'messageTopBtn1'", RadioButton.class);
    leftButtonView = view;
    // DebouncingOnClickListener passes the click on to doClick, which forwards the tapped view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dravolix_radiobtn_right, "field 'messageTopBtn2' and method 'onViewClicked'");
    target.messageTopBtn2 = finder.castView(view, R.id.dravolix_radiobtn_right, "field 'messageTopBtn2'", RadioButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dravolixRadiogroup = null;
    target.messageTopBtn1 = null;
    target.messageTopBtn2 = null;
    target.viewPager = null;

    // Listeners are removed through the views kept here, because the fragment's button fields are
    // already null by this point.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
