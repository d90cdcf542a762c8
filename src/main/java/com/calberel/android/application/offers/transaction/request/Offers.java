/*
 * A single offer id entry. toJson with flgId "X" gives {"flgId":"X"}, and Gson's defaults omit a
 * null flgId.
 */
package com.calberel.android.application.offers.transaction.request;

import com.google.gson.Gson;

import java.io.Serializable;

public class Offers implements Serializable {

    private String flgId;

    public String getFlgId() {
        return flgId;
    }

    public void setFlgId(String flgId) {
        this.flgId = flgId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
