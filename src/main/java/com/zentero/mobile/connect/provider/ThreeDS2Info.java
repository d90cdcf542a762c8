/*
 * Carries the 3-D Secure 2 state of a transaction: the authentication status and response given at
 * construction, plus optional protocol, directory-server and callback values set afterwards
 * through setters. It travels between screens as a Parcelable. The parcel holds the status as its
 * enum ordinal, followed by nine strings in a fixed order that the parcel constructor reads back.
 * Equality compares every field, while the hash uses only five of them.
 */
package com.zentero.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The 3-D Secure 2 data of a transaction, as the transaction response gives it.
 */
public class ThreeDS2Info implements Parcelable {

    /**
     * The authentication state; each status but AUTH_PARAMS_REQUIRED stands for a transStatus
     * letter of the 3-D Secure 2 response.
     */
    public enum AuthStatus {
        AUTHENTICATED("Y"),
        NOT_AUTHENTICATED("N"),
        UNAVAILABLE("U"),
        ATTEMPTED("A"),
        CHALLENGE_REQUIRED("C"),
        DECOUPLED("D"),
        REJECTED("R"),
        INFORMATIONAL("I"),
        /**
         * Has no letter, so a lookup by letter never returns it directly; it is only the fallback
         * for unknown letters.
         */
        AUTH_PARAMS_REQUIRED(null);

        @Nullable
        private final String transStatus;

        AuthStatus(@Nullable String transStatus) {
            this.transStatus = transStatus;
        }

        /** An unknown letter means the authentication parameters are still needed. */
        @NonNull
        public static AuthStatus convertToAuthStatus(@NonNull String transStatus) {
            for (AuthStatus status : values()) {
                // Matching ignores case, so "y" and "Y" both give AUTHENTICATED. equalsIgnoreCase
                // on the null letter of AUTH_PARAMS_REQUIRED returns false, so an unmatched letter
                // such as "X" falls through to the return below.
                if (transStatus.equalsIgnoreCase(status.transStatus)) {
                    return status;
                }
            }
            return AUTH_PARAMS_REQUIRED;
        }
    }

    public static final Creator<ThreeDS2Info> CREATOR = new Creator<ThreeDS2Info>() {
        @Override
        public ThreeDS2Info createFromParcel(Parcel in) {
            return new ThreeDS2Info(in);
        }

        @Override
        public ThreeDS2Info[] newArray(int size) {
            return new ThreeDS2Info[size];
        }
    };

    @NonNull
    private final AuthStatus authStatus;
    @Nullable
    private final String authResponse;
    /**
     * These fields stay null until their setters are called, and a null string written to the
     * parcel reads back as null.
     */
    private String protocolVersion;
    private String cardHolderInfo;
    private String threeDSFlow;
    private String brand;
    private String callbackUrl;
    private String dsRefId;
    private String dsCert;
    private String dsRootCa;

    /**
     * The status is required; the response may be null, and the other values are added later
     * through the setters.
     */
    public ThreeDS2Info(@NonNull AuthStatus authStatus, @Nullable String authResponse) {
        this.authStatus = authStatus;
        this.authResponse = authResponse;
    }

    protected ThreeDS2Info(Parcel in) {
        // The ordinal maps back through values(), so this works only while the enum constants keep
        // the order they had when the parcel was written.
        authStatus = AuthStatus.values()[in.readInt()];
        authResponse = in.readString();
        protocolVersion = in.readString();
        cardHolderInfo = in.readString();
        threeDSFlow = in.readString();
        brand = in.readString();
        callbackUrl = in.readString();
        dsRefId = in.readString();
        dsCert = in.readString();
        dsRootCa = in.readString();
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setCardHolderInfo(String cardHolderInfo) {
        this.cardHolderInfo = cardHolderInfo;
    }

    public void setThreeDSFlow(String threeDSFlow) {
        this.threeDSFlow = threeDSFlow;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setDsRefId(String dsRefId) {
        this.dsRefId = dsRefId;
    }

    public void setDsCert(String dsCert) {
        this.dsCert = dsCert;
    }

    public void setDsRootCa(String dsRootCa) {
        this.dsRootCa = dsRootCa;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the parcel constructor exactly; adding a field in only one
        // of the two places would shift every later string.
        dest.writeInt(authStatus.ordinal());
        dest.writeString(authResponse);
        dest.writeString(protocolVersion);
        dest.writeString(cardHolderInfo);
        dest.writeString(threeDSFlow);
        dest.writeString(brand);
        dest.writeString(callbackUrl);
        dest.writeString(dsRefId);
        dest.writeString(dsCert);
        dest.writeString(dsRootCa);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreeDS2Info)) return false;
        ThreeDS2Info that = (ThreeDS2Info) o;
        return authStatus == that.authStatus && Objects.equals(authResponse, that.authResponse)
                && Objects.equals(protocolVersion, that.protocolVersion)
                && Objects.equals(cardHolderInfo, that.cardHolderInfo)
                && Objects.equals(threeDSFlow, that.threeDSFlow) && Objects.equals(brand, that.brand)
                && Objects.equals(callbackUrl, that.callbackUrl) && Objects.equals(dsRefId, that.dsRefId)
                && Objects.equals(dsCert, that.dsCert) && Objects.equals(dsRootCa, that.dsRootCa);
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields that equals compares, so equal objects still get equal
        // hashes.
        return Objects.hash(authStatus, authResponse, protocolVersion, brand, callbackUrl);
    }
}
