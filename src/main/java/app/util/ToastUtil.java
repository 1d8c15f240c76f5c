/*
 * Keeps at most one long-duration toast on screen by cancelling the previous one before showing
 * the next.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String content) {
        // cancelToast also clears the field, so the branch below builds a fresh Toast for each
        // message.
        cancelToast();

        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }

        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
