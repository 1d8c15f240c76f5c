/*
 * Inflates an empty-state view that fills its FrameLayout parent and keeps its icon and message
 * widgets so their image and text can be changed later. createView must run before either setter;
 * each call inflates a fresh view and points the fields at it.
 */
package recycler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

/**
 * 空视图，用于显示信息
 */

public class EmptyView {
    private Context context;
    private TextView messageView;  //提示信息
    private ImageView iconView;    //提示图标

    public EmptyView(Context context) {
        this.context = context;
    }

    public View createView() {
        View view = View.inflate(context, R.layout.content_empty_view, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        iconView = (ImageView) view.findViewById(R.id.empty_view_iv_icon);
        messageView = (TextView) view.findViewById(R.id.empty_view_tv_msg);

        return view;
    }

    /**
     * 设置提示信息和图标
     *
     * @param msg  提示信息
     * @param icon 提示图标
     */
    public void setMessage(String msg, Integer icon) {
        messageView.setText(msg);
        // icon is unboxed here, so a null icon throws.
        iconView.setImageResource(icon);
    }

    /**
     * 显示网络错误的提示
     */
    public void showNetworkError() {
        messageView.setText("网络错误，请检查网络设置...");
        iconView.setImageResource(R.drawable.empty_no_wifi);
    }
}
