/*
 * Binds each WuyeAndOtherServiceEntity list entry to a service row showing its logo, description
 * and name.
 */
package service;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.WuyeAndOtherServiceEntity;

import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class WuyeServiceItemAdapter extends BaseRecyclerAdapter<WuyeAndOtherServiceEntity.ListBean> {

    public WuyeServiceItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_love_comm_service_two_detail_one;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final WuyeAndOtherServiceEntity.ListBean entity, int position) {
        // The logo loads with the item view's context into the row's icon view; the two texts are
        // set from the entity as they are.
        ImageLoader.loadImage(holder.getItemView().getContext(), entity.getLogo(), (ImageView) holder.findView(R.id.item_love_comm_service_two_detail_one_icon));
        holder.setText(R.id.item_love_comm_service_two_detail_one_introduce, entity.getDescription());
        holder.setText(R.id.item_love_comm_service_two_detail_one_name, entity.getName());
    }

}
