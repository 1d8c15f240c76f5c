/*
 * List adapter for choosing a payment method. Each row shows the method's icon and name, a checked
 * or unchecked box taken from the entity's check flag, and a price row. The price row is hidden
 * for the first two positions. Rows are recycled through a holder stored in the view's tag.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.payfess.PayTypeEntity;

import java.util.List;

/**
 * 描述：支付方式适配器
 */

public class PayTypeAdapter extends app.adapter.BaseListAdapter<PayTypeEntity> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    public PayTypeAdapter(Context context, List<PayTypeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the entity for this position from the base adapter's list, so the position must be
        // within that list's bounds.
        PayTypeEntity itemObject=getList().get(position);
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder stored
        // in the tag is reused, which avoids repeating the view lookups.
        if (convertView==null){
            convertView=View.inflate(context,R.layout.item_pay_type,null);
            holder=new ViewHolder(convertView);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.itemPayTypeIcon.setImageResource(itemObject.getIcon());
        holder.itemPayTypeName.setText(itemObject.getName());
        // Both branches set an image because a recycled row still shows the previous item's state.
        // Without the else, an unchecked item could show a checked box.
        if (itemObject.isCheck()){
            holder.itemPayTypeCheck.setImageResource(R.drawable.pay_type_square_check);
        }else {
            holder.itemPayTypeCheck.setImageResource(R.drawable.pay_type_square);
        }
        // Example: positions 0 and 1 hide the price row, and position 2 onward shows it. INVISIBLE
        // keeps the row's space, so all rows keep the same height. Both branches are needed for
        // the same recycling reason as above.
        if (position==0||position==1){
            holder.itemPayTypePriceLl.setVisibility(View.INVISIBLE);
        }else {
            holder.itemPayTypePriceLl.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_pay_type_icon)
        ImageView itemPayTypeIcon;
        @BindView(R.id.item_pay_type_name)
        TextView itemPayTypeName;
        @BindView(R.id.item_pay_type_check)
        ImageView itemPayTypeCheck;
        @BindView(R.id.item_pay_type_price)
        TextView itemPayTypePrice;
        @BindView(R.id.item_pay_type_price_ll)
        LinearLayout itemPayTypePriceLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder in the tag is what lets getView fetch it for a recycled view.
            view.setTag(this);
        }
    }
}
