/*
 * Carries the status block nested in a wallet-save reply. Gson fills it from JSON keys through the
 * field annotations, and callers read it only through getters. AndroidPayResponse.isSuccess reads
 * code, message and statusCode from it, and nothing here checks or sets them.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.Errors;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AndroidPayServiceStatus implements Serializable{
	
	@SerializedName("errors")
	private ArrayList<Errors> errors;
	@SerializedName("statusCode")
	private String statusCode;
	@SerializedName("errorCode")
	private String errorCode;
	/**
	 * Gson fills this from the "errorMessage" key, though the getter is called getStatusMessage.
	 */
	@SerializedName("errorMessage")
	private String statusMessage;
	@SerializedName("code")
	private String code;
	@SerializedName("message")
	private String message;

	/**
	 * Read from the "saveURI" key, which differs in case from the "saveUri" key that
	 * AndroidPayResponse reads. Gson fills each field only from its own spelling.
	 */
	@SerializedName("saveURI")
	String saveURI;
	
	/**
	 * Every field stays null until Gson fills it, and a key missing from the reply leaves its
	 * field null.
	 */
	public AndroidPayServiceStatus() {
	}

	/**
	 * @return the errors
	 */
	public List<Errors> getErrors() {
		// Returns the held list itself, not a copy, or null when the reply had no "errors" key.
		return this.errors;
	}

	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return this.statusCode;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		return this.statusMessage;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return this.message;
	}
	
	public String getURILink(){
		return saveURI;
	}
}
