/*
 * Lists the PayID types a PayTo payer can choose from, each with the display name shown in the UI.
 * getValueFromDisplayName maps a name back to its constant, and unknown text throws
 * PaymentException. A parcel carries only the ordinal, so the order of the constants defines the
 * parcelled form.
 */
package com.zentero.mobile.connect.checkout.meta

import android.os.Parcel
import android.os.Parcelable
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException

enum class PayToPayIdType(val displayName: String) : Parcelable {
    MOBILE("Mobile"),
    ACCOUNT_NUMBER("Account Number"),
    EMAIL("Email");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ordinal follows declaration order, so ACCOUNT_NUMBER is written as 1 and EMAIL as 2.
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmStatic
        fun getValueFromDisplayName(displayName: String): PayToPayIdType {
            // Only exact display names match; "email" throws.
            return when (displayName) {
                "Mobile" -> MOBILE
                "Account Number" -> ACCOUNT_NUMBER
                "Email" -> EMAIL
                else -> throw PaymentException(PaymentError.getPayToError("Unknown PayToPayIdType display name: $displayName"))
            }
        }
        @JvmField
        val CREATOR: Parcelable.Creator<PayToPayIdType> = object : Parcelable.Creator<PayToPayIdType> {
            override fun createFromParcel(source: Parcel): PayToPayIdType {
                // Reads the ordinal written by writeToParcel; a value outside 0 to 2 throws.
                return values()[source.readInt()]
            }

            override fun newArray(size: Int): Array<PayToPayIdType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
