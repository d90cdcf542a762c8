/*
 * Holds a wallet-save reply parsed by Gson: a save link plus a nested status block. isSuccess
 * checks the link first and only then looks at the codes in the nested status. A reply that
 * carries a non-empty link therefore counts as successful whatever its status says.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidPayResponse implements Serializable {
	@SerializedName("serviceStatus")
	private AndroidPayServiceStatus serviceStatus;
	
	/**
	 * Compared, ignoring case, with the status's code field. The success value arrives as a
	 * string, not a number.
	 */
	private static final String SERVICE_SUCCESS_STATUS_CODE = "200";
	private static final String SUCCESS_STATUS_CODE = "SUCCESS";
	
	@SerializedName("saveUri")
	String saveURI;
	
	
	
	/**
	 * @return the serviceStatus
	 */
	public AndroidPayServiceStatus getServiceStatus() {
		return serviceStatus;
	}
	
	public String getURILink(){
		return saveURI;
	}
	
	/**
	 * Example: with a null or empty link, code null and statusCode "success" give true. Code "200"
	 * with message "SUCCESS" also gives true, while code "200" with message "FAILED" gives false.
	 */
	public boolean isSuccess() {
		if(saveURI!=null && !saveURI.isEmpty()){
			return true;
		}
		String code = getServiceStatus() != null ? getServiceStatus().getCode() : null;
		if ((getServiceStatus() != null) && (getServiceStatus().getCode() == null) &&
				SUCCESS_STATUS_CODE.equalsIgnoreCase(getServiceStatus().getStatusCode())) {
			return true;
		} else if ((getServiceStatus() != null) && (getServiceStatus().getCode() != null)&&
				(SERVICE_SUCCESS_STATUS_CODE.equalsIgnoreCase(getServiceStatus().getCode()))&&
				(SUCCESS_STATUS_CODE.equalsIgnoreCase(getServiceStatus().getMessage()))) {
			return true;
		} else if((getServiceStatus() == null) && (code != null) &&(code.trim().length()==0)){
			return true;
		} else {
			return false;
		}
	}
	
}
