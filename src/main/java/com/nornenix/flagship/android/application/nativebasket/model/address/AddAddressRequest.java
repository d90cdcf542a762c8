/*
 * Holds one address entry for an order: the address, contact details, store id, nickname, order id
 * and the billing flags. Callers fill it through setters and toJson turns it into a JSON request
 * body. SavedAddressResponse parses its list entries into this same type, so the field names also
 * serve as response keys.
 */
package com.nornenix.flagship.android.application.nativebasket.model.address;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.google.gson.Gson;

import java.io.Serializable;

public class AddAddressRequest implements Serializable {

	private Address address;

	private String addressId;

	private Boolean billingAddressPresent;

	/**
	 * A primitive int defaults to 0, so it is written to JSON even when never set, unlike the
	 * Boolean and String fields, which can stay null.
	 */
	private int bootsStoreId;

	private ContactDetails contactDetails;

	private String nickName;

	private String orderId;

	private Boolean sameShippingAndBillingAddress;

	public Address getAddress() {
		return address;
	}

	public String getAddressId() {
		return addressId;
	}

	public Boolean getBillingAddressPresent() {
		return billingAddressPresent;
	}

	public int getBootsStoreId() {
		return bootsStoreId;
	}

	public ContactDetails getContactDetails() {
		return contactDetails;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOrderId() {
		return orderId;
	}

	public Boolean getSameShippingAndBillingAddress() {
		return sameShippingAndBillingAddress;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setBillingAddressPresent(Boolean billingAddressPresent) {
		this.billingAddressPresent = billingAddressPresent;
	}

	public void setBootsStoreId(int bootsStoreId) {
		this.bootsStoreId = bootsStoreId;
	}

	public void setContactDetails(ContactDetails contactDetails) {
		this.contactDetails = contactDetails;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSameShippingAndBillingAddress(Boolean sameShippingAndBillingAddress) {
		this.sameShippingAndBillingAddress = sameShippingAndBillingAddress;
	}

	/**
	 * Builds a new Gson on each call, and default Gson drops null fields. With only orderId set to
	 * "A1", the output holds just orderId "A1" and the store id 0.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

}
