/*
 * Wraps an EventPayload in a serializable event, copying its code, activityType and eventData into
 * the name, ID and object that the getters return.
 */
package com.nornenix.flagship.android.app.deviceregistration.events;

import java.io.Serializable;

import events.EventPayload;

public final class IEvent implements Serializable {
  /**
   * Transient, so Java serialization leaves it out and a deserialized copy returns null from
   * getEventObject.
   */
  private transient Object object;

  private final String eventName;

  private final int eventID;

  public IEvent(final EventPayload eventPayload, final int unused) {
    this(eventPayload);
  }

  private IEvent(final EventPayload eventPayload) {
    this.eventName = eventPayload.code;
    this.eventID = eventPayload.activityType;
    this.object = eventPayload.eventData;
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
