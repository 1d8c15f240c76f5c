package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.allenliu.badgeview.BadgeView;

/**
 * Description : 气泡提示
 */

public class BadgeHelper {
    /**
     * Both badges attach to targetView; Gravity.TOP|Gravity.RIGHT combines the two flags into one
     * int value.
     */
    public static BadgeView createBadge(Context context, View targetView, int count) {
        return com.allenliu.badgeview.a_2.b(context).d(10).a(15, 15).f(Color.RED).e(Color.WHITE).g(count).h(Gravity.TOP|Gravity.RIGHT)
                .a(targetView);
    }

    public static BadgeView createDotBadge(Context context, View targetView) {
        return com.allenliu.badgeview.a_2.a(context)
                .a(6, 6).f(Color.RED).h(Gravity.TOP|Gravity.RIGHT).a(targetView);
    }
}
