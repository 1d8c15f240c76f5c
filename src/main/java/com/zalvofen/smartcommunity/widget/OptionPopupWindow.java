/*
 * Shows a bottom-anchored, full-screen popup that lists string options, and builds and shows it
 * inside the constructor. Picking an item reports its position to the listener and then dismisses.
 * Tapping cancel, the panel container or the area outside dismisses without a callback. A title
 * row appears only when the second constructor is given showTitle true.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

import java.util.List;

public class OptionPopupWindow extends PopupWindow implements View.OnClickListener{

    private String title = "";
    private boolean showTitle = false;
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_TITLE = 1;
    private static final int MODE_LIST = 2;


    public OptionPopupWindow(Context context, View parent, List<String> options, OptionSelectedListener listener) {
        initPopup(context, parent, options, listener);
    }

    /**
     * The title fields are assigned before initPopup because initPopup reads them while building
     * the view.
     */
    public OptionPopupWindow(Context context, View parent, List<String> options, boolean showTitle, String title, OptionSelectedListener listener) {
        this.showTitle = showTitle;
        this.title = title;
        initPopup(context, parent, options, listener);
    }

    private void initPopup(final Context context, View parent, List<String> options, final OptionSelectedListener listener) {
        View view = View.inflate(context, R.layout.item_popupwindows, null);
        final ListView list = (ListView) view.findViewById(R.id.popupwindow_list);
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
        // Every view registered on this goes to onClick, which dismisses unconditionally, so
        // tapping the panel background closes the popup too.
        view.findViewById(R.id.ll_popup).setOnClickListener(this);
        TextView titleView = (TextView) view.findViewById(R.id.item_popupwindows_title);
        titleView.setEnabled(false);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.popupwindows_array_item, options);
        if (showTitle) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index into options, so tapping the third entry passes 2. The
                // listener is called without a null check.
                listener.onSelected(position);
                dismiss();
            }
        });

        setupWindow(context, view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        this.update();
    }

    /**
     * Sets size, background and content view. It runs before showAtLocation in initPopup, because
     * the content must be set before the window is shown.
     */
    private void setupWindow(Context con, View view) {
        Animation fade = AnimationUtils.loadAnimation(con, R.anim.fade_ins);
        view.startAnimation(fade);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_popup);
        Animation ani_bottomIn = AnimationUtils.loadAnimation(con, R.anim.push_bottom_in_2);
        ll.startAnimation(ani_bottomIn);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A non-null background, even an empty BitmapDrawable, lets outside touches dismiss the
        // window on older platform versions, together with setOutsideTouchable(true).
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OptionSelectedListener{
        void onSelected(int pos);
    }
}
