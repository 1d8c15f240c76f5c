/*
 * Shows an mm:ss countdown that advances once per second by posting itself as a Runnable to the
 * view's own queue. start draws the first tick at once and reposts every 1000 ms while running is
 * true. After stop, the next run removes the pending callbacks. The finish listener fires when the
 * time passes 00:00 and separately when the secondsUntilFinish budget reaches zero, whichever
 * comes first, and it is called again on each later tick until stop.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时显示 mm:ss
 *
 */
public class TimeTextView extends TextView implements Runnable {

    private int minutes;
    private int seconds;
    private boolean running = false;
    private OnCountdownFinishListener finishListener;
    /**
     * A separate tick budget that ends the countdown regardless of the displayed time. For
     * example, with setTime(2, 0) and the default 5, the listener fires on the fifth tick, while
     * 01:55 is shown.
     */
    private int secondsUntilFinish = 5;

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSecondNum(int i) {
        this.secondsUntilFinish = i;
    }

    public void setTime(int minutes, int seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public void setTimesCallBack(OnCountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * For example, 01:00 becomes 00:59. At 00:00 the decrement rolls past zero, so the time is
     * pinned at 00:00 and the listener fires.
     */
    private void tick() {
        --seconds;
        if (seconds < 0) {
            --minutes;
            seconds = 59;
            if (minutes < 0) {
                minutes = 0;
                seconds = 0;
                // The listener is called without a null check, so setTimesCallBack must come
                // before start.
                finishListener.onFinish();
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        // Removing queued callbacks first keeps a repeated start from running two one-second loops
        // at once.
        removeCallbacks(this);
        run();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        if (running) {
            tick();
            --secondsUntilFinish;
            if (secondsUntilFinish <= 0) {
                finishListener.onFinish();
            }
            StringBuilder sb = new StringBuilder();
            // Pads values below 10 with a leading zero, so 5 minutes 7 seconds shows as 05:07.
            if (minutes < 10) {
                sb.append(0).append(minutes);
            } else {
                sb.append(minutes);
            }
            sb.append(":");
            if (seconds < 10) {
                sb.append(0).append(seconds);
            } else {
                sb.append(seconds);
            }
            setText(sb.toString());
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }

    public interface OnCountdownFinishListener {
        void onFinish();
    }
}
