/*
 * ListView adapter that renders check-payment rows from BaseListAdapter's list. Each row shows the
 * name, the payment time and the amount with a "元" suffix, and the first row hides its divider. A
 * holder is created only for a newly inflated row and is stored as the view's tag so recycled rows
 * reuse it.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.check.MyCheckEntity;

import app.adapter.BaseListAdapter;

public class MyCheckAdapter extends BaseListAdapter<MyCheckEntity.ListBean> {

    public MyCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCheckEntity.ListBean entity = getList().get(position);

        // Recycled rows return the holder saved by setTag in the ViewHolder constructor, so every
        // row view has to come from this method.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_list, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row may still carry the state of
        // another position.
        if(position==0){
            holder.itemCheckListNameDevider.setVisibility(View.GONE);
        } else {
            holder.itemCheckListNameDevider.setVisibility(View.VISIBLE);
        }
        // The amount is printed as is, so 12.5 gives "12.5元" and 0.0 gives "0.0元".
        holder.itemCheckListMoney.setText(entity.getActualPayAmount() + "元");
        holder.itemCheckListName.setText(entity.getName());
        holder.itemCheckListTime.setText(entity.getPaymentTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_check_list_name)
        TextView itemCheckListName;
        @BindView(R.id.item_check_list_time)
        TextView itemCheckListTime;
        @BindView(R.id.item_check_list_money)
        TextView itemCheckListMoney;
        @BindView(R.id.item_check_list_name_devider)
        TextView itemCheckListNameDevider;

        /**
         * ButterKnife.bind fills the fields from itemView, and setTag lets getView reuse this
         * holder.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

}
