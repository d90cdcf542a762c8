/*
 * Describes one installment plan offer: ids, name, type, installment count and frequency, a list
 * of TermsAndConditions and a CostInfo. Values arrive through the Builder's chained setters or
 * from a Parcel, and fields are final, though the terms list is shared by reference. Parcelling
 * nests the other types: the terms list goes through TermsAndConditions.CREATOR and costInfo
 * through writeParcelable, so both must stay Parcelable. equals and hashCode cover all eight
 * fields, and VisaInstallmentPlansData relies on them when comparing its offer lists.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * The Visa Plan descriptor.
 */
@Keep
public class VisaPlan implements Parcelable {
    public static final Creator<VisaPlan> CREATOR = new Creator<VisaPlan>() {
        @Override
        public VisaPlan createFromParcel(Parcel source) {
            return new VisaPlan(source);
        }

        @Override
        public VisaPlan[] newArray(int size) {
            return new VisaPlan[size];
        }
    };

    @Nullable
    private final String vPlanID;
    @Nullable
    private final String name;
    @Nullable
    private final String type;
    private final int numberOfInstallments;
    @Nullable
    private final String installmentFrequency;
    @Nullable
    private final List<TermsAndConditions> termsAndConditions;
    @Nullable
    private final CostInfo costInfo;
    @Nullable
    private final String vPlanIDRef;

    /**
     * Holds values until build; unset strings, list and cost info stay null and
     * numberOfInstallments stays 0, and each build call copies the current values into a new
     * VisaPlan.
     */
    public static class Builder {
        private String vPlanID;
        private String name;
        private String type;
        private int numberOfInstallments;
        private String installmentFrequency;
        private List<TermsAndConditions> termsAndConditions;
        private CostInfo costInfo;
        private String vPlanIDRef;

        public Builder() {
        }

        public VisaPlan build() {
            return new VisaPlan(this);
        }

        public Builder setCostInfo(@Nullable final CostInfo costInfo) {
            this.costInfo = costInfo;
            return this;
        }

        public Builder setInstallmentFrequency(@Nullable final String installmentFrequency) {
            this.installmentFrequency = installmentFrequency;
            return this;
        }

        public Builder setName(@Nullable final String name) {
            this.name = name;
            return this;
        }

        public Builder setNumberOfInstallments(final int numberOfInstallments) {
            this.numberOfInstallments = numberOfInstallments;
            return this;
        }

        public Builder setTermsAndConditions(@Nullable final List<TermsAndConditions> termsAndConditions) {
            this.termsAndConditions = termsAndConditions;
            return this;
        }

        public Builder setType(@Nullable final String type) {
            this.type = type;
            return this;
        }

        public Builder setvPlanID(@Nullable final String vPlanID) {
            this.vPlanID = vPlanID;
            return this;
        }

        public Builder setvPlanIDRef(@Nullable final String vPlanIDRef) {
            this.vPlanIDRef = vPlanIDRef;
            return this;
        }
    }

    /**
     * Fields are copied one by one from the builder, with the terms list and costInfo kept as the
     * same references the builder holds.
     */
    public VisaPlan(@NonNull final Builder builder) {
        vPlanID = builder.vPlanID;
        name = builder.name;
        type = builder.type;
        numberOfInstallments = builder.numberOfInstallments;
        installmentFrequency = builder.installmentFrequency;
        termsAndConditions = builder.termsAndConditions;
        costInfo = builder.costInfo;
        vPlanIDRef = builder.vPlanIDRef;
    }

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them; the int, the typed
     * list and the parcelable sit in the middle, so any change to one side must be made to the
     * other.
     */
    public VisaPlan(Parcel in) {
        vPlanID = in.readString();
        name = in.readString();
        type = in.readString();
        numberOfInstallments = in.readInt();
        installmentFrequency = in.readString();
        termsAndConditions = in.createTypedArrayList(TermsAndConditions.CREATOR);
        // readParcelable uses the class loader of CostInfo to find the concrete class recorded by
        // writeParcelable, and returns null when a null was written.
        costInfo = in.readParcelable(CostInfo.class.getClassLoader());
        vPlanIDRef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VisaPlan visaPlan = (VisaPlan) o;
        // The int count is compared first, then each nullable field through Objects.equals; the
        // terms list compares element by element using TermsAndConditions.equals.
        return numberOfInstallments == visaPlan.numberOfInstallments &&
                Objects.equals(vPlanID, visaPlan.vPlanID) &&
                Objects.equals(name, visaPlan.name) &&
                Objects.equals(type, visaPlan.type) &&
                Objects.equals(installmentFrequency, visaPlan.installmentFrequency) &&
                Objects.equals(termsAndConditions, visaPlan.termsAndConditions) &&
                Objects.equals(costInfo, visaPlan.costInfo) &&
                Objects.equals(vPlanIDRef, visaPlan.vPlanIDRef);
    }

    @Nullable
    public CostInfo getCostInfo() {
        return costInfo;
    }

    @Nullable
    public String getInstallmentFrequency() {
        return installmentFrequency;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    @Nullable
    public List<TermsAndConditions> getTermsAndConditions() {
        return termsAndConditions;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getvPlanID() {
        return vPlanID;
    }

    @Nullable
    public String getvPlanIDRef() {
        return vPlanIDRef;
    }

    @Override
    public int hashCode() {
        return Objects.hash(vPlanID, name, type, numberOfInstallments, installmentFrequency,
                termsAndConditions, costInfo, vPlanIDRef);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.vPlanID);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeInt(this.numberOfInstallments);
        dest.writeString(this.installmentFrequency);
        // A null terms list is written as a marker that createTypedArrayList reads back as null,
        // so null and empty lists stay distinct across parcelling.
        dest.writeTypedList(termsAndConditions);
        // flags is passed on so the nested object is written with the same flags as this one.
        dest.writeParcelable(costInfo, flags);
        dest.writeString(this.vPlanIDRef);
    }
}
