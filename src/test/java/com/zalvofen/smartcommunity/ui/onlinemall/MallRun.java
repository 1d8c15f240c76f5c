package com.zalvofen.smartcommunity.ui.onlinemall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppRun;

/** What the mall screen tests share: taps on what a person sees, order tabs, option sheets, photos. */
public final class MallRun {
    private MallRun() {
    }

    /** "我的订单" opened on tab (0 all ... 5 after-sale). */
    public static IndentManagerAllIndentActivity orders(int tab) {
        IndentManagerAllIndentActivity orders = AppRun.open(IndentManagerAllIndentActivity.class);
        ((TabLayout) orders.findViewById(R.id.activity_my_indent_tablayout)).getTabAt(tab).select();
        AppRun.settle();
        return orders;
    }

    /** Taps the first shown view that reads text. */
    public static void tap(Activity activity, String text) {
        View v = AppRun.find(activity.getWindow().getDecorView(), text);
        assertTrue(text, v != null);
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    /** Taps the list row that shows text. */
    public static void tapRow(Activity activity, String text) {
        View v = AppRun.find(activity.getWindow().getDecorView(), text);
        assertTrue(text, v != null);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    /** Picks option index in the option sheet that view opens. */
    public static void choose(View view, int index) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        PopupWindow sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) sheet.getContentView().findViewById(R.id.popupwindow_list);
        list.performItemClick(null, index, index);
    }

    /** Hands the screen a photo file the way the picker returns one to the callback it was given. */
    public static void pickPhoto(Activity screen, String callbackField) throws IOException {
        File photo = File.createTempFile("voucher", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        PictureConfig.OnSelectResultCallback callback = ReflectionHelpers.getField(screen, callbackField);
        callback.onSelectSuccess(new LocalMedia(photo.getPath(), 0L, 0L, 1));
    }
}
