package com.calberel.android.application.storelocator.platform.network.request;

import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.request.BaseRequest;

import java.security.SignatureException;

/**
 * A store search, either by the text that the user typed (an address, a town or a postcode) or
 * by a position, narrowed to the stores that offer the given services.
 */
public class StoreListRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;

    @SerializedName("address")
    private String address;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("lng")
    private String longitude;

    @SerializedName("srvcCodes")
    private String serviceCodes;

    /** The names of the services that the stores must offer, each followed by ';' ("Pharmacy;Photo;"). */
    @SerializedName("serviceNames")
    private String serviceNames;

    public StoreListRequest(String address, String serviceCodes, String appVersion, String serviceNames) throws SignatureException {
        super("storeSearch", appVersion);
        this.address = address;
        this.serviceCodes = serviceCodes;
        this.serviceNames = serviceNames;
    }

    public StoreListRequest(String latitude, String longitude, String serviceCodes, String appVersion, String serviceNames) throws SignatureException {
        super("storeSearch", appVersion);
        this.latitude = latitude;
        this.longitude = longitude;
        this.serviceCodes = serviceCodes;
        this.serviceNames = serviceNames;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getServiceNames() {
        return serviceNames;
    }
}
