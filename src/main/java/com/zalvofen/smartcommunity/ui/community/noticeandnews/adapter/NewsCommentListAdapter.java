/*
 * Supplies comment rows for a list view, each showing the commenter's avatar, name, time and
 * comment text. A row is inflated once and then reused through its tag, which holds a ViewHolder
 * whose fields ButterKnife fills from the row's views.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.news.NewsCommentEntity;

import app.adapter.BaseListAdapter;
import app.image.ImageLoader;

public class NewsCommentListAdapter extends BaseListAdapter<NewsCommentEntity> {

    public NewsCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a holder; a reused row already carries its holder as its
        // tag, which the ViewHolder constructor sets.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_comment_list,
                    parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, so a reused row shows the comment for this
        // position and not the one it showed before.
        NewsCommentEntity entity = getDataList().get(position);
        holder.itemNewsCommentContentTv.setText(entity.getContent());
        holder.itemNewsCommentUsernameTv.setText(entity.getUsername());
        holder.itemNewsCommentTimeTv.setText(entity.getShowTime());
        ImageLoader.loadAvatar(context, entity.getUserAvatar(), holder.itemNewsCommentPhotoIv);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_news_comment_photo_iv)
        ImageView itemNewsCommentPhotoIv;
        @BindView(R.id.item_news_comment_username_tv)
        TextView itemNewsCommentUsernameTv;
        @BindView(R.id.item_news_comment_time_tv)
        TextView itemNewsCommentTimeTv;
        @BindView(R.id.item_news_comment_content_tv)
        TextView itemNewsCommentContentTv;

        /**
         * Fills the annotated fields from the view, then stores itself as the view's tag so
         * getView can retrieve it when the row is reused.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
