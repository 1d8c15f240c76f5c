/*
 * Connects CardRechargeActivity's fields to its layout and undoes the connection. The constructor
 * finds each view by id in source and assigns ten fields. On the query, binding, recharge and back
 * views it installs a debouncing listener that calls onViewClicked with the clicked view, and the
 * activity dispatches that call by id. The four clickable views are kept here; unbind nulls the
 * ten fields, removes the four listeners and clears target, throwing if it is run a second time.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

/**
 * Generic in T so that a subclass of CardRechargeActivity can be bound with its fields typed to
 * the subclass.
 */
public class CardRechargeActivityUnbinder<T extends CardRechargeActivity> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  protected T target;

  private View backView;

  private View bindingView;

  private View rechargeView;

  /**
   * These four views are retained only so unbind can remove their listeners.
   */
  private View queryView;

  public CardRechargeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.etAddCard = finder.findRequiredViewAsType(source, R.id.et_add_card, "field 'etAddCard'", EditText.class);
    target.llAddCard = finder.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    // findRequiredView followed by castView fetches the view for its click and also checks that it
    // is a TextView for the field; the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_add_card_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = finder.castView(view, R.id.tv_add_card_query, "field 'tvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvCardNo = finder.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardStatus = finder.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.tvCardUserName = finder.findRequiredViewAsType(source, R.id.tv_card_userName, "field 'tvCardUserName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_card_binding, "field 'tvCardBinding' and method 'onViewClicked'");
    target.tvCardBinding = finder.castView(view, R.id.tv_card_binding, "field 'tvCardBinding'", TextView.class);
    bindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvCardMoney = finder.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_card_recharge, "field 'tvCardRecharge' and method 'onViewClicked'");
    target.tvCardRecharge = finder.castView(view, R.id.tv_card_recharge, "field 'tvCardRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The back view has no field; only its listener is bound.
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
    // Throws on a second call, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.etAddCard = null;
    target.llAddCard = null;
    target.tvQuery = null;
    target.tvCardNo = null;
    target.tvCardStatus = null;
    target.tvCardUserName = null;
    target.tvCardBinding = null;
    target.tvCardMoney = null;
    target.tvCardRecharge = null;

    // Removing the listeners drops the references to target captured by the anonymous listener
    // classes.
    queryView.setOnClickListener(null);
    queryView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so a repeated unbind hits the check above.
    this.target = null;
  }
}
