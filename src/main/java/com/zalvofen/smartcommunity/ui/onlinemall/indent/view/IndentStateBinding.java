/*
 * Connects IndentStateActivity to its layout: the constructor looks up each required view through
 * the finder, casts it and stores it in a field of the activity, then attaches click listeners to
 * two views that all forward to the activity's onViewClicked. The binding keeps its own references
 * to those two clickable views because the activity has no fields for them. unbind reverses this:
 * it nulls every activity field, detaches both listeners and clears target. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.SquareImageView;

/** Binds the views and click handlers of {@link IndentStateActivity}. */
public class IndentStateBinding<T extends com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity>
    implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is what makes a second
   * unbind fail.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from the back view.
   */
  private View backRelayoutView;

  /**
   * Held only so unbind can remove the listener from the goods view.
   */
  private View goodsView;

  /**
   * The finder decides how source is searched, so one binding works with whatever root the caller
   * passes; lookups run in order, and if one fails, construction stops with earlier activity
   * fields already assigned and no listeners attached.
   */
  public IndentStateBinding(T target, butterknife.internal.Finder finder, Object source
      ) {
    this.target = target;

    // Reused for both click targets; its value is copied into the matching field before the next
    // lookup overwrites it.
    View view;
    // Each findRequiredViewAsType call throws when the id is absent from source, using the quoted
    // description to name the failing field, and casts the view to the given class.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityIndentStateIcon = finder.findRequiredViewAsType(source, R.id.activity_indent_state_icon, "field 'activityIndentStateIcon'", ImageView.class);
    target.activityIndentStateTv = finder.findRequiredViewAsType(source, R.id.activity_indent_state_tv, "field 'activityIndentStateTv'", TextView.class);
    target.activityIndentStatePeple = finder.findRequiredViewAsType(source, R.id.activity_indent_state_peple, "field 'activityIndentStatePeple'", TextView.class);
    target.activityIndentStateAddress = finder.findRequiredViewAsType(source, R.id.activity_indent_state_address, "field 'activityIndentStateAddress'", TextView.class);
    target.squareImageView = finder.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.activityShopIndentShopName = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_name, "field 'activityShopIndentShopName'", TextView.class);
    target.activityShopIndentShopPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_price, "field 'activityShopIndentShopPrice'", TextView.class);
    target.activityShopIndentShopOldprice = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_oldprice, "field 'activityShopIndentShopOldprice'", TextView.class);
    // The minus and plus icons are only stored as fields here; this binding attaches no click
    // listener to either of them.
    target.activityShopIndentShopNumJian = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num_jian, "field 'activityShopIndentShopNumJian'", ImageView.class);
    target.activityShopIndentShopNum = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num, "field 'activityShopIndentShopNum'", TextView.class);
    target.activityShopIndentShopNumJia = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num_jia, "field 'activityShopIndentShopNumJia'", ImageView.class);
    target.activityIndentStateBtn1 = finder.findRequiredViewAsType(source, R.id.activity_indent_state_btn1, "field 'activityIndentStateBtn1'", TextView.class);
    target.activityIndentStateBtn2 = finder.findRequiredViewAsType(source, R.id.activity_indent_state_btn2, "field 'activityIndentStateBtn2'", TextView.class);
    target.activityIndentStateServiceIcon = finder.findRequiredViewAsType(source, R.id.activity_indent_state_service_icon, "field 'activityIndentStateServiceIcon'", ImageView.class);
    target.activityIndentStateBtnOne = finder.findRequiredViewAsType(source, R.id.activity_indent_state_btn_one, "field 'activityIndentStateBtnOne'", RelativeLayout.class);
    target.activityIndentStateBtn11 = finder.findRequiredViewAsType(source, R.id.activity_indent_state_btn11, "field 'activityIndentStateBtn11'", TextView.class);
    target.activityIndentStateBtnTwo = finder.findRequiredViewAsType(source, R.id.activity_indent_state_btn_two, "field 'activityIndentStateBtnTwo'", RelativeLayout.class);
    target.activityIndentStateGuess = finder.findRequiredViewAsType(source, R.id.activity_indent_state_guess, "field 'activityIndentStateGuess'", GridViewForScrollView.class);
    target.activityIndentStateMoneyAll = finder.findRequiredViewAsType(source, R.id.activity_indent_state_money_all, "field 'activityIndentStateMoneyAll'", TextView.class);
    target.activityIndentStateOrderID = finder.findRequiredViewAsType(source, R.id.activity_indent_state_orderID, "field 'activityIndentStateOrderID'", TextView.class);
    target.activityIndentStateBuildTime = finder.findRequiredViewAsType(source, R.id.activity_indent_state_build_time, "field 'activityIndentStateBuildTime'", TextView.class);
    target.activityIndentStatePayTime = finder.findRequiredViewAsType(source, R.id.activity_indent_state_pay_time, "field 'activityIndentStatePayTime'", TextView.class);
    target.activityIndentStatePayType = finder.findRequiredViewAsType(source, R.id.activity_indent_state_pay_type, "field 'activityIndentStatePayType'", TextView.class);
    // This field is filled from the view with id activity_indent_state_service_frame, so the field
    // name and the layout id do not match.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_indent_state_service_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.activityIndentStatePayNote = finder.findRequiredViewAsType(source, R.id.activity_indent_state_pay_note, "field 'activityIndentStatePayNote'", TextView.class);
    target.activityShopDetailInfoBuyCheckbox = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_buy_checkbox, "field 'activityShopDetailInfoBuyCheckbox'", CheckBox.class);
    target.activityShopDetailInfoBuyXieyi = finder.findRequiredViewAsType(source, R.id.activity_shop_detail_info_buy_xieyi, "field 'activityShopDetailInfoBuyXieyi'", TextView.class);
    target.activityIndentStateXieyiLl = finder.findRequiredViewAsType(source, R.id.activity_indent_state_xieyi_ll, "field 'activityIndentStateXieyiLl'", LinearLayout.class);
    target.activityIndentStateGuessLL = finder.findRequiredViewAsType(source, R.id.activity_indent_state_guess_ll, "field 'activityIndentStateGuessLL'", LinearLayout.class);
    target.activityIndentStateComplaint = finder.findRequiredViewAsType(source, R.id.activity_indent_state_complaint, "field 'activityIndentStateComplaint'", TextView.class);
    target.activityIndentStateReimburse = finder.findRequiredViewAsType(source, R.id.activity_indent_state_reimburse, "field 'activityIndentStateReimburse'", TextView.class);
    target.activityIndentStateAfterPay = finder.findRequiredViewAsType(source, R.id.activity_indent_state_after_pay, "field 'activityIndentStateAfterPay'", RelativeLayout.class);
    target.activityIndentStateAfterPayLine = finder.findRequiredViewAsType(source, R.id.activity_indent_state_after_pay_line, "field 'activityIndentStateAfterPayLine'", TextView.class);
    // The description here names the handler method rather than a field, so a missing back view is
    // reported against onViewClicked.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backRelayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both clickable views share this one handler, so the activity has to tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shop_indent_goods, "method 'onViewClicked'");
    goodsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears every field set by the constructor so the activity no longer references views after
   * unbinding; calling it a second time throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is non-null only between construction and the first unbind, so this check catches a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were assigned, and all of them are nulled before
    // the listeners are removed.
    target.importTitlebarMsgText = null;
    target.activityIndentStateIcon = null;
    target.activityIndentStateTv = null;
    target.activityIndentStatePeple = null;
    target.activityIndentStateAddress = null;
    target.squareImageView = null;
    target.activityShopIndentShopName = null;
    target.activityShopIndentShopPrice = null;
    target.activityShopIndentShopOldprice = null;
    target.activityShopIndentShopNumJian = null;
    target.activityShopIndentShopNum = null;
    target.activityShopIndentShopNumJia = null;
    target.activityIndentStateBtn1 = null;
    target.activityIndentStateBtn2 = null;
    target.activityIndentStateServiceIcon = null;
    target.activityIndentStateBtnOne = null;
    target.activityIndentStateBtn11 = null;
    target.activityIndentStateBtnTwo = null;
    target.activityIndentStateGuess = null;
    target.activityIndentStateMoneyAll = null;
    target.activityIndentStateOrderID = null;
    target.activityIndentStateBuildTime = null;
    target.activityIndentStatePayTime = null;
    target.activityIndentStatePayType = null;
    target.smartRefreshLayout = null;
    target.activityIndentStatePayNote = null;
    target.activityShopDetailInfoBuyCheckbox = null;
    target.activityShopDetailInfoBuyXieyi = null;
    target.activityIndentStateXieyiLl = null;
    target.activityIndentStateGuessLL = null;
    target.activityIndentStateComplaint = null;
    target.activityIndentStateReimburse = null;
    target.activityIndentStateAfterPay = null;
    target.activityIndentStateAfterPayLine = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view cannot
    // call back into a cleared activity.
    backRelayoutView.setOnClickListener(null);
    backRelayoutView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;

    // Cleared last so that a failure earlier in this method leaves target set and the check above
    // still applies.
    this.target = null;
  }
}
