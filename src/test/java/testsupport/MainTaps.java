/*
 * Taps the first shown TextView with the given text by clicking its nearest clickable ancestor, or
 * by firing the list's item click when a list row comes first, then settles.
 */
package testsupport;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/** Taps a shown text as a person would: on the nearest clickable view around it. */
public final class MainTaps {
    private MainTaps() {
    }

    public static void tap(Activity activity, String text) {
        View v = AppRun.find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            // A list row is often not clickable itself; the tap goes through the list's item-click
            // path, using the position and id of the child sitting directly in the list.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppRun.settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.settle();
    }
}
