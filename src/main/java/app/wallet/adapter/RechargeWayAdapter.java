/*
 * Lists payment method keys and takes each row's icon and name from PayUtil. One row is marked
 * with a selector image. The selected key is fixed in the constructor, and when none is given the
 * first row is marked.
 */
package app.wallet.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;

import app.util.PayUtil;
import strutil.StringUtils;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * <des>
 *     充值方式 适配器
 */
public class RechargeWayAdapter extends BaseRecyclerAdapter<String> {

    /**
     * May be null or empty, in which case the row at position 0 is marked.
     */
    private String selectedValue;

    public RechargeWayAdapter(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public int getItemType() {
        return R.layout.item_recharge_way_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, String item, int position) {
        // A non-empty value marks only the rows whose key equals it exactly, so a value that
        // matches no item leaves every row unmarked.
        if (!StringUtils.isNullOrEmpty(selectedValue)){
            holder.setVisible(R.id.item_recharge_selector_iv, selectedValue.equals(item));
        }else {
            holder.setVisible(R.id.item_recharge_selector_iv, position == 0);
        }

        ImageView iconIv = (ImageView) holder.findView(R.id.item_recharge_icon_iv);
        iconIv.setImageResource(PayUtil.getPayWayIcon(item));

        holder.setText2(R.id.item_recharge_name_tv, PayUtil.getPayWayName(item));
    }
}
