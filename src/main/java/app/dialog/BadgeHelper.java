/*
 * Builds red badges pinned to the top-right corner of a target view: a 15x15 circle showing a
 * count in white size-10 text, or a plain 6x6 dot.
 */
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
    public static BadgeView createBadge(Context context, View targetView, int count) {
        return com.allenliu.badgeview.BadgeFactory.createCircle(context).setTextSize(10).setWidthAndHeight(15, 15).setBadgeBackground(Color.RED).setTextColor(Color.WHITE).setBadgeCount(count).setBadgeGravity(Gravity.TOP|Gravity.RIGHT)
                .bind(targetView);
    }

    /**
     * Unlike the counted badge, the dot takes no text size, text colour or count.
     */
    public static BadgeView createDotBadge(Context context, View targetView) {
        return com.allenliu.badgeview.BadgeFactory.createDot(context)
                .setWidthAndHeight(6, 6).setBadgeBackground(Color.RED).setBadgeGravity(Gravity.TOP|Gravity.RIGHT).bind(targetView);
    }
}
