/*
 * Fills grid cells with a title and an icon for each MyServerEntity in the list held by
 * BaseListAdapter. getView inflates a cell only when no recycled view is passed in. The ViewHolder
 * binds its fields and attaches itself as the view's tag, so later calls read the holder back
 * instead of finding the views again.
 */
package com.zalvofen.smartcommunity.ui.main.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.utilentity.MyServerEntity;

import java.util.List;

import app.adapter.BaseListAdapter;

public class MyFragmentGridViewAdapter extends BaseListAdapter<MyServerEntity> {

    public MyFragmentGridViewAdapter(Context context, List<MyServerEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        MyServerEntity item = getDataList().get(position);

        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // the grid itself adds the view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_myfrg_gridview_server, parent, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemMyfrgGridviewTitleTv.setText(item.getTitle());
        holder.itemMyfrgGridviewIconIv.setImageResource(item.getIconImg());

        return view;
    }

    /**
     * Constructing a holder both binds its fields and tags the view, so any view reaching the else
     * branch above already carries a holder.
     */
    static class ViewHolder {
        @BindView(R.id.item_myfrg_gridview_title_tv)
        TextView itemMyfrgGridviewTitleTv;
        @BindView(R.id.item_myfrg_gridview_icon_iv)
        ImageView itemMyfrgGridviewIconIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
