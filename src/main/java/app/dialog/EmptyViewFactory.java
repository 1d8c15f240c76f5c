/*
 * Inflates the shared empty-state layout, adds it to the list's parent and registers it as the
 * list's empty view. It then sets the icon and the message, with "..." appended to the message.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

/**
 * Description : 列表的空视图显示
 */

public class EmptyViewFactory {

    public static View createEmptyView(Context context, ListView listview, int iconRes, String msg) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.content_empty_view, null);
        emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ((ViewGroup) listview.getParent()).addView(emptyView);
        listview.setEmptyView(emptyView);

        ImageView iv_icon = (ImageView) emptyView.findViewById(R.id.empty_view_iv_icon);
        TextView tv_msg = (TextView) emptyView.findViewById(R.id.empty_view_tv_msg);
        iv_icon.setImageResource(iconRes);
        tv_msg.setText(msg + "...");
        return emptyView;
    }
}
