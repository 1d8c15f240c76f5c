/*
 * Connects PayMoldActivity's views to the activity and routes three clickable views through
 * debouncing listeners to the target's onClick(View): the title bar complete text, the back area
 * and the address row. onClick must tell them apart by id. Two RecyclerViews and two text views
 * are also assigned to target fields. unbind reverses this once: it nulls those fields, detaches
 * the three listeners and clears target, and a second call throws IllegalStateException.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PayMoldActivityBinding<T extends PayMoldActivity> implements Unbinder {
    protected T target;

    private View completeView;
    private View backView;
    /**
     * Kept only for unbind, because the address row has no field on the target and its listener
     * would otherwise stay attached.
     */
    private View adressLayoutView;

    public PayMoldActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Every lookup is required: the Finder throws when an id is absent from source, naming the
        // field or method string passed with it.
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onClick'");
        target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.payfessMyadressTv = finder.findRequiredViewAsType(source, R.id.payfess_mold_myadress_tv, "field 'payfessMyadressTv'", TextView.class);
        target.payfessMoldLv = finder.findRequiredViewAsType(source, R.id.payfess_mold_lv, "field 'payfessMoldLv'", RecyclerView.class);
        target.payfessMoldTopRecyclerView = finder.findRequiredViewAsType(source, R.id.payfess_mold_top_rv, "field 'payfessMoldTopRecyclerView'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.payfess_mold_adress_layout, "method 'onClick'");
        adressLayoutView = view;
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
        // A null target means unbind already ran; failing here avoids a NullPointerException on
        // the cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.payfessMyadressTv = null;
        target.payfessMoldLv = null;
        target.payfessMoldTopRecyclerView = null;

        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
        adressLayoutView.setOnClickListener(null);
        adressLayoutView = null;
        this.target = null;
    }
}
