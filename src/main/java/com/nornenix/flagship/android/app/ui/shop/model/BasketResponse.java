/*
 * Models a basket response with two detail blocks, a message list, a loosely typed date and
 * saved-item list, and Gson-based toString output. Be careful with field names: the JSON key
 * basketDetails fills basketDetailsNew (type BasketDetails), while the key
 * basketNotificationDetails fills the field and accessor named basketDetails. Message, an inner
 * class, carries one server message, and its getMessageType never returns null.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasketResponse implements Serializable {
    /**
     * Filled from the JSON key basketDetails despite the field name; read it through
     * getBasketDetailsNew.
     */
    @SerializedName("basketDetails")
    @Expose
    private BasketDetails basketDetailsNew;

    /**
     * Filled from basketNotificationDetails; getBasketDetails returns this notification block, not
     * the BasketDetails object.
     */
    @SerializedName("basketNotificationDetails")
    @Expose
    private BasketNotificationDetails basketDetails;

    /**
     * Stays null when the key is absent, so callers must null-check before looping.
     */
    @SerializedName("messages")
    private List<Message> messages = null;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for numbers, a
     * map for objects, or null.
     */
    @SerializedName("lastUpdateDate")
    private Object lastUpdateDate;


    /**
     * Elements arrive as generic Gson values (maps, strings, Doubles), since the list holds
     * Object.
     */
    @SerializedName("sflItems")
    private List<Object> sflItems = null;


    public BasketNotificationDetails getBasketDetails() {
        return basketDetails;
    }

    public void setBasketDetails(BasketNotificationDetails basketDetails) {
        this.basketDetails = basketDetails;
    }

    public BasketDetails getBasketDetailsNew() {
        return basketDetailsNew;
    }

    public void setBasketDetailsNew(BasketDetails basketDetailsNew) {
        this.basketDetailsNew = basketDetailsNew;
    }

    public Object getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Object lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public List<Object> getSflItems() {
        return sflItems;
    }

    public void setSflItems(List<Object> sflItems) {
        this.sflItems = sflItems;
    }

    /**
     * Prints the whole response as JSON, so any log of this object includes every field and
     * message.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Inner class that carries one server message; it is Serializable like its enclosing response.
     */
    public class Message implements Serializable{

        @SerializedName("messageCode")
        @Expose
        private String messageCode;
        /**
         * Object type, so a numeric priority arrives as a Double and a text one as a String.
         */
        @SerializedName("messagePriority")
        @Expose
        private Object messagePriority;
        @SerializedName("messageText")
        @Expose
        private String messageText;
        @SerializedName("messageType")
        @Expose
        private String messageType;
        @SerializedName("messageURL")
        @Expose
        private String messageURL;

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public Object getMessagePriority() {
            return messagePriority;
        }

        public void setMessagePriority(Object messagePriority) {
            this.messagePriority = messagePriority;
        }

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        /**
         * Returns two spaces instead of null, so callers can call equals or trim without a null
         * check; for example, a missing type gives "  ", which matches no real type string.
         */
        public String getMessageType() {
            return (messageType == null) ? "  " : messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageURL() {
            return messageURL;
        }

        public void setMessageURL(String messageURL) {
            this.messageURL = messageURL;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

    }

}
