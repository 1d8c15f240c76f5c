// Stand-in for BadgeView's com.allenliu.badgeview.BadgeFactory
// (com.allenliu.badgeview:library, not served by any registry): makes round badges.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {
    /** A small round mark without a number. */
    public static BadgeView createDot(Context context) {
        return new BadgeView(context).setWidthAndHeight(10, 10);
    }

    /** A round badge that shows a count. */
    public static BadgeView createCircle(Context context) {
        return new BadgeView(context).setWidthAndHeight(25, 25).setTextSize(10);
    }
}
