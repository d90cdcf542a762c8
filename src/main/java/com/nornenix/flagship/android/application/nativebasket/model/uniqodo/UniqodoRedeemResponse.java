package com.nornenix.flagship.android.application.nativebasket.model.uniqodo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to an offer code redemption: the redemption's data, whose key the order
 * confirmation sends on as a conversion, or the errors. Gson fills the fields; either may be null.
 */
public class UniqodoRedeemResponse implements Serializable {
    @SerializedName("data")
    private Data data;
    @SerializedName("errors")
    private List<UniqodoErrorResponse> errors;

    public Data getData() {
        return this.data;
    }

    public List<UniqodoErrorResponse> getErrors() {
        return this.errors;
    }

    public static class Data implements Serializable {
        @SerializedName("redemption_key")
        private String redemptionKey;

        public String getRedemptionKey() {
            return this.redemptionKey;
        }
    }
}
