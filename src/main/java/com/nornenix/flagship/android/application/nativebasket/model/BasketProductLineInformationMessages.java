/*
 * A per-line message holding the same JSON keys as BasketMessage, but with an int priority, no
 * display flags and no Parcelable support. It is the element type of both message lists in
 * BasketOrderItem. messageTitle has a getter but no setter, so only Gson or other reflective code
 * can fill it.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketProductLineInformationMessages implements Serializable {
    @SerializedName("messageCode")
    private String messageCode;
    @SerializedName("messagePlacement")
    private String messagePlacement;
    /**
     * An int, unlike the long in BasketMessage. A JSON priority outside the int range makes Gson
     * fail with a JsonSyntaxException instead of truncating.
     */
    @SerializedName("messagePriority")
    private int messagePriority;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("messageTitle")
    private String messageTitle;
    @SerializedName("messageType")
    private String messageType;

    public String getMessageCode() {
        return this.messageCode;
    }

    public String getMessagePlacement() {
        return this.messagePlacement;
    }

    public int getMessagePriority() {
        return this.messagePriority;
    }

    public String getMessageText() {
        return this.messageText;
    }

    public String getMessageTitle() {
        return this.messageTitle;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessagePlacement(String messagePlacement) {
        this.messagePlacement = messagePlacement;
    }

    public void setMessagePriority(int messagePriority) {
        this.messagePriority = messagePriority;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * Setters cover every field except messageTitle.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
