/*
 * Fills a door-list row with the door name and its expiry time, with a fixed label in front of the
 * time.
 */
package app.doorcontrol;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.CommunityDoorListBean;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import strutil.StringUtils;

public class DoorListItem extends BaseRecyclerAdapter<CommunityDoorListBean> {
    @Override
    public int getItemType() {
        return R.layout.item_money_door_control_list;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, CommunityDoorListBean bean, int position) {
        holder.setText2(R.id.item_money_door_name_tv, bean.getName());

        String str = bean.getValidTime();
        // A null or empty valid time is replaced by a no-access message, so the row shows the
        // label followed by text instead of nothing.
        if (StringUtils.isNullOrEmpty(str)) {
            str = "暂无门禁权限";
        }
        holder.setText2(R.id.item_money_door_time_tv, "到期时间:" + str);
    }
}
