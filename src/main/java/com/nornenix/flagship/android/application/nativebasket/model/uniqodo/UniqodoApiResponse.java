/*
 * Read-only Gson target for a reply that carries a data object, an errors list and a result
 * string. With no setters, values come only from deserialization, and any absent key stays null.
 */
package com.nornenix.flagship.android.application.nativebasket.model.uniqodo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UniqodoApiResponse implements Serializable {
    @SerializedName("data")
    private UniqodoDataResponse data;
    @SerializedName("errors")
    private List<UniqodoErrorResponse> errors;
    @SerializedName("result")
    private String result;

    public UniqodoDataResponse getData() {
        return this.data;
    }

    public List<UniqodoErrorResponse> getErrors() {
        return this.errors;
    }

    public String getResult() {
        return this.result;
    }
}
