/*
 * Binds fifteen view fields of the relation detail activity from a source view. Clicks on the two
 * choice rows, the detail button and the back view go to the target's onViewClicked. Each of the
 * first three clicked views is fetched once, cast into its target field, and given the listener.
 * The back view gets only a listener. The binder keeps its own references to all four clicked
 * views, so unbind can remove their listeners after nulling the target fields. unbind fails if it
 * is called a second time.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The bound type parameter lets the binder assign the activity's view fields directly, so those
 * fields cannot be private.
 */
public class MyFamilyAddRelationDetailActivityBinder<T extends MyFamilyAddRelationDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These four views are held only for unbind, which nulls the target's own fields first; that
     * leaves these as the binder's only path back to the listeners.
     */
    private View chose1View;
    private View chose2View;
    private View detailBtnView;
    private View backView;

    public MyFamilyAddRelationDetailActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.itemFamilyDetailCivIcon = finder.findRequiredViewAsType(source, R.id.item_family_detail_civ_icon, "field 'itemFamilyDetailCivIcon'", ImageView.class);
        target.activityFamilyAddRelationDetailInfo = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_info, "field 'activityFamilyAddRelationDetailInfo'", LinearLayout.class);
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        View view;
        // A single lookup serves both the field and the click handler: findRequiredView fetches
        // the view, castView checks that it is a RelativeLayout, and that same object gets the
        // listener. The description names both uses, so a failure message shows which binding
        // needed the id.
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_detail_chose1, "field 'activityFamilyAddRelationDetailChose1' and method 'onViewClicked'");
        target.activityFamilyAddRelationDetailChose1 = finder.castView(view, R.id.activity_family_add_relation_detail_chose1, "field 'activityFamilyAddRelationDetailChose1'", RelativeLayout.class);
        this.chose1View = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the first one has
        // finished being handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four click views share onViewClicked, so the activity has to branch on
                // clicked.getId().
                target.onViewClicked(clicked);
            }
        });
        target.activityFamilyDetailInfoLine2 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line2, "field 'activityFamilyDetailInfoLine2'", TextView.class);
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_detail_chose2, "field 'activityFamilyAddRelationDetailChose2' and method 'onViewClicked'");
        target.activityFamilyAddRelationDetailChose2 = finder.castView(view, R.id.activity_family_add_relation_detail_chose2, "field 'activityFamilyAddRelationDetailChose2'", RelativeLayout.class);
        this.chose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityFamilyDetailInfoLine1 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line1, "field 'activityFamilyDetailInfoLine1'", TextView.class);
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_detail_btn, "field 'activityFamilyAddRelationDetailBtn' and method 'onViewClicked'");
        target.activityFamilyAddRelationDetailBtn = finder.castView(view, R.id.activity_family_add_relation_detail_btn, "field 'activityFamilyAddRelationDetailBtn'", TextView.class);
        this.detailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityMyFamilyAddRelationDetail = finder.findRequiredViewAsType(source, R.id.activity_my_family_add_relation_detail, "field 'activityMyFamilyAddRelationDetail'", RelativeLayout.class);
        target.activityFamilyAddRelationDetailChose1Result = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_chose1_result, "field 'activityFamilyAddRelationDetailChose1Result'", TextView.class);
        target.activityFamilyAddRelationDetailChose2Result = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_chose2_result, "field 'activityFamilyAddRelationDetailChose2Result'", TextView.class);
        target.itemFamilyDetailTvName = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_name, "field 'itemFamilyDetailTvName'", TextView.class);
        target.itemFamilyDetailTvLevel = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_level, "field 'itemFamilyDetailTvLevel'", TextView.class);
        target.itemFamilyDetailTvHdid = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_hdid, "field 'itemFamilyDetailTvHdid'", TextView.class);
        // itemFamilyDetailTvSex is bound as an ImageView, not a TextView, so code that uses it
        // must treat it as an image.
        target.itemFamilyDetailTvSex = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_sex, "field 'itemFamilyDetailTvSex'", ImageView.class);
        // The back view has no target field, only a listener, which leaves backView as its only
        // reference.
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.itemFamilyDetailCivIcon = null;
        target.activityFamilyAddRelationDetailInfo = null;
        target.importTitlebarMsgText = null;
        target.activityFamilyAddRelationDetailChose1 = null;
        target.activityFamilyDetailInfoLine2 = null;
        target.activityFamilyAddRelationDetailChose2 = null;
        target.activityFamilyDetailInfoLine1 = null;
        target.activityFamilyAddRelationDetailBtn = null;
        target.activityMyFamilyAddRelationDetail = null;
        target.activityFamilyAddRelationDetailChose1Result = null;
        target.activityFamilyAddRelationDetailChose2Result = null;
        target.itemFamilyDetailTvName = null;
        target.itemFamilyDetailTvLevel = null;
        target.itemFamilyDetailTvHdid = null;
        target.itemFamilyDetailTvSex = null;


        // Listeners are cleared before the references, so the anonymous listeners, which capture
        // target, stop holding the activity through views that may outlive it.
        this.chose1View.setOnClickListener(null);
        this.chose1View = null;
        this.chose2View.setOnClickListener(null);
        this.chose2View = null;
        this.detailBtnView.setOnClickListener(null);
        this.detailBtnView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        // target is nulled last, so a second unbind hits the guard at the top.
        this.target = null;
    }
}
