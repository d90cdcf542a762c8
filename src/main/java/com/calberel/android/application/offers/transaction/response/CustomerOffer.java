/*
 * One offer in the home-screen list, read by Gson from short keys and exposed under fuller getter
 * names. The status is the only writable value.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerOffer implements Serializable {

	@SerializedName("tna")
	private String tna;
	@SerializedName("offTtl")
	private String offTtl;
	@SerializedName("subTtl")
	private String subTtl;
	@SerializedName("subDsc")
	private String subDsc;
	@SerializedName("flgId")
	private String flgId;
	/**
	 * setStatus is the only mutator, so a caller can change an offer's status on this object
	 * without parsing a new reply.
	 */
	@SerializedName("st")
	private String st;
	/**
	 * The from and to values stay unparsed strings, so any date comparison is left to callers.
	 */
	@SerializedName("from")
	private String from;
	@SerializedName("to")
	private String to;

	public String getDesc() {
		return subDsc;
	}

	public String getFrom() {
		return from;
	}

	public String getId() {
		return flgId;
	}

	public String getStatus() {
		return st;
	}

	public String getSubTitle() {
		return subTtl;
	}

	public String getTitle() {
		return offTtl;
	}

	public String getTna() {
		return tna;
	}

	public String getTo() {
		return to;
	}

	public void setStatus(String st) {
		this.st = st;
	}

}
