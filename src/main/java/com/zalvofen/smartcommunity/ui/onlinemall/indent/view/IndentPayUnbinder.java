/*
 * Connects the payment activity's views to its fields and forwards clicks on the back layout and
 * the buy button to onViewClicked. Both clickable views are found untyped, cast into their
 * LinearLayout and TextView fields, and also kept in private fields for unbind. The constructor
 * must run before unbind. unbind nulls every field the constructor set, including the list and the
 * container layout, detaches both listeners and clears target, so a second unbind throws.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class IndentPayUnbinder<T extends IndentPayActivity> implements Unbinder {
    protected T target;
    /**
     * Set in the constructor and read only by unbind to remove the back listener; buyView below
     * plays the same role for the buy button.
     */
    private View backView;
    private View buyView;

    public IndentPayUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Fails with this description if the id is not found in source, so a layout missing the
        // back layout breaks binding at construction.
        backView = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
        target.importBackRelayout = finder.castView(backView, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        target.activityShopPayIndentDetailIcon = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_indent_detail_icon, "field 'activityShopPayIndentDetailIcon'", ImageView.class);
        target.activityShopPayIndentDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_indent_detail_price, "field 'activityShopPayIndentDetailPrice'", TextView.class);
        target.activityShopPayIndentDetailName = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_indent_detail_name, "field 'activityShopPayIndentDetailName'", TextView.class);
        target.activityShopCommentDetailNum = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_num, "field 'activityShopCommentDetailNum'", TextView.class);
        target.activityShopCommentLv = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_lv, "field 'activityShopCommentLv'", ListView.class);
        target.activityShopCommentDetailAllMoney = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_all_money, "field 'activityShopCommentDetailAllMoney'", TextView.class);
        // Same untyped-then-cast pattern as the back view: one lookup serves both the TextView
        // field and the click listener.
        buyView = finder.findRequiredView(source, R.id.activity_shop_comment_detail_all_buy, "field 'activityShopCommentDetailAllBuy' and method 'onViewClicked'");
        target.activityShopCommentDetailAllBuy = finder.castView(buyView, R.id.activity_shop_comment_detail_all_buy, "field 'activityShopCommentDetailAllBuy'", TextView.class);
        // Back and buy share one handler on the activity, which tells them apart by the view
        // passed in.
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.activityShopPayIndent = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_indent, "field 'activityShopPayIndent'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.importBackRelayout = null;
        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.activityShopPayIndentDetailIcon = null;
        target.activityShopPayIndentDetailPrice = null;
        target.activityShopPayIndentDetailName = null;
        target.activityShopCommentDetailNum = null;
        target.activityShopCommentLv = null;
        target.activityShopCommentDetailAllMoney = null;
        target.activityShopCommentDetailAllBuy = null;
        target.activityShopPayIndent = null;

        // Listeners are removed while the views are still reachable here; nulling the fields first
        // would leave the activity referenced from the views.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;

        this.target = null;
    }
}
