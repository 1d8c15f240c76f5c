/*
 * Binds community notice entries into one row layout for a RecyclerView list, showing title, body,
 * time and a view count with an eye icon. A view type passed at construction decides whether the
 * hot marker and view count are shown at all; otherwise each entry's emerged flag alone drives the
 * hot marker.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNotiEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class DravoLixDetailAdapter extends BaseRecyclerAdapter<CommunityNotiEntity.ListBean> {
    /**
     * Stays -1 unless the second constructor sets it; only the value 1 changes how rows are bound.
     */
    private int viewType = -1;

    public DravoLixDetailAdapter() {

    }

    public DravoLixDetailAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        return R.layout.item_love_comm_detail_two;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, CommunityNotiEntity.ListBean model, int position) {

        // Mode 1 hides both the hot marker and the view count on every row, and INVISIBLE keeps
        // their space so the row does not shift. In other modes a flag of 0 hides only the hot
        // marker and any other value shows it; both branches set visibility explicitly because a
        // recycled row keeps its last state.
        if (viewType == 1) {
            holder.findView(R.id.item_love_comm_detail_two_hot).setVisibility(View.INVISIBLE);
            holder.findView(R.id.item_love_comm_detail_two_look_num).setVisibility(View.INVISIBLE);
        } else if (model.getIsEmerged() == 0) {
            holder.findView(R.id.item_love_comm_detail_two_hot).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.item_love_comm_detail_two_hot).setVisibility(View.VISIBLE);
        }
        holder.setText2(R.id.item_love_comm_detail_two_title, model.getTitle());
        holder.setText2(R.id.item_love_comm_detail_two_body, model.getContext());
        holder.setText2(R.id.item_love_comm_detail_two_time, model.getTimeShow());
        // Concatenating with an empty string turns the count into text, so a count of 12 is shown
        // as "12".
        holder.setText2(R.id.item_love_comm_detail_two_look_num, model.getPv() + "");
        // The eye icon is given explicit 30 by 30 pixel bounds because setCompoundDrawables draws
        // a drawable at its own bounds and not at its intrinsic size.
        Drawable drawable = ContextCompat.getDrawable(holder.getItemView().getContext(), R.drawable.eye);
        drawable.setBounds(0, 0, 30, 30);
        ((TextView) holder.findView(R.id.item_love_comm_detail_two_look_num)).setCompoundDrawables(drawable, null, null, null);

    }
}
