/*
 * Supplies EventBus with a ready-made subscriber description for MainActivity alone, through the
 * same static map and exact-class lookup as AppSubscriberIndex; any other class gets null.
 * AppSubscriberIndex also lists MainActivity, and EventBus stops at the first index that answers,
 * so their order decides which description is used.
 */
package app.event;

import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 订阅索引：登记 MainActivity 中的 onMyEventMsg 订阅方法
 */
public class MainActivitySubscriberIndex implements SubscriberInfoIndex {

    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO;

    static {
        SUBSCRIBER_INFO = new HashMap<Class<?>, SubscriberInfo>();

        // Both entries name the same method, onMyEventMsg. The first has priority 100, which is
        // delivered ahead of lower priorities on the same thread, and is not sticky. The second
        // has the default priority 0 and is sticky, so on registration it also receives the last
        // sticky EventMessage posted.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMyEventMsg", EventMessage.class, ThreadMode.MAIN,100, false),
                new SubscriberMethodInfo("onMyEventMsg", EventMessage.class, ThreadMode.MAIN, 0,true),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFO.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
