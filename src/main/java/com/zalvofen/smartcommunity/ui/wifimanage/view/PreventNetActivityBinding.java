/*
 * Binds the return icon, title text and device list of PreventNetActivity to its fields and sends
 * return-icon clicks to the activity's onClick. The constructor resolves views in the order
 * written and fails on the first missing id. unbind clears those three fields, detaches the
 * listener and can run only once.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class PreventNetActivityBinding<T extends com.zalvofen.smartcommunity.ui.wifimanage.view.PreventNetActivity> implements Unbinder {
    protected T target;

    public PreventNetActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        view = finder.findRequiredView(source, R.id.import_return_iv, "field 'import_return_iv' and method 'onClick'");
        target.import_return_iv = finder.castView(view, R.id.import_return_iv, "field 'import_return_iv'", ImageView.class);
        importReturnView = view;
        // Debounced so a quick double tap on the return icon reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.title_white_tv, "field 'importTitlebarMsgText'", TextView.class);
        target.recyclerView= finder.findRequiredViewAsType(source,R.id.prevent_net_rlv,"field 'recyclerView'",RecyclerView.class);
    }

    private View importReturnView;

    /**
     * After the first call target is null, so calling unbind again throws IllegalStateException
     * instead of touching the views.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.import_return_iv = null;
        target.importTitlebarMsgText = null;
        target.recyclerView=null;


        importReturnView.setOnClickListener(null);
        importReturnView = null;
        this.target = null;
    }
}
