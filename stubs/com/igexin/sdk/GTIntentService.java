// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). No push server can
// be had here; a message that PushService hands on arrives in onReceiveMessageData.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/** The app's receiver of push events; only a message's arrival is called here. */
public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    /** Delivers the message in the intent to onReceiveMessageData on the main thread. */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(PushService.PAYLOAD)) {
            return;
        }
        final GTTransmitMessage message = new GTTransmitMessage(intent.getStringExtra(PushService.PAYLOAD).getBytes());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onReceiveMessageData(GTIntentService.this, message);
            }
        });
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
