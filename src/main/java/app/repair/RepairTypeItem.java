/*
 * Shows one repair category as a selectable label whose enabled state follows the entity's checked
 * flag.
 */
package app.repair;

import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.repair.RepairTypeEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class RepairTypeItem extends BaseRecyclerAdapter<RepairTypeEntity.TypeEntity> {
    @Override
    public int getItemType() {
        return R.layout.repair_detail_type_item;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, RepairTypeEntity.TypeEntity typeEntity, int position) {
        TextView radioButton = (TextView) holder.findView(R.id.item_repair_type_radio);
        radioButton.setText(typeEntity.getName());
        // Both branches set the state explicitly, so a recycled row never keeps the enabled look
        // of a type bound earlier.
        if (typeEntity.isChecked()) {
            radioButton.setEnabled(true);
        } else {
            radioButton.setEnabled(false);
        }
    }
}
