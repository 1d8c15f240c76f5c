/*
 * Runs a one-second countdown on a TextView that stays dimmed and disabled until the count reaches
 * zero. The constructor starts a runnable that reposts itself and sends one message per second to
 * CountdownHandler. That handler decrements the count, shows it, and at zero restores the view and
 * stops the loop; cancel removes any pending work.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountdownTimer {
    private TextView textView;
    private int remainingSeconds;
    private CountdownHandler handler;
    private Runnable runnable;

    public CountdownTimer(TextView textView, int intervalSeconds) {
        this.textView = textView;
        this.textView.setAlpha(0.5f);
        this.textView.setEnabled(false);
        this.remainingSeconds = intervalSeconds;
        // The handler is built without a Looper argument, so the timer must be constructed on a
        // thread that has one, normally the UI thread. All text updates happen on that thread.
        this.handler = new CountdownHandler(this);

        runnable = new Runnable() {
            public void run() {
                handler.sendEmptyMessage(1);
                handler.postDelayed(runnable, 1000);
            }
        };

        // Only the first run happens on the new thread; after that, postDelayed keeps the loop on
        // the handler's looper.
        new Thread(runnable).start();
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    private static class CountdownHandler extends Handler {
        private WeakReference<CountdownTimer> ref;

        CountdownHandler(CountdownTimer timer) {
            ref = new WeakReference<>(timer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountdownTimer timer = ref.get();
            if (timer != null) {
                // With intervalSeconds 3, the view shows 2, then 1, then "0", which is immediately
                // replaced by empty text while the view is re-enabled.
                timer.remainingSeconds--;
                timer.textView.setText(timer.remainingSeconds + "");

                if (timer.remainingSeconds == 0) {
                    timer.textView.setText("");
                    timer.textView.setEnabled(true);
                    timer.textView.setAlpha(1f);
                    timer.remainingSeconds = 60;
                    timer.cancel();
                }
            }
        }
    }
}
