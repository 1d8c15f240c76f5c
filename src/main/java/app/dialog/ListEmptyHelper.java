/*
 * Puts an empty-state view behind a ListView and lets callers change its message and icon. The
 * two-argument and four-argument constructors attach it at once into a given FrameLayout. The
 * three-argument constructor only stores the message and icon, and show() must then be called to
 * add the view to the list's parent. In every case setEmptyView links the view to the list, so it
 * appears when the list's adapter is empty.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

import strutil.StringUtils;

public class ListEmptyHelper {

    private ListView listView;
    private String message;
    private Integer iconRes;
    private TextView messageView;
    private ImageView iconView;
    private View emptyView;
    private Context context;
    private GridView gridView;
    private FrameLayout container;

    public ListEmptyHelper(ListView listView, String initMsg, int iconRes) {
        this.listView = listView;
        this.context = listView.getContext();
        // A null message falls back to the default no-data text; the icon comes from a primitive
        // int, so it is never null here.
        this.message = initMsg == null ? "暂无数据" : initMsg;
        this.iconRes = iconRes;
    }

    public ListEmptyHelper(ListView listView, FrameLayout container) {
        this.listView = listView;
        this.context = listView.getContext();
        this.message = "正在加载...";
        this.container = container;
        // With no icon, attach leaves the layout's own image in place while the loading text
        // shows.
        this.iconRes = null;
        attach();
    }

    public ListEmptyHelper(ListView listView, String initMsg, Integer iconRes, FrameLayout container) {
        this.listView = listView;
        this.context = listView.getContext();
        this.message = initMsg;
        this.iconRes = iconRes;
        this.container = container;
        attach();
    }

    /**
     * 把空视图加到列表的父布局中
     */
    public void show() {
        // Inflates a new view on each call, so calling show twice adds a second view to the
        // parent; iconRes is unboxed here and must not be null.
        emptyView = View.inflate(context, R.layout.content_empty_view, null);
        iconView = (ImageView) emptyView.findViewById(R.id.empty_view_iv_icon);
        messageView = (TextView) emptyView.findViewById(R.id.empty_view_tv_msg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 1);
        emptyView.setLayoutParams(layoutParams);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        messageView.setText(message);
        iconView.setImageResource(iconRes);
    }

    private void attach() {
        emptyView = View.inflate(context, R.layout.content_empty_view, null);
        iconView = (ImageView) emptyView.findViewById(R.id.empty_view_iv_icon);
        messageView = (TextView) emptyView.findViewById(R.id.empty_view_tv_msg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 1);
        container.addView(emptyView, layoutParams);
        listView.setEmptyView(emptyView);
        // An empty message or a null icon keeps whatever the layout defines.
        if (!StringUtils.isNullOrEmpty(message)) {
            messageView.setText(message);
        }

        if (iconRes != null) {
            iconView.setImageResource(iconRes);
        }
    }

    /**
     * 更换 message和icon
     */
    public void setMessage(String message, Integer iconRes) {
        // Needs the views created by show or attach; after the three-argument constructor, calling
        // this before show throws because messageView is still null.
        messageView.setText(message);
        iconView.setImageResource(iconRes);
    }

    /**
     * 修改成网络错误状态
     */
    public void showNetworkError() {
        messageView.setText("网络错误，请检查网络设置...");
        iconView.setImageResource(R.drawable.empty_no_wifi);
    }

}
