/*
 * Builds a list in which rows with a title show a left icon, a right arrow and an optional
 * divider, while rows with an empty title act as separators. getItemViewType splits the two kinds,
 * so the ListView only hands back a recycled view of the same kind, and getView can rely on the
 * tag it finds. Title rows are bound through a ListItemViewHolder stored as the view's tag;
 * separator rows are inflated and disabled but never bound.
 */
package com.zalvofen.smartcommunity.ui.main.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.utilentity.MyFrgListItemEntity;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.util.ScreenUtils;

public class MyFrgListAdapter extends BaseListAdapter<MyFrgListItemEntity> {

    public MyFrgListAdapter(Context context, List<MyFrgListItemEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values getItemViewType returns, which are 0
        // and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exactly empty title gives type 1; a null title counts as non-empty, because
        // "".equals(null) is false.
        return (!"".equals(getDataList().get(position).getTitle())) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ListItemViewHolder viewHolder = null;
        int type = getItemViewType(position);

        if (view == null) {
            switch (type) {
                case 0:
                    view = inflater.inflate(R.layout.myfrg_list_item1, null);
                    viewHolder = new ListItemViewHolder(view);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.myfrg_list_item2, null);
                    // Separator rows are disabled and never get a holder, so nothing in them is
                    // tagged or updated later.
                    view.setEnabled(false);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    // Type 1 needs no lookup here, because the switch below binds only type 0.
                    viewHolder = (ListItemViewHolder) view.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                MyFrgListItemEntity item = getDataList().get(position);

                viewHolder.titleView.setText(item.getTitle());

                // setCompoundDrawables 要求 drawable 先设置 bounds
                Drawable leftDrawable = ContextCompat.getDrawable(context, item.getDrawableLeft());
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.right);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                viewHolder.titleView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                viewHolder.titleView.setCompoundDrawablePadding(ScreenUtils.dip2px(context, 20.0F));

                // The divider is hidden before a separator and on the last row. With titles A, B,
                // empty, C, row 0 is followed by B so its divider shows, row 1 is followed by the
                // empty row so its divider hides, and row 3 is last so its divider hides.
                if ((position + 1 < getDataList().size() && "".equals(getDataList().get(position + 1).getTitle()))
                        || position + 1 == getDataList().size()) {
                    viewHolder.dividerView.setVisibility(View.GONE);
                } else {
                    viewHolder.dividerView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return view;
    }

    static class ListItemViewHolder {
        TextView titleView;
        TextView dividerView;

        ListItemViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.myfrg_listitem_title_tv);
            dividerView = (TextView) view.findViewById(R.id.myfrg_listitem_line_tv);
            view.setTag(this);
        }

    }
}
