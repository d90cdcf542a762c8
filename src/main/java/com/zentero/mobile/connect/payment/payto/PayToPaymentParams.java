/*
 * Builds PayTo payment parameters from one payer identifier, which the constructor validates, and
 * turns that identifier into request fields. The constructor picks the identifier by a fixed
 * precedence: mobile number first, then account number with BSB, then email. It checks only the
 * chosen one against its pattern and throws PaymentException if that check fails or if no
 * identifier is usable. getParamsForRequest repeats the same precedence, so the validated
 * identifier is the one sent. The four strings also travel through a Parcel, where the write order
 * and the read order must match.
 */
package com.zentero.mobile.connect.payment.payto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class PayToPaymentParams extends PaymentParams implements Parcelable {

    /**
     * pattern of a valid email
     */
    public static final Pattern emailPattern = Pattern.compile("^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$");
    /**
     * pattern of a valid bsb
     */
    private static final Pattern bsbPattern = Pattern.compile("^\\d{6}$");
    /**
     * pattern of a valid mobile number
     */
    private static final Pattern mobileNumberPattern = Pattern.compile("^\\+61\\d+$");
    /**
     * pattern of a valid account number
     */
    private static final Pattern accountNumberPattern = Pattern.compile("^[0-9].*");
    public static final Creator<PayToPaymentParams> CREATOR = new Creator<PayToPaymentParams>() {
        @Override
        public PayToPaymentParams createFromParcel(Parcel in) {
            return new PayToPaymentParams(in);
        }

        @Override
        public PayToPaymentParams[] newArray(int size) {
            return new PayToPaymentParams[size];
        }
    };
    private final String mobileNumber;
    private final String accountNumber;
    private final String bsb;
    private final String email;

    /**
     * Creates instance of {@link PayToPaymentParams}. Please note that you must use one of: mobile number, email or combination of bsb + account number.
     *
     * @param checkoutId   The id of the prepared checkout.
     * @param mobileNumber for example: "+61..."
     * @param accountNumber Account number
     * @param bsb BSB number
     * @param email Email address
     */
    public PayToPaymentParams(@NonNull String checkoutId,
                              @Nullable String mobileNumber,
                              @Nullable String accountNumber,
                              @Nullable String bsb,
                              @Nullable String email)
            throws PaymentException {

        super(checkoutId, "PAYTO");

        // A non-null mobile number wins even if other fields are set, and those other values are
        // then stored without any check. For example, mobile "+61400000000" with email "x"
        // succeeds and keeps "x".
        if (mobileNumber != null) {
            if (!mobileNumberPattern.matcher(mobileNumber).matches()) {
                // mobile number is invalid
                throw new PaymentException(PaymentError.getPayToError(
                        "Mobile number is not valid."));
            }
        } else if (accountNumber != null && bsb != null) {
            // This branch is reached only when the mobile number is null and both account number
            // and BSB are non-null. A BSB without an account number, or the reverse, falls through
            // to the email branch.
            if (!accountNumberPattern.matcher(accountNumber).matches()) {
                // account number is invalid
                throw new PaymentException(PaymentError.getPayToError(
                        "Account number is not valid."));
            }
            // The account number is checked before the BSB, so when both are invalid the error
            // reports the account number.
            if (!bsbPattern.matcher(bsb).matches()) {
                // bsb is invalid
                throw new PaymentException(PaymentError.getPayToError(
                        "BSB number is not valid."));
            }
        } else if (email != null) {
            if (!emailPattern.matcher(email).matches()) {
                throw new PaymentException(PaymentError.getPayToError(
                        "Email is not valid."));
            }
        } else {
            // This branch is reached when every input is null, or when only one of account number
            // and BSB is given and there is no email.
            throw new PaymentException(PaymentError.getPayToError(
                    "No valid input provided."));
        }
        // Fields are assigned only after validation passes, so a thrown exception never leaves a
        // partly filled instance.
        this.mobileNumber = mobileNumber;
        this.accountNumber = accountNumber;
        this.bsb = bsb;
        this.email = email;
    }

    /**
     * Reads in the same order writeToParcel writes, after the superclass has read its own part.
     * Changing either order would shift every value.
     */
    public PayToPaymentParams(Parcel in) {
        super(in);
        mobileNumber = in.readString();
        accountNumber = in.readString();
        bsb = in.readString();
        email = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal, and the superclass call compares the
        // inherited state before the four PayTo fields.
        if (!(o instanceof PayToPaymentParams)) return false;
        if (!super.equals(o)) return false;
        PayToPaymentParams that = (PayToPaymentParams) o;
        return Objects.equals(mobileNumber, that.getMobileNumber())
                && Objects.equals(accountNumber, that.getAccountNumber())
                && Objects.equals(bsb, that.getBsb())
                && Objects.equals(email, that.getEmail());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getAccountNumber() {
        return accountNumber;
    }

    @Nullable
    public String getBsb() {
        return bsb;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    @NonNull
    public Map<String, String> getParamsForRequest() {
        Map<String, String> result = super.getParamsForRequest();

        // Uses the constructor's precedence, so only one identifier is sent. Mobile and email
        // share the PAYTO.ID key and differ only in PAYTO.ID_TYPE, while the account path sends
        // the BSB and ACCOUNT_NUMBER keys instead.
        if (mobileNumber != null) {
            result.put("customParameters[PAYTO.ID]", mobileNumber);
            result.put("customParameters[PAYTO.ID_TYPE]", "mobile");
        } else if (accountNumber != null && bsb != null) {
            result.put("customParameters[BSB]", bsb);
            result.put("customParameters[ACCOUNT_NUMBER]", accountNumber);
        } else if (email != null) {
            result.put("customParameters[PAYTO.ID]", email);
            result.put("customParameters[PAYTO.ID_TYPE]", "email");
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Chains with a multiplier of 31 over the same fields equals compares, using 0 for null,
        // so equal objects get equal hashes.
        result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        result = 31 * result + (bsb != null ? bsb.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Superclass data goes first, so the Parcel constructor can read it back with super(in)
        // before the four strings.
        super.writeToParcel(dest, flags);
        dest.writeString(mobileNumber);
        dest.writeString(accountNumber);
        dest.writeString(bsb);
        dest.writeString(email);
    }
}
