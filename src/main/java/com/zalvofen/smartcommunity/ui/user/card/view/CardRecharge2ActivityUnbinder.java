/*
 * Attaches the views of a CardRecharge2Activity by id and detaches them again. The constructor
 * fills the title, card number, card money and list fields, and routes clicks on the recharge and
 * back views through a debouncing listener to onViewClicked. unbind nulls those fields, removes
 * both listeners and marks itself cleared, throwing if it is called again.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class CardRecharge2ActivityUnbinder<T extends CardRecharge2Activity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear its listener; the back view is stored the same way although the
   * activity has no field for it.
   */
  private View rechargeView;

  private View backView;

  public CardRecharge2ActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.cardNumber = finder.findRequiredViewAsType(source, R.id.tv_my_card_number, "field 'cardNumber'", TextView.class);
    target.cardMoney = finder.findRequiredViewAsType(source, R.id.tv_my_card_money, "field 'cardMoney'", TextView.class);
    // The RecyclerView is only looked up and stored here; adapter and layout setup are left to the
    // activity.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.leave_type_rv, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_card_recharge, "field 'cardRecharge' and method 'onViewClicked'");
    target.cardRecharge = finder.castView(view, R.id.tv_card_recharge, "field 'cardRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // Bound for its click only, so findRequiredView is used without a cast.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.cardNumber = null;
    target.cardMoney = null;
    target.recyclerView = null;
    target.cardRecharge = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
