// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the registered extensions by name, with their versions, in registration order. Its start
 * starts the SDK's internal event hub too, which then hands on the events dispatched to it.
 */
public class EventHub {
    public final Map<String, String> modules = new LinkedHashMap<>();
    public boolean started;

    public synchronized void register(ModuleDetails details) {
        modules.put(details.getName(), details.getVersion());
    }

    public synchronized void start(AdobeCallback<Object> callback) {
        started = true;
        com.adobe.marketing.mobile.internal.eventhub.l hub = com.adobe.marketing.mobile.internal.eventhub.l.l;
        hub.g().submit(new app.cookiebanner.callbacks.SwitchRunnable(hub, 12));
        if (callback != null) {
            callback.call(null);
        }
    }
}
