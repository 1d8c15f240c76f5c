/*
 * Binds one charging-pile search result into the same device-address row layout the car-wash
 * address list uses. The row shows name, address, distance and an online or offline label.
 */
package business;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class ChargingPileAddressAdapter extends BaseRecyclerAdapter<SearchChargingPileAddressEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_device_address_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, SearchChargingPileAddressEntity data, int pos) {
        holder.setText(R.id.item_device_address_title_tv,data.getName());
        holder.setText(R.id.item_device_address_detail_tv,data.getAddress());
        // Exactly 1.0 fails the below-1 test and prints as 1.0km, while 0.999 prints as 999m.
        double distance = data.getDistance();
        // distance is in km; below 1 km it is shown in meters
        holder.setText(R.id.item_device_address_distance_tv,distance<1?(int)(distance*1000)+"m":distance+"km");
        // Only online value 0 maps to the offline label. Every other value, including unexpected
        // codes, shows the online label.
        holder.setText(R.id.item_device_address_num_tv,data.getOnline()==0?"离线":"在线");
    }
}
