/*
 * Binds each product review into the same item layout that GoodsEvaluateAdapter uses, but for a
 * RecyclerView. The item type is the layout id. onBindItem looks up each child by id on the holder
 * and sets the avatar, name, time, text and rating.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEvaluateEntity;
import com.zalvofen.smartcommunity.widget.MyRatingBar;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 功能：商品评价
 */

public class GoodsEvaluateItemAdapter extends BaseRecyclerAdapter<GoodsEvaluateEntity.EvaluateEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_shop_detail_info_evaluate_detail;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, GoodsEvaluateEntity.EvaluateEntity item, int position) {
        // The row's visibility, the two time fields and the rating's clickability are set on every
        // bind, because holders are reused across items.
        holder.getItemView().setVisibility(View.VISIBLE);
        holder.findView(R.id.activity_shop_detail_info_evaluate_time).setVisibility(View.GONE);
        holder.findView(R.id.activity_shop_detail_info_evaluate_time1).setVisibility(View.VISIBLE);
        holder.setText2(R.id.activity_shop_detail_info_evaluate_name, item.getUserName());
        holder.setText2(R.id.activity_shop_detail_info_evaluate_time1, item.getCreateTime());
        holder.setText2(R.id.activity_shop_detail_info_evaluate_body, item.getContent());
        // The rating is read-only and shows the level halved as a float, so level 9 displays 4.5
        // stars.
        holder.findView(R.id.activity_shop_comment_detail_level).setClickable(false);
        ((MyRatingBar) holder.findView(R.id.activity_shop_comment_detail_level)).setStar(item.getLevel() / 2F);
        ImageLoader.loadAvatar(holder.getItemView().getContext(), item.getUserAvatar(),
                (ImageView) holder.findView(R.id.activity_shop_detail_info_evaluate_icon));
    }

}
