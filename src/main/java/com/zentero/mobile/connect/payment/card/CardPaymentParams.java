package com.zentero.mobile.connect.payment.card;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Pays with a card that the shopper typed in. The constructor refuses a number that fails the
 * Luhn check, a month outside 01-12, a year that is not four digits and a CVV that is not three
 * or four digits. With tokenization enabled the server also stores the card for later payments.
 */
public class CardPaymentParams extends PaymentParams {

    public static final Creator<CardPaymentParams> CREATOR = new Creator<CardPaymentParams>() {
        @Override
        public CardPaymentParams createFromParcel(Parcel in) {
            return new CardPaymentParams(in);
        }

        @Override
        public CardPaymentParams[] newArray(int size) {
            return new CardPaymentParams[size];
        }
    };

    private static final Pattern NUMBER = Pattern.compile("^\\d{12,19}$");
    private static final Pattern MONTH = Pattern.compile("^(0[1-9]|1[0-2])$");
    private static final Pattern YEAR = Pattern.compile("^\\d{4}$");
    private static final Pattern CVV = Pattern.compile("^\\d{3,4}$");
    private static final Pattern HOLDER = Pattern.compile("^(?=.*\\p{L})[\\p{L} .'\\-]+$");

    @NonNull
    private final String number;
    @Nullable
    private final String holder;
    @NonNull
    private final String expiryMonth;
    @NonNull
    private final String expiryYear;
    @NonNull
    private final String cvv;
    private boolean tokenizationEnabled;

    public CardPaymentParams(@NonNull String checkoutId, @Nullable String paymentBrand, @NonNull String number,
                             @Nullable String holder, @NonNull String expiryMonth, @NonNull String expiryYear,
                             @NonNull String cvv) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (number == null || !NUMBER.matcher(number).matches() || !passesLuhn(number)) {
            throw invalid("Card number is not valid.");
        }
        if (expiryMonth == null || !MONTH.matcher(expiryMonth).matches()
                || expiryYear == null || !YEAR.matcher(expiryYear).matches()) {
            throw invalid("Card expiry date is not valid.");
        }
        if (cvv == null || !CVV.matcher(cvv).matches()) {
            throw invalid("Card CVV is not valid.");
        }
        this.number = number;
        this.holder = holder;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    protected CardPaymentParams(Parcel in) {
        super(in);
        number = in.readString();
        holder = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        cvv = in.readString();
        tokenizationEnabled = in.readInt() == 1;
    }

    private static PaymentException invalid(String message) {
        return new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID, message));
    }

    /** From the right, every second digit is doubled (less 9 above 9); the sum must end in 0. */
    static boolean passesLuhn(@NonNull String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The rule the constructor applies to a number: 12-19 digits, and, when asked, the Luhn check. */
    public static boolean isNumberValid(@Nullable String number, boolean luhnCheck) {
        return number != null && NUMBER.matcher(number).matches() && (!luhnCheck || passesLuhn(number));
    }

    /** The rule the constructor applies to a CVV: three or four digits. */
    public static boolean isCvvValid(@Nullable String cvv) {
        return cvv != null && CVV.matcher(cvv).matches();
    }

    /**
     * A card is expired once its expiry month ("MM") of its year ("yyyy") has ended; a month or year
     * that the constructor would refuse counts as expired.
     */
    public static boolean isCardExpired(@Nullable String expiryMonth, @Nullable String expiryYear) {
        if (expiryMonth == null || !MONTH.matcher(expiryMonth).matches()
                || expiryYear == null || !YEAR.matcher(expiryYear).matches()) {
            return true;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = Integer.parseInt(expiryYear);
        int month = Integer.parseInt(expiryMonth);
        int currentYear = now.get(java.util.Calendar.YEAR);
        int currentMonth = now.get(java.util.Calendar.MONTH) + 1;
        return year < currentYear || (year == currentYear && month < currentMonth);
    }

    /** A holder name is valid once it has at least one letter and only letters, spaces, dots, apostrophes and hyphens. */
    public static boolean isHolderValid(@Nullable String holder) {
        return holder != null && HOLDER.matcher(holder.trim()).matches();
    }

    public boolean isTokenizationEnabled() {
        return tokenizationEnabled;
    }

    public void setTokenizationEnabled(boolean tokenizationEnabled) {
        this.tokenizationEnabled = tokenizationEnabled;
    }

    @NonNull
    @Override
    public Map<String, String> getParamsForRequest() {
        Map<String, String> params = super.getParamsForRequest();
        params.put("card.number", number);
        if (holder != null) {
            params.put("card.holder", holder);
        }
        params.put("card.expiryMonth", expiryMonth);
        params.put("card.expiryYear", expiryYear);
        params.put("card.cvv", cvv);
        if (tokenizationEnabled) {
            params.put("createRegistration", "true");
        }
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(number);
        dest.writeString(holder);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(cvv);
        dest.writeInt(tokenizationEnabled ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CardPaymentParams that = (CardPaymentParams) o;
        return tokenizationEnabled == that.tokenizationEnabled && number.equals(that.number)
                && Objects.equals(holder, that.holder) && expiryMonth.equals(that.expiryMonth)
                && expiryYear.equals(that.expiryYear) && cvv.equals(that.cvv);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), number, expiryMonth, expiryYear, tokenizationEnabled);
    }
}
