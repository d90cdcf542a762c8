// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the registered extensions by name, with their versions, in registration order. */
public class EventHub {
    public final Map<String, String> modules = new LinkedHashMap<>();
    public boolean started;

    public synchronized void register(ModuleDetails details) {
        modules.put(details.getName(), details.getVersion());
    }

    public synchronized void start(AdobeCallback<Object> callback) {
        started = true;
        if (callback != null) {
            callback.call(null);
        }
    }
}
