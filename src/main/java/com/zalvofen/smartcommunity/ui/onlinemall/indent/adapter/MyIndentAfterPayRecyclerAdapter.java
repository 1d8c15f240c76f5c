/*
 * Binds the same after-payment row layout as MyIndentAfterPayFragmentAdapter, but through
 * BaseRecyclerAdapter. Views are looked up by id on each bind instead of being cached in holder
 * fields. The text formats match: "x" before the quantity and "退款金额：¥" before the refund amount.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.AfterPayIndentListsEntity;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MyIndentAfterPayRecyclerAdapter extends BaseRecyclerAdapter<AfterPayIndentListsEntity.ListBean> {

    @Override
    public int getItemType() {
        // The layout id doubles as the item type, so all rows share this one layout.
        return R.layout.item_my_indent_after_pay_fargment_lv;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, AfterPayIndentListsEntity.ListBean data, int position) {
        ImageLoader.load(holder.getItemView().getContext(),data.getGoodsPics(),(ImageView)holder.findView(R.id.item_my_indent_after_pay_fragment_pic));
        holder.setText(R.id.item_my_indent_after_pay_fragment_name,data.getGoodsName());
        holder.setText(R.id.item_my_indent_after_pay_fragment_num,"x"+data.getGoodsNumber());
        holder.setText(R.id.item_my_indent_after_pay_fragment_money,"退款金额："+"¥"+data.getRefundMoney());
        holder.setText(R.id.item_my_indent_after_pay_fragment_state,data.getStatusStr());

    }
}
