/*
 * Fills the shared business-order row from an unfinished charging order. It binds the same fields
 * the same way as the charging-pile order adapter: labelled order number, charge minutes, payment
 * time, payment way and pile-channel location.
 */
package charging;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class UnfinishedIndentAdapter extends BaseRecyclerAdapter<UnFinishIndentEntity.IndentBean> {
    @Override
    public int getItemType() {
        return R.layout.item_business_indent_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, UnFinishIndentEntity.IndentBean info, int pos) {
        holder.setText(R.id.item_business_indent_device_name_tv,"订单编号:"+info.getOrderNo());
        // chargeTime goes into the text unconverted. For 45 the row reads 45 followed by the
        // minutes label.
        holder.setText(R.id.item_business_indent_use_time_tv,info.getChargeTime()+"分钟");
        holder.setText(R.id.item_business_indent_date_tv,info.getPaymentTime());
        holder.setText(R.id.item_business_indent_pay_type_tv,info.getParticularPaymentWayStr());
        // Pile name and channel number are joined with a hyphen before the channel suffix.
        holder.setText(R.id.item_business_indent_device_address_tv,info.getChargingPileName()+"-"+info.getChannelNumber()+"通道");
    }
}
