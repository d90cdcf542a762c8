/*
 * Lists the identification document types, each with the display name the UI shows.
 * getValueFromDisplayName maps a name back to its constant and throws PaymentException for unknown
 * text. A parcel stores only the ordinal, and CREATOR reads it back through values(), so
 * reordering the constants changes what stored data decodes to.
 */
package com.zentero.mobile.connect.checkout.meta

import android.os.Parcel
import android.os.Parcelable
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException

enum class IdentificationDocType(val displayName: String) : Parcelable {
    ID_CARD("ID Card"),
    PASSPORT("Passport"),
    TAXSTATEMENT("Tax Statement");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is written, not the name; for example PASSPORT is written as 1.
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmStatic
        fun getValueFromDisplayName(displayName: String): IdentificationDocType {
            // Matching is exact and case-sensitive, so "passport" throws.
            return when (displayName) {
                "ID Card" -> ID_CARD
                "Passport" -> PASSPORT
                "Tax Statement" -> TAXSTATEMENT
                else -> throw PaymentException(PaymentError.getPayToError("Unknown IdentificationDocType display name: $displayName"))
            }
        }
        @JvmField
        val CREATOR: Parcelable.Creator<IdentificationDocType> = object : Parcelable.Creator<IdentificationDocType> {
            override fun createFromParcel(source: Parcel): IdentificationDocType {
                // An int outside 0 to 2 makes the array access throw.
                return values()[source.readInt()]
            }

            override fun newArray(size: Int): Array<IdentificationDocType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
