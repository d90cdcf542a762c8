/*
 * Carries the data for picking a local store for an order. It has the same address, contact,
 * nickname, order, store id and billing-flag fields as AddAddressRequest, without addressId, plus
 * the search's starting coordinates and the chosen StoreModel. It can be passed whole as a
 * Serializable object or flattened by toJson, which writes the StoreModel and its LocationModel
 * out as nested JSON objects.
 */
package com.nornenix.flagship.android.application.nativebasket.model.address;

import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.google.gson.Gson;

import java.io.Serializable;

public class LocalStoreInformationModel implements Serializable {

	private Address address;

	private Boolean billingAddressPresent;

	private int bootsStoreId;

	private ContactDetails contactDetails;

	private String nickName;

	private String orderId;

	private Boolean sameShippingAndBillingAddress;

	/**
	 * Primitive doubles default to 0.0, so an unset starting point is written as latitude 0.0 and
	 * longitude 0.0 instead of being left out of the JSON.
	 */
	private double sourceLatitude;

	private double sourceLongitude;

	/**
	 * Java serialization of this object walks into the store model, so every type reachable from
	 * it must also be Serializable, or writing the object fails.
	 */
	private StoreModel storeModel;

	public Address getAddress() {
		return address;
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

	public double getSourceLatitude() {
		return sourceLatitude;
	}

	public double getSourceLongitude() {
		return sourceLongitude;
	}

	public StoreModel getStoreModel() {
		return storeModel;
	}

	public void setAddress(Address address) {
		this.address = address;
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

	public void setSourceLatitude(double sourceLatitude) {
		this.sourceLatitude = sourceLatitude;
	}

	public void setSourceLongitude(double sourceLongitude) {
		this.sourceLongitude = sourceLongitude;
	}

	public void setStoreModel(StoreModel storeModel) {
		this.storeModel = storeModel;
	}

	public String toJson() {
		return new Gson().toJson(this);
	}

}
