/*
 * Binds one room row: the entity's number goes into the row's TextView, in the layout that
 * getItemType returns.
 */
package mvp;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentRoomEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 房间列表的一行：房间号
 */
public class RoomItemCreator extends BaseRecyclerAdapter<ResidentRoomEntity> {

    @Override
    public void onBindItem(ItemViewHolder holder, ResidentRoomEntity data, int position) {
        holder.setText(R.id.item_resident_room_number_tv, data.getNumber());
    }

    @Override
    public int getItemType() {
        return R.layout.item_resident_room;
    }
}
