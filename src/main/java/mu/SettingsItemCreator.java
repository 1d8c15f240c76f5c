/*
 * Binds one device row: the title, subtitle and detail text of a SettingsEntry go into the three
 * TextViews of the row layout that getItemType returns.
 */
package mu;

import com.zalvofen.smartcommunity.R;

import app.speedtest.SettingsEntry;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 防蹭网设备列表的一行：地址、MAC地址和备注（本机）
 */
public class SettingsItemCreator extends BaseRecyclerAdapter<SettingsEntry> {

    @Override
    public void onBindItem(ItemViewHolder holder, SettingsEntry data, int position) {
        holder.setText(R.id.item_prevent_net_title_tv, data.getTitle());
        holder.setText(R.id.item_prevent_net_subtitle_tv, data.getSubtitle());
        holder.setText(R.id.item_prevent_net_detail_tv, data.getDetail());
    }

    @Override
    public int getItemType() {
        return R.layout.item_prevent_net_device;
    }
}
