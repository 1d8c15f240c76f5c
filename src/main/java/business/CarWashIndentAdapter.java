/*
 * Fills one row of the shared business-order layout from a car-wash order. The row shows the
 * labelled order number, wash duration, creation time, payment way and device address.
 */
package business;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CarWashIndentAdapter extends BaseRecyclerAdapter<BusinessIndentEntity.BusinessIndentCarWashBean> {

    @Override
    public int getItemType() {
        return R.layout.item_business_indent_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, BusinessIndentEntity.BusinessIndentCarWashBean info, int pos) {
        holder.setText(R.id.item_business_indent_device_name_tv,"订单编号:"+info.getOrderNo());
        // washTime is divided by 60 before the minutes label is appended. The charging adapters
        // append their time unchanged. If washTime is an integer type, 150 gives 2, so anything
        // under 60 shows as 0.
        holder.setText(R.id.item_business_indent_use_time_tv,info.getWashTime()/60+"分钟");
        holder.setText(R.id.item_business_indent_date_tv,info.getCreateTime());
        holder.setText(R.id.item_business_indent_pay_type_tv,info.getParticularPaymentWayStr());
        holder.setText(R.id.item_business_indent_device_address_tv,info.getDeviceAddress());
    }
}
