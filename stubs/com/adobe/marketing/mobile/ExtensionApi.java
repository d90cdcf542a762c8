// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the API through
// which an extension publishes its shared state. The stand-in holds the latest state and the
// event it was published for.
package com.adobe.marketing.mobile;

import java.util.Map;

public class ExtensionApi {
    public Map<String, Object> sharedState;
    public m sharedStateEvent;

    /** Publishes the extension's state for the given event. */
    public void c(m event, Map<String, Object> state) {
        sharedStateEvent = event;
        sharedState = state;
    }
}
