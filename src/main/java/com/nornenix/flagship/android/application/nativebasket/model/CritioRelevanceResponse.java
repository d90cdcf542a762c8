/*
 * Gson target for a response that holds a page identifier and a status string. The hyphenated JSON
 * key "page-uid" is not a valid Java name, so it reaches the pageUid field only through
 * @SerializedName.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CritioRelevanceResponse implements Serializable {
    @SerializedName("page-uid")
    private String pageUid;
    @SerializedName("status")
    private String status;

    public String getPageUid() {
        return this.pageUid;
    }

    public String getStatus() {
        return this.status;
    }

    public void setPageUid(String pageUid) {
        this.pageUid = pageUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
