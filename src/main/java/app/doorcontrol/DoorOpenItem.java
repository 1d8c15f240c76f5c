/*
 * Binds one door into the open-door list with a background chosen by door type, an online or
 * offline indicator and the name. Tapping the row does not open anything directly. It posts an
 * EventBus message carrying the tag, the bound position and the entity, and whichever subscriber
 * handles that tag does the opening.
 */
package app.doorcontrol;

import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity;

import app.event.EventBusHelper;
import app.event.EventMessage;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class DoorOpenItem extends BaseRecyclerAdapter<DoorControlEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_door_control_open_door;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final DoorControlEntity doorControlEntity, int position) {
        // This is the default for type 1 and for any unlisted type; types 2 and 3 swap in their
        // own drawables.
        int bgResId = R.drawable.door_control_big_door_l;
        switch (doorControlEntity.getDoorType()) {
            case 1:
                break;
            case 2:
                bgResId = R.drawable.door_control_building_door_l;
                break;
            case 3:
                bgResId = R.drawable.door_control_carroom_door_l;
                break;
        }
        // Only the value 1 counts as online. 0 or any other value shows the offline dot and text.
        if (doorControlEntity.getIsOnline() == 1) {
            holder.setImageResource(R.id.item_door_control_open_status_iv, R.drawable.indicator_circle_online);
            holder.setText2(R.id.item_door_control_open_status_tv, "在线");
        } else {
            holder.setImageResource(R.id.item_door_control_open_status_iv, R.drawable.indicator_circle_offline);
            holder.setText2(R.id.item_door_control_open_status_tv, "离线");
        }
        holder.setText2(R.id.item_door_control_open_name_tv, doorControlEntity.getDoorName());
        holder.setBackgroundResource2(R.id.relativeLayout, bgResId);
        holder.setOnClickListener2(R.id.relativeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries the position given to this bind call, not the holder's
                // current adapter position.
                EventBusHelper.post(new EventMessage("onClickDoorControlList", "onClickDoorControlList", position, doorControlEntity));
            }
        });
    }
}
