/*
 * Recycler version of the title-and-separator list. Each row's layout is picked from its entity's
 * title: a non-empty title gives myfrg_list_item1 and an empty one gives myfrg_list_item2.
 * onBindItem recomputes that layout id to decide what to bind, and fills only title rows with
 * their text, left icon, right arrow and divider visibility.
 */
package com.zalvofen.smartcommunity.ui.main.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.utilentity.MyFrgListItemEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import app.util.ScreenUtils;

public class MyFrgMultiLayoutAdapter extends BaseRecyclerAdapter<MyFrgListItemEntity> {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return (!"".equals(getItems().get(position).getTitle())) ? R.layout.myfrg_list_item1 : R.layout.myfrg_list_item2;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, MyFrgListItemEntity item, int position) {
        // The context is taken from the row's own view, because this adapter holds none.
        Context context = holder.getItemView().getContext();
        // The cases must match getLayoutIdForPosition's two layout ids; any other id binds nothing.
        switch (getLayoutIdForPosition(position)) {
            case R.layout.myfrg_list_item1:
                TextView titleView = (TextView) holder.findView(R.id.myfrg_listitem_title_tv);
                MyFrgListItemEntity tmpEntity = getItems().get(position);

                holder.setText(R.id.myfrg_listitem_title_tv, tmpEntity.getTitle());

                // setCompoundDrawables 要求 drawable 先设置 bounds
                Drawable leftDrawable = ContextCompat.getDrawable(context, tmpEntity.getDrawableLeft());
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.right);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                titleView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                titleView.setCompoundDrawablePadding(ScreenUtils.dip2px(context, 20.0F));

                // The divider shows only when a next row exists and has a non-empty title; inside
                // this case the first test is always true. With titles A, B, empty, C and 4 items,
                // row 0 shows its divider, row 1 hides it because the next title is empty, and row
                // 3 hides it because 3 + 1 equals the count.
                boolean visible = (!"".equals(getItems().get(position).getTitle()))
                        && (position + 1 >= getItemCount() || !"".equals(getItems().get(position + 1).getTitle()))
                        && position + 1 != getItemCount();
                holder.setVisible(R.id.myfrg_listitem_line_tv, visible);
                break;
            case R.layout.myfrg_list_item2:
                // Separator rows carry no data to bind.
                break;
        }
    }
}
