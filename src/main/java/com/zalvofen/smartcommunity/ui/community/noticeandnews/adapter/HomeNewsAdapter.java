/*
 * Binds home news entries into a single row layout for a RecyclerView: title, body, display time,
 * a cover image loaded through ImageLoader, and view and comment counts, each with a small icon on
 * its left. Each bind reads the context from the item view and rewrites every field, so a recycled
 * row shows only the current entry.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;

import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class HomeNewsAdapter extends BaseRecyclerAdapter<HomeInformationEntity> {

    @Override
    public int getItemType() {
        // Returns the row layout resource id; it is the same for every entry.
        return R.layout.item_home_fragment_listview_head;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, HomeInformationEntity model, int position) {
        Context context = holder.getItemView().getContext();
        holder.setText2(R.id.home_fragment_listview_news_title, model.getTitle());
        holder.setText2(R.id.home_fragment_listview_news_body, model.getContext());
        holder.setText2(R.id.home_fragment_listview_news_time, model.getTimeShow());
        ImageLoader.loadImage(context, model.getCover(), (ImageView) holder.findView(R.id.home_fragment_listview_news_pic));

        TextView textView = (TextView) holder.findView(R.id.home_fragment_listview_news_looknum);
        // The count is set through the holder, while the TextView reference obtained above is kept
        // so the icon can be attached to it.
        holder.setText2(R.id.home_fragment_listview_news_looknum, model.getPv() + "");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.eye);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 30 by 30 pixels
        // first; without them the icon would not be drawn.
        drawable.setBounds(0, 0, 30, 30);
        textView.setCompoundDrawables(drawable, null, null, null);

        TextView textView2 = (TextView) holder.findView(R.id.home_fragment_listview_news_comment);
        // The comment count is set directly on the TextView, and concatenating with an empty
        // string turns the number into text.
        textView2.setText(model.getCommentNumber() + "");
        Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.comment);
        drawable1.setBounds(0, 0, 30, 30);
        textView2.setCompoundDrawables(drawable1, null, null, null);
    }
}
