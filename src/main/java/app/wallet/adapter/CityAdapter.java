/*
 * Shows each city from the device city list as one plain text row, filled only with the city name.
 */
package app.wallet.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.DeviceCityListEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CityAdapter extends BaseRecyclerAdapter<DeviceCityListEntity.CityBean> {

    @Override
    public int getItemType() {
        return R.layout.item_simple_textview_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, DeviceCityListEntity.CityBean item, int position) {
        holder.setText2(R.id.item_simple_name_tv, item.getCityName());
    }
}
