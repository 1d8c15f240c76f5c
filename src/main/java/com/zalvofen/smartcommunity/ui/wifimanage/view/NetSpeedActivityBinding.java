/*
 * Binds the views of NetSpeedActivity's layout into its fields and routes clicks on the return
 * icon and the start button to the activity's onClick, using the Finder and source passed in by
 * the caller. The constructor does every lookup at once and stops at the first required id missing
 * from the layout. unbind undoes each field assignment and both listeners, and it may run only
 * once per binding.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**
 * Holds the target between construction and unbind; a null target marks a binding that has already
 * been released.
 */
public class NetSpeedActivityBinding<T extends NetSpeedActivity> implements Unbinder {

    protected T target;

    public NetSpeedActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // The description string only feeds the error Finder raises when the id is absent;
        // castView then checks the widget type, so a layout whose view is not an ImageView also
        // fails here.
        view = finder.findRequiredView(source, R.id.import_return_iv, "field 'import_return_iv' and method 'onClick'");
        target.import_return_iv = finder.castView(view, R.id.import_return_iv, "field 'import_return_iv'", ImageView.class);
        // Kept so unbind can still reach the view to detach its listener after the target's field
        // has been set to null.
        importReturnView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.title_white_tv, "field 'importTitlebarMsgText'", TextView.class);
        view = finder.findRequiredView(source, R.id.startButton, "field 'startButton' and method 'onClick'");
        target.startButton = finder.castView(view, R.id.startButton, "field 'startButton'", Button.class);
        startButtonView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.barImageView = finder.findRequiredViewAsType(source, R.id.barImageView, "field 'barImageView'", ImageView.class);
        target.downloadTextView = finder.findRequiredViewAsType(source, R.id.downloadTextView, "field 'downloadTextView'", TextView.class);
        target.uploadTextView = finder.findRequiredViewAsType(source, R.id.uploadTextView, "field 'uploadTextView'", TextView.class);
    }

    private View importReturnView;

    private View startButtonView;

    /**
     * The target is copied to a local so the already-cleared check and the field clears act on one
     * reference; a second unbind call finds null and throws.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.import_return_iv = null;
        target.importTitlebarMsgText = null;
        target.startButton = null;
        target.barImageView = null;
        target.downloadTextView = null;
        target.uploadTextView = null;

        // Listeners are removed through the saved views because the matching target fields were
        // nulled just above.
        importReturnView.setOnClickListener(null);
        importReturnView = null;

        startButtonView.setOnClickListener(null);
        startButtonView = null;
        this.target = null;
    }
}
