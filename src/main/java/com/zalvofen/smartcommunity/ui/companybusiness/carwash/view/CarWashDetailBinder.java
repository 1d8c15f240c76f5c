/*
 * Connects a CarWashDetailActivity's views and taps to the inflated layout, and can undo that
 * connection. The constructor finds each view by id in source and stores it in a field on the
 * target. Clickable views get debounced listeners, and every listener routes to
 * target.onViewClicked(view), which can tell the views apart by id. The clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind may run once per
 * binder; a second call throws.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvofen.smartcommunity.R;

/**
 * T lets the binder serve CarWashDetailActivity or a subclass; target is held until unbind clears
 * it.
 */
public class CarWashDetailBinder<T extends CarWashDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The six View fields hold the raw views that received listeners, whether or not the target also
   * keeps them, so unbind can reach each one.
   */
  private View jianView;

  private View jiaView;

  private View rechargeView;

  private View returnView;

  private View cardPayView;

  private View moneyPayView;

  /**
   * target is final so the anonymous listeners can capture it. Every lookup is required: if an id
   * is absent from source, the Finder throws, and the description string names the field or method
   * in the error, so a bad layout fails at bind time.
   */
  public CarWashDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.qrscanTitleTv = finder.findRequiredViewAsType(source, R.id.qrscan_title_tv, "field 'qrscanTitleTv'", TextView.class);
    target.qrscanGalleryTv = finder.findRequiredViewAsType(source, R.id.qrscan_gallery_tv, "field 'qrscanGalleryTv'", TextView.class);
    target.activityCarWashPayNumber = finder.findRequiredViewAsType(source, R.id.activity_car_wash_pay_number, "field 'activityCarWashPayNumber'", TextView.class);
    target.activityCarWashPayLocation = finder.findRequiredViewAsType(source, R.id.activity_car_wash_pay_location, "field 'activityCarWashPayLocation'", TextView.class);
    // The view is found once. It is then cast for the ImageView field, while the uncast reference
    // goes to jianView and receives the listener; a view of the wrong type makes castView throw.
    View jianTemp = finder.findRequiredView(source, R.id.activity_car_wash_pay_num_jian, "field 'activityCarWashPayNumJian' and method 'onViewClicked'");
    target.activityCarWashPayNumJian = finder.castView(jianTemp, R.id.activity_car_wash_pay_num_jian, "field 'activityCarWashPayNumJian'", ImageView.class);
    jianView = jianTemp;
    // DebouncingOnClickListener ignores further taps on debounced views until the main thread
    // re-enables clicks, so repeat taps within that window call onViewClicked once.
    jianTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.activityCarWashPayTimeNum = finder.findRequiredViewAsType(source, R.id.activity_car_wash_pay_time_num, "field 'activityCarWashPayTimeNum'", TextView.class);
    View jiaTemp = finder.findRequiredView(source, R.id.activity_car_wash_pay_num_jia, "field 'activityCarWashPayNumJia' and method 'onViewClicked'");
    target.activityCarWashPayNumJia = finder.castView(jiaTemp, R.id.activity_car_wash_pay_num_jia, "field 'activityCarWashPayNumJia'", ImageView.class);
    jiaView = jiaTemp;
    jiaTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.activityShopIndentShopNumLl = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num_ll, "field 'activityShopIndentShopNumLl'", LinearLayout.class);
    target.activityCarWashPayMoney = finder.findRequiredViewAsType(source, R.id.activity_car_wash_pay_money, "field 'activityCarWashPayMoney'", TextView.class);
    target.activityCarWashPayWalletYue = finder.findRequiredViewAsType(source, R.id.activity_car_wash_pay_wallet_yue, "field 'activityCarWashPayWalletYue'", TextView.class);
    View rechargeTemp = finder.findRequiredView(source, R.id.activity_car_wash_pay_recharge, "field 'activityCarWashPayRecharge' and method 'onViewClicked'");
    target.activityCarWashPayRecharge = finder.castView(rechargeTemp, R.id.activity_car_wash_pay_recharge, "field 'activityCarWashPayRecharge'", TextView.class);
    rechargeView = rechargeTemp;
    rechargeTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.car_wash_banner, "field 'convenientBanner'", ConvenientBanner.class);

    View returnTemp;
    // This view and the next two are bound only for clicks. No target field is assigned for them,
    // so returnView, cardPayView and moneyPayView are the binder's only references to them.
    returnTemp = finder.findRequiredView(source, R.id.qrscan_return_iv, "method 'onViewClicked'");
    returnView = returnTemp;
    returnTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View cardPayTemp;
    cardPayTemp = finder.findRequiredView(source, R.id.car_wash_pay_card_pay_tv, "method 'onViewClicked'");
    cardPayView = cardPayTemp;
    cardPayTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View moneyPayTemp;
    moneyPayTemp = finder.findRequiredView(source, R.id.car_wash_pay_money_pay_tv, "method 'onViewClicked'");
    moneyPayView = moneyPayTemp;
    moneyPayTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the target's references to the bound views.
    target.qrscanTitleTv = null;
    target.qrscanGalleryTv = null;
    target.activityCarWashPayNumber = null;
    target.activityCarWashPayLocation = null;
    target.activityCarWashPayNumJian = null;
    target.activityCarWashPayTimeNum = null;
    target.activityCarWashPayNumJia = null;
    target.activityShopIndentShopNumLl = null;
    target.activityCarWashPayMoney = null;
    target.activityCarWashPayWalletYue = null;
    target.activityCarWashPayRecharge = null;
    target.convenientBanner = null;

    // Each listener is removed before its field is nulled, because afterwards the view is no
    // longer reachable; removing it breaks the path from the view back to target through the
    // anonymous class.
    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    cardPayView.setOnClickListener(null);
    cardPayView = null;
    moneyPayView.setOnClickListener(null);
    moneyPayView = null;

    // Clearing target last arms the null check above for any later call.
    this.target = null;
  }
}
