/*
 * Does the Butter Knife binding for MyIndentAfterPayFragmentAdapter.ViewHolder. The constructor
 * looks up each of the seven annotated views by id in source and stores it on the holder, and
 * unbind sets every one of them back to null. findRequiredViewAsType fails when a view is missing
 * or has the wrong type. The quoted field names serve only to name the field in that failure.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MyIndentAfterPayViewHolderUnbinder<T extends MyIndentAfterPayFragmentAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder whose fields were filled; it is null after unbind.
     */
    protected T target;

    public MyIndentAfterPayViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.itemMyIndentAfterPayFragmentPic = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_pic, "field 'itemMyIndentAfterPayFragmentPic'", ImageView.class);
        target.itemMyIndentAfterPayFragmentName = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_name, "field 'itemMyIndentAfterPayFragmentName'", TextView.class);
        target.itemMyIndentAfterPayFragmentNum = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_num, "field 'itemMyIndentAfterPayFragmentNum'", TextView.class);
        target.itemMyIndentAfterPayFragmentMoney = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_money, "field 'itemMyIndentAfterPayFragmentMoney'", TextView.class);
        target.itemMyIndentAfterPayFragmentState = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_state, "field 'itemMyIndentAfterPayFragmentState'", TextView.class);
        target.activityReimburseApplyMoneyGoods = finder.findRequiredViewAsType(source, R.id.activity_reimburse_apply_money_goods, "field 'activityReimburseApplyMoneyGoods'", LinearLayout.class);
        target.itemMyIndentAfterPayFragmentLookDetail = finder.findRequiredViewAsType(source, R.id.item_my_indent_after_pay_fragment_look_detail, "field 'itemMyIndentAfterPayFragmentLookDetail'", TextView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemMyIndentAfterPayFragmentPic = null;
        target.itemMyIndentAfterPayFragmentName = null;
        target.itemMyIndentAfterPayFragmentNum = null;
        target.itemMyIndentAfterPayFragmentMoney = null;
        target.itemMyIndentAfterPayFragmentState = null;
        target.activityReimburseApplyMoneyGoods = null;
        target.itemMyIndentAfterPayFragmentLookDetail = null;

        // Clearing the target is what the check above uses to detect an earlier unbind.
        this.target = null;
    }
}
