/*
 * Shows a drop-down popup below the anchor view, five times the anchor's width, holding a delete
 * label. Tapping the label calls onDelete and does not itself dismiss. A touch anywhere on the
 * content view dismisses, and every dismissal reports onDismiss2. The window is shown from the
 * constructor.
 */
package com.zalvofen.smartcommunity.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

public class RepairDeletePopupWindow extends PopupWindow{
    private   RepairDeleteListener listener;
    public RepairDeletePopupWindow(Activity context, RepairDeleteListener listener, View v) {
        super(context);
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.repair_detail_delete_pop, null);
        TextView tv = (TextView) contentView.findViewById(R.id.repair_detail_delete_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairDeletePopupWindow.this.listener.onDelete();
            }
        });
        setContentView(contentView);
        // The width comes from the anchor's measured width, so the anchor must already be laid
        // out. For example, a 60 px anchor gives a 300 px popup, and an anchor not yet laid out
        // gives 0.
        setWidth(v.getWidth()*5);
        setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable( context.getResources().getColor(R.color.transparent)));
        this.showAsDropDown(v);
        // Although set after showing, this listener applies to every later dismissal, including
        // the one from the touch handler below.
        this. setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                RepairDeletePopupWindow.this.listener.onDismiss2();
            }
        });
        this.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch once the window has been dismissed.
                setFocusable(false);
                dismiss();
                return true;
            }
        });
    }
    public  interface RepairDeleteListener{
        void onDismiss2();
        void onDelete();
    }
}
