/*
 * Binds the payment-success screen's views to the matching fields of a PayMerchantSuccessActivity
 * and routes the done text and the back bar to its onViewClicked, which closes the screen for
 * both. The constructor resolves each id through the Finder and writes the view onto the target.
 * unbind nulls the same fields and detaches both listeners. The binder holds the target and the
 * two clickable views, and unbind can run only once.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PayMerchantSuccessActivityBinder<T extends PayMerchantSuccessActivity>  implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the done-text listener; the activity's importTitlebarCompleteText
   * refers to the same view.
   */
  private View completeTextView;

  /**
   * Back-bar view bound only to onViewClicked; this reference exists just for detaching its
   * listener in unbind.
   */
  private View target2;

  public PayMerchantSuccessActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the type does not match, naming the
    // field in its message.
    target.importBackReturnIv = finder.findRequiredViewAsType(source, R.id.import_back_return_iv, "field 'importBackReturnIv'", ImageView.class);
    View view;
    // The done text is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
    target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
    this.completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPayMerchantSucessTime = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_time, "field 'activityPayMerchantSucessTime'", LinearLayout.class);
    target.activityPayMerchantSucessName = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_name, "field 'activityPayMerchantSucessName'", TextView.class);
    target.activityPayMerchantSucessDiscount = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_discount, "field 'activityPayMerchantSucessDiscount'", TextView.class);
    target.activityPayMerchantSucessPayPrice = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_payPrice, "field 'activityPayMerchantSucessPayPrice'", TextView.class);
    target.activityPayMerchantSucessOldPrice = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_old_price, "field 'activityPayMerchantSucessOldPrice'", TextView.class);
    target.activityPayMerchantSucessPaytime = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_paytime, "field 'activityPayMerchantSucessPaytime'", TextView.class);
    target.activityPayMerchantSucessDetailRl = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_detail_rl, "field 'activityPayMerchantSucessDetailRl'", LinearLayout.class);
    target.testIv = finder.findRequiredViewAsType(source, R.id.test_iv_time, "field 'testIv'", ImageView.class);
    target.activityPayMerchantSucessNewPrice = finder.findRequiredViewAsType(source, R.id.activity_pay_merchant_sucess_new_price, "field 'activityPayMerchantSucessNewPrice'", TextView.class);
    // The back bar has no field in the activity; only its click is bound.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    this.target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importBackReturnIv = null;
    target.importTitlebarCompleteText = null;
    target.activityPayMerchantSucessTime = null;
    target.activityPayMerchantSucessName = null;
    target.activityPayMerchantSucessDiscount = null;
    target.activityPayMerchantSucessPayPrice = null;
    target.activityPayMerchantSucessOldPrice = null;
    target.activityPayMerchantSucessPaytime = null;
    target.activityPayMerchantSucessDetailRl = null;
    target.testIv = null;
    target.activityPayMerchantSucessNewPrice = null;

    // Detaching the listeners removes the closures over the target, so the views no longer
    // reference the activity.
    this.completeTextView.setOnClickListener(null);
    this.completeTextView = null;
    this.target2.setOnClickListener(null);
    this.target2 = null;

    this.target = null;
  }
}
