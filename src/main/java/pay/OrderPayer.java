/*
 * Starts an Alipay payment by calling payV2 on a new thread named OrderPayer, so the call stays
 * off the main thread. The result map's status and memo are posted back to the main thread and
 * handed to the callback. release() clears the callback and any pending posts, so a result that
 * arrives after the page is gone is dropped.
 */
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在后台线程调起PayTask，结果回到主线程交给PayCallback
 */
public class OrderPayer {

    public interface PayCallback {
        /**
         * @param resultStatus 支付宝的结果码，"9000"为成功
         * @param memo         结果说明
         */
        void onPayResult(String resultStatus, String memo);
    }

    private final Activity activity;
    /**
     * This handler is bound to the main looper, so posted results run on the UI thread, whichever
     * thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PayCallback callback;

    public OrderPayer(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * @param orderStr 服务器签好的订单信息
     */
    public void pay(final String orderStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(orderStr, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After release the result is dropped.
                        if (callback != null) {
                            // A null result map gives null for both status and memo instead of
                            // throwing.
                            callback.onPayResult(result == null ? null : result.get("resultStatus"),
                                    result == null ? null : result.get("memo"));
                        }
                    }
                });
            }
        }, "OrderPayer").start();
    }

    /**
     * 不再接收结果（页面销毁时调用）
     */
    public void release() {
        callback = null;
        // Passing null removes every pending runnable on this handler, including a result that was
        // posted but has not yet run.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
