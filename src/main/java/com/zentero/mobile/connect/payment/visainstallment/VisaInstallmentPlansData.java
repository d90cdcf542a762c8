/*
 * Groups a list of VisaPlan offers under an optional id, built through the chained-setter Builder
 * or rebuilt from a Parcel. The offer list is parcelled as a typed list using VisaPlan.CREATOR, so
 * each plan, including its nested terms, is written and restored by VisaPlan's own parcel methods.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * The Visa Installment Plans data model.
 */
public class VisaInstallmentPlansData implements Parcelable {

    public static final Creator<VisaInstallmentPlansData> CREATOR = new Creator<VisaInstallmentPlansData>() {
        @Override
        public VisaInstallmentPlansData createFromParcel(Parcel source) {
            return new VisaInstallmentPlansData(source);
        }

        @Override
        public VisaInstallmentPlansData[] newArray(int size) {
            return new VisaInstallmentPlansData[size];
        }
    };

    private final List<VisaPlan> installmentOffers;
    private final String id;

    public static class Builder {
        private List<VisaPlan> installmentOffers;
        private String id;

        public Builder() {
        }

        /**
         * Each call makes a new object that shares the builder's list reference.
         */
        public VisaInstallmentPlansData build() {
            return new VisaInstallmentPlansData(this);
        }

        public Builder setId(@Nullable final String id) {
            this.id = id;
            return this;
        }

        public Builder setInstallmentOffers(@Nullable final List<VisaPlan> installmentOffers) {
            this.installmentOffers = installmentOffers;
            return this;
        }
    }

    public VisaInstallmentPlansData(@NonNull final Builder builder) {
        // The list is stored as given, not copied, so later changes the caller makes to that list
        // show through getInstallmentOffers; a null list stays null.
        installmentOffers = builder.installmentOffers;
        id = builder.id;
    }

    public VisaInstallmentPlansData(Parcel in) {
        // Reads the list first and the id second, mirroring writeToParcel; a list written as null
        // comes back as null rather than empty.
        installmentOffers = in.createTypedArrayList(VisaPlan.CREATOR);
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VisaInstallmentPlansData that = (VisaInstallmentPlansData) o;
        // List equality is element by element in order, so it relies on VisaPlan.equals.
        return Objects.equals(installmentOffers, that.installmentOffers) && Objects.equals(id, that.id);
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public List<VisaPlan> getInstallmentOffers() {
        return installmentOffers;
    }

    @Override
    public int hashCode() {
        return Objects.hash(installmentOffers, id);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Written in the format that createTypedArrayList reads back
        dest.writeTypedList(installmentOffers);
        dest.writeString(id);
    }
}
