// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the API through
// which an extension publishes its shared state and dispatches events. The stand-in holds the
// latest state and the event it was published for, and hands dispatched events to the event hub,
// keeping them in its event history.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.internal.eventhub.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExtensionApi {
    public Map<String, Object> sharedState;
    public m sharedStateEvent;
    /** The events dispatched through this API, oldest first. */
    public final List<Event> history = new ArrayList<>();

    /** Publishes the extension's state for the given event. */
    public void c(m event, Map<String, Object> state) {
        sharedStateEvent = event;
        sharedState = state;
    }

    /** Dispatches the event through the event hub; a null event (one its builder refused) is dropped. */
    public void e(Event event) {
        if (event != null) {
            history.add(event);
            l.l.dispatch(event);
        }
    }
}
