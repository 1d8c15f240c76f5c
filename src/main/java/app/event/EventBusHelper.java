/*
 * Static wrappers over the default EventBus. register checks isRegistered first, because
 * registering the same object twice makes EventBus throw.
 */
package app.event;

public class EventBusHelper {

    public static void register(Object subscriber) {
        boolean r = org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber);
        if (!r) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unlike register, there is no isRegistered check here.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage eventMessage) {
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
    }

}
