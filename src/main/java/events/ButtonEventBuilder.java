package events;

import com.veltatia.mobile.walgreen.event.IEvent;

/**
 * The event of a tapped permission button (PermissionMessageWidget's first and second buttons):
 * the button's event id and its flag, built into the app's IEvent, with the id as the event id and
 * the flag as the event's object, for the screens that listen on the event bus.
 */
public final class ButtonEventBuilder {
    public int eventId = -1;
    public Boolean flag;

    public IEvent build() {
        IEvent.Builder builder = new IEvent.Builder();
        builder.eventID = eventId;
        builder.object = flag;
        return builder.build();
    }
}
