/*
 * Fills each recycler row of the fee-type list with an icon loaded through ImageLoader, the type
 * name and the amount.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.payfess.PayfeesModeEntity;

import app.image.ImageLoader;

public class PayfeesModeAdapter extends recycler.BaseRecyclerAdapter<PayfeesModeEntity.ListBean> {

    @Override
    public int getItemType() {
        return R.layout.item_payfees_mole;
    }

    @Override
    public void onBindItem(recycler.ItemViewHolder holder, PayfeesModeEntity.ListBean item, int position) {
        // The icon is loaded by ImageLoader from the item's value rather than from a resource id.
        // It uses the row view's own context.
        ImageLoader.loadImage(holder.getItemView().getContext(), item.getTypeIcon(), (ImageView) holder.findView(R.id.item_payfees_mold_iv));
        holder.setText2(R.id.item_payfees_mold_tv, item.getTypeStr());
        // Appending "" turns the amount into text, so a numeric 0 shows as "0".
        holder.setText2(R.id.item_payfees_money_tv, item.getPayAmount() + "");
    }
}
