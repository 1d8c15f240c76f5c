/*
 * Shows one payment option per row of a recycler list: its icon and its type name, in the
 * item_payfees_mole_ali row layout.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.payfess.PayFessModeAliEntity;

public class PayFessModeAliAdapter extends recycler.BaseRecyclerAdapter<PayFessModeAliEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_payfees_mole_ali;
    }

    @Override
    public void onBindItem(recycler.ItemViewHolder holder, PayFessModeAliEntity item, int position) {
        // getPayIcon is passed as an image resource, so the entity must hold a drawable resource
        // id, not a URL.
        holder.setImageResource(R.id.item_payfess_mold_ali_iv,item.getPayIcon());
        holder.setText2(R.id.item_payfess_mold_ali_tv,item.getPayTypeName());
    }
}
