/*
 * Wires the detail activity's views into its fields and routes clicks on two views to its
 * onViewClicked handler, then undoes all of it on unbind. The constructor looks up each required
 * view in source through the Finder and stores most of them straight on target. The old-price and
 * back views are also kept in private fields because they receive listeners that unbind must
 * detach. unbind must follow the constructor once: it nulls every field it set, removes both
 * listeners and clears target, so a second call fails.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.SquareImageView;

public class IndentDetailUnbinder<T extends IndentDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value as its already-cleared
     * marker.
     */
    protected T target;
    /**
     * Held here so unbind can still reach the view to detach its listener after nulling the
     * matching field on target.
     */
    private View oldPriceView;
    private View backView;

    public IndentDetailUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        target.squareImageView = finder.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
        target.activityShopIndentShopName = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_name, "field 'activityShopIndentShopName'", TextView.class);
        target.activityShopIndentShopPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_price, "field 'activityShopIndentShopPrice'", TextView.class);
        // Found untyped first because one lookup serves both the cast into the TextView field and
        // the click listener; the description names both uses so a failed lookup reports each.
        oldPriceView = finder.findRequiredView(source, R.id.activity_shop_indent_shop_oldprice, "field 'activityShopIndentShopOldprice' and method 'onViewClicked'");
        target.activityShopIndentShopOldprice = finder.castView(oldPriceView, R.id.activity_shop_indent_shop_oldprice, "field 'activityShopIndentShopOldprice'", TextView.class);
        // The debounced listener calls the captured constructor parameter, not this.target, so the
        // activity stays referenced from the view until unbind removes the listener.
        oldPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.activityShopIndentShopNumJian = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num_jian, "field 'activityShopIndentShopNumJian'", ImageView.class);
        target.activityShopIndentShopNum = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num, "field 'activityShopIndentShopNum'", TextView.class);
        target.activityShopIndentShopNumJia = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_shop_num_jia, "field 'activityShopIndentShopNumJia'", ImageView.class);
        target.activityShopIndentAddressName = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address_name, "field 'activityShopIndentAddressName'", TextView.class);
        target.activityShopIndentAddressTel = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address_tel, "field 'activityShopIndentAddressTel'", TextView.class);
        target.activityShopIndentAddress = finder.findRequiredViewAsType(source, R.id.activity_shop_indent_address, "field 'activityShopIndentAddress'", TextView.class);
        target.moreIv = finder.findRequiredViewAsType(source, R.id.item_shop_address_more_iv, "field 'moreIv'", ImageView.class);
        // The back view is bound only for clicks, so it gets no field on target and is never cast.
        backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind ends by setting target to null, so any later call stops here before
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.squareImageView = null;
        target.activityShopIndentShopName = null;
        target.activityShopIndentShopPrice = null;
        target.activityShopIndentShopOldprice = null;
        target.activityShopIndentShopNumJian = null;
        target.activityShopIndentShopNum = null;
        target.activityShopIndentShopNumJia = null;
        target.activityShopIndentAddressName = null;
        target.activityShopIndentAddressTel = null;
        target.activityShopIndentAddress = null;
        target.moreIv = null;

        // Listeners go before the view references because each anonymous listener holds the
        // activity, and once the field is null the view can no longer be reached here.
        oldPriceView.setOnClickListener(null);
        oldPriceView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
