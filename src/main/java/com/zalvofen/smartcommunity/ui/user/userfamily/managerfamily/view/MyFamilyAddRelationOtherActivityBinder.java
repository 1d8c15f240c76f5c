/*
 * Binds fourteen view fields of the relation activity with free text entry from a source view,
 * including an edit text and the title bar's complete text. Clicks on the back layout, the two
 * choice rows and the detail button are sent to the target's onViewClicked. Each clicked view is
 * fetched once, cast into its target field and given the listener. The binder also keeps each one
 * privately so unbind can detach it. unbind nulls the target fields, then the listeners, then
 * target, so it works only once after construction.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The bound type parameter lets the binder assign the activity's fields directly, so those fields
 * cannot be private.
 */
public class MyFamilyAddRelationOtherActivityBinder<T extends MyFamilyAddRelationOtherActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the listeners after the matching target fields have been
     * nulled.
     */
    private View backView;
    private View chose1View;
    private View chose2View;
    private View detailBtnView;

    public MyFamilyAddRelationOtherActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // Here the back view is also stored as importBackRelayout, and castView requires it to be
        // a LinearLayout; if the layout gives this id a different view type, binding fails at this
        // line.
        view = finder.findRequiredView(source, R.id.import_back_relayout, "field 'importBackRelayout' and method 'onViewClicked'");
        target.importBackRelayout = finder.castView(view, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
        this.backView = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, which stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four clicked views share onViewClicked, so the activity must branch on the
                // clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        // The complete text gets no listener from this binder, so any click handling for it has to
        // be attached by the activity.
        target.importTitlebarCompleteText = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarCompleteText'", TextView.class);
        target.itemFamilyDetailCivIcon = finder.findRequiredViewAsType(source, R.id.item_family_detail_civ_icon, "field 'itemFamilyDetailCivIcon'", ImageView.class);
        // The edit text is bound only as a field; reading its input is left to the activity.
        target.activityFamilyAddRelationDetailOtherEt = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_other_et, "field 'activityFamilyAddRelationDetailOtherEt'", EditText.class);
        target.activityFamilyAddRelationDetailInfo = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_info, "field 'activityFamilyAddRelationDetailInfo'", LinearLayout.class);
        target.activityFamilyAddRelationDetailOtherChose1Result = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_other_chose1_result, "field 'activityFamilyAddRelationDetailOtherChose1Result'", TextView.class);
        // The choice row is looked up once, checked as a RelativeLayout by castView, and that same
        // instance receives the listener below.
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_detail_other_chose1, "field 'activityFamilyAddRelationDetailOtherChose1' and method 'onViewClicked'");
        target.activityFamilyAddRelationDetailOtherChose1 = finder.castView(view, R.id.activity_family_add_relation_detail_other_chose1, "field 'activityFamilyAddRelationDetailOtherChose1'", RelativeLayout.class);
        this.chose1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityFamilyDetailInfoLine2 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line2, "field 'activityFamilyDetailInfoLine2'", TextView.class);
        target.activityFamilyAddRelationDetailOtherChose2Result = finder.findRequiredViewAsType(source, R.id.activity_family_add_relation_detail_other_chose2_result, "field 'activityFamilyAddRelationDetailOtherChose2Result'", TextView.class);
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_detail_other_chose2, "field 'activityFamilyAddRelationDetailOtherChose2' and method 'onViewClicked'");
        target.activityFamilyAddRelationDetailOtherChose2 = finder.castView(view, R.id.activity_family_add_relation_detail_other_chose2, "field 'activityFamilyAddRelationDetailOtherChose2'", RelativeLayout.class);
        this.chose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityFamilyDetailInfoLine1 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line1, "field 'activityFamilyDetailInfoLine1'", TextView.class);
        // The detail button must be a TextView; it is both stored in its field and wired to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_family_add_relation_other_detail_btn, "field 'activityFamilyAddRelationOtherDetailBtn' and method 'onViewClicked'");
        target.activityFamilyAddRelationOtherDetailBtn = finder.castView(view, R.id.activity_family_add_relation_other_detail_btn, "field 'activityFamilyAddRelationOtherDetailBtn'", TextView.class);
        this.detailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The root view is bound as a LinearLayout, so changing the root's type in the layout
        // breaks binding here.
        target.activityMyFamilyAddRelationOther = finder.findRequiredViewAsType(source, R.id.activity_my_family_add_relation_other, "field 'activityMyFamilyAddRelationOther'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.importBackRelayout = null;
        target.importTitlebarMsgText = null;
        target.importTitlebarCompleteText = null;
        target.itemFamilyDetailCivIcon = null;
        target.activityFamilyAddRelationDetailOtherEt = null;
        target.activityFamilyAddRelationDetailInfo = null;
        target.activityFamilyAddRelationDetailOtherChose1Result = null;
        target.activityFamilyAddRelationDetailOtherChose1 = null;
        target.activityFamilyDetailInfoLine2 = null;
        target.activityFamilyAddRelationDetailOtherChose2Result = null;
        target.activityFamilyAddRelationDetailOtherChose2 = null;
        target.activityFamilyDetailInfoLine1 = null;
        target.activityFamilyAddRelationOtherDetailBtn = null;
        target.activityMyFamilyAddRelationOther = null;


        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture target, no longer keep the activity reachable through these views.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.chose1View.setOnClickListener(null);
        this.chose1View = null;
        this.chose2View.setOnClickListener(null);
        this.chose2View = null;
        this.detailBtnView.setOnClickListener(null);
        this.detailBtnView = null;
        // target is cleared last, which makes a repeated unbind hit the guard above.
        this.target = null;
    }
}
