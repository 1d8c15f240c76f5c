/*
 * Binds the views of the VIP card detail screen to fields on a BusinessVipCardDetailActivity and
 * connects three clickable views to that activity's onViewClicked handler. The constructor does
 * all binding in one pass. It looks up eleven required views by id and assigns them to the target,
 * then wires the click views. unbind() reverses this: it nulls the target's fields and detaches
 * the listeners. The target reference is the shared state that marks whether the bindings are
 * still live.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**
 * BusinessVipCardDetailActivity 的控件绑定
 */
public class BusinessVipCardDetailBinder<T extends BusinessVipCardDetailActivity> implements Unbinder {

    /**
     * Holds the bound activity until unbind() clears it; a null value means the bindings were
     * already released.
     */
    protected T target;
    /**
     * Kept only so unbind() can detach the listener installed on this view; the buy and sure views
     * below are kept for the same reason.
     */
    private View importBackView;
    private View buyView;
    private View sureView;

    public BusinessVipCardDetailBinder(final T target, Finder finder, Object source) {
        this.target = target;
        
        
        // Each lookup is required, so a layout without one of these ids fails here during binding
        // rather than later with a null field.
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.buyCardDetailNameTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_name_tv, "field 'buyCardDetailNameTv'", TextView.class);
        target.buyCardDetailValidPeriodTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_valid_period_tv, "field 'buyCardDetailValidPeriodTv'", TextView.class);
        target.buyCardDetailCountTopTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_count_top_tv, "field 'buyCardDetailCountTopTv'", TextView.class);
        target.itemVipCardBgRl = finder.findRequiredViewAsType(source, R.id.item_vip_card_bg_rl, "field 'itemVipCardBgRl'", RelativeLayout.class);
        target.buyCardDetailValidTimeTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_valid_time_tv, "field 'buyCardDetailValidTimeTv'", TextView.class);
        target.buyCardDetailUseCountTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_use_count_tv, "field 'buyCardDetailUseCountTv'", TextView.class);
        target.buyCardDetailUseDescriptionTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_use_description_tv, "field 'buyCardDetailUseDescriptionTv'", TextView.class);
        target.buyCardDetailPriceTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_price_tv, "field 'buyCardDetailPriceTv'", TextView.class);
        // This field is bound to the id buy_card_detail_tv, which differs from the field name's
        // pattern; a layout change must keep that id.
        target.buyCardDetailUseDescptionHintTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_tv, "field 'buyCardDetailUseDescptionHintTv'", TextView.class);
        target.buyCardDetailTypeTv = finder.findRequiredViewAsType(source, R.id.buy_card_detail_type_tv, "field 'buyCardDetailTypeTv'", TextView.class);
        
        View view;
        // All three click views report to the same onViewClicked method with the clicked view, so
        // the activity must tell them apart by view id.
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        importBackView = view;
        // ButterKnife's debouncing listener drops a second click posted while one is still being
        // handled, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buy_card_detail_buy_tv, "method 'onViewClicked'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buy_card_detail_sure_tv, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the null check and the field clearing below work on
        // the same reference.
        T target = this.target;
        // A second unbind() call fails loudly instead of silently nulling fields on an activity
        // that may have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.buyCardDetailNameTv = null;
        target.buyCardDetailValidPeriodTv = null;
        target.buyCardDetailCountTopTv = null;
        target.itemVipCardBgRl = null;
        target.buyCardDetailValidTimeTv = null;
        target.buyCardDetailUseCountTv = null;
        target.buyCardDetailUseDescriptionTv = null;
        target.buyCardDetailPriceTv = null;
        target.buyCardDetailUseDescptionHintTv = null;
        target.buyCardDetailTypeTv = null;

        // Removing each listener drops the anonymous class's hold on the target, so the views
        // cannot keep the activity reachable after unbind.
        importBackView.setOnClickListener(null);
        importBackView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        // Clearing the target last makes any later unbind() call hit the guard above.
        this.target = null;
    }
}
