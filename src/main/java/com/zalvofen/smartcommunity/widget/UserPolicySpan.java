/*
 * Styles a span of text with a custom color, or a color resource by default, without an underline.
 * A tap posts a form request to the config endpoint asking for a URL by name, shows a loading
 * dialog while it waits, and then opens the returned URL in the web activity.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;

import app.callback.DialogBaseCallback;
import app.net.ApiRequest;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.version.XieYiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户协议
 */
public class UserPolicySpan extends ClickableSpan{

    private Context context;
    /**
     * -1 means use the resource color. Since -1 is opaque white as an ARGB int,
     * setColor(0xFFFFFFFF) also falls back to the resource color.
     */
    private int color = -1;


    public UserPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color != -1){
            ds.setColor(color);
        } else {
            ds.setColor(context.getResources().getColor(R.color.sign_userprotocol_textcolor));
        }
        ds.setUnderlineText(false);

    }

    @Override
    public void onClick(View widget) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("name",  "houdeSmartCommunityUserPolicy");
        // The context is cast to BaseMyActivity for the dialog, so the span must be created with
        // that kind of activity or the click throws ClassCastException.
        ApiRequest.postForm(context, "/sysConfig/getUrlByName", params, new DialogBaseCallback<BaseEntity<XieYiEntity>>((BaseMyActivity) context, "信息获取中...") {
            @Override
            public void onResult(BaseEntity<XieYiEntity> data, Call call, Response response) {
                // When there is no data or no URL, nothing opens.
                if(data.data!=null) {
                    String str = data.data.getUrl();
                    if(str!=null){
                        UserPolicySpan.this.context.startActivity(new Intent (UserPolicySpan.this.context,MyWebActivity.class).
                                putExtra("title","社区通知").putExtra("url",str));
                    }
                }

            }
        });
    }

    public void setColor(int color) {
        this.color = color;
    }
}
