/*
 * Binds the thanks-for-commenting screen. Four views become target fields, and the complete text
 * in the title bar gets a debounced listener. Here onViewClicked takes no argument, which works
 * because the complete text is the only clickable view this binding wires. unbind clears the four
 * fields and that listener, and may run only once.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

/**感谢评论*/
public class GoodsThanksCommentBinding<T extends GoodsThanksCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the listener from the complete text.
     */
    private View completeView;

    public GoodsThanksCommentBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        View view = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
        target.importTitlebarCompleteText = finder.castView(view, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        completeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        // The clicked view is discarded because this handler takes no parameter.
                        target.onViewClicked();
                    }
                });
        // The back area is bound only as a field, and no listener is attached to it here, so this
        // binding does not route back presses through onViewClicked.
        target.importBackRelayout = finder.findRequiredViewAsType(source, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
        target.activityShopThanksComment = finder.findRequiredViewAsType(source, R.id.activity_shop_thanks_comment, "field 'activityShopThanksComment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call before completeView, already null, could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.importBackRelayout = null;
        target.activityShopThanksComment = null;

        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
