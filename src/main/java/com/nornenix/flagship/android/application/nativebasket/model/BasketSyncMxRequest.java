/*
 * Request body with two string fields, refreshAction and refreshContext, which start at fixed
 * defaults and are turned into JSON by toJson.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketSyncMxRequest implements Serializable {
    @SerializedName("refreshAction")
    private String refreshAction = "RefreshLoyalty";
    @SerializedName("refreshContext")
    private String refreshContext = "HCL";

    public String getRefreshAction() {
        return this.refreshAction;
    }

    public String getRefreshContext() {
        return this.refreshContext;
    }

    public void setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void setRefreshContext(String refreshContext) {
        this.refreshContext = refreshContext;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
