/*
 * Serializable bean describing one button: an event id, display text, and visible and label flags.
 * Permission keeps a list of these; fields stay 0, null and false until set.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;

public class ButtonProperties implements Serializable {
    private int eventId;
    private boolean isVisible;
    private String text;
    private boolean isLabel;


    public int getEventId() {
        return eventId;
    }

    public String getText() {
        return text;
    }


    public boolean isLabel() {
        return isLabel;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
