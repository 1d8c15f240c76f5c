/*
 * List adapter for the estate-selection screen. getView inflates a new row or reuses one, fetches
 * its cached ViewHolder, and shows the entity's district and community details with a selected or
 * unselected marker.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;

import java.util.List;

import app.adapter.BaseListAdapter;

/**
 * 描述: 选择小区适配器
 */
public class SelectEstateAdapter extends BaseListAdapter<CommunityProvEntity.CommunityEntity> {

    public SelectEstateAdapter(Context context, List<CommunityProvEntity.CommunityEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final CommunityProvEntity.CommunityEntity entity = getDataList().get(i);
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The new ViewHolder binds its views
        // and stores itself as the row's tag, and the else branch reads that tag back when a row
        // is recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_address_lv, viewGroup, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.adritemAddress1.setText(entity.getDistrictDetail());
        holder.adritemAddress2.setText(entity.getCommunityDetail());
        // Only a whetherDefault of exactly 1 shows the selected drawable; any other value, such as
        // 0, shows the unselected one.
        if (entity.getWhetherDefault() == 1) {
            holder.adritemSelectIv.setImageResource(R.drawable.address_btn_selected_y);
        } else {
            holder.adritemSelectIv.setImageResource(R.drawable.address_btn_selected_n);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.adritem_select_iv)
        ImageView adritemSelectIv;
        @BindView(R.id.adritem_address_1)
        TextView adritemAddress1;
        @BindView(R.id.adritem_address_2)
        TextView adritemAddress2;

        /**
         * Setting the tag after binding lets getView reuse this holder without repeating the view
         * lookups.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
