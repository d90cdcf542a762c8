/*
 * Response listing the addresses saved for an order, each parsed into an AddAddressRequest. Gson
 * also fills any fields declared in CheckoutBaseResponseModel, because it reads superclass fields
 * too.
 */
package com.nornenix.flagship.android.application.nativebasket.model.address;

import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class SavedAddressResponse extends CheckoutBaseResponseModel implements Serializable {

	private List<AddAddressRequest> orderAddresses;

	public List<AddAddressRequest> getOrderAddresses() {
		return orderAddresses;
	}

	public void setOrderAddresses(List<AddAddressRequest> orderAddresses) {
		this.orderAddresses = orderAddresses;
	}
}
