/*
 * Holds one inbox message as plain fields: its id, title, description, category, image link, two
 * dates, a read flag and a checked flag. Each field is written only through its own setter and
 * returned unchanged, with nothing checked or derived. Every field is a String, Date or boolean,
 * all of which Java can serialize; a new field must be serializable too, or lists of these cannot
 * travel as fragment arguments.
 */
package com.nornenix.flagship.android.app.ui.inbox.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One message-center message as the inbox lists it. The tabs receive lists of these as
 * serializable fragment arguments.
 */
public class InboxMessagesModel implements Serializable {

    /**
     * Until a setter runs, the strings and dates are null and both flags are false, so a newly
     * built message reads as not read and not checked.
     */
    private String messageId;
    private String messageTitle;
    private String messageDesc;
    private String messageCategory;
    private String imageURL;
    /**
     * The dates are held by reference: setMessageDate keeps the caller's Date object and
     * getMessageDate returns that same object, so changing it afterwards also changes this
     * message.
     */
    private Date messageDate;
    private Date messageExpireDate;
    private boolean messageReadStatus;
    private boolean checked;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public void setMessageCategory(String messageCategory) {
        this.messageCategory = messageCategory;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Date messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageExpireDate(Date messageExpireDate) {
        this.messageExpireDate = messageExpireDate;
    }

    public boolean getMessageReadStatus() {
        return messageReadStatus;
    }

    public void setMessageReadStatus(boolean messageReadStatus) {
        this.messageReadStatus = messageReadStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
