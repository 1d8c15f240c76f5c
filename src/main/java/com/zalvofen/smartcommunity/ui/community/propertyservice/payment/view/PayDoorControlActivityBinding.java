/*
 * Connects PayDoorControlActivity's layout views to the activity's fields and routes its clicks,
 * and can undo both later. The constructor finds each view by resource id in source through the
 * Finder and assigns the typed ones to the target. It attaches a debouncing click listener to six
 * views, and each of them forwards to the target's single onViewClicked(View). Clickable views are
 * also kept in private fields so unbind can detach their listeners, including four views that have
 * no field on the target. unbind clears the target's fields, the listeners and the target
 * reference, and may run only once.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

/**
 * T may be PayDoorControlActivity or a subclass. target is non-null from construction until
 * unbind, and a null target marks the binding as already cleared.
 */
public class PayDoorControlActivityBinding<T extends PayDoorControlActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received a click listener, kept so unbind can remove the listeners. The back,
     * door row, minus and plus views have no target field and are reachable only here.
     */
    private View completeView;
    private View submitView;
    private View backView;
    private View doorRelayoutView;
    private View countSubView;
    private View countAddView;

    /**
     * If a required view is missing from source, the Finder throws, so the layout must contain
     * every id used below. The quoted strings only name the field or method in that error.
     */
    public PayDoorControlActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        // Looked up once as a plain View, so the same instance both fills the target field after
        // the type check and receives the listener.
        view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
        target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        completeView = view;
        // The debouncing listener drops clicks that arrive before an earlier debounced click has
        // been handled, so a fast double tap gives one onViewClicked call. Every listener passes
        // the tapped view, so onViewClicked must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payDoorControlDoorNameTv = finder.findRequiredViewAsType(source, R.id.pay_door_control_door_name_tv, "field 'payDoorControlDoorNameTv'", TextView.class);
        target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.payDoorExpireTimeTv = finder.findRequiredViewAsType(source, R.id.pay_door_expire_time_tv, "field 'payDoorExpireTimeTv'", TextView.class);
        target.payDoorNitPriceTv = finder.findRequiredViewAsType(source, R.id.pay_door_nit_price_tv, "field 'payDoorNitPriceTv'", TextView.class);
        target.payDoorCountEt = finder.findRequiredViewAsType(source, R.id.pay_door_count_et, "field 'payDoorCountEt'", EditText.class);
        target.payDoorTotalledTv = finder.findRequiredViewAsType(source, R.id.pay_door_totalled_tv, "field 'payDoorTotalledTv'", TextView.class);
        target.payDoorOptionsLl = finder.findRequiredViewAsType(source, R.id.pay_door_options_ll, "field 'payDoorOptionsLl'", LinearLayout.class);
        target.payDoorControlDoorNameHintTv = finder.findRequiredViewAsType(source, R.id.pay_door_control_door_name_hint_tv, "field 'payDoorControlDoorNameHintTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.pay_door_submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = finder.castView(view, R.id.pay_door_submit_tv, "field 'submitTv'", TextView.class);
        submitView = view;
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
        view = finder.findRequiredView(source, R.id.pay_door_control_door_rl, "method 'onViewClicked'");
        doorRelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_door_count_sub_iv, "method 'onViewClicked'");
        countSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_door_count_add_iv, "method 'onViewClicked'");
        countAddView = view;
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
        // A second unbind call fails here instead of reaching the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.payDoorControlDoorNameTv = null;
        target.radioGroup = null;
        target.payDoorExpireTimeTv = null;
        target.payDoorNitPriceTv = null;
        target.payDoorCountEt = null;
        target.payDoorTotalledTv = null;
        target.payDoorOptionsLl = null;
        target.payDoorControlDoorNameHintTv = null;
        target.submitTv = null;

        // Removing the listeners stops them, since they capture target, from keeping the activity
        // reachable through the views.
        completeView.setOnClickListener(null);
        completeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        doorRelayoutView.setOnClickListener(null);
        doorRelayoutView = null;
        countSubView.setOnClickListener(null);
        countSubView = null;
        countAddView.setOnClickListener(null);
        countAddView = null;
        // Cleared last so the null check above catches any later call.
        this.target = null;
    }
}
