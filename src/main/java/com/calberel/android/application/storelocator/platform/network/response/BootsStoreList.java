package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

import java.util.List;

/**
 * The store-list response of the Boots store search: the service status, errors and fault of
 * every response, and the stores found.
 */
public class BootsStoreList extends BaseResponse {
    private static final long serialVersionUID = 1L;

    @SerializedName("stores")
    private List<BootsStore> stores;

    public List<BootsStore> getStores() {
        return stores;
    }

    public List<BootsStore> getStoreInfoList() {
        return stores;
    }
}
