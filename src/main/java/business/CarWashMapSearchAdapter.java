/*
 * Shows AMap input-tip search results, one Tip per row, with the tip name and its address followed
 * by its district in parentheses.
 */
package business;

import com.amap.api.services.help.Tip;
import com.zalvofen.smartcommunity.R;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CarWashMapSearchAdapter extends BaseRecyclerAdapter<Tip> {

    @Override
    public int getItemType() {
        return R.layout.item_car_wash_map_search;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, Tip data, int pos) {
        holder.setText(R.id.item_car_wash_search_name_tv,data.getName());
        // The parts are joined by plain string concatenation, so a null address or district prints
        // as the text null.
        holder.setText(R.id.item_car_wash_search_address_tv,data.getAddress()+"("+data.getDistrict()+")");
    }
}
