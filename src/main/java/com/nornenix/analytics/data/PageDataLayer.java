/*
 * Screen-view payload built like EventDataLayer: its string fields are turned into a map by
 * BaseDataLayer.getMap. It adds a previous page id and a flag that callers read through
 * getIgnorePreviousPageId; nothing in this class acts on the flag.
 */
package com.nornenix.analytics.data;

import java.io.Serializable;
import java.util.Date;

public class PageDataLayer extends BaseDataLayer<String, String> implements Serializable {
    /**
     * Defaults to screen_view, so a page view needs no event name set, though setEvent_name can
     * replace it.
     */
    private String event_name = "screen_view";
    private String previous_page_id;
    private String page_id;
    /**
     * Keyed as login_option in the map even though the accessors are named getLoginOptions and
     * setLoginOptions.
     */
    private String login_option;
    /**
     * Fixed at construction as milliseconds since the epoch in decimal, and not refreshed
     * afterwards unless setTimestamp is called.
     */
    private String timestamp = String.valueOf(new Date().getTime());
    /**
     * Has no accessor; only Gson serialization of the field exposes it.
     */
    private String journey = "Retail";
    /**
     * Set on a page view that must not carry the id of the page before it. transient, like the
     * tracking options, so it is no key of getMap.
     */
    private transient boolean ignorePreviousPageId;

    public String getEvent_name() {
        return event_name;
    }

    public String getLoginOptions() {
        return login_option;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getPrevious_page_id() {
        return previous_page_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean getIgnorePreviousPageId() {
        return ignorePreviousPageId;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setLoginOptions(String login_option) {
        this.login_option = login_option;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPrevious_page_id(String previous_page_id) {
        this.previous_page_id = previous_page_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIgnorePreviousPageId(boolean ignorePreviousPageId) {
        this.ignorePreviousPageId = ignorePreviousPageId;
    }
}
