/*
 * Event payload holding an event name, page id, login option, a creation-time timestamp and a
 * constant journey. It is flattened to a string map by the getMap it inherits from BaseDataLayer,
 * which returns an empty map if Gson fails.
 */
package com.nornenix.analytics.data;

import java.io.Serializable;
import java.util.Date;

public class EventDataLayer extends BaseDataLayer<String, String> implements Serializable {
    /**
     * Map keys come from field names, so this value appears as event_name although its accessors
     * are getEvent and setEvent.
     */
    private String event_name;
    private String page_id;
    private String login_option;
    /**
     * Taken once when the object is built, as milliseconds since the epoch in decimal. It keeps
     * that value unless setTimestamp replaces it.
     */
    private String timestamp = String.valueOf(new Date().getTime());
    /**
     * Has no accessor, so it only reaches the map through Gson reading the field.
     */
    private String journey = "Retail";

    public String getEvent() {
        return event_name;
    }

    public String getLoginOption() {
        return login_option;
    }

    public String getPageId() {
        return page_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setEvent(String event_name) {
        this.event_name = event_name;
    }

    public void setLoginOption(String login_option) {
        this.login_option = login_option;
    }

    public void setPageId(String page_id) {
        this.page_id = page_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
