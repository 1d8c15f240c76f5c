/*
 * Binds home news entries for a RecyclerView in which each entry's image flag picks one of two row
 * layouts: 0 gives a text row with one cover image, and 1 gives a row with a nested three-column
 * grid of images. getLayoutIdForPosition maps the flag to a layout and onBindItem fills the views
 * of that layout, so both must agree on the flag values. For the grid row the comma-separated
 * cover string is split and handed to a new NewsImageAdapter.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;

import java.util.Arrays;

import app.util.RecyclerViewUtil;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import strutil.StringUtils;
import app.image.ImageLoader;

public class HomeNewsMultiTypeAdapter extends BaseRecyclerAdapter<HomeInformationEntity> {

    @Override
    public int getItemType() {
        // No single layout is given here; the layout is chosen for each position in
        // getLayoutIdForPosition below.
        return 0;
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        int layoutId;
        // Reads the item at this position from getItems, so the position must lie within the
        // current list. Flag 0 and any unknown value both fall back to the single-image layout;
        // for example, a flag of 2 gets item_home_fragment_listview_head.
        switch (getItems().get(position).getIsImages()) {
            case 0:
                layoutId = R.layout.item_home_fragment_listview_head;
                break;
            case 1:
                layoutId = R.layout.item_home_fragment_listview_head3;
                break;
            default:
                layoutId = R.layout.item_home_fragment_listview_head;
        }
        return layoutId;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, HomeInformationEntity model, int position) {
        Context context = holder.getItemView().getContext();
        getLayoutIdForPosition(position);
        // The branch taken must match the layout chosen for the same flag, since the view ids of
        // one layout do not exist in the other. An entry whose flag is neither 0 nor 1 gets the
        // single-image layout but falls into neither branch, so nothing is bound for it.
        if (model.getIsImages() == 0) {
            holder.setText2(R.id.home_fragment_listview_news_title, model.getTitle());
            holder.setText2(R.id.home_fragment_listview_news_body, model.getContext());
            holder.setText2(R.id.home_fragment_listview_news_time, model.getTimeShow());
            // In this layout the cover string is passed whole to ImageLoader as a single image
            // address.
            ImageLoader.loadImage(context, model.getCover(), (ImageView) holder.findView(R.id.home_fragment_listview_news_pic));

            TextView textView = (TextView) holder.findView(R.id.home_fragment_listview_news_looknum);
            holder.setText2(R.id.home_fragment_listview_news_looknum, model.getPv() + "");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.eye);
            // Bounds of 30 by 30 pixels must be set before setCompoundDrawables, which draws the
            // drawable at its own bounds.
            drawable.setBounds(0, 0, 30, 30);
            textView.setCompoundDrawables(drawable, null, null, null);

            TextView textView2 = (TextView) holder.findView(R.id.home_fragment_listview_news_comment);
            textView2.setText(model.getCommentNumber() + "");
            Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.comment);
            drawable1.setBounds(0, 0, 30, 30);
            textView2.setCompoundDrawables(drawable1, null, null, null);
        } else if (model.getIsImages() == 1) {
            // Grid row: the same text fields as the other branch, written under this layout's own
            // view ids.
            holder.setText2(R.id.item_title_tv, model.getTitle());
            holder.setText2(R.id.item_content_tv, model.getContext());
            holder.setText2(R.id.item_time_tv, model.getTimeShow());

            TextView textView = (TextView) holder.findView(R.id.item_news_looknum);
            holder.setText2(R.id.item_news_looknum, model.getPv() + "");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.eye);
            drawable.setBounds(0, 0, 30, 30);
            textView.setCompoundDrawables(drawable, null, null, null);

            TextView textView2 = (TextView) holder.findView(R.id.item_news_comment);
            textView2.setText(model.getCommentNumber() + "");
            Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.comment);
            drawable1.setBounds(0, 0, 30, 30);
            textView2.setCompoundDrawables(drawable1, null, null, null);

            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.item_content_rv);
            // A recycled row already carries its layout manager, so the three-column grid is set
            // up only the first time this nested RecyclerView is bound.
            if (recyclerView.getLayoutManager() == null) {
                RecyclerViewUtil.setupGridList(recyclerView, holder.getContext2(), 3, 5f);
            }
            // A new image adapter is created on every bind, so images from a previously bound
            // entry never carry over; when the cover is empty the new adapter simply has no items.
            NewsImageAdapter itemAdapter = new NewsImageAdapter(1);
            recyclerView.setAdapter(itemAdapter);
            // Cover holds a comma-separated list of image URLs
            String cover = model.getCover();
            if (!StringUtils.isNullOrEmpty(cover)) {
                // split drops trailing empty pieces, so "a.jpg,b.jpg," yields two URLs.
                itemAdapter.setItems(Arrays.asList(cover.split(",")));
            }
        }
    }
}
