/*
 * Wraps one empty-state layout that callers add to a list, and switches its text and icon between
 * an empty-data message, a network error and a no-search-result notice. The view is built in the
 * constructor, so the icon and text views exist before any show method runs.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

/**
 * 空数据视图
 */
public class EmptyStateView {
    private ImageView iconView;
    private TextView messageView;
    private Context context;
    private View rootView;

    public EmptyStateView(Context context) {
        this.context = context;
        getView();
    }

    /**
     * 获取视图, 用于 add 到列表当中
     */
    public View getView() {
        if (rootView == null) {
            // Inflated only once, and later calls return the same view; -1 is MATCH_PARENT in both
            // directions and 1 is Gravity.CENTER_HORIZONTAL for a FrameLayout parent.
            rootView = View.inflate(context, R.layout.content_empty_view, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 1);
            rootView.setLayoutParams(layoutParams);
            iconView = (ImageView) rootView.findViewById(R.id.empty_view_iv_icon);
            messageView = (TextView) rootView.findViewById(R.id.empty_view_tv_msg);
        }
        return rootView;
    }

    /**
     * 默认是空数据的状态
     */
    public View showMessage(String message, Integer iconRes) {
        if (rootView == null) {
            getView();
        }
        messageView.setText(message);
        // A null or non-positive icon falls back to the no-orders drawable; e.g. passing 0 shows
        // that default.
        iconView.setImageResource(iconRes != null && iconRes > 0 ? iconRes : R.drawable.empty_no_orders);
        return rootView;
    }


    /**
     * 修改成网络错误状态
     */
    public View showNetworkError() {
        if (rootView == null) {
            getView();
        }
        messageView.setText("网络错误，请检查网络设置...");
        iconView.setImageResource(R.drawable.empty_no_wifi);
        return rootView;
    }

    /**
     * 搜索无结果
     */
    public void showNoSearchResult() {
        messageView.setText("未找到搜索内容...");
        iconView.setImageResource(R.drawable.empty_no_search);
    }


}
