/*
 * Holds a server reply that Gson maps from the JSON keys "serviceStatus", "errors" and "fault".
 * isSuccess decides the outcome from the service status alone and never looks at the error list or
 * the fault, which the caller can read separately through the getters.
 */
package com.nornenix.flagship.android.baseservice.platform.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseResponse implements Serializable {

    @SerializedName("serviceStatus")
    private ServiceStatus serviceStatus;

    @SerializedName("errors")
    private List<Errors> errors;

    @SerializedName("fault")
    private Fault fault;

    //Server response static constants
    private static final String SUCCESS_STATUS_CODE = "SUCCESS";

    /* status of status code in service status */
    private static final String SERVICE_SUCCESS_STATUS_CODE = "200";

    public List<Errors> getErrors() {
        return errors;
    }

    public Fault getFault() {
        return fault;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    public boolean isSuccess() {
        // With no service status the response counts as failed, even if errors and fault are also
        // null.
        if( null != serviceStatus) {
            // The first accepted shape has no error code and a status code of "SUCCESS" in any
            // case, e.g. statusCode "success" with errorCode null returns true.
            if ( null == serviceStatus.getErrorCode() && "SUCCESS".equalsIgnoreCase(serviceStatus.getStatusCode()) ) {
                return true;
            }
            // The second accepted shape has code "200" and message "SUCCESS", e.g. code "200" with
            // message "Success" returns true, while code "201" falls through to false.
            if( "200".equalsIgnoreCase(serviceStatus.getCode())&& "SUCCESS".equalsIgnoreCase(serviceStatus.getMessage()) ) {
                return true;
            }
        }
        return false;
    }


    public void setErrors(List<Errors> errors) {
        this.errors = errors;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public void setServiceStatus(ServiceStatus serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /*
                                   Below methods are Utility method
                                   */
    public  String toJson() {
        return new Gson().toJson(this);
    }
}
