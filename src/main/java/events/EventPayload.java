package events;

/**
 * The content of an app event before it is posted: its type, its code and the object it carries.
 * Filled through the public fields; IEvent reads them when it is built.
 */
public final class EventPayload {
    public int activityType;
    public String code;
    public Object eventData;
}
