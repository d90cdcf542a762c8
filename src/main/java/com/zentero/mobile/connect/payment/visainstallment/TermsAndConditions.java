/*
 * Immutable value holding one terms-and-conditions entry: an optional url, text and language code
 * plus an int version. Instances come from the Builder, which collects values through chained
 * setters and hands itself to the constructor, or from a Parcel through CREATOR. writeToParcel and
 * the Parcel constructor share one field order. Equality and hashing cover all four fields.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The Visa Installment Plan Terms and Conditions descriptor.
 */
@Keep
public class TermsAndConditions implements Parcelable {

    public static final Creator<TermsAndConditions> CREATOR = new Creator<TermsAndConditions>() {
        @Override
        public TermsAndConditions createFromParcel(Parcel source) {
            return new TermsAndConditions(source);
        }

        @Override
        public TermsAndConditions[] newArray(int size) {
            return new TermsAndConditions[size];
        }
    };

    @Nullable
    private final String url;
    private final int version;
    @Nullable
    private final String text;
    @Nullable
    private final String languageCode;

    /**
     * Mutable collector; every setter returns the same Builder so calls can be chained, and build
     * may be called more than once, each time making a new object from the current values. Unset
     * strings stay null and an unset version stays 0.
     */
    public static class Builder {
        private String url;
        private int version;
        private String text;
        private String languageCode;

        public Builder() {
        }

        public TermsAndConditions build() {
            return new TermsAndConditions(this);
        }

        public Builder setLanguageCode(@Nullable final String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setText(@Nullable final String text) {
            this.text = text;
            return this;
        }

        public Builder setUrl(@Nullable final String url) {
            this.url = url;
            return this;
        }

        public Builder setVersion(final int version) {
            this.version = version;
            return this;
        }
    }

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not affect
     * an object already built.
     */
    public TermsAndConditions(@NonNull final TermsAndConditions.Builder builder) {
        url = builder.url;
        version = builder.version;
        text = builder.text;
        languageCode = builder.languageCode;
    }

    /**
     * Reads url, version, text and languageCode in the order writeToParcel writes them; the int
     * must be read with readInt at the second position or the strings after it come out wrong.
     */
    public TermsAndConditions(Parcel in) {
        url = in.readString();
        version = in.readInt();
        text = in.readString();
        languageCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TermsAndConditions that = (TermsAndConditions) o;
        // The int version is compared first with ==, then the nullable strings through
        // Objects.equals, which treats two nulls as equal.
        return version == that.version &&
                Objects.equals(url, that.url) &&
                Objects.equals(text, that.text) &&
                Objects.equals(languageCode, that.languageCode);
    }

    @Nullable
    public String getLanguageCode() {
        return languageCode;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, version, text, languageCode);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.version);
        dest.writeString(this.text);
        dest.writeString(this.languageCode);
    }
}
