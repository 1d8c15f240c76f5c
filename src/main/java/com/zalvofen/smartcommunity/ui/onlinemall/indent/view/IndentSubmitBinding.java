/*
 * Connects IndentSubmitActivity to its layout: the constructor looks up each required view, stores
 * it in an activity field, then attaches debounced click listeners to seven views. All seven
 * listeners forward to the activity's single onViewClicked, and the binding keeps the clicked
 * views in its own fields. unbind nulls the activity fields, detaches all seven listeners and
 * clears target, and it throws if called twice.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.SquareImageView;

/** Binds the views and click handlers of {@link IndentSubmitActivity}. */
public class IndentSubmitBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentSubmitActivity>
    implements Unbinder {
  /**
   * Null after unbind; the null marks the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the six that follow hold the click-only views, which the activity does not
   * store, so unbind can detach their listeners.
   */
  private View backRelayoutView;

  private View addressLayoutView;

  private View shopNumMinusView;

  private View shopNumPlusView;

  private View buyView;

  private View shopView;

  private View buyXieyiView;

  /**
   * A lookup that fails throws partway through, leaving the fields bound so far set and no
   * listeners attached, because every listener is registered after all fields are assigned.
   */
  public IndentSubmitBinding(T target, butterknife.internal.Finder finder, Object source
      ) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityShopIndentAddressName = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address_name, "field 'activityShopIndentAddressName'", TextView.class);
    target.activityShopIndentAddressTel = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address_tel, "field 'activityShopIndentAddressTel'", TextView.class);
    target.activityShopIndentAddress = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address, "field 'activityShopIndentAddress'", TextView.class);
    target.squareImageView = finder.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.activityShopIndentShopName = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_name, "field 'activityShopIndentShopName'", TextView.class);
    target.activityShopIndentShopPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_price, "field 'activityShopIndentShopPrice'", TextView.class);
    target.activityShopIndentShopOldprice = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_oldprice, "field 'activityShopIndentShopOldprice'", TextView.class);
    target.activityShopIndentShopNum = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num, "field 'activityShopIndentShopNum'", TextView.class);
    target.activityShopDetailInfoBuyMoney = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_buy_money, "field 'activityShopDetailInfoBuyMoney'", TextView.class);
    // The agreement checkbox is stored as a field for the activity to read; clicks on the
    // agreement text are bound separately further down.
    target.activityShopDetailInfoBuyCheckbox = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_buy_checkbox, "field 'activityShopDetailInfoBuyCheckbox'", CheckBox.class);
    // The field name shopMessageEt differs from its layout id, shop_indent_message_et.
    target.shopMessageEt = finder.findRequiredViewAsType(source, R.id.shop_indent_message_et, "field 'shopMessageEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shop_indent_address_ll, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The minus and plus views are bound only as click targets, so any change to the quantity
    // happens in onViewClicked, which must branch on the view's id.
    view = finder.findRequiredView(source, R.id.activity_shop_indent_shop_num_jian, "method 'onViewClicked'");
    shopNumMinusView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shop_indent_shop_num_jia, "method 'onViewClicked'");
    shopNumPlusView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // All seven listeners are DebouncingOnClickListener instances, so rapid repeat taps on buy or
    // any other target are dropped while one click is still being handled.
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shop_indent, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shop_detail_info_buy_xieyi, "method 'onViewClicked'");
    buyXieyiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Must be preceded by the constructor and called at most once; the activity fields are nulled
   * first, then the listeners are removed, then target is cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityShopIndentAddressName = null;
    target.activityShopIndentAddressTel = null;
    target.activityShopIndentAddress = null;
    target.squareImageView = null;
    target.activityShopIndentShopName = null;
    target.activityShopIndentShopPrice = null;
    target.activityShopIndentShopOldprice = null;
    target.activityShopIndentShopNum = null;
    target.activityShopDetailInfoBuyMoney = null;
    target.activityShopDetailInfoBuyCheckbox = null;
    target.shopMessageEt = null;

    // Each listener holds target, so removing it stops a view that outlives the binding from
    // calling a cleared activity.
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    shopNumMinusView.setOnClickListener(null);
    shopNumMinusView = null;
    shopNumPlusView.setOnClickListener(null);
    shopNumPlusView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    buyXieyiView.setOnClickListener(null);
    buyXieyiView = null;

    // Cleared last so the already-cleared check stays meaningful if anything above throws.
    this.target = null;
  }
}
