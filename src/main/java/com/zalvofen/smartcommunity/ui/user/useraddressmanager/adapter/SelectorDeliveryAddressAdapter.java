/*
 * A display-only list adapter that shows each delivery address's name, phone and full address,
 * putting a coloured label before the default address.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;

import app.adapter.BaseListAdapter;

public class SelectorDeliveryAddressAdapter extends BaseListAdapter<DeliveryAddressEntity.DeliAddress> {
    public SelectorDeliveryAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the row is prepared; recycled rows reuse the ViewHolder
        // stored in their tag.
        DeliveryAddressEntity.DeliAddress address = getDataList().get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selector_deliaddress, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending an empty string turns a null name or phone into the text "null" instead of
        // passing null to setText.
        holder.itemSeleDelinameTv.setText(address.getName() + "");
        holder.itemSeleDeliphoneTv.setText(address.getMobile() + "");
        String addr;
        // Only isDefault 1 gets the label, written as a font tag so Html.fromHtml renders it in
        // colour. A default address reads as the label, then province-city-district, a space and
        // the location.
        if (address.getIsDefault() == 1) {
            addr = "<font color='#37C6CF'>[默认地址]</font>" + address.getProvinceCityDistrict() + " " + address.getLocation();
        } else {
            addr = address.getProvinceCityDistrict() + " " + address.getLocation();
        }
        // setText receives the Spanned result, so the colour span is kept.
        holder.itemSeleDelidetailTv.setText(Html.fromHtml(addr));
        return convertView;
    }

    /**
     * Binds itself to the row and stores itself as the tag, so getView can reuse it for recycled
     * rows.
     */
    static class ViewHolder {
        @BindView(R.id.item_sele_deliname_tv)
        TextView itemSeleDelinameTv;
        @BindView(R.id.item_sele_deliphone_tv)
        TextView itemSeleDeliphoneTv;
        @BindView(R.id.item_sele_delidetail_tv)
        TextView itemSeleDelidetailTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
