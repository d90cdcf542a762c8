/*
 * A basket message holding code, placement, priority, text, title and type from JSON, plus two
 * display flags. It can cross Android component boundaries either by Java serialization or as a
 * Parcelable. On the Parcel path, CREATOR and the Parcel constructor read back exactly what
 * writeToParcel wrote. Every constructor starts with messageCloseEnabled true and autoDisappear
 * false.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketMessage implements Serializable, Parcelable {
    /**
     * Android looks up this public static field by name when it rebuilds the object from a Parcel.
     * It hands each Parcel to the Parcel constructor and allocates typed arrays of the requested
     * size.
     */
    public static final Creator<BasketMessage> CREATOR = new Creator<BasketMessage>() {
        public BasketMessage createFromParcel(Parcel parcel) {
            return new BasketMessage(parcel);
        }

        public BasketMessage[] newArray(int size) {
            return new BasketMessage[size];
        }
    };
    @SerializedName("messageCloseEnabled")
    private boolean messageCloseEnabled;
    private boolean autoDisappear;
    @SerializedName("messageCode")
    private String messageCode;
    @SerializedName("messagePlacement")
    private String messagePlacement;
    @SerializedName("messagePriority")
    private long messagePriority;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("messageTitle")
    private String messageTitle;
    @SerializedName("messageType")
    private String messageType;

    /**
     * Gson uses this constructor, so a response without "messageCloseEnabled" leaves the flag true
     * rather than the boolean default of false.
     */
    public BasketMessage() {
        this.messageCloseEnabled = true;
        this.autoDisappear = false;
    }

    /**
     * Builds a message from text alone, for example one created locally. Code, title, type and
     * placement stay null and priority stays 0.
     */
    public BasketMessage(String messageText) {
        this.messageCloseEnabled = true;
        this.autoDisappear = false;
        this.messageText = messageText;
    }

    /**
     * Reads in the same order and with the same types that writeToParcel writes: code, placement,
     * priority as a long, text, title, type, then the close flag and the auto-disappear flag. The
     * defaults set first are overwritten by the values read. Parcel.readBoolean exists only from
     * API level 29.
     */
    public BasketMessage(Parcel parcel) {
        this.messageCloseEnabled = true;
        this.autoDisappear = false;
        this.messageCode = parcel.readString();
        this.messagePlacement = parcel.readString();
        this.messagePriority = parcel.readLong();
        this.messageText = parcel.readString();
        this.messageTitle = parcel.readString();
        this.messageType = parcel.readString();
        this.messageCloseEnabled = parcel.readBoolean();
        this.autoDisappear = parcel.readBoolean();
    }

    /**
     * Returns 0 because the message holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getMessageCode() {
        return this.messageCode;
    }

    public String getMessagePlacement() {
        return this.messagePlacement;
    }

    public long getMessagePriority() {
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

    public boolean isAutoDisappear() {
        return this.autoDisappear;
    }

    public boolean isMessageCloseEnabled() {
        return this.messageCloseEnabled;
    }

    public void setAutoDisappear(boolean autoDisappear) {
        this.autoDisappear = autoDisappear;
    }

    public void setMessageCloseEnabled(boolean messageCloseEnabled) {
        this.messageCloseEnabled = messageCloseEnabled;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessagePlacement(String messagePlacement) {
        this.messagePlacement = messagePlacement;
    }

    public void setMessagePriority(long messagePriority) {
        this.messagePriority = messagePriority;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Reordering or retyping any write here without the same change in the Parcel constructor
     * shifts every later read and corrupts the rebuilt message.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.messageCode);
        parcel.writeString(this.messagePlacement);
        parcel.writeLong(this.messagePriority);
        parcel.writeString(this.messageText);
        parcel.writeString(this.messageTitle);
        parcel.writeString(this.messageType);
        parcel.writeBoolean(this.messageCloseEnabled);
        parcel.writeBoolean(this.autoDisappear);
    }
}
