/*
 * Holds the settings for a PayPal Payfast payment and passes them between Android components as a
 * Parcelable. The three constructor values are fixed, while nonce and deviceData are assigned
 * later and travel with them. writeToParcel and the Parcel constructor must keep the same field
 * order, and equals and hashCode cover all five values.
 */
package com.zentero.mobile.connect.payment.braintree

import android.os.Parcel
import android.os.Parcelable

import com.zentero.mobile.connect.payment.BrandConfig

/**
 * Defines the Paypal Payfast brand config.
 *
 * @property hasUserLocationConsent Whether the user consents to location data collection.
 * Default is set to false.
 * @param appLinkReturnUrl app link return URL.
 * @property enableAppSwitch Whether app switch is enabled. Default is set to true.
 * @property nonce Payment method nonce.
 * @property deviceData Device data.
 */

class PaypalPayfastConfig constructor(
    val hasUserLocationConsent: Boolean = false,
    val enableAppSwitch: Boolean = true,
    val appLinkReturnUrl: String
) : BrandConfig {

    /**
     * Null until assigned. It is part of equals and hashCode, so changing it after the object is
     * stored in a hash-based collection breaks lookups.
     */
    var nonce: String? = null

    var deviceData: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them: two flag bytes, then the URL,
     * nonce and device data. A null URL becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    ) {
        nonce = parcel.readString()
        deviceData = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaypalPayfastConfig) return false
        return hasUserLocationConsent == other.hasUserLocationConsent &&
                enableAppSwitch == other.enableAppSwitch &&
                appLinkReturnUrl == other.appLinkReturnUrl &&
                nonce == other.nonce &&
                deviceData == other.deviceData
    }

    override fun hashCode(): Int {
        var result = hasUserLocationConsent.hashCode()
        result = 31 * result + enableAppSwitch.hashCode()
        result = 31 * result + appLinkReturnUrl.hashCode()
        // A null nonce or device data adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (deviceData?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(if (hasUserLocationConsent) 1 else 0)
        dest.writeByte(if (enableAppSwitch) 1 else 0)
        dest.writeString(appLinkReturnUrl)
        dest.writeString(nonce)
        dest.writeString(deviceData)
    }

    override fun getPaymentBrand(): String = "PAYPAL_PAYFAST"

    companion object CREATOR : Parcelable.Creator<PaypalPayfastConfig> {
        override fun createFromParcel(parcel: Parcel): PaypalPayfastConfig {
            return PaypalPayfastConfig(parcel)
        }

        override fun newArray(size: Int): Array<PaypalPayfastConfig?> {
            return arrayOfNulls(size)
        }
    }
}
