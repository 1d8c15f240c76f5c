/*
 * Binds NewAndHotNotiActivity's title text, list and refresh layout, routes back-area clicks to
 * onViewClicked, and reverses all of this on unbind; NewAndHotNotiActivity_ViewBinder creates it.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class NewAndHotNotiActivityUnbinder<T extends NewAndHotNotiActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can remove the click listener.
     */
    private View backView;

    /**
     * A missing id makes the lookup throw, with the quoted description in the message.
     */
    public NewAndHotNotiActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_and_hot_noti_lv, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_new_and_hot_noti_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks and forwards the rest to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.importTitlebarMsgText = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Detaching the listener releases its captured reference to target.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
