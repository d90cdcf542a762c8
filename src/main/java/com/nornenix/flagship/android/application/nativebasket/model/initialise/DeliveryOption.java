package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One way of delivering an order (standard, next day, named day, collection), with its charge and
 * the days it can be chosen for. isSelected marks the option the order uses; null counts as not
 * selected.
 */
public class DeliveryOption implements Serializable {
    @SerializedName("deliveryId")
    private int deliveryId;
    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("isSelected")
    private Boolean isSelected;
    @SerializedName("deliveryCharge")
    private BasketPriceDetails deliveryCharge;
    @SerializedName("deliveryDates")
    private List<DeliveryDate> deliveryDates;
    /** The option's cut-off text that the delivery label starts with; null when the server sends none. */
    @SerializedName("cutOffMessage")
    private String cutOffMessage;

    public int getDeliveryId() {
        return deliveryId;
    }

    public String getCutOffMessage() {
        return cutOffMessage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public BasketPriceDetails getDeliveryCharge() {
        return deliveryCharge;
    }

    public List<DeliveryDate> getDeliveryDates() {
        return deliveryDates;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
