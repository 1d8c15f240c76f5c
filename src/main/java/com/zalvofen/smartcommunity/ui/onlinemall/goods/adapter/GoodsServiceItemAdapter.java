/*
 * Binds each goods entry into a RecyclerView row showing its cover image, name, discounted price,
 * struck-through original price and number of buyers. The item type is the row layout id, and
 * every field is looked up by id on the holder during each bind.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class GoodsServiceItemAdapter extends BaseRecyclerAdapter<GoodsEntity> {
    @Override
    public int getItemType() {
        return R.layout.item_love_comm_service_two_detail_two_home;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, GoodsEntity item, int position) {
        ImageLoader.load(holder.getItemView().getContext(), item.getCover(),
                (ImageView) holder.findView(R.id.item_love_comm_service_two_detail_two_icon));
        holder.setText2(R.id.item_love_comm_service_two_detail_two_title, item.getName());
        // Both prices already come from the entity as strings and are only prefixed with the yuan
        // sign here.
        holder.setText2(R.id.item_love_comm_service_two_detail_two_price, "¥" + item.getDiscountPriceString());
        // The original price is drawn struck through. The strike-through flag is added to the
        // paint's existing flags.
        holder.setText2(R.id.item_love_comm_service_two_detail_two_oldprice, "¥" + item.getOriginalPriceString());
        ((TextView) holder.findView(R.id.item_love_comm_service_two_detail_two_oldprice)).getPaint().setFlags(((TextView) holder.findView(R.id.item_love_comm_service_two_detail_two_oldprice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The buyer count is followed by a Chinese label meaning "people paid", so a count of 12
        // gives "12人付款".
        holder.setText2(R.id.item_love_comm_service_two_detail_two_sendnum, item.getPayCount() + "人付款");
        holder.setText2(R.id.item_love_comm_service_two_detail_two_sendnum, item.getPayCount() + "人付款");
    }
}
