package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** A social-proof event (such as a basket change) under the event group of the earlier visit. */
public class TaggstarEvent implements Serializable {
    private String eventGroupId;
    private TaggstarEventData data;

    public void setEventGroupId(String eventGroupId) {
        this.eventGroupId = eventGroupId;
    }

    public void setData(TaggstarEventData data) {
        this.data = data;
    }
}
