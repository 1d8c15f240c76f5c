/*
 * Fills each recycler row of the payment bill list with the community name, period, deadline,
 * amount and content taken from a list entry.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.payfess.PayTypeModeEntity;

public class PayTypeModeListAdapter extends recycler.BaseRecyclerAdapter<PayTypeModeEntity.ListBean> {

    @Override
    public int getItemType() {
        return R.layout.item_pay_type_list;
    }

    @Override
    public void onBindItem(recycler.ItemViewHolder holder, PayTypeModeEntity.ListBean item, int position) {
        holder.setText2(R.id.item_pay_type_list_comm_name,item.getCommunityPropertyName());
        // Labels are built by concatenation. For example, period 3 is shown as "3期" and an amount
        // of 120 as "120元". A null value would appear as the text "null".
        holder.setText2(R.id.item_pay_type_list_create_time,item.getPeriod()+"期");
        holder.setText2(R.id.item_pay_type_list_endding_time,"截止时间:"+item.getDeadlineTime());
        holder.setText2(R.id.item_pay_type_list_pay_money,item.getPayAmount()+"元");
        holder.setText2(R.id.item_pay_type_list_pay_name,item.getContent());
    }
}
