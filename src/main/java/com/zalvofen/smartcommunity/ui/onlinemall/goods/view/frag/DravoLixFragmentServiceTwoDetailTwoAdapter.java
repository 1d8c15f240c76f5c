/*
 * Fills the rows of a goods list view; each row shows a cover image, name, discounted price,
 * struck-through original price and a paid count. getView reuses convertView when one is given.
 * The ViewHolder stores itself as the row's tag, so a recycled row gets its bound views back
 * without new lookups.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;

import app.adapter.BaseListAdapter;

import app.image.ImageLoader;

public class DravoLixFragmentServiceTwoDetailTwoAdapter extends BaseListAdapter<GoodsEntity> {
    public DravoLixFragmentServiceTwoDetailTwoAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position indexes getDataList() directly.
        GoodsEntity entity = getDataList().get(position);
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated against parent
        // without being attached to it.
        if (convertView == null) {
            convertView= inflater.inflate(R.layout.item_love_comm_service_two_detail_two,parent,false);
            holder=new ViewHolder(convertView);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        ImageLoader.load(context,entity.getCover(),holder.itemDravoLixServiceTwoDetailTwoIcon);
        holder.itemDravoLixServiceTwoDetailTwoTitle.setText(entity.getName());
        // Both prices get a "¥" prefix; a discount string of "9.90" shows as "¥9.90".
        holder.itemDravoLixServiceTwoDetailTwoPrice.setText("¥"+entity.getDiscountPriceString());
        holder.itemDravoLixServiceTwoDetailTwoOldprice.setText("¥"+entity.getOriginalPriceString());
        // The pay count gets the suffix "人付款", so 12 shows as "12人付款".
        holder.itemDravoLixServiceTwoDetailTwoSendnum.setText(""+entity.getPayCount()+"人付款");
        // ORs the strike-through flag into the existing paint flags so other flags stay set.
        // Repeating it on a recycled row changes nothing.
        holder.itemDravoLixServiceTwoDetailTwoOldprice.setPaintFlags(holder.itemDravoLixServiceTwoDetailTwoOldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_love_comm_service_two_detail_two_icon)
        com.zalvofen.smartcommunity.widget.SquareImageView itemDravoLixServiceTwoDetailTwoIcon;
        @BindView(R.id.item_love_comm_service_two_detail_two_title)
        TextView itemDravoLixServiceTwoDetailTwoTitle;
        @BindView(R.id.item_love_comm_service_two_detail_two_price)
        TextView itemDravoLixServiceTwoDetailTwoPrice;
        @BindView(R.id.item_love_comm_service_two_detail_two_oldprice)
        TextView itemDravoLixServiceTwoDetailTwoOldprice;
        @BindView(R.id.item_love_comm_service_two_detail_two_sendnum)
        TextView itemDravoLixServiceTwoDetailTwoSendnum;
        @BindView(R.id.item_love_comm_service_two_detail_one_icon)
        LinearLayout itemDravoLixServiceTwoDetailOneIcon;

        /**
         * ButterKnife.bind fills the annotated fields, and the tag set here is what getView reads
         * back on the reuse path.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
