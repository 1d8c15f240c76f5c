/*
 * Binds each community notice entry to a row, setting its content, title and display time text.
 */
package message;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.message.CommNoticeEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CommNoticeItemAdapter extends BaseRecyclerAdapter<CommNoticeEntity.ListBean> {

    public CommNoticeItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_community_notifi_slv;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, CommNoticeEntity.ListBean entity, int position) {
        // All three texts are set as the entity returns them; no formatting or empty-value
        // handling happens here.
        holder.setText(R.id.item_msg_comm_notify_body, entity.getContent());
        holder.setText(R.id.item_msg_comm_notify_title, entity.getTitle());
        holder.setText(R.id.item_msg_comm_notify_time, entity.getTimeShow());
    }

}
