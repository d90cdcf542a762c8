package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The delivery choice that checkout sends for an order: the delivery method, the requested date,
 * the customer's note and whether the order is collected from a store.
 */
public class AddDeliveryNote implements Serializable {

	private Boolean isCFS;

	private Integer deliveryMethodId;

	private String requestedDeliveryDate;

	private String deliveryNotes;

	public void setIsCFS(Boolean isCFS) {
		this.isCFS = isCFS;
	}

	public void setDeliveryMethodId(Integer deliveryMethodId) {
		this.deliveryMethodId = deliveryMethodId;
	}

	public void setRequestedDeliveryDate(String requestedDeliveryDate) {
		this.requestedDeliveryDate = requestedDeliveryDate;
	}

	public void setDeliveryNotes(String deliveryNotes) {
		this.deliveryNotes = deliveryNotes;
	}

	/**
	 * A default Gson leaves out null fields, so a value never set is not sent.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}
}
