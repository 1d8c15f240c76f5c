/*
 * Builds a dropdown under a given view listing communities, at most five rows tall, and shows it
 * at once. The constructor reads display density, computes row height and window size, and
 * attaches a CommunityPopupAdapter. It then wires up closing: picking a row, any key on the list,
 * or a touch on the content view dismisses the window. The listener receives the picked position
 * and, through the dismiss listener, hears of every close.
 */
package app.doorcontrol2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlCommunityEntity;

import java.util.List;

import app.util.ScreenUtils;

/**
 * 切换小区弹出框
 */
public class CommunityPopupWindow extends PopupWindow {

    private OnCommunityPickListener listener;            //选择小区列表项的监听
    // 小区列表适配器
    private CommunityPopupAdapter adapter;

    public CommunityPopupWindow(final Activity context, List<DoorControlCommunityEntity> mDatas,
                                OnCommunityPickListener listener, View parent) {
        super(context);

        this.listener = listener;
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density scale factor: 1 on mdpi and 2 on xhdpi, so a 45 dp row is 45 or 90 px.
        float mDiaply = metrics.density;

        int densityDpi = metrics.densityDpi;
        float itemHeight = 45 * mDiaply;
        float padding = 12 * mDiaply;

        int windowwidth = context.getWindowManager().getDefaultDisplay().getWidth();

        //高度如果超过5项，以5项的高度为准
        int height;
        // Example at density 2: 8 communities give 5 × 90 = 450 px and the list scrolls, 3 give
        // 270 px, and an empty list gives 0.
        if (mDatas.size() > 5) {
            height = ((int) itemHeight) * 5;
        } else {
            height = ((int) itemHeight) * mDatas.size();
        }
        //加载弹出框的布局

        View view = LayoutInflater.from(context).inflate(R.layout.popwin_main_bg, null);

        setContentView(view);
        ListView lvGroup = (ListView) view.findViewById(R.id.lv_ranking_classify);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lvGroup.getLayoutParams();

        // This one-third width is overwritten below by the list's width, which is 30% of the
        // screen width.
        this.setWidth(context.getWindowManager().getDefaultDisplay().getWidth() / 3);
        this.setHeight(height);
        params.height = height;
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.3f);
        lvGroup.setLayoutParams(params);

        // 设置适配器
        this.setWidth(params.width);
        if (adapter != null) {
            adapter = null;
        }
        // The adapter gets the same float row height, so its rows line up with the window height
        // computed above.
        adapter = new CommunityPopupAdapter(context, mDatas, itemHeight);
        lvGroup.setAdapter(adapter);
        // 在外点击时取消
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The window is shown before the click, key, dismiss and touch listeners below are
        // attached, all within this one constructor call.
        showAsDropDown(parent);
        // 监听事件

        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                CommunityPopupWindow.this.dismiss();
                // Dismissing first means onDismissed runs before onItemSelected.
                listener.onItemSelected(position);
            }
        });

        lvGroup.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key, including back, closes the popup and is consumed.
                CommunityPopupWindow.this.dismiss();
                return true;
            }
        });

        // 弹出框消失时通知监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whatever the cause.
                listener.onDismissed();
            }
        });
        // 触摸内容区域时关闭弹出框
        this.getContentView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that the list does not consume reach here and close the popup after it
                // drops focus.
                CommunityPopupWindow.this.setFocusable(false);
                CommunityPopupWindow.this.dismiss();
                return true;
            }
        });
    }

    /**
     * 设置弹出框的选择小区item监听
     */
    public interface OnCommunityPickListener {
        /**
         * position is the ListView row index, which equals the index into the community list
         * because the adapter shows it in order.
         */
        void onItemSelected(int position);

        // 在PopupWindow消失的时候调用
        void onDismissed();
    }
}
