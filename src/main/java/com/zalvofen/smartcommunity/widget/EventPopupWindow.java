/*
 * Shows a full-screen dimmed popup, centered over the given view, as soon as it is constructed,
 * with a bounce-animated image in the middle. With no event it shows a local drawable; otherwise
 * Glide loads the event's cover asynchronously, and the callback resizes the image view to 72% of
 * screen width while keeping the bitmap's aspect ratio. Tapping the image routes by the event's
 * type and module to a web page or to one of several activities. The close control only dismisses.
 * The constructor both builds and shows the window, so callers do not call show themselves.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.SystemEventEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletRechargeActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

import app.util.ScreenUtils;

/*
 * 弹出框
 */
public class EventPopupWindow extends PopupWindow implements View.OnClickListener{

    private Context context;
    private SystemEventEntity event;
    /**
     * The anchor view v supplies the window token for showAtLocation in initView, so it must
     * already be attached to a window when this runs.
     */
    public EventPopupWindow(Context context, View v, SystemEventEntity event) {
        super(context);
        this.context = context;
        this.event = event;
        initView(v);
    }

    private void initView(View v) {
        View popupwindow_addView = View.inflate(context, R.layout.content_new_event_popup_layout, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        Animation zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.event_popup_start);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        zoomAnimation.setInterpolator(bounceInterpolator);
        popupwindow_addView.startAnimation(zoomAnimation);
        // Both the image and the close control report to this class, and onClick tells them apart
        // by view id.
        popupwindow_addView.findViewById(R.id.popup_pic_info_iv).setOnClickListener(this);
        popupwindow_addView.findViewById(R.id.popup_close_tv).setOnClickListener(this);
        final ImageView picView = (ImageView) popupwindow_addView.findViewById(R.id.popup_pic_info_iv);

        // A null event gets a placeholder image, and onClick also checks for null, so tapping the
        // image then does nothing.
        if (event == null){
            picView.setImageResource(R.drawable.door_control_big_door_l);
        } else {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    Bitmap bitmap = resource;
                    int height = bitmap.getHeight();
                    // Aspect ratio drives the height. For example, a 1080x540 bitmap gives r = 2;
                    // on a 1080 px wide screen the view becomes 777 px wide and 388 px tall.
                    float r = (float) bitmap.getWidth() / height;
                    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(EventPopupWindow.this.context) * 0.72), (int) (ScreenUtils.getScreenWidth(EventPopupWindow.this.context) * 0.72 / r));
                    picView.setLayoutParams(imgParam);
                    picView.setImageBitmap(bitmap);
                }
            };

            // Loading is asynchronous: the popup is already shown below before onResourceReady
            // sizes and fills the image.
            Glide.with(context).load(event.getCover()).asBitmap().into(target);

        }

        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
        this.setFocusable(true);
        // Outside touches do not dismiss the window, and the window fills its parent, so on-screen
        // dismissal goes through the close control or an image tap.
        this.setOutsideTouchable(false);
        this.setContentView(popupwindow_addView);
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        this.update();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.popup_pic_info_iv:
                if (event != null){
                    if (event.getType() == 1){
                        Intent intent = new Intent(context, MyWebActivity.class);
                        intent.putExtra("url", event.getContentUrl());
                        context.startActivity(intent);
                        break;
                    }else {
                        // Any event type other than 1 is dispatched on module. Modules 1, 5 and 6
                        // open their screens; any other module opens nothing, but the popup is
                        // still dismissed.
                        switch (event.getModule()){
                            case 1:
                                Intent intent = new Intent(context, BusinessVipCardBuyListActivity.class);
                                context.startActivity(intent);
                                break;
                            case 5:
                                Intent intent1 = new Intent(context, WalletActivity.class);
                                context.startActivity(intent1);
                                break;
                            case 6:
                                Intent intent2 = new Intent(context, DeviceWalletRechargeActivity.class);
                                context.startActivity(intent2);
                                break;
                        }
                    }
                    dismiss();
                }
                break;
            case R.id.popup_close_tv:
                dismiss();
                break;
        }
    }

}
