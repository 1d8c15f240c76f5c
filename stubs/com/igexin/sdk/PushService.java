// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). No push server can
// be had here; a message started at this service (its payload in the extra PAYLOAD, as the push
// server's message would arrive) is handed on to the app's registered GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    /** The extra that carries a message's payload, as text. */
    public static final String PAYLOAD = "payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Class<? extends GTIntentService> receiver = PushManager.getInstance().intentService();
        if (intent != null && intent.hasExtra(PAYLOAD) && receiver != null) {
            startService(new Intent(this, receiver).putExtra(PAYLOAD, intent.getStringExtra(PAYLOAD)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
