/*
 * Holds the totals the customer was shown, filled by setters and written to JSON inside the order
 * check and order place requests. It has no getters, so it only carries values out.
 */
package com.nornenix.flagship.android.application.nativebasket.model.ordercheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import java.io.Serializable;

/**
 * The order totals the customer was shown, sent so the server can check them against its own.
 */
public class DisplayedAmounts implements Serializable {
    @SerializedName("totalOrderAmount")
    @Expose
    private BasketPriceDetails totalOrderAmount;

    @SerializedName("outstandingOrderAmount")
    @Expose
    private BasketPriceDetails outstandingOrderAmount;

    public void setTotalOrderAmount(BasketPriceDetails totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public void setOutstandingOrderAmount(BasketPriceDetails outstandingOrderAmount) {
        this.outstandingOrderAmount = outstandingOrderAmount;
    }
}
