/*
 * Shows recharge options as rows, each labelled with its amount followed by 元, and disables the
 * label of any entry marked checked. A constructor flag fixes the row layout for the adapter's
 * lifetime.
 */
package card;

import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.card.RechargeTypeListEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class RechargeTypeAdapter extends BaseRecyclerAdapter<RechargeTypeListEntity.TypeEntity> {
    /**
     * Stays false with the no-arg constructor, which selects the repair-detail row layout; true
     * selects the leave row layout.
     */
    private boolean useLeaveLayout;

    public RechargeTypeAdapter() {
    }

    public RechargeTypeAdapter(boolean useLeaveLayout) {
        this.useLeaveLayout = useLeaveLayout;
    }

    @Override
    public int getItemType() {
        // Both layouts need a TextView with id item_repair_type_radio, because onBindItem looks it
        // up whichever layout is chosen.
        return useLeaveLayout ? R.layout.item_leave_type : R.layout.item_repair_detail_type;
    }


    /**
     * Enabled is the inverse of checked. For example, a checked entry of amount 50 shows "50元"
     * disabled, while unchecked entries stay enabled.
     */
    @Override
    public void onBindItem(ItemViewHolder holder, RechargeTypeListEntity.TypeEntity entity, int position) {
        ((TextView) holder.findView(R.id.item_repair_type_radio))
                .setText(entity.getAmount()+"元");
        ((TextView) holder.findView(R.id.item_repair_type_radio))
                .setEnabled(!entity.isChecked());
    }

}
