package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The visitor of a social-proof request: the analytics session and visitor ids. */
public class TaggstarVisitor implements Serializable {
    private String sessionId;
    private String id;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
