/*
 * Holds a single inflated state view that is built in the constructor and reused. Its text and
 * icon can be set directly or switched to a connection-error or location-error state. getView and
 * getOrCreateView return the same instance.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

/**
 * 错误视图
 */
public class ErrorStateView {
    private ImageView iconView;
    private TextView messageView;
    private Context context;
    private View rootView;

    public ErrorStateView(Context context) {
        this.context = context;
        getOrCreateView();
    }

    /**
     * 获取视图, 用于 add 到列表当中
     */
    public View getView() {
        return getOrCreateView();
    }

    public View getOrCreateView() {
        // Returns the cached view, so the icon and text fields keep pointing at the views on
        // screen.
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(context, R.layout.content_empty_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 1);
        rootView.setLayoutParams(layoutParams);
        iconView = (ImageView) rootView.findViewById(R.id.empty_view_iv_icon);
        messageView = (TextView) rootView.findViewById(R.id.empty_view_tv_msg);
        return rootView;
    }

    /**
     * 更换 message和icon
     */
    public void showMessage(String message, Integer iconRes) {
        messageView.setText(message);
        // iconRes is unboxed here, so it must not be null; unlike EmptyStateView there is no
        // default icon.
        iconView.setImageResource(iconRes);
    }


    /**
     * 修改成网络错误状态
     */
    public void showConnectionError() {
        messageView.setText("网络连接失败，请重试...");
        iconView.setImageResource(R.drawable.empty_no_wifi);
    }

    public void showLocationError() {
        messageView.setText("定位失败，请检查手机定位权限");
        iconView.setImageResource(R.drawable.empty_no_search);
    }
}
