package com.calberel.android.application.storelocator.platform.network.request;

import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.request.BaseRequest;

import java.security.SignatureException;

/**
 * Asks for one store's details, its services and its opening hours, by store number.
 */
public class StoreDetailsRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;

    @SerializedName("storeNo")
    private String storeNumber;

    public StoreDetailsRequest(String storeNumber, String appVersion) throws SignatureException {
        super("storeDetails", appVersion);
        this.storeNumber = storeNumber;
    }
}
