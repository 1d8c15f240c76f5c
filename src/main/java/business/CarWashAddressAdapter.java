/*
 * Binds one car-wash device search result into the shared device-address row layout: device name,
 * address, a distance label and a use-state string. getItemType names the row layout and
 * onBindItem fills one row from one entity.
 */
package business;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CarWashAddressAdapter extends BaseRecyclerAdapter<SearchCarWashAddressEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_device_address_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, SearchCarWashAddressEntity data, int pos) {
        holder.setText(R.id.item_device_address_title_tv,data.getDeviceName());
        holder.setText(R.id.item_device_address_detail_tv,data.getDeviceAddress());
        double distance = data.getDistance();
        // distance is in km; below 1 km it is shown in meters
        holder.setText(R.id.item_device_address_distance_tv,distance<1?(int)(distance*1000)+"m":distance+"km");
        holder.setText(R.id.item_device_address_num_tv,data.getUseStateStr());
    }
}
