package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A payment method that the checkout offers: its name, whether it may be chosen now, and the
 * message that tells why not. It travels between the payment screens as a Parcelable.
 */
public class AvailablePaymentMethod implements Parcelable, Serializable {

	public static final Creator<AvailablePaymentMethod> CREATOR = new Creator<AvailablePaymentMethod>() {
		@Override
		public AvailablePaymentMethod createFromParcel(Parcel in) {
			AvailablePaymentMethod method = new AvailablePaymentMethod();
			method.name = in.readString();
			method.enabled = in.readInt() != 0;
			method.errorMessage = in.readString();
			return method;
		}

		@Override
		public AvailablePaymentMethod[] newArray(int size) {
			return new AvailablePaymentMethod[size];
		}
	};

	private String name;

	private boolean enabled;

	private String errorMessage;

	public String getName() {
		return name;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(enabled ? 1 : 0);
		dest.writeString(errorMessage);
	}
}
