/*
 * Attaches the views of the family detail screen to the activity's fields and sends taps on four
 * of them to the activity's onViewClicked. The constructor looks up each view by id in source and
 * stores it on target. The relieve, back, door-comm and door-house views also get a debouncing
 * click listener and are kept in private fields. unbind reverses all of this: it nulls every
 * target field, detaches the four listeners and clears target, so it can run only once per binder.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Generic over T so that any subclass of the detail activity can reuse these bindings. The views
 * must already exist in source when the constructor runs.
 */
public class MyFamilyDetailBinder<T extends MyFamilyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as the sign that the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener; no target field stores this view.
     */
    private View backView;

    private View doorHouseView;

    /**
     * The same view is stored in target.activityFamilyDetailInfoRelieve, but it is kept here too
     * because unbind nulls that field before it detaches the listener.
     */
    private View relieveView;

    private View doorCommView;

    /**
     * Each findRequired call fails if the id is absent from source, and the quoted text names the
     * field or method in that failure. findRequiredViewAsType and castView also fail when the view
     * is not of the given class.
     */
    public MyFamilyDetailBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.itemFamilyDetailCivIcon = finder.findRequiredViewAsType(source, R.id.item_family_detail_civ_icon, "field 'itemFamilyDetailCivIcon'", ImageView.class);
        target.activityFamilyDetailInfo = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info, "field 'activityFamilyDetailInfo'", LinearLayout.class);
        target.activityFamilyDetailInfoAddress1 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_address1, "field 'activityFamilyDetailInfoAddress1'", TextView.class);
        target.activityFamilyDetailInfoAddress2 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_address2, "field 'activityFamilyDetailInfoAddress2'", TextView.class);
        target.activityFamilyDetailInfoLine1 = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line1, "field 'activityFamilyDetailInfoLine1'", TextView.class);
        target.activityFamilyDetailInfoLine = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_line, "field 'activityFamilyDetailInfoLine'", TextView.class);
        target.activityFamilyDetailInfoSwitchRelieve = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_switch_relieve, "field 'activityFamilyDetailInfoSwitchRelieve'", ImageView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.activity_family_detail_info_relieve, "field 'activityFamilyDetailInfoRelieve' and method 'onViewClicked'");
        target.activityFamilyDetailInfoRelieve = finder.castView(view, R.id.activity_family_detail_info_relieve, "field 'activityFamilyDetailInfoRelieve'", RelativeLayout.class);
        relieveView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked. It
        // calls the constructor's final target parameter, not this.target, so it keeps the
        // activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityMyFamilyDetail = finder.findRequiredViewAsType(source, R.id.activity_my_family_detail, "field 'activityMyFamilyDetail'", RelativeLayout.class);
        target.itemFamilyDetailTvName = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_name, "field 'itemFamilyDetailTvName'", TextView.class);
        target.itemFamilyDetailTvLevel = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_level, "field 'itemFamilyDetailTvLevel'", TextView.class);
        target.itemFamilyDetailTvUuid = finder.findRequiredViewAsType(source, R.id.item_family_detail_tv_uuid, "field 'itemFamilyDetailTvUuid'", TextView.class);
        target.activityFamilyDetailInfoSwitchDoorComm = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_switch_door_comm, "field 'activityFamilyDetailInfoSwitchDoorComm'", ImageView.class);
        target.activityFamilyDetailInfoSwitchDoorHouse = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_switch_door_house, "field 'activityFamilyDetailInfoSwitchDoorHouse'", ImageView.class);
        target.activityFamilyDetailInfoDoorControl = finder.findRequiredViewAsType(source, R.id.activity_family_detail_info_door_control, "field 'activityFamilyDetailInfoDoorControl'", Button.class);
        // The back view only receives the click; no activity field holds it.
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_family_detail_info_door_comm, "method 'onViewClicked'");
        doorCommView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_family_detail_info_door_house, "method 'onViewClicked'");
        doorHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call stops here instead of failing on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.importTitlebarMsgText = null;
        target.itemFamilyDetailCivIcon = null;
        target.activityFamilyDetailInfo = null;
        target.activityFamilyDetailInfoAddress1 = null;
        target.activityFamilyDetailInfoAddress2 = null;
        target.activityFamilyDetailInfoLine1 = null;
        target.activityFamilyDetailInfoLine = null;
        target.activityFamilyDetailInfoSwitchRelieve = null;
        target.activityFamilyDetailInfoRelieve = null;
        target.activityMyFamilyDetail = null;
        target.itemFamilyDetailTvName = null;
        target.itemFamilyDetailTvLevel = null;
        target.itemFamilyDetailTvUuid = null;
        target.activityFamilyDetailInfoSwitchDoorComm = null;
        target.activityFamilyDetailInfoSwitchDoorHouse = null;
        target.activityFamilyDetailInfoDoorControl = null;

        // Clearing each listener drops the anonymous class and, with it, its reference to the
        // activity.
        relieveView.setOnClickListener(null);
        relieveView = null;
        backView.setOnClickListener(null);
        backView = null;
        doorCommView.setOnClickListener(null);
        doorCommView = null;
        doorHouseView.setOnClickListener(null);
        doorHouseView = null;

        // Marks the binder as cleared for the check at the top of unbind.
        this.target = null;
    }
}
