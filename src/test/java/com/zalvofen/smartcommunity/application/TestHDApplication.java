package com.zalvofen.smartcommunity.application;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric makes the app anew for each test in one JVM, where a phone makes it once per process.
 * The default EventBus that HDApplication installs is cleared first, as a new process would have it,
 * and ButterKnife's click guard is open again even if a test ended before it re-opened.
 */
public class TestHDApplication extends HDApplication {
    @Override
    public void onCreate() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
