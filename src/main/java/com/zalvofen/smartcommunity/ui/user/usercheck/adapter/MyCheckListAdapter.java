/*
 * RecyclerView adapter for the same check-payment rows as MyCheckAdapter, using the shared item
 * layout and setting values through ItemViewHolder lookups.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.adapter;

import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.check.MyCheckEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MyCheckListAdapter extends BaseRecyclerAdapter<MyCheckEntity.ListBean> {

    @Override
    public int getItemType() {
        return R.layout.item_check_list;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, MyCheckEntity.ListBean item, int position) {
        // Only position 0 hides the divider; both branches are set because holders are reused.
        if(holder.getPosition()==0){
            holder.findView(R.id.item_check_list_name_devider).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.item_check_list_name_devider).setVisibility(View.VISIBLE);
        }

        // A zero amount leaves the money text blank instead of showing "0.0元"; any other value,
        // such as 8.0, shows "8.0元".
        if(item.getActualPayAmount()==0.0){
            holder.setText(R.id.item_check_list_money, "");
        }else{
            holder.setText(R.id.item_check_list_money, item.getActualPayAmount() + "元");
        }

        holder.setText(R.id.item_check_list_name, item.getName());
        holder.setText(R.id.item_check_list_time, item.getPaymentTime());
    }
}
