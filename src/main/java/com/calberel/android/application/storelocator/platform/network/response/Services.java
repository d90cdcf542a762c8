package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One service group of a store: its service code, the category's name and the names of the
 * services in it.
 */
public class Services implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("service")
    private String service;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("serviceNames")
    private List<ServiceName> serviceNames;

    public String getService() {
        return service;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ServiceName> getServiceNames() {
        return serviceNames;
    }

    /**
     * One service of the group, by name.
     */
    public static class ServiceName implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
