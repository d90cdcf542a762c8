/*
 * Inner result of a service reply, holding a module run identifier and a success flag.
 * TaggStarServiceResponse wraps it under the "result" key.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaggStarResponse implements Serializable {
    @SerializedName("moduleRunId")
    private String moduleRunId;
    @SerializedName("success")
    private Boolean success;

    public String getModuleRunId() {
        return this.moduleRunId;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setModuleRunId(String moduleRunId) {
        this.moduleRunId = moduleRunId;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
