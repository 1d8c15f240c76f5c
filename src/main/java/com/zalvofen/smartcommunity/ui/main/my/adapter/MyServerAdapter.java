/*
 * Binds each MyServerEntity into the single grid-cell layout as a title and an icon, and can
 * colour the title white.
 */
package com.zalvofen.smartcommunity.ui.main.my.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.utilentity.MyServerEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MyServerAdapter extends BaseRecyclerAdapter<MyServerEntity> {
    /**
     * Stays false unless the one-argument constructor sets it, and nothing else writes it, so it
     * is fixed for the adapter's life.
     */
    private boolean whiteTitle;

    public MyServerAdapter() {

    }

    public MyServerAdapter(boolean whiteTitle) {
        this.whiteTitle = whiteTitle;
    }

    @Override
    public int getItemType() {
        return R.layout.item_myfrg_gridview_server;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, MyServerEntity item, int position) {
        // Only ever sets white and never resets the colour; when the flag is false, the title
        // keeps the colour its layout gives it.
        if (whiteTitle) holder.setTextColorRes(R.id.item_myfrg_gridview_title_tv, R.color.white);

        holder.setText(R.id.item_myfrg_gridview_title_tv, item.getTitle());
        holder.setImageResource(R.id.item_myfrg_gridview_icon_iv, item.getIconImg());
    }
}
