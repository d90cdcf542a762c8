/*
 * Static getters read typed extras from an Intent or Bundle under fixed or caller-supplied keys,
 * and other helpers build empty package-query flags, resolve a content provider by authority and
 * start a one-result geocoding lookup. Each method is one platform call with no shared state, so
 * they can run in any order. The typed getters use the overloads that take a target class, which
 * exist only on newer platform levels, so callers must check the running version first.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Messenger;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ;
import com.nornenix.flagship.android.application.nativebasket.model.address.SavedAddressResponse;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaypalPaymentSetupResponse;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.Transaction;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentExtras {
    /**
     * Returns null when the intent carries no extra under "billing_address".
     */
    public static Serializable getBillingAddress(Intent intent) {
        return intent.getSerializableExtra("billing_address", BillingAddress.class);
    }

    public static Serializable getShippingDetails(Intent intent) {
        return intent.getSerializableExtra("shippingDetails", ShippingDetails.class);
    }

    /**
     * Parcelable extras come back as Object, so callers cast to the card model themselves.
     */
    public static Object getSavedCard(Intent intent) {
        return intent.getParcelableExtra("card", SavedCardItem.class);
    }

    /**
     * Reads from a Bundle rather than an Intent, with a fully qualified string as the lookup key.
     */
    public static Object getCheckoutTransaction(Bundle bundle) {
        return bundle.getParcelable("com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION", Transaction.class);
    }

    public static Object getCashAppPayTransaction(Intent intent) {
        return intent.getParcelableExtra("com.zentero.mobile.connect.payment.processor.cashapppay.transaction", Transaction.class);
    }

    public static Object getCashAppPayError(Intent intent) {
        return intent.getParcelableExtra("com.zentero.mobile.connect.payment.processor.cashapppay.error", PaymentError.class);
    }

    /**
     * Wraps 0L, meaning no optional flags, in the typed flags object that newer query overloads
     * such as resolveAppMarketProvider expect.
     */
    public static PackageManager.ComponentInfoFlags getDefaultComponentInfoFlags() {
        PackageManager.ComponentInfoFlags of;
        of = PackageManager.ComponentInfoFlags.of(0L);
        return of;
    }

    /**
     * Looks up the provider registered under one fixed authority; the platform returns null when
     * no installed app declares it, so callers must handle a null ProviderInfo.
     */
    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        ProviderInfo resolveContentProvider;
        resolveContentProvider = packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
        return resolveContentProvider;
    }

    /**
     * Package-query counterpart of the component flags helper: 0L asks for no extra package-info
     * fields.
     */
    public static PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        PackageManager.PackageInfoFlags of;
        of = PackageManager.PackageInfoFlags.of(0L);
        return of;
    }

    /**
     * Requests at most one address match for the place name; results arrive later through the
     * listener instead of being returned here.
     */
    public static void getFromLocationName(Geocoder geocoder, String str, Geocoder.GeocodeListener geocodeListener) {
        geocoder.getFromLocationName(str, 1, geocodeListener);
    }

    public static Object getAvailablePaymentMethod(Intent intent) {
        return intent.getParcelableExtra("result", AvailablePaymentMethod.class);
    }

    public static Serializable getSavedAddressResponse(Intent intent) {
        return intent.getSerializableExtra("KEY_SavedAddressResponse", SavedAddressResponse.class);
    }

    /**
     * Object.class accepts any Parcelable stored under the caller's key, so the caller supplies
     * both the key and the later type check.
     */
    public static Object getParcelableByKey(Intent intent, String str) {
        return intent.getParcelableExtra(str, Object.class);
    }

    public static Object getTransactionByKey(Intent intent, String str) {
        return intent.getParcelableExtra(str, Transaction.class);
    }

    public static Serializable getSelectedCountry(Intent intent) {
        return intent.getSerializableExtra("selected_country_name", Country.class);
    }

    public static Object getPaypalPaymentSetupResponse(Intent intent) {
        return intent.getParcelableExtra("paypalPaymentSetupResponse", PaypalPaymentSetupResponse.class);
    }

    public static Object getPaymentCards(Intent intent) {
        return intent.getParcelableExtra("paymentCards", ArrayList.class);
    }

    public static Object getPaymentErrorByKey(Intent intent, String str) {
        return intent.getParcelableExtra(str, PaymentError.class);
    }

    /**
     * A Messenger read from the intent lets the receiving side send Messages back to the handler
     * that created it.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getTimer(Intent intent) {
        return intent.getParcelableExtra("BTT_TIMER", Timer.class);
    }

    /**
     * Serializable getters return the Serializable type, so callers still cast to the store model.
     */
    public static Serializable getStoreAddress(Intent intent) {
        return intent.getSerializableExtra("Key.Selected.Store.Address", StoreModel.class);
    }

    public static Serializable getFaqArticle(Intent intent) {
        return intent.getSerializableExtra("faq_article", ArticleFAQ.class);
    }
}
