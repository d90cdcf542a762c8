/*
 * Immutable, serializable event carrying an ID, a name and a payload, built only through Builder,
 * whose public fields are copied once in the private constructor.
 */
package com.veltatia.mobile.walgreen.event;

import java.io.Serializable;

public final class IEvent implements Serializable {
  private static final long serialVersionUID = 1L;
  
  private final int eventID;
  
  private final String eventName;
  
  private final Object object;
  
  private IEvent(Builder builder) {
    this.eventName = builder.eventName;
    this.eventID = builder.eventID;
    this.object = builder.object;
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
  
  public static final class Builder {
    /**
     * Defaults when unset: ID -1, an empty name and a null payload.
     */
    public int eventID = -1;
    
    public String eventName = "";
    
    public Object object = null;
    
    public IEvent build() {
      return new IEvent(this);
    }
  }
}
