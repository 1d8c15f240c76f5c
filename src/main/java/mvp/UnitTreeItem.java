/*
 * Shows one building unit as a tree row and, on tap, opens the room list for that unit. The unit
 * bean and the parent building's name are passed as intent extras, so the parent item's data must
 * be a ResidentBuildingEntity.
 */
package mvp;

import android.content.Context;
import android.content.Intent;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentBuildingEntity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.BuildingRoomListActivity;

/**
 * 单元：点击后打开该单元的房间列表
 */
public class UnitTreeItem extends TreeItem<ResidentBuildingEntity.UnitsBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_building_tree_unit;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        viewHolder.setText(R.id.item_building_unit_tv, data.getName());
    }

    @Override
    public void onClick(ViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        Intent intent = new Intent(context, BuildingRoomListActivity.class);
        intent.putExtra("ApartmentEntity", data);
        // The cast assumes the parent tree item's data is a building entity; with any other parent
        // data type this line throws ClassCastException.
        intent.putExtra("buildingName", ((ResidentBuildingEntity) getParentItem().getData()).getName());
        context.startActivity(intent);
    }
}
