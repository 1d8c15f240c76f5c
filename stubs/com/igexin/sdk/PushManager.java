// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). No push server can
// be had here: no client id is issued; a message handed to the push service (PushService) reaches
// the intent service that the app registers here.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        intentService = intentServiceClass;
    }

    Class<? extends GTIntentService> intentService() {
        return intentService;
    }
}
