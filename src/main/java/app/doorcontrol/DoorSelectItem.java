/*
 * Renders one door as a tab in a segmented selector. Its text is enabled only when the bean is
 * checked, and its background is the left, right or center shape depending on where the row sits.
 */
package app.doorcontrol;

import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.HomeServiceEntity;
import com.zalvofen.smartcommunity.bean.manager.CommunityDoorListBean;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class DoorSelectItem extends BaseRecyclerAdapter<CommunityDoorListBean> {
    @Override
    public int getItemType() {
        return R.layout.item_door_control_door_lists;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, CommunityDoorListBean bean, int position) {
        TextView textView = (TextView) holder.findView(R.id.item_door_control_door_lists_rb);
        textView.setText(bean.getName());
        // The enabled state stands for the selected look here, so unchecked doors are drawn
        // disabled.
        if (bean.isCheck()) {
            textView.setEnabled(true);
        } else {
            textView.setEnabled(false);
        }
        // Row 0 always gets the left shape, even when only one entry exists. The right-shape test
        // compares against the size of HomeServiceEntity.getData(), not this adapter's items. With
        // 4 entries there, position 3 gets the right shape.
        if (holder.getPosition() == 0) {
            textView.setBackgroundResource(R.drawable.doorcontrol_chose_door_tv_left);
        } else if (holder.getPosition() == HomeServiceEntity.getData().size() - 1) {
            textView.setBackgroundResource(R.drawable.doorcontrol_chose_door_tv_right);
        } else {
            textView.setBackgroundResource(R.drawable.doorcontrol_chose_door_tv_center);
        }

    }
}
