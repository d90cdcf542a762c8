package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error body of a failed shop call, read by Gson; its status block carries the code and
 * message that the callbacks branch on.
 */
public class GetFailResponse implements Serializable {

    @SerializedName("serviceStatus")
    private ServiceStatus serviceStatus;

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }
}
