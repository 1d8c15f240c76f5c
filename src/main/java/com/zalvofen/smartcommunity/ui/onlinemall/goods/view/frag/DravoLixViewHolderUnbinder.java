/*
 * Does the Butter Knife binding for DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder. The
 * constructor looks up each of the six annotated views by id in source and stores it on the
 * holder, and unbind clears them again. Each lookup goes through findRequiredViewAsType, which
 * fails when a view is missing or of the wrong type. The field-name strings serve only to name the
 * field in that failure.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.SquareImageView;

public class DravoLixViewHolderUnbinder<T extends DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound; it becomes null once unbind has run.
     */
    protected T target;

    public DravoLixViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        target.itemDravoLixServiceTwoDetailTwoIcon = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_two_icon, "field 'itemDravoLixServiceTwoDetailTwoIcon'", SquareImageView.class);
        target.itemDravoLixServiceTwoDetailTwoTitle = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_two_title, "field 'itemDravoLixServiceTwoDetailTwoTitle'", TextView.class);
        target.itemDravoLixServiceTwoDetailTwoPrice = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_two_price, "field 'itemDravoLixServiceTwoDetailTwoPrice'", TextView.class);
        target.itemDravoLixServiceTwoDetailTwoOldprice = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_two_oldprice, "field 'itemDravoLixServiceTwoDetailTwoOldprice'", TextView.class);
        target.itemDravoLixServiceTwoDetailTwoSendnum = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_two_sendnum, "field 'itemDravoLixServiceTwoDetailTwoSendnum'", TextView.class);
        target.itemDravoLixServiceTwoDetailOneIcon = finder.findRequiredViewAsType(source, R.id.item_love_comm_service_two_detail_one_icon, "field 'itemDravoLixServiceTwoDetailOneIcon'", LinearLayout.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemDravoLixServiceTwoDetailTwoIcon = null;
        target.itemDravoLixServiceTwoDetailTwoTitle = null;
        target.itemDravoLixServiceTwoDetailTwoPrice = null;
        target.itemDravoLixServiceTwoDetailTwoOldprice = null;
        target.itemDravoLixServiceTwoDetailTwoSendnum = null;
        target.itemDravoLixServiceTwoDetailOneIcon = null;

        // Dropping the target is what marks the bindings as cleared for the check above.
        this.target = null;
    }
}
