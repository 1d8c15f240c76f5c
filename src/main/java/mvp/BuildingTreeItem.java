/*
 * A building node in a tree list: it shows the building name and builds one UnitTreeItem child for
 * each unit in its data, each linked back to this node as its parent.
 */
package mvp;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentBuildingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋：一行楼栋名，下面是它的单元
 */
public class BuildingTreeItem extends TreeItemGroup<ResidentBuildingEntity> {

    @Override
    protected List<TreeItem> initChildList(ResidentBuildingEntity data) {
        List<TreeItem> units = new ArrayList<>();
        // A building with null units gets an empty child list, so nothing shows under it.
        if (data.getUnits() != null) {
            for (ResidentBuildingEntity.UnitsBean unit : data.getUnits()) {
                UnitTreeItem item = new UnitTreeItem();
                item.setData(unit);
                item.setParentItem(this);
                units.add(item);
            }
        }
        return units;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_building_tree_group;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // data is the ResidentBuildingEntity given through setData.
        viewHolder.setText(R.id.item_building_name_tv, data.getName());
    }
}
