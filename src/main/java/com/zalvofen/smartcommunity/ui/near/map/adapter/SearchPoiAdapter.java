/*
 * Binds search-result places into rows of item_searchresult_list, showing name, address, phone and
 * a photo. A null item leaves the row as it is. The phone line shows the number only when getTel
 * returns a String; otherwise it shows the unregistered text. The image is the first photo's URL,
 * or null when there are no photos.
 */
package com.zalvofen.smartcommunity.ui.near.map.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.SearchPoisBeanEntity;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class SearchPoiAdapter extends BaseRecyclerAdapter<SearchPoisBeanEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_searchresult_list;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, SearchPoisBeanEntity item, int position) {
        if (item == null)
            return;
        holder.setText(R.id.item_searchlist_title_tv, item.getName());
        holder.setText(R.id.item_searchlist_adress_tv, "地址:" + item.getAddress());
        // Both a null tel and a non-String value end in the same "暂未登记" text.
        if (item.getTel() != null) {
            if (item.getTel() instanceof String) {
                holder.setText(R.id.item_searchlist_phone_tv, "联系电话：" + item.getTel());
            } else
                holder.setText(R.id.item_searchlist_phone_tv, "联系电话：暂未登记");
        } else
            holder.setText(R.id.item_searchlist_phone_tv, "联系电话：暂未登记");

        // A null or empty photo list still calls ImageLoader, with a null URL, so the ImageView is
        // refreshed for this item.
        if (item.getPhotos() == null || item.getPhotos().size() == 0)
            ImageLoader.load(holder.getItemView().getContext(), null, (ImageView) holder.findView(R.id.item_searchlist_photo_iv));
        else {
            // Only the first photo is used, whatever the size of the list.
            SearchPoisBeanEntity.PhotosBean photosBean = item.getPhotos().get(0);
            ImageLoader.load(holder.getItemView().getContext(), photosBean.getUrl(), (ImageView) holder.findView(R.id.item_searchlist_photo_iv));
        }
    }


}
