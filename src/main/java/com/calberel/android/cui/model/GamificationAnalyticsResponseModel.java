/*
 * Serializable bean for an analytics event: a page id, an event name and a list of key-value
 * context entries, exposed both as public fields and through getters and setters.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GamificationAnalyticsResponseModel implements Serializable {
    
    public String page_id;


    public String event;


    /**
     * Null until set; the setter stores the caller's list itself.
     */
    public ArrayList<CustomKeyValuePair> context;

    public ArrayList<CustomKeyValuePair> getContext() {
        return context;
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

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
