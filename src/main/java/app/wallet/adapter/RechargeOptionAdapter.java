/*
 * Shows the recharge amount choices, each with a yuan suffix and an optional bonus line. The row
 * container's enabled state follows the item's checked flag. The bonus text is chosen from the
 * give amount and the first-recharge flag.
 */
package app.wallet.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.RechargeOptionListEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * <des>充值金额 适配器</des>
 */
public class RechargeOptionAdapter extends BaseRecyclerAdapter<RechargeOptionListEntity.RechargeOptionEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_recharge_option_layout;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, RechargeOptionListEntity.RechargeOptionEntity item, int position) {
        // An item that is not checked leaves the container disabled.
        holder.findView(R.id.item_recharge_ll).setEnabled(item.isChecked());
        holder.setText2(R.id.item_recharge_money_tv, item.getAmount() + "元");
        double giveAmount = item.getGiveAmount();
        // A bonus of zero or less clears the text, so a reused row shows nothing. A positive bonus
        // reads as a first-recharge bonus only when the flag is exactly 1; a give amount of 20.0
        // with flag 1 shows the first-recharge text with "20.0".
        if (giveAmount > 0) {
            // 是否首充赠送：1 为首充赠送
            if (item.getIsFirstRechargeGive() == 1) {
                holder.setText2(R.id.item_presented_money_tv, "首充赠送" + giveAmount + "元");
            } else {
                holder.setText2(R.id.item_presented_money_tv, "赠送" + giveAmount + "元");
            }
        } else {
            holder.setText2(R.id.item_presented_money_tv, "");
        }
    }
}
