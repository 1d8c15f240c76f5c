/*
 * Fills a ListView row for each product review with the reviewer's avatar, name, creation time,
 * text and a star rating. Rows are recycled through the view-holder pattern. A new row creates a
 * ViewHolder, which binds its fields and stores itself as the view's tag, and a reused row reads
 * that tag back.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEvaluateEntity;
import com.zalvofen.smartcommunity.widget.MyRatingBar;

import app.adapter.BaseListAdapter;

import app.image.ImageLoader;

/**
 * 功能：商品评价
 */

public class GoodsEvaluateAdapter extends BaseListAdapter<GoodsEvaluateEntity.EvaluateEntity> {
    public GoodsEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsEvaluateEntity.EvaluateEntity evaluateEntity = getDataList().get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent view.
            convertView = View.inflate(context, R.layout.item_shop_detail_info_evaluate_detail, null);
            convertView.setVisibility(View.VISIBLE);
            viewHolder = new ViewHolder(convertView);
        } else {
            // This relies on the tag set in the ViewHolder constructor, so every convertView
            // passed here must have been created by this method.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Which time field is visible is reset on every call, because a recycled row keeps the
        // visibility left by its previous bind.
        viewHolder.activityShopDetailInfoEvaluateTime.setVisibility(View.GONE);
        viewHolder.activityShopDetailInfoEvaluateTime1.setVisibility(View.VISIBLE);
        viewHolder.activityShopDetailInfoEvaluateName.setText(evaluateEntity.getUserName());
        viewHolder.activityShopDetailInfoEvaluateTime1.setText(evaluateEntity.getCreateTime());
        viewHolder.activityShopDetailInfoEvaluateBody.setText(evaluateEntity.getContent());
        viewHolder.ratingBar.setClickable(false);
        // The level is halved as a float so that odd values keep their half star: level 7 gives
        // 3.5, where integer division would give 3.
        viewHolder.ratingBar.setStar(evaluateEntity.getLevel() / 2F);
        ImageLoader.loadAvatar(context, evaluateEntity.getUserAvatar(), viewHolder.activityShopDetailInfoEvaluateIcon);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.activity_shop_detail_info_evaluate_icon)
        ImageView activityShopDetailInfoEvaluateIcon;
        @BindView(R.id.activity_shop_detail_info_evaluate_name)
        TextView activityShopDetailInfoEvaluateName;
        @BindView(R.id.activity_shop_comment_detail_level)
        MyRatingBar ratingBar;
        @BindView(R.id.activity_shop_detail_info_evaluate_body)
        TextView activityShopDetailInfoEvaluateBody;
        @BindView(R.id.activity_shop_detail_info_evaluate_time)
        TextView activityShopDetailInfoEvaluateTime;
        @BindView(R.id.activity_shop_detail_info_evaluate_time1)
        TextView activityShopDetailInfoEvaluateTime1;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields from this view, and the holder is then kept
            // on the view as its tag for reuse.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
