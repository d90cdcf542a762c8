package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The body of the VAT article request to the help service. */
public class VatBodyRequest implements Serializable {
    private String channel;
    private String label;
    private String userid;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
