package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

/**
 * The store-details response: the service status, errors and fault of every response, and the
 * store's details with its services and opening hours.
 */
public class StoreDetailServiceInfo extends BaseResponse {
    private static final long serialVersionUID = 1L;

    @SerializedName("storeDetails")
    private StoreInfo storeDetailInfo;

    public StoreInfo getStoreDetailInfo() {
        return storeDetailInfo;
    }
}
