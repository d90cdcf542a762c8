/*
 * Serializable bean for a callback event carrying an entity name, event type, page id, event name
 * and key-value context list. Fields are public and also have plain getters and setters, so both
 * access paths read the same state.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GamificationCallBackResponseModel implements Serializable {
    public String entityName;
    public String eventType;
    public String page_id;


    public String event;

    public String getEventType() {
        return eventType;
    }

    /**
     * Holds the list passed to setContext itself, so later changes by the caller show through
     * here; null if never set.
     */
    public ArrayList<CustomKeyValuePair> context;

    public ArrayList<CustomKeyValuePair> getContext() {
        return context;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEvent() {
        return event;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setContext(ArrayList<CustomKeyValuePair> context) {
        this.context = context;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
