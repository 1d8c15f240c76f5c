/*
 * Binds each FixNotifiEntity list entry to a row with its title, content and display time.
 */
package message;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.message.FixNotifiEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class FixNotifiItemAdapter extends BaseRecyclerAdapter<FixNotifiEntity.ListBean> {

    public FixNotifiItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_fix_notifi_slv;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, FixNotifiEntity.ListBean entity, int position) {
        // Each text comes straight from the entity's getters, with no formatting or fallback for
        // empty values.
        holder.setText(R.id.item_msg_fix_notifi_title, entity.getTitle());
        holder.setText(R.id.item_msg_fix_notifi_body, entity.getContent());
        holder.setText(R.id.item_msg_fix_notifi_time, entity.getTimeShow());
    }

}
