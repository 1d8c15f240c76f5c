/*
 * Binds one door into the edit-door row layout by choosing a background drawable from the door
 * type and showing the door name. The recycler base class calls getItemType for the layout and
 * onBindItem for each item.
 */
package app.doorcontrol;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class DoorEditItem extends BaseRecyclerAdapter<DoorControlEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_door_control_edit_open_door;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final DoorControlEntity doorControlEntity, int position) {
        // Type 1 keeps this big-door background, and so does any type other than 2 or 3. For
        // example, type 5 falls through the switch unchanged.
        int bgResId = R.drawable.door_control_big_door_et;
        switch (doorControlEntity.getDoorType()) {
            case 1:
                break;
            case 2:
                bgResId = R.drawable.door_control_building_door_et;
                break;
            case 3:
                bgResId = R.drawable.door_control_carroom_door_et;
                break;
        }
        holder.setImageResource(R.id.item_door_edit_door_bg_iv, bgResId);
        holder.setText2(R.id.item_door_edit_door_name_tv, doorControlEntity.getDoorName());
    }
}
