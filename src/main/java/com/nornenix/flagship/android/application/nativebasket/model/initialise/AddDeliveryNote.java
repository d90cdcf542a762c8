package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body that saves the chosen delivery method, its date and the customer's delivery note. A
 * note or date left null is left out of the JSON.
 */
public class AddDeliveryNote implements Serializable {
    @SerializedName("isCFS")
    private Boolean isCFS;
    @SerializedName("deliveryMethodId")
    private Integer deliveryMethodId;
    @SerializedName("deliveryNotes")
    private String deliveryNotes;
    @SerializedName("requestedDeliveryDate")
    private String requestedDeliveryDate;

    public void setIsCFS(Boolean isCFS) {
        this.isCFS = isCFS;
    }

    public void setDeliveryMethodId(Integer deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public void setRequestedDeliveryDate(String requestedDeliveryDate) {
        this.requestedDeliveryDate = requestedDeliveryDate;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
