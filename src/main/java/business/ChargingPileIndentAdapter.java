/*
 * Fills one row of the shared business-order layout from a charging-pile order. The row shows the
 * labelled order number, charge time, payment time, payment way, and a location built from the
 * pile name and channel number.
 */
package business;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class ChargingPileIndentAdapter extends BaseRecyclerAdapter<BusinessIndentEntity.BusinessIndentChargingPileBean> {

    @Override
    public int getItemType() {
        return R.layout.item_business_indent_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, BusinessIndentEntity.BusinessIndentChargingPileBean info, int pos) {
        holder.setText(R.id.item_business_indent_device_name_tv,"订单编号:"+info.getOrderNo());
        // chargeTime is appended as-is before the minutes label, with no conversion.
        holder.setText(R.id.item_business_indent_use_time_tv,info.getChargeTime()+"分钟");
        holder.setText(R.id.item_business_indent_date_tv,info.getPaymentTime());
        holder.setText(R.id.item_business_indent_pay_type_tv,info.getParticularPaymentWayStr());
        // Pile name and channel number are joined with a hyphen and followed by the channel
        // suffix, e.g. pile A and channel 3 yield A-3通道.
        holder.setText(R.id.item_business_indent_device_address_tv,info.getChargingPileName()+"-"+info.getChannelNumber()+"通道");
    }
}
