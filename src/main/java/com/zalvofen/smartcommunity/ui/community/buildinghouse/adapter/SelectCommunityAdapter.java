/*
 * Binds one community search result into a recycler row: getItemType names the row layout, and
 * onBindItem fills in the name, the district text and the logo image.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.CommunitySearchEntity;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class SelectCommunityAdapter extends BaseRecyclerAdapter<CommunitySearchEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_selcommuntitylist_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, CommunitySearchEntity data, int position) {

        holder.setText(R.id.item_sel_com_name_tv,data.getName());
        holder.setText(R.id.item_sel_com_address_tv,data.getDistrictDetail());
        // The logo loads with the row view's own Context, and the found view is cast to ImageView,
        // so that id must name an ImageView in the layout.
        ImageLoader.loadImage(holder.getItemView().getContext(),data.getLogo(), (ImageView) holder.findView(R.id.item_sel_com_image_iv));

    }
}
