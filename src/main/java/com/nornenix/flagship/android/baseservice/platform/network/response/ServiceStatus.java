/*
 * The status block of a server reply, filled by Gson from the JSON keys below. BaseResponse.isSuccess
 * reads statusCode and errorCode, or code and message.
 */
package com.nornenix.flagship.android.baseservice.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceStatus implements Serializable {

    @SerializedName("errors")
    private List<Errors> errors;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public List<Errors> getErrors() {
        return errors;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
