/*
 * Binds RepairCallBackActivity's views and its back-button click for the life of the screen. The
 * constructor finds the title text, the list and the refresh layout in source and writes them into
 * the target's fields. It then wires the back view to the target's onViewClicked. unbind reverses
 * all of this and clears target, so it may run only once.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class RepairCallBackActivityUnbinder<T extends RepairCallBackActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the click listener that the constructor installed.
     */
    private View backView;

    public RepairCallBackActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_lv, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_repair_call_back_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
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
        // A null target means unbind already ran, so a second call throws instead of touching
        // released views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
