/*
 * Shows each charging socket as one row with its status text, its number, and an icon chosen from
 * its numeric status.
 */
package charging;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingSocketEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class ChargingSocketAdapter extends BaseRecyclerAdapter<ChargingSocketEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_charging_choose_recycler;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, ChargingSocketEntity socketEntity, int pos) {
        holder.setText(R.id.item_charging_choose_state_tv,socketEntity.getStatusStr());
        // Prefixing an empty string converts the socket number to its decimal text before it is
        // set.
        holder.setText(R.id.item_charging_choose_shneel_iv,""+socketEntity.getNumber());
        // Statuses 0 to 3 each pick an icon. Any other value matches no case, so the image view
        // keeps whatever icon it last had, which on a recycled row may come from an earlier
        // socket.
        switch (socketEntity.getStatus()){
            case 0:
                holder.setImageResource(R.id.item_charging_choose_socket_iv,R.drawable.charging_state_leisure);
                break;
            case 1:
                holder.setImageResource(R.id.item_charging_choose_socket_iv,R.drawable.charging_state_occupied);
                break;
            case 2:
                holder.setImageResource(R.id.item_charging_choose_socket_iv,R.drawable.charging_state_malfunction);
                break;
            case 3:
                holder.setImageResource(R.id.item_charging_choose_socket_iv,R.drawable.charging_state_selected);
                break;
        }
    }
}
