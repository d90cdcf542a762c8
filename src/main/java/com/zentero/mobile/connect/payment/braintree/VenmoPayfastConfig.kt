/*
 * Holds the settings for a Venmo Payfast payment and passes them between Android components as a
 * Parcelable. The public constructor sets only the return URL. The two address-collection flags
 * have private setters and are assigned only when rebuilding from a Parcel, so a freshly built
 * instance reports both as false. nonce and deviceData are assigned later, and all five values
 * feed equals and hashCode.
 */
package com.zentero.mobile.connect.payment.braintree

import android.os.Parcel
import android.os.Parcelable

import com.zentero.mobile.connect.payment.BrandConfig

/**
 * Defines the Venmo Payfast brand config.
 *
 * @param appLinkReturnUrl app link return URL.
 * @property collectCustomerShippingAddress Whether the customer shipping address is collected.
 * @property collectCustomerBillingAddress Whether the customer billing address is collected.
 * @property nonce Payment method nonce.
 * @property deviceData Device data.
 */

class VenmoPayfastConfig constructor(
    val appLinkReturnUrl: String
) : BrandConfig {

    /**
     * Stays false unless the object is restored from a Parcel that carried a nonzero byte here.
     */
    var collectCustomerShippingAddress: Boolean = false
        private set

    var collectCustomerBillingAddress: Boolean = false
        private set

    var nonce: String? = null

    var deviceData: String? = null

    /**
     * Field order differs from the PayPal config and mirrors writeToParcel here: the URL first,
     * then the two flag bytes, then nonce and device data. A null URL becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    ) {
        collectCustomerShippingAddress = parcel.readByte() != 0.toByte()
        collectCustomerBillingAddress = parcel.readByte() != 0.toByte()
        nonce = parcel.readString()
        deviceData = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenmoPayfastConfig) return false
        return appLinkReturnUrl == other.appLinkReturnUrl &&
                collectCustomerShippingAddress == other.collectCustomerShippingAddress &&
                collectCustomerBillingAddress == other.collectCustomerBillingAddress &&
                nonce == other.nonce &&
                deviceData == other.deviceData
    }

    override fun hashCode(): Int {
        var result = appLinkReturnUrl.hashCode()
        result = 31 * result + collectCustomerShippingAddress.hashCode()
        result = 31 * result + collectCustomerBillingAddress.hashCode()
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (deviceData?.hashCode() ?: 0)
        return result
    }

    /**
     * Any change to this write order must be matched in the Parcel constructor, or values are read
     * into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appLinkReturnUrl)
        dest.writeByte(if (collectCustomerShippingAddress) 1 else 0)
        dest.writeByte(if (collectCustomerBillingAddress) 1 else 0)
        dest.writeString(nonce)
        dest.writeString(deviceData)
    }

    override fun getPaymentBrand(): String = "VENMO_PAYFAST"

    companion object CREATOR : Parcelable.Creator<VenmoPayfastConfig> {
        override fun createFromParcel(parcel: Parcel): VenmoPayfastConfig {
            return VenmoPayfastConfig(parcel)
        }

        override fun newArray(size: Int): Array<VenmoPayfastConfig?> {
            return arrayOfNulls(size)
        }
    }
}
