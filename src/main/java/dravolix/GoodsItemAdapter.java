/*
 * Binds each goods entry to a product card showing its cover image, name, discounted price,
 * original price with a strike-through line, and payer count followed by 人付款.
 */
package dravolix;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;

import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class GoodsItemAdapter extends BaseRecyclerAdapter<GoodsEntity> {
    public GoodsItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_love_comm_service_two_detail_two_home2;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final GoodsEntity entity, final int position) {
        // The cover is loaded with the item view's context into the row's icon ImageView.
        ImageLoader.loadImage(holder.getItemView().getContext(), entity.getCover(), (ImageView) holder.findView(R.id.item_love_comm_service_two_detail_two_icon));
        holder.setText(R.id.item_love_comm_service_two_detail_two_title, entity.getName());
        // Both prices get a ¥ prefix here, so a price string of 12.50 shows as ¥12.50.
        holder.setText(R.id.item_love_comm_service_two_detail_two_price, "¥" + entity.getDiscountPriceString());
        TextView tv = (TextView) holder.findView(R.id.item_love_comm_service_two_detail_two_oldprice);
        tv.setText("¥" + entity.getOriginalPriceString());
        // The strike-through flag is ORed into the existing paint flags so other flags are kept.
        // It is never cleared, but every bind sets it again, so recycled rows stay consistent.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.item_love_comm_service_two_detail_two_sendnum, entity.getPayCount()+"人付款");
    }
}
