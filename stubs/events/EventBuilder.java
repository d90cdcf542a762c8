/*
 * Stand-in for the event builder of the Adobe Experience Platform Mobile SDK (no registry serves
 * it): name, type, source and the data keys to keep (mask), then the data and the parent event;
 * build gives the event a new unique id and the current time.
 */
package events;

import com.adobe.marketing.mobile.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class EventBuilder {
    private final Event event = new Event();

    public EventBuilder(String name, String type, String source, String[] mask) {
        event.a = name;
        event.d = type;
        event.c = source;
        event.i = mask;
    }

    public EventBuilder setData(Map<?, ?> data) {
        Map<String, Object> copy = new HashMap<>();
        if (data != null) {
            for (Map.Entry<?, ?> entry : data.entrySet()) {
                copy.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        event.e = copy;
        return this;
    }

    public EventBuilder setParentEvent(Event parent) {
        event.h = parent != null ? parent.b : null;
        return this;
    }

    public Event build() {
        event.b = UUID.randomUUID().toString();
        event.f = System.currentTimeMillis();
        return event;
    }
}
