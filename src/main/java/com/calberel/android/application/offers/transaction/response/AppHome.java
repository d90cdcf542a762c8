/*
 * Holds the offer part of a home-screen reply: a count and a list of customer offers. Gson reads
 * them from the keys "cnt" and "lst", and toJSON writes them back out.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppHome implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("cnt")
	private String cnt;
	@SerializedName("lst")
	private List<CustomerOffer> lst;

	/**
	 * The count stays the string that was sent and is never checked against the list size.
	 */
	public String getCnt() {
		return cnt;
	}

	public List<CustomerOffer> getOfferList() {
		return lst;
	}

	public String toJSON() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
