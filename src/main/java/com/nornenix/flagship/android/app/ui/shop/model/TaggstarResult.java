package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The outcome of a social-proof call: whether it succeeded and the event group it opened. */
public class TaggstarResult implements Serializable {
    private boolean success;
    private String eventGroupId;
    private String moduleRunId;

    public boolean getSuccess() {
        return success;
    }

    public String getEventGroupId() {
        return eventGroupId;
    }

    public String getModuleRunId() {
        return moduleRunId;
    }
}
