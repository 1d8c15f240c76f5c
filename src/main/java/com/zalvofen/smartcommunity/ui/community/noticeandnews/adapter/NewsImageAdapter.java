/*
 * Shows a list of image URLs as image cells in a RecyclerView and opens a preview when one is
 * tapped. The tapped position and every URL in the list, each wrapped as a LocalMedia, go to the
 * picture library's preview so it can page through all the images.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

import com.yalantis.ucrop.entity.LocalMedia;
import com.luck.picture.lib.model.PictureConfig;
import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class NewsImageAdapter extends BaseRecyclerAdapter<String> {
    /**
     * This list is reused for each preview; it is cleared and rebuilt on every tap so that it
     * matches the current items.
     */
    private List<LocalMedia> imageItems = new ArrayList<>();
    private int layoutMode;

    public NewsImageAdapter() {
    }

    public NewsImageAdapter(int mode) {
        // Mode 1 selects item_leave_img_layout; the no-argument constructor leaves the mode at 0,
        // which gets item_leave_img_layout_2.
        layoutMode = 1;
    }

    @Override
    public int getItemType() {
        return layoutMode == 1 ? R.layout.item_leave_img_layout : R.layout.item_leave_img_layout_2;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, String model, int position) {
        ImageLoader.loadGridImage(holder.getContext2(), model,
                (ImageView) holder.findView(R.id.item_leave_img_iv));
        holder.setOnClickListener2(R.id.item_leave_img_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageItems.clear();
                for (String url : getItems()) {
                    // Each LocalMedia carries the URL and zeros for its other arguments.
                    imageItems.add(new LocalMedia(url, 0L, 0L, 0));
                }
                PictureConfig.getInstance().externalPicturePreview(holder.getContext2(), position, imageItems);
            }
        });
    }

}
