/*
 * Holds the display fields of a saved payment card and carries them between Android components as
 * a Parcelable. writeToParcel flattens the four fields and CREATOR rebuilds them, so the read
 * order in createFromParcel must match the write order field for field.
 */
package com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What a saved payment card shows of itself: its last four digits, its expiry and its holder.
 */
public class SavedCardDetails implements Parcelable, Serializable {

	public static final Creator<SavedCardDetails> CREATOR = new Creator<SavedCardDetails>() {
		@Override
		public SavedCardDetails createFromParcel(Parcel in) {
			// Builds through the no-argument constructor and assigns the private fields directly,
			// which the nested anonymous Creator is allowed to do.
			SavedCardDetails details = new SavedCardDetails();
			details.last4Digits = in.readString();
			details.expiryMonth = in.readInt();
			details.expiryYear = in.readInt();
			details.holder = in.readString();
			return details;
		}

		@Override
		public SavedCardDetails[] newArray(int size) {
			return new SavedCardDetails[size];
		}
	};

	private String last4Digits;
	private int expiryMonth;
	private int expiryYear;
	private String holder;

	public String getLast4Digits() {
		return last4Digits;
	}

	public void setLast4Digits(String last4Digits) {
		this.last4Digits = last4Digits;
	}

	public int getExpiryMonth() {
		return expiryMonth;
	}

	public void setExpiryMonth(int expiryMonth) {
		this.expiryMonth = expiryMonth;
	}

	public int getExpiryYear() {
		return expiryYear;
	}

	public void setExpiryYear(int expiryYear) {
		this.expiryYear = expiryYear;
	}

	public String getHolder() {
		return holder;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// String, int, int, String: changing this sequence without changing createFromParcel would
		// read values into the wrong fields.
		dest.writeString(last4Digits);
		dest.writeInt(expiryMonth);
		dest.writeInt(expiryYear);
		dest.writeString(holder);
	}
}
