/*
 * Binds PayTypeDetailActivity's detail views and routes two kinds of click to it. Eight text views
 * are found by id and assigned to target fields. The pay text also gets a debouncing listener, and
 * the back area gets one without a field; both call the target's onViewClicked(View). The complete
 * text in the title bar is bound as a field only, so tapping it reaches no handler here. unbind
 * clears the fields and both listeners and can succeed once.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PayTypeDetailActivityBinding<T extends PayTypeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listeners. backView is the only reference to the back area,
     * since the target has no field for it.
     */
    private View payView;
    private View backView;

    public PayTypeDetailActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        target.activityPayTypeDetailQishu = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_qishu, "field 'activityPayTypeDetailQishu'", TextView.class);
        target.activityPayTypeDetailMoney = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_money, "field 'activityPayTypeDetailMoney'", TextView.class);
        target.activityPayTypeDetailWuye = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_wuye, "field 'activityPayTypeDetailWuye'", TextView.class);
        target.activityPayTypeDetailName = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_name, "field 'activityPayTypeDetailName'", TextView.class);
        target.activityPayTypeDetailCreatTime = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_creat_time, "field 'activityPayTypeDetailCreatTime'", TextView.class);
        target.activityPayTypeDetailEnddingTime = finder.findRequiredViewAsType(source, R.id.activity_pay_type_detail_endding_time, "field 'activityPayTypeDetailEnddingTime'", TextView.class);
        // The pay view is fetched once, then type-checked into the target field and given the
        // listener, so both refer to the same instance.
        view = finder.findRequiredView(source, R.id.activity_pay_type_detail_pay, "field 'activityPayTypeDetailPay' and method 'onViewClicked'");
        target.activityPayTypeDetailPay = finder.castView(view, R.id.activity_pay_type_detail_pay, "field 'activityPayTypeDetailPay'", TextView.class);
        payView = view;
        // Debouncing suppresses a second tap that arrives before the first has been handled, so a
        // quick double tap on pay triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.activityPayTypeDetailQishu = null;
        target.activityPayTypeDetailMoney = null;
        target.activityPayTypeDetailWuye = null;
        target.activityPayTypeDetailName = null;
        target.activityPayTypeDetailCreatTime = null;
        target.activityPayTypeDetailEnddingTime = null;
        target.activityPayTypeDetailPay = null;

        // Listeners are removed before the references are dropped; after this, nothing in the
        // binding points to the activity.
        payView.setOnClickListener(null);
        payView = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
