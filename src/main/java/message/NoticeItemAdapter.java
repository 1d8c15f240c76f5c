/*
 * Binds each message notice to a row that shows only its title and creation time.
 */
package message;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.message.MessageNoticeEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class NoticeItemAdapter extends BaseRecyclerAdapter<MessageNoticeEntity.ListBean> {

    public NoticeItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_notice;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, MessageNoticeEntity.ListBean entity, int position) {
        holder.setText(R.id.item_notice_title, entity.getTitle());
        // Unlike the other message adapters, this one uses getCreateTime rather than getTimeShow
        // and sets no body text.
        holder.setText(R.id.item_notice_time, entity.getCreateTime());
    }

}
