package com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A payment card that the shopper saved with the payment provider: the registration (token) that
 * pays with it, its brand and the brand's image, and what it shows of itself. The card picker
 * hands the chosen one back to checkout as a Parcelable.
 */
public class SavedCardItem implements Parcelable, Serializable {

	public static final Creator<SavedCardItem> CREATOR = new Creator<SavedCardItem>() {
		@Override
		public SavedCardItem createFromParcel(Parcel in) {
			SavedCardItem item = new SavedCardItem();
			item.registrationId = in.readString();
			item.paymentBrand = in.readString();
			item.brandUrl = in.readString();
			item.savedCardDetails = in.readParcelable(SavedCardDetails.class.getClassLoader());
			return item;
		}

		@Override
		public SavedCardItem[] newArray(int size) {
			return new SavedCardItem[size];
		}
	};

	private String registrationId;
	private String paymentBrand;
	private String brandUrl;
	private SavedCardDetails savedCardDetails;

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public String getPaymentBrand() {
		return paymentBrand;
	}

	public void setPaymentBrand(String paymentBrand) {
		this.paymentBrand = paymentBrand;
	}

	public String getBrandUrl() {
		return brandUrl;
	}

	public void setBrandUrl(String brandUrl) {
		this.brandUrl = brandUrl;
	}

	public SavedCardDetails getSavedCardDetails() {
		return savedCardDetails;
	}

	public void setSavedCardDetails(SavedCardDetails savedCardDetails) {
		this.savedCardDetails = savedCardDetails;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(registrationId);
		dest.writeString(paymentBrand);
		dest.writeString(brandUrl);
		dest.writeParcelable(savedCardDetails, flags);
	}
}
