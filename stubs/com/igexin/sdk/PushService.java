// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). Plain: no push
// connection is made here, so no client id and no message ever arrives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
