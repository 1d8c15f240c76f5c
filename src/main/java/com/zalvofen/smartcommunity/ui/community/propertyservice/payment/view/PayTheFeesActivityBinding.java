/*
 * Binds PayTheFeesActivity's title text and fee RecyclerView to its fields, and sends clicks on
 * the back area to the target's onClick(View) through a debouncing listener; unbind undoes this
 * and may be called only once.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PayTheFeesActivityBinding<T extends PayTheFeesActivity> implements Unbinder {
    protected T target;

    /**
     * The back area has no target field, so its view is kept here for unbind to remove the
     * listener.
     */
    private View backView;

    public PayTheFeesActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.activityPayTheFeesLv = finder.findRequiredViewAsType(source, R.id.activity_pay_the_fees_lv, "field 'activityPayTheFeesLv'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Thrown on a repeated unbind, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.activityPayTheFeesLv = null;

        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
