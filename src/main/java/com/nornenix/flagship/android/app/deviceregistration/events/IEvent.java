package com.nornenix.flagship.android.app.deviceregistration.events;

import java.io.Serializable;

import event.EventPayload;

public final class IEvent implements Serializable {
  /**
   * Transient, so serialization skips the payload object and a deserialized event returns null
   * from getEventObject.
   */
  private transient Object object;

  private final String eventName;

  private final int eventID;

  // The int argument is ignored.
  public IEvent(final EventPayload eventPayload, final int unused) {
    this(eventPayload);
  }

  private IEvent(final EventPayload eventPayload) {
    this.eventName = eventPayload.name;
    this.eventID = eventPayload.id;
    this.object = eventPayload.object;
  }

  public int getEventID() {
    return this.eventID;
  }

  public String getEventName() {
    return this.eventName;
  }

  public Object getEventObject() {
    return this.object;
  }
}
