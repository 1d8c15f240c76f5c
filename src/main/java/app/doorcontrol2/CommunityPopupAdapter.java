/*
 * Binds the community list in the switch-community popup: each row shows an entity's name, and its
 * text view is sized to the row height that the popup computed. Rows reuse their views through a
 * ViewHolder stored in the view's tag.
 */
package app.doorcontrol2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlCommunityEntity;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.util.ScreenUtils;

/**
 * 切换小区弹出， 小区列表的adater
 */
class CommunityPopupAdapter extends BaseListAdapter<DoorControlCommunityEntity> {
    /**
     * Row height in pixels, truncated from the float the popup passes (45 dp times density).
     */
    private int itemHeight;  //item 的高度

    CommunityPopupAdapter(Context context, List<DoorControlCommunityEntity> list, float itemHeight) {
        super(context, list);
        this.itemHeight = (int) itemHeight;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_popwin_contnet, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.item_popwin_communityname_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //设置间距
        if (i > 0) {
            viewHolder.nameView.setPadding(ScreenUtils.dpToPx(context, 10), ScreenUtils.dpToPx(context, 2), 0, ScreenUtils.dpToPx(context, 2));
        } else {
            viewHolder.nameView.setPadding(ScreenUtils.dpToPx(context, 10), ScreenUtils.dpToPx(context, 2), 0, ScreenUtils.dpToPx(context, 2));
        }

        viewHolder.nameView.setText(getDataList().get(i).getName());
        //最后设置下文本的布局高度
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewHolder.nameView.getLayoutParams();
        // Subtracts the 2 dp top and 2 dp bottom padding, so at density 2 a 90 px row gets a text
        // view of about 82 px; the cast above requires the row's parent layout to be a
        // LinearLayout.
        linearLayoutParams.height = itemHeight - ScreenUtils.dpToPx(context, 4);
        viewHolder.nameView.setLayoutParams(linearLayoutParams);

        return view;
    }

    private class ViewHolder {
        TextView nameView;
    }
}
