package eventbus;

import app.common2.AppHelper;

/**
 * Posts an event on the app's event bus (the one AppHelper keeps), where the subscribed screens
 * receive it.
 */
public final class EventManager {
    private EventManager() {
    }

    public static void postEvent(Object event) {
        AppHelper.postEvent(event);
    }
}
