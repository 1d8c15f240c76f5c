/*
 * Binds one reply in a repair ticket's conversation. It loads the author's avatar through
 * ImageLoader's avatar method, then sets the name, content and creation time as text. All data
 * comes from the bean, and nothing is kept between binds.
 */
package app.repair;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.repaircallback.RepairDialogEntity;

import app.image.ImageLoader;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class RepairReplyItem extends BaseRecyclerAdapter<RepairDialogEntity.ListBean> {

    @Override
    public int getItemType() {
        return R.layout.item_repair_callback_detail_replylist;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, RepairDialogEntity.ListBean bean, int position) {
        // The avatar loader takes the row's own context, so the adapter does not need to store
        // one.
        ImageLoader.loadAvatar(holder.getItemView().getContext(), bean.getUserAvatar(), ((ImageView) holder.findView(R.id.activity_repair_call_back_detail_new_reply_icon)));
        holder.setText2(R.id.activity_repair_call_back_detail_new_reply_name, bean.getUsername());
        holder.setText2(R.id.activity_repair_call_back_detail_new_reply_content, bean.getContent());
        holder.setText2(R.id.activity_repair_call_back_detail_new_reply_time, bean.getCreateTime());
    }
}
