/*
 * Binds the search screen's title text, search box, list and refresh layout from a source view
 * into the target activity's fields. It also wires the back and search views so that clicks on
 * either one reach the target's onClick. The binder keeps those two views itself so that unbind
 * can detach their listeners. unbind works once after construction, because it clears target and a
 * second call throws.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyFamilyAddRelationActivityBinder<T extends MyFamilyAddRelationActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can clear the listener it was given; the target has no field for this
     * view.
     */
    private View backView;
    private View searchView;

    public MyFamilyAddRelationActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout that lacks any of these ids fails here at bind time rather than later.
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.myFamilyAddRelationSerchEt = finder.findRequiredViewAsType(source, R.id.my_family_add_relation_serch_et, "field 'myFamilyAddRelationSerchEt'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.my_family_add_relation_lv, "field 'recyclerView'", RecyclerView.class);
        target.smartLayout = finder.findRequiredViewAsType(source, R.id.my_family_add_relation_pcfl, "field 'smartLayout'", SmartRefreshLayout.class);
        View view;
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The back and search views share one onClick, so the activity tells them apart by
                // the clicked view's id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.my_family_add_relation_serch, "method 'onClick'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.importTitlebarMsgText = null;
        target.myFamilyAddRelationSerchEt = null;
        target.recyclerView = null;
        target.smartLayout = null;


        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture target and would otherwise keep the activity reachable through the views.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.target = null;
    }
}
