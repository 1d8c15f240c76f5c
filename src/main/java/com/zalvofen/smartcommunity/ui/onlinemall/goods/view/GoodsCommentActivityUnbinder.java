/*
 * Wires GoodsCommentActivity's views for ButterKnife. The constructor finds each view by id in the
 * source, casts it and stores it in the activity's fields. Four of those views get click handlers
 * that all forward to activity.onViewClicked. The four clickable views are also kept here, so that
 * unbind can detach their listeners after the activity's fields are cleared. unbind may run only
 * once; it nulls every bound field, removes the listeners and drops the target.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.MyRatingBar;

/**
 * Generic over T so that a subclass of GoodsCommentActivity can reuse the same bindings; target
 * becomes null once unbind has run, which is how a second unbind is detected.
 */
public class GoodsCommentActivityUnbinder<T extends GoodsCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is held here as well as in the activity, because unbind needs it to
     * remove the listener after the activity's field has been set to null.
     */
    private View importBackRelayoutView;
    private View importTitlebarCompleteTextView;
    private View checkIconView;
    private View activityShopCommentView;

    public GoodsCommentActivityUnbinder(final T activity, Finder finder, Object source) {
        this.target = activity;

        // The description string goes into ButterKnife's error message if the id is not found in
        // source, naming both the field and the click method that depend on it.
        View importBackRelayout = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
        activity.importBackRelayout = finder.castView(importBackRelayout, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
        this.importBackRelayoutView = importBackRelayout;
        // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it
        // after the previous debounced click, so a quick double tap reaches onViewClicked once.
        importBackRelayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same method, so onViewClicked has to tell the
                // sources apart by the view it receives.
                activity.onViewClicked(view);
            }
        });
        activity.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        View importTitlebarCompleteText = finder.findRequiredView(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText' and method 'onViewClicked'");
        activity.importTitlebarCompleteText = finder.castView(importTitlebarCompleteText, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        this.importTitlebarCompleteTextView = importTitlebarCompleteText;
        importTitlebarCompleteText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.activityShopCommentDetailPic = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_pic, "field 'activityShopCommentDetailPic'", ImageView.class);
        activity.activityShopCommentDetailPrice = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_price, "field 'activityShopCommentDetailPrice'", TextView.class);
        activity.activityShopCommentDetailName = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_name, "field 'activityShopCommentDetailName'", TextView.class);
        activity.activityShopCommentDetailNum = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_num, "field 'activityShopCommentDetailNum'", TextView.class);
        activity.activityShopCommentEt = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_et, "field 'activityShopCommentEt'", EditText.class);
        View activityShopCommentCheckIcon = finder.findRequiredView(source, R.id.activity_shop_comment_check_icon, "field 'activityShopCommentCheckIcon' and method 'onViewClicked'");
        activity.activityShopCommentCheckIcon = finder.castView(activityShopCommentCheckIcon, R.id.activity_shop_comment_check_icon, "field 'activityShopCommentCheckIcon'", ImageView.class);
        this.checkIconView = activityShopCommentCheckIcon;
        activityShopCommentCheckIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.activityShopCommentDetail = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail, "field 'activityShopCommentDetail'", LinearLayout.class);
        View activityShopComment = finder.findRequiredView(source, R.id.activity_shop_comment, "field 'activityShopComment' and method 'onViewClicked'");
        activity.activityShopComment = finder.castView(activityShopComment, R.id.activity_shop_comment, "field 'activityShopComment'", LinearLayout.class);
        this.activityShopCommentView = activityShopComment;
        activityShopComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // This view is bound by type only, without a click handler, so unbind just nulls the
        // field.
        activity.myRatingBar = finder.findRequiredViewAsType(source, R.id.activity_shop_comment_detail_level, "field 'myRatingBar'", MyRatingBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target was set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importBackRelayout = null;
        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.activityShopCommentDetailPic = null;
        target.activityShopCommentDetailPrice = null;
        target.activityShopCommentDetailName = null;
        target.activityShopCommentDetailNum = null;
        target.activityShopCommentEt = null;
        target.activityShopCommentCheckIcon = null;
        target.activityShopCommentDetail = null;
        target.activityShopComment = null;
        target.myRatingBar = null;

        // Passing null removes the debouncing listener, so the view no longer refers back to the
        // activity through the anonymous class.
        this.importBackRelayoutView.setOnClickListener(null);
        this.importBackRelayoutView = null;
        this.importTitlebarCompleteTextView.setOnClickListener(null);
        this.importTitlebarCompleteTextView = null;
        this.checkIconView.setOnClickListener(null);
        this.checkIconView = null;
        this.activityShopCommentView.setOnClickListener(null);
        this.activityShopCommentView = null;

        this.target = null;
    }
}
