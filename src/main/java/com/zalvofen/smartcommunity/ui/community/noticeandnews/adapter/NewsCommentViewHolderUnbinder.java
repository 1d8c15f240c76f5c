/*
 * Fills and later clears the view fields of a comment-row ViewHolder. The constructor looks up
 * each of the four views by id through the ButterKnife Finder, typed as ImageView or TextView, and
 * keeps the holder. unbind sets those fields and the holder reference to null so the views are no
 * longer held.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class NewsCommentViewHolderUnbinder<T extends NewsCommentListAdapter.ViewHolder> implements Unbinder {
  protected T holder;

  public NewsCommentViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // findRequiredViewAsType fails when an id is absent or its view has the wrong type, and the
    // quoted field name appears in that error.
    holder.itemNewsCommentPhotoIv = finder.findRequiredViewAsType(source, R.id.item_news_comment_photo_iv, "field 'itemNewsCommentPhotoIv'", ImageView.class);
    holder.itemNewsCommentUsernameTv = finder.findRequiredViewAsType(source, R.id.item_news_comment_username_tv, "field 'itemNewsCommentUsernameTv'", TextView.class);
    holder.itemNewsCommentTimeTv = finder.findRequiredViewAsType(source, R.id.item_news_comment_time_tv, "field 'itemNewsCommentTimeTv'", TextView.class);
    holder.itemNewsCommentContentTv = finder.findRequiredViewAsType(source, R.id.item_news_comment_content_tv, "field 'itemNewsCommentContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T holder = this.holder;
    // A second call to unbind finds the holder already null and throws instead of passing
    // silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    holder.itemNewsCommentPhotoIv = null;
    holder.itemNewsCommentUsernameTv = null;
    holder.itemNewsCommentTimeTv = null;
    holder.itemNewsCommentContentTv = null;

    this.holder = null;
  }
}
