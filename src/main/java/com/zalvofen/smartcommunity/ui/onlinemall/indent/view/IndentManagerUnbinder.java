/*
 * Binds the order-management activity's title bar, tab strip and pager to its fields and sends
 * back-button clicks to its onViewClicked. The back layout is both a field and a click target, so
 * its untyped view is kept here for unbind to detach. unbind nulls each field the constructor set,
 * removes that listener and clears target, and it throws if run twice.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**
 * @description:订单管理
 */

public class IndentManagerUnbinder<T extends IndentManagerAllIndentActivity> implements Unbinder {
    protected T target;
    private View backView;

    public IndentManagerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

       // One untyped lookup feeds both the LinearLayout field cast and the listener below; a
       // missing id fails here with the given description.
       backView = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
        target. importBackRelayout = finder.castView(backView, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        target.activityMyIndentTablayout = finder.findRequiredViewAsType(source, R.id.activity_my_indent_tablayout, "field 'activityMyIndentTablayout'", TabLayout.class);
        target.activityMyIndentPager = finder.findRequiredViewAsType(source, R.id.activity_my_indent_pager, "field 'activityMyIndentPager'", ViewPager.class);



    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.importBackRelayout = null;
        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.activityMyIndentTablayout = null;
        target.activityMyIndentPager = null;


        // Detaching drops the listener, which holds the captured activity, before the view
        // reference is cleared.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
