/*
 * Turns IAB TCF vendor-list JSON and stored consent into a saved active vendor list and TC string
 * encoder input, and also answers many unrelated listener callbacks. parseVendorList filters
 * vendors by version, then applyPublisherRestrictions and updateActiveVendorList (override rules,
 * then applyToggleStates) reshape them before they are stored. buildTcString later reads that list
 * back through getActiveVendorList, getVendorIds and getMaxVendorId. Each instance fixes an
 * integer kind and a delegate whose type depends on it: onError, onCancel and onResponse branch on
 * kind, while other methods just cast delegate, so calling one on a helper of another kind throws.
 * Companion fields are shared process-wide.
 */
package app.login.listeners

import app.callbacks.k
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callback.BasketCallback
import app.callbacks3.JsonCallback
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.SessionAuthorizingPresentationType
import com.adobe.marketing.mobile.assurance.internal.u_2
import com.adobe.marketing.mobile.assurance.internal.w
import com.nornenix.flagship.android.app.ui.home.activity.FavouriteNative
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.DolbyVisionCodec
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.AdobeTargetRedesign
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.AllFAQResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R.string
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelpFaqController
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.h0_2
import com.google.android.exoplayer2.RunnableTask
import com.google.android.exoplayer2.video.m
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.fragment.p_2
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.belritra.datacapture.barcode.internal.module.ui.NativeBarcodeCaptureOverlay
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlayStyle
import com.belritra.datacapture.barcode.ui.overlay.NativeBarcodeCaptureOverlayStyle
import com.belritra.datacapture.core.internal.module.source.d0_2
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.urbanairship.json.JsonException
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity
import com.calberel.android.cui.location.OnLocationResultListener
import com.calberel.mobile.android.storelocator.R
import callback.ResponseCallback
import app.home2.MomentumMapHomeFragment
import app.tasks.DataCaptureController
import barcode.bridge.BarcodeCaptureWrapper
import io.mockk.impl.instantiation.h_2
import java.io.IOException
import java.io.Serializable
import java.io.UTFDataFormatException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Stack
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import com.nornenix.flagship.android.app.AppComponent2
import com.onetrust.otpublishers.headless.gpp.templates.ContextModule
import dagger.hilt.android.internal.managers.ComponentSupplier
import modules.framework.base.core.AppConfig

/**
 * Multi-purpose listener and IAB/TCF helper; [kind] selects which behaviour of a shared callback applies
 * and [delegate] holds the object that behaviour works on.
 */
class OneTrustIabHelper : d0_2, BasketCallback, ResponseCallback, JsonCallback, h0_2, m,
    OnApplyWindowInsetsListener, SearchView.OnQueryTextListener, AuthenticationTokensProvider,
    OnLocationResultListener, ComponentSupplier {
    /**
     * Set once by each constructor and never changed. onError, onCancel and onResponse branch on
     * it, and it decides what delegate holds: for example 2 a WeakReference, 3 an orchestrator, 16
     * a WeakHashMap, and 18 a cache directory.
     */
    @JvmField
    val kind: Int

    /**
     * The object the current kind works on. Every method casts it to the type it expects, so it
     * must match the kind chosen at construction. finishMoreMenu and getFallbackInstance leave it
     * null, and after that any cast to a non-null type fails.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Kind-0 helper created on first use by getInstance. Its delegate is the HashSet that the
         * single-argument kind constructor gives every kind it does not list, and finishActivities
         * iterates that set.
         */
        @JvmField
        var instance: OneTrustIabHelper? = null

        /**
         * Kind-20 helper created on first use by getFallbackInstance. It is built through the
         * two-argument constructor, so it carries no delegate.
         */
        @JvmField
        var fallbackInstance: OneTrustIabHelper? = null

        /**
         * The selected bottom navigation tab: starts at 0 and changes through selectIndex (also
         * called as setSelectedIndex) or a direct write of 1, home.
         */
        @JvmField
        var selectedIndex = 0

        /**
         * Value handed out by readCachedValue; it is cleared there while cacheStale is set.
         */
        @JvmField
        var cachedValue: String? = null

        /**
         * Read only by readCachedValue, and nothing there resets it.
         */
        @JvmField
        var cacheStale = false

        /**
         * Adds the vendor's id to at most one list. When a_2.j holds for vendorId (getVendorIds
         * passes its legalType here), a consent of 1 puts the parsed id into vendorsConsent.
         * Otherwise the id goes to vendorsLegInt when legIntStatus is 1, or when the vendor has no
         * purposes and no legIntPurposes, has at least one special purpose, and
         * isLegIntLegalBasisAllowed is true. Because && binds tighter than ||, that second test is
         * one group. Example: legIntStatus -1, purposes [], legIntPurposes [], specialPurposes
         * [1], allowed true gives a legInt entry. A non-numeric vendorIdStr throws
         * NumberFormatException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun sortVendorIntoList(vendorId: String?, vendorsConsent: JSONArray, vendorsLegInt: JSONArray, sdkVendor: JSONObject, vendorIdStr: String, isLegIntLegalBasisAllowed: Boolean) {
            if (com.onetrust.otpublishers.headless.Internal.a_2.j(vendorId)) {
                if (sdkVendor.getInt("consent") == 1) {
                    vendorsConsent.put(vendorIdStr.toInt())
                }
            } else if (sdkVendor.getInt("legIntStatus") == 1 || sdkVendor.getJSONArray("purposes").length() == 0
                && sdkVendor.getJSONArray("legIntPurposes").length() == 0
                && sdkVendor.getJSONArray("specialPurposes").length() > 0 && isLegIntLegalBasisAllowed) {
                vendorsLegInt.put(vendorIdStr.toInt())
            }
        }

        /**
         * Passes the title to OTLogger.c, then one "key: value" string per top-level key. A
         * JSONException for one key goes to the exoplayer a_2.r helper and the loop moves on to
         * the next key. An object with no keys produces only the title.
         */
        @JvmStatic
        fun logIabObject(title: String?, iabObject: JSONObject) {
            OTLogger.c("IABHelper", 4, title)
            val keys = iabObject.names()
            if (keys != null) {
                for (j in 0 until keys.length()) {
                    try {
                        val key = keys.getString(j)
                        OTLogger.c("IABHelper", 4, key + ": " + iabObject.getString(key))
                    } catch (e2: JSONException) {
                        com.google.android.exoplayer2.audio.a_2.r("error while logging IAB encoder details : ", e2, "IABHelper", 5)
                    }
                }
            }
        }

        /**
         * Copies every SubGroups entry whose IsIabPurpose is true into both maps as CustomGroupId
         * to Type, so a caller can keep one map for the whole category and one for subgroups only.
         * A category without SubGroups leaves both maps unchanged. An entry lacking IsIabPurpose,
         * CustomGroupId or Type throws JSONException to the caller. A repeated id overwrites the
         * earlier Type.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun collectIabSubGroups(activePurposes: HashMap<String, String>, categoryObject: JSONObject, idsToType: HashMap<String, String>) {
            if (!categoryObject.has("SubGroups")) {
                return
            }
            val subGroupsArray = categoryObject.getJSONArray("SubGroups")
            for (k in 0 until subGroupsArray.length()) {
                val subGroup = subGroupsArray.getJSONObject(k)
                if (subGroup.getBoolean("IsIabPurpose")) {
                    activePurposes[subGroup.getString("CustomGroupId")] = subGroup.getString("Type")
                    idsToType[subGroup.getString("CustomGroupId")] = subGroup.getString("Type")
                }
            }
        }

        /**
         * json maps a purpose id to an object of vendorId to restriction type. Type 1 appends the
         * purpose id to that vendor's purposes and type 2 to its legIntPurposes, each only when
         * the vendor is in vendors, already has that array, and does not list the id yet. Other
         * types are skipped. Example: {"3": {"8": 1}} with vendor 8 having purposes [1,2] gives
         * [1,2,"3"]. The id is appended as a string, which containsInt still matches because
         * JSONArray.getInt parses numeric strings. An empty json changes nothing.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyPublisherRestrictions(json: JSONObject, vendors: JSONObject) {
            if (json.length() > 0) {
                OTLogger.c("IABHelper", 3, "domain id contains publisher restriction.")
                val restrictions = json.names()
                if (restrictions != null) {
                    for (j in 0 until restrictions.length()) {
                        val purposeId = restrictions.getString(j)
                        val vendorsEntry = json.getJSONObject(purposeId)
                        if (vendorsEntry.length() == 0) {
                            continue
                        }
                        val vendorIds = vendorsEntry.names()
                        if (vendorIds != null) {
                            for (vId in 0 until vendorIds.length()) {
                                val id = vendorIds.getString(vId)
                                when (vendorsEntry.getInt(id)) {
                                    1 -> {
                                        if (vendors.has(id)) {
                                            val vendor = vendors.getJSONObject(id)
                                            if (vendor.has("purposes")) {
                                                val purposes = vendor.getJSONArray("purposes")
                                                val included = containsInt(purposes, purposeId.toInt())
                                                if (!included) {
                                                    purposes.put(purposeId)
                                                    vendor.put("purposes", purposes)
                                                    vendors.put(id, vendor)
                                                }
                                            }
                                        }
                                    }
                                    2 -> {
                                        if (vendors.has(id)) {
                                            val vendor = vendors.getJSONObject(id)
                                            if (vendor.has("legIntPurposes")) {
                                                val legIntPurposes = vendor.getJSONArray("legIntPurposes")
                                                val included = containsInt(legIntPurposes, purposeId.toInt())
                                                if (!included) {
                                                    legIntPurposes.put(purposeId)
                                                    vendor.put("legIntPurposes", legIntPurposes)
                                                    vendors.put(id, vendor)
                                                }
                                            }
                                        }
                                    }
                                    else -> continue
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Linear scan that compares id with each element read through getInt. A non-numeric
         * element throws JSONException.
         */
        private fun containsInt(jsonArray: JSONArray, id: Int): Boolean {
            for (i in 0 until jsonArray.length()) {
                if (id == jsonArray.getInt(i)) {
                    return true
                }
            }
            return false
        }

        /**
         * Writes consent and legIntStatus into every vendor of globalVendorList, the active list
         * being built, while savedStateArray holds the previously saved active list. Without saved
         * state, consent starts at 1 for "opt-out" and 0 otherwise, and becomes -1 when purposes
         * is empty or an override's consent flag is false. legIntStatus is 1 when legitimate
         * interest is permitted for the vendor and legIntPurposes is non-empty, else -1.
         * isLegIntLegalBasisAllowed false stores -1 whatever was derived. Example: no override, no
         * saved state, key "opt-in", purposes [1], legIntPurposes [] gives consent 0 and
         * legIntStatus -1.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyToggleStates(globalVendorList: JSONObject, savedStateArray: JSONObject, overriddenVendors: JSONObject, vendorLegalTypeKey: String, isLegIntLegalBasisAllowed: Boolean) {
            OTLogger.c("IABHelper", 4, "saved vendors$savedStateArray")
            OTLogger.c("IABHelper", 4, "overridden vendors$overriddenVendors")
            for (i in 0 until globalVendorList.length()) {
                val keys = globalVendorList.names() ?: return
                val vendorId = keys.get(i).toString()
                if (overriddenVendors.has(vendorId)) {
                    OTLogger.c("IABHelper", 3, "adding toggle status ")
                    var index: Int
                    var legIntStatus: Int
                    if (!savedStateArray.has(vendorId)) {
                        // Example for an overridden vendor without saved state: key "opt-out",
                        // override consent true, purposes [2,7] gives 1. The same vendor with
                        // override consent false, or with purposes [], gives -1.
                        index = if (vendorLegalTypeKey == "opt-out") 1 else 0
                        if (!overriddenVendors.getJSONObject(vendorId).getBoolean("consent")
                            || globalVendorList.getJSONObject(vendorId).getJSONArray("purposes").length() <= 0) {
                            index = -1
                        }
                        if (!overriddenVendors.getJSONObject(vendorId).getBoolean("legInt")
                            || globalVendorList.getJSONObject(vendorId).getJSONArray("legIntPurposes").length() <= 0) {
                            legIntStatus = -1
                        } else {
                            legIntStatus = 1
                        }
                    } else {
                        // With saved state, the saved consent is taken as it is, even for a vendor
                        // that now has no purposes. Only the override's consent flag can force -1.
                        index = if (overriddenVendors.getJSONObject(vendorId).getBoolean("consent"))
                        { savedStateArray.getJSONObject(vendorId).getInt("consent") }
                        else {
                            -1
                        }
                        if (!overriddenVendors.getJSONObject(vendorId).getBoolean("legInt")) {
                            legIntStatus = -1
                        } else {
                            legIntStatus = savedStateArray.getJSONObject(vendorId).getInt("legIntStatus")
                            // A saved -1 is not final. It becomes 1 when the override allows
                            // legInt and legIntPurposes is now non-empty, so a vendor that later
                            // lists legitimate-interest purposes regains status 1.
                            if (-1 == legIntStatus) {
                                if (!overriddenVendors.getJSONObject(vendorId).getBoolean("legInt")
                                    || globalVendorList.getJSONObject(vendorId).getJSONArray("legIntPurposes").length() <= 0) {
                                    legIntStatus = -1
                                } else {
                                    legIntStatus = 1
                                }
                            }
                        }
                    }
                    globalVendorList.getJSONObject(vendorId).put("consent", index)

                    // The per-vendor status is computed even when legitimate interest is not
                    // allowed, but only -1 is stored then.
                    if (isLegIntLegalBasisAllowed) {
                        globalVendorList.getJSONObject(vendorId).put("legIntStatus", legIntStatus)
                    } else {
                        globalVendorList.getJSONObject(vendorId).put("legIntStatus", -1)
                    }
                }
                // Vendors with no override follow the same defaults. Consent and legIntStatus are
                // each taken from saved state only when that key exists in the saved object.
                if (!overriddenVendors.has(vendorId)) {
                    var index = if (vendorLegalTypeKey == "opt-out") 1 else 0
                    var legIntStatus: Int
                    if (!savedStateArray.has(vendorId)) {
                        if (globalVendorList.getJSONObject(vendorId).getJSONArray("purposes").length() <= 0) {
                            index = -1
                        }
                        if (globalVendorList.getJSONObject(vendorId).getJSONArray("legIntPurposes").length() <= 0) {
                            legIntStatus = -1
                        } else {
                            legIntStatus = 1
                        }
                    } else {
                        // Example under "opt-out": a saved {"consent": 0} with purposes [1] keeps
                        // 0. A saved object without consent falls back to 1, or to -1 when
                        // purposes is empty.
                        if (savedStateArray.getJSONObject(vendorId).has("consent")) {
                            index = savedStateArray.getJSONObject(vendorId).getInt("consent")
                        } else if (globalVendorList.getJSONObject(vendorId).getJSONArray("purposes").length() <= 0) {
                            index = -1
                        }
                        if (savedStateArray.getJSONObject(vendorId).has("legIntStatus")) {
                            legIntStatus = savedStateArray.getJSONObject(vendorId).getInt("legIntStatus")
                            if (-1 == legIntStatus) {
                                if (globalVendorList.getJSONObject(vendorId).getJSONArray("legIntPurposes").length() <= 0) {
                                    legIntStatus = -1
                                } else {
                                    legIntStatus = 1
                                }
                            }
                        } else if (globalVendorList.getJSONObject(vendorId).getJSONArray("legIntPurposes").length() <= 0) {
                            legIntStatus = -1
                        } else {
                            legIntStatus = 1
                        }
                    }
                    globalVendorList.getJSONObject(vendorId).put("consent", index)

                    if (isLegIntLegalBasisAllowed) {
                        globalVendorList.getJSONObject(vendorId).put("legIntStatus", legIntStatus)
                    } else {
                        globalVendorList.getJSONObject(vendorId).put("legIntStatus", -1)
                    }
                }
            }
        }

        /**
         * Returns the piece after the first "_": "abc_12" gives "12" and "a_b_c" gives "b". Input
         * with no "_" returns "". A null input throws inside the try and also returns "". "abc_"
         * splits to a single element because trailing empties are dropped, so index 1 throws, is
         * caught, and gives "".
         */
        @JvmStatic
        fun getIabGroupId(purposeId: String?): String {
            try {
                if (purposeId!!.contains("_")) {
                    return Pattern.compile("_").split(purposeId)[1]
                }
            } catch (e: Exception) {
                com.google.android.exoplayer2.audio.a_2.n(6, "error while getting the iab group id ", "IABHelper", e)
            }
            return ""
        }

        /**
         * Collects every key whose int value is non-zero, converted to Int, in the order names()
         * gives: {"1":1,"2":0,"7":1} gives [1,7]. The first key that is non-numeric or holds a
         * non-int value throws, is caught, and ends the loop, so ids found before it are still
         * returned. An empty object gives [].
         */
        @JvmStatic
        fun getLegIntIds(iabPurposeLegitimateInterestObject: JSONObject): JSONArray {
            val legIntArray = JSONArray()
            try {
                for (i in 0 until iabPurposeLegitimateInterestObject.length()) {
                    if (iabPurposeLegitimateInterestObject.getInt(iabPurposeLegitimateInterestObject.names().get(i).toString()) != 0) {
                        legIntArray.put(iabPurposeLegitimateInterestObject.names().get(i).toString().toInt())
                    }
                }
            } catch (e: Exception) {
                com.google.android.exoplayer2.audio.a_2.n(6, "error in getting legInt ids : ", "IABHelper", e)
            }
            OTLogger.c("IABHelper", 3, "legInt consent $legIntArray")
            return legIntArray
        }

        /**
         * Same non-zero filter as getLegIntIds, applied to the special feature opt-in map.
         * buildTcString stores the result as SpecialFeatureOptins.
         */
        @JvmStatic
        fun getSpecialFeatureIds(specialFeatureOptInsObject: JSONObject): JSONArray {
            val specialFeatureArray = JSONArray()
            try {
                for (i in 0 until specialFeatureOptInsObject.length()) {
                    if (specialFeatureOptInsObject.getInt(specialFeatureOptInsObject.names().get(i).toString()) != 0) {
                        specialFeatureArray.put(specialFeatureOptInsObject.names().get(i).toString().toInt())
                    }
                }
            } catch (e: Exception) {
                com.google.android.exoplayer2.audio.a_2.n(6, "error in getting specialFeatureOptIns ids : ", "IABHelper", e)
            }
            OTLogger.c("IABHelper", 3, "specialFeatureOptIns consent $specialFeatureArray")
            return specialFeatureArray
        }

        /**
         * Returns the largest vendor id among the keys of the active vendor list. It returns 0
         * when a_2.j holds for the input or when the object has no keys. Example: keys "12", "755"
         * and "8" give 755. A string that is not a JSON object throws JSONException to the caller,
         * and a non-numeric key throws NumberFormatException, which is not caught here.
         * buildTcString stores the result as maxVendorIDFromVendorList.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getMaxVendorId(activeVendorList: String?): Int {
            OTLogger.c("IABHelper", 3, "active vendorList = $activeVendorList")
            if (com.onetrust.otpublishers.headless.Internal.a_2.j(activeVendorList)) {
                return 0
            }
            var maximumVendorId = 0
            val activeVendors = JSONObject(activeVendorList).names()
            if (activeVendors != null) {
                for (i in 0 until activeVendors.length()) {
                    val vendorId: Int = activeVendors.getString(i).toInt()
                    if (vendorId > maximumVendorId) {
                        maximumVendorId = vendorId
                    }
                }
            }
            OTLogger.c("IABHelper", 4, "maximumVendorId = $maximumVendorId")
            return maximumVendorId
        }

        /**
         * Defaults to "en", and only a non-null Language entry can change it. Its Culture is used
         * when a_2.j does not hold for it. A value longer than two characters that contains "-" is
         * cut to the part before the first "-" and lowercased: "FR-be" gives "fr". "de" stays
         * "de", and a bare "DE" is not lowercased. If Language is not an object, the error is
         * reported and Culture is then read from an empty object.
         */
        @JvmStatic
        fun getConsentLanguage(globalVendorListJson: JSONObject): String {
            var consentLang = JSONObject()
            var consentLanguage = "en"
            if (globalVendorListJson.has("Language") && !globalVendorListJson.isNull("Language")) {
                try {
                    consentLang = globalVendorListJson.getJSONObject("Language")
                } catch (e2: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.x("Error while getting lang, err", e2, "IABHelper", 6)
                }
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(consentLang.optString("Culture"))) {
                    consentLanguage = consentLang.optString("Culture")
                }
                if (consentLanguage.length > 2 && consentLanguage.contains("-")) {
                    consentLanguage = Pattern.compile("-").split(consentLanguage)[0].lowercase(Locale.ENGLISH)
                }
            }
            return consentLanguage
        }

        /**
         * The stale check runs only on read, and clearing does not reset cacheStale. While the
         * flag stays true, any value stored in cachedValue is dropped at the next read, and null
         * is returned.
         */
        @JvmStatic
        fun readCachedValue(): String? {
            if (cachedValue != null && cacheStale) {
                cachedValue = null
            }
            return cachedValue
        }

        @JvmName(name = "getInstance")
        @JvmStatic
        @Synchronized
        fun getInstance(): OneTrustIabHelper {
            if (instance == null) {
                instance = OneTrustIabHelper(0)
            }
            return instance!!
        }

        /**
         * Creates the kind-20 helper on the first call, with delegate set to null, and returns
         * that same helper afterwards.
         */
        @JvmName(name = "getFallbackInstance")
        @JvmStatic
        fun getFallbackInstance(): OneTrustIabHelper {
            if (fallbackInstance == null) {
                val helper = OneTrustIabHelper(20, false)
                helper.delegate = null
                fallbackInstance = helper
            }
            return fallbackInstance!!
        }

        /**
         * Refuses to pair a capture mode and a view from different capture contexts. When both
         * report a context and their native impls differ, it throws IllegalStateException with the
         * text lazyMessage builds; if either context is null, no check is made. Otherwise it
         * builds a kind-1 helper for the given style, registers that helper's native overlay
         * through view.c (the h_2 N call, then addOverlay on the native view), and appends the
         * helper to view.f.
         */
        @JvmName(name = "createBarcodeOverlay")
        @JvmStatic
        fun createBarcodeOverlay(mode: BarcodeCaptureWrapper, view: DataCaptureView, style: BarcodeCaptureOverlayStyle): OneTrustIabHelper {
            val lazyMessage = com.belritra.datacapture.barcode.ui.overlay.b.a
            val modeContext = mode.dataCaptureMode
            val viewContext = view.dataCaptureContext as DataCaptureController?
            if (modeContext != null && viewContext != null
                && (modeContext.adapter.impl as NativeDataCaptureContext) != (viewContext.adapter.impl as NativeDataCaptureContext)) {
                throw IllegalStateException(lazyMessage.invoke().toString())
            }
            val overlay = OneTrustIabHelper(mode, style)
            val overlayRegistry = view.c
            val nativeOverlay = (overlay.delegate as ht.a_2).c_4 as NativeDataCaptureOverlay
            (overlayRegistry.c as h_2).N(NativeDataCaptureOverlay::class, nativeOverlay, overlay)
            (overlayRegistry.b_2 as NativeDataCaptureView).addOverlay(nativeOverlay)
            view.f.add(overlay)
            return overlay
        }

        /**
         * Only 1 through 5 change selectedIndex. Zero, negatives and larger values keep the
         * current tab: selectIndex(3) followed by selectIndex(9) leaves 3.
         */
        @JvmStatic
        fun selectIndex(index: Int) {
            selectedIndex = when (index) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> selectedIndex
            }
        }

        /** The name most of the navigation code calls selectIndex by. */
        @JvmStatic
        fun setSelectedIndex(index: Int) = selectIndex(index)

        /**
         * Fills vendorCounts with one entry per IAB subgroup: the length of what
         * getVendorsByPurpose returns for that subgroup's type alone. It returns the count for the
         * whole category, using the category's own type plus every subgroup type. Stack categories
         * (IAB2_STACK, IAB2V2_STACK) and categories whose IsIabPurpose is false add no type of
         * their own. Example: a stack with IAB subgroups G1 and G2 writes counts for G1 and G2 and
         * returns the count for both types together. A non-stack category missing IsIabPurpose
         * throws inside the try and gives "".
         */
        @JvmStatic
        fun getVendorCountForCategory(sdk: OTPublishersHeadlessSDK, category: JSONObject, vendorCounts: JSONObject): String {
            val emptyCount = ""
            val purposeTypes = HashMap<String, String>()
            val subGroupTypes = HashMap<String, String>()
            val groupId = category.optString("CustomGroupId")
            try {
                if (!category.optString("Type").equals("IAB2_STACK", ignoreCase = true)
                    && !category.optString("Type").equals("IAB2V2_STACK", ignoreCase = true) && category.getBoolean("IsIabPurpose")) {
                    purposeTypes[groupId] = category.optString("Type", "")
                }
                collectIabSubGroups(purposeTypes, category, subGroupTypes)
                var vendorsForCategory: JSONObject? = null
                if (!subGroupTypes.isEmpty()) {
                    for (entry in subGroupTypes.entries) {
                        val singleType = HashMap<String, String>()
                        singleType[entry.key] = entry.value
                        val key = entry.key
                        val vendorsByPurpose: JSONObject? = if (!singleType.isEmpty()) {
                            sdk.otVendorUtils.getVendorsByPurpose(singleType, sdk.getVendorListUI("iab"))
                        } else {
                            null
                        }
                        // A subgroup whose lookup returns null is stored as "" rather than "0".
                        vendorCounts.put(key, if (vendorsByPurpose != null) vendorsByPurpose.length().toString() else "")
                    }
                }
                if (!purposeTypes.isEmpty()) {
                    vendorsForCategory = sdk.otVendorUtils.getVendorsByPurpose(purposeTypes, sdk.getVendorListUI("iab"))
                }
                // A category that contributes no IAB type at all never calls getVendorsByPurpose
                // and returns "".
                return if (vendorsForCategory != null) vendorsForCategory.length().toString() else emptyCount
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("error in parsing vendor list link on setCategoriesForVendorList, returning empty string.",
                    e, "IABHelper", 6)
                return ""
            }
        }

        /**
         * Rounds the current time down to a whole UTC day in epoch milliseconds. For example,
         * 90,000,000 ms (25 hours) minus 90,000,000 % 86,400,000 = 3,600,000 gives 86,400,000. The
         * rounded value is stored both as Date.toString text and as millis. buildTcString uses it
         * for both Created and LastUpdated.
         */
        @JvmStatic
        fun saveTcStringUpdatedDate(dataStore: com.adobe.marketing.mobile.analytics.internal.m): Date {
            val date = Date()
            val lastUpdatedTime = date.getTime() - (date.getTime() % 86400000L)
            val lastUpdated = Date(lastUpdatedTime)
            dataStore.i().edit().putString("OT_IAB_TCStr_LastUpdated", lastUpdated.toString())
                .putLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", lastUpdated.getTime()).apply()
            OTLogger.c("IABHelper", 3, "Tc string updating date timestamp = " + lastUpdated.getTime())
            return lastUpdated
        }

        /**
         * Same non-zero filter as getLegIntIds, applied to the consentable purposes map.
         * buildTcString stores the result as PurposesConsent.
         */
        @JvmStatic
        fun getPurposeIds(iabConsentablePurposesObject: JSONObject): JSONArray {
            val purposeArray = JSONArray()
            try {
                for (i in 0 until iabConsentablePurposesObject.length()) {
                    if (iabConsentablePurposesObject.getInt(iabConsentablePurposesObject.names().get(i).toString()) != 0) {
                        purposeArray.put(iabConsentablePurposesObject.names().get(i).toString().toInt())
                    }
                }
            } catch (e: Exception) {
                com.google.android.exoplayer2.audio.a_2.n(6, "error in getting purpose ids : ", "IABHelper", e)
            }
            OTLogger.c("IABHelper", 3, "purposes consent $purposeArray")
            return purposeArray
        }

        /**
         * Stores the given date unchanged, as text and as millis. buildTcString passes the
         * day-rounded date from saveTcStringUpdatedDate, so the created and updated stamps match.
         */
        @JvmStatic
        fun saveTcStringCreatedDate(dataStore: com.adobe.marketing.mobile.analytics.internal.m, nowInMilis: Date) {
            dataStore.i().edit().putString("OT_IAB_TCStr_Created", nowInMilis.toString())
                .putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", nowInMilis.getTime()).apply()
            OTLogger.c("IABHelper", 3, "Tc string Created date timestamp = " + nowInMilis.getTime())
        }

        /**
         * sdkVendors is the previously saved active list, which applyToggleStates reads as saved
         * state; activeVendors is edited in place. For each overridden vendor present in
         * activeVendors, active false removes it. Otherwise each id in disabledCP removes its
         * first match from purposes, and each id in disabledLIP removes its first match from
         * legIntPurposes. Overrides for vendors not in activeVendors are ignored. Both branches
         * apply toggle states, and the result is saved under OT_IAB_ACTIVE_VENDORLIST through
         * dataStore.i().
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun updateActiveVendorList(dataStore: com.adobe.marketing.mobile.analytics.internal.m, isLegIntLegalBasisAllowed: Boolean, sdkVendors: JSONObject, activeVendors: JSONObject, overriddenVendors: JSONObject, vendorLegalTypeKey: String) {
            val str: String
            if (overriddenVendors.length() > 0) {
                OTLogger.c("IABHelper", 3, "domain id contains overridden vendors")
                val overriddenIds = overriddenVendors.names()
                if (overriddenIds != null) {
                    for (j in 0 until overriddenIds.length()) {
                        var isActiveDisabledPurposesApplied: Boolean
                        val id = overriddenIds.getString(j)
                        if (activeVendors.has(id)) {
                            val vendor = overriddenVendors.getJSONObject(id)
                            if (!vendor.getBoolean("active")) {
                                activeVendors.remove(id)
                            } else {
                                val globalVendor = activeVendors.getJSONObject(id)
                                if (vendor.has("disabledCP") && globalVendor.has("purposes")) {
                                    val disabledVendor = vendor.getJSONArray("disabledCP")
                                    val vendorPurposes = globalVendor.getJSONArray("purposes")
                                    var isDisabledPurposesApplied = false
                                    var i = 0
                                    // Example: purposes [1,2,3,4] with disabledCP [2,4] ends as
                                    // [1,3]. disabledCP [9] removes nothing and leaves the flag
                                    // false.
                                    while (i < disabledVendor.length()) {
                                        val target: Int = disabledVendor.getInt(i)
                                        for (position in 0 until vendorPurposes.length()) {
                                            if (target == vendorPurposes.getInt(position)) {
                                                vendorPurposes.remove(position)
                                                isDisabledPurposesApplied = true
                                                break
                                            }
                                        }
                                        i++
                                    }
                                    isActiveDisabledPurposesApplied = isDisabledPurposesApplied
                                    if (isActiveDisabledPurposesApplied) {
                                        globalVendor.put("purposes", vendorPurposes)
                                    }
                                } else {
                                    isActiveDisabledPurposesApplied = false
                                }
                                var isActiveDisabledLIP = false
                                if (vendor.has("disabledLIP") && globalVendor.has("legIntPurposes")) {
                                    val disabledVendorLIP = vendor.getJSONArray("disabledLIP")
                                    val vendorLegIntPurposes = globalVendor.getJSONArray("legIntPurposes")
                                    for (i in 0 until disabledVendorLIP.length()) {
                                        val target: Int = disabledVendorLIP.getInt(i)
                                        for (position in 0 until vendorLegIntPurposes.length()) {
                                            if (target == vendorLegIntPurposes.getInt(position)) {
                                                vendorLegIntPurposes.remove(position)
                                                isActiveDisabledLIP = true
                                                break
                                            }
                                        }
                                    }
                                    if (isActiveDisabledLIP) {
                                        globalVendor.put("legIntPurposes", vendorLegIntPurposes)
                                    }
                                }
                                if (isActiveDisabledPurposesApplied || isActiveDisabledLIP) {
                                    activeVendors.put(id, globalVendor)
                                }
                            }
                        }
                    }
                    // Runs after every override has been applied, so removed vendors get no toggle
                    // state, and the trimmed purpose arrays decide which vendors get -1.
                    applyToggleStates(activeVendors, sdkVendors, overriddenVendors, vendorLegalTypeKey, isLegIntLegalBasisAllowed)
                }
                OTLogger.c("IABHelper", 4, "IAB TCF Active Vendor list, applied overridden  vendors rules : " + activeVendors.length() + " " + activeVendors)
                str = "IAB TCF Active Vendor list,  applied toggle state : " + activeVendors.length() + " " + activeVendors
            } else {
                OTLogger.c("IABHelper", 3, "domain id using global vendor list")
                applyToggleStates(
                    activeVendors,
                    sdkVendors,
                    overriddenVendors,
                    vendorLegalTypeKey,
                    isLegIntLegalBasisAllowed
                )
                str = "IAB TCF Active Vendor list : " + activeVendors.length() + " " + activeVendors.toString()
            }
            OTLogger.c("IABHelper", 4, str)
            dataStore.i().edit().putString("OT_IAB_ACTIVE_VENDORLIST", activeVendors.toString()).apply()
            // OT_IAB_DEFAULT_AVL is written through z3.a_2.c only when a_2.j holds for its current
            // value. parseVendorList sets that key to an empty string whenever it starts without
            // saved vendors.
            val defaultAVL = dataStore.i().getString("OT_IAB_DEFAULT_AVL", "")
            if (com.onetrust.otpublishers.headless.Internal.a_2.j(defaultAVL)) {
                z3.a_2.c(activeVendors, dataStore.i().edit(), "OT_IAB_DEFAULT_AVL")
            }
        }
    }

    /**
     * Leaves delegate null. getFallbackInstance builds kind 20 this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 18 keeps the context's cache directory. Any other kind stores a
     * com.adobe.marketing.mobile.analytics.internal.m built from the context and
     * "OTT_DEFAULT_USER", which is the type saveMultiProfileConsentSettings casts delegate to. A
     * null context throws at once for kind 18.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            18 -> context!!.cacheDir
            else -> com.adobe.marketing.mobile.analytics.internal.m(context, "OTT_DEFAULT_USER")
        }
    }

    /**
     * Stores whatever the caller passes. parseVendorList uses it with kind 12 and a Context, so
     * that buildTcString can cast delegate back to Context.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 2 holds the owner only through a WeakReference, so this listener alone does not keep
     * the owner reachable. c and d stop forwarding once the owner has been collected.
     */
    constructor(owner: cj.a_2) {
        kind = 2
        delegate = WeakReference(owner)
    }

    /**
     * Kind 1, for barcode overlays. Only FRAME is handled; any other style throws
     * NoWhenBranchMatchedException, so createBarcodeOverlay succeeds only for FRAME. The native
     * overlay is created on barcodeCapture.nativeCapture.b_2 and wrapped in ht.a_2 as the
     * delegate.
     */
    constructor(barcodeCapture: BarcodeCaptureWrapper, style: BarcodeCaptureOverlayStyle) {
        this.kind = 1
        val nativeObject = barcodeCapture.nativeCapture.b_2
        when (style) {
            BarcodeCaptureOverlayStyle.FRAME -> {
                val overlay: NativeBarcodeCaptureOverlay = NativeBarcodeCaptureOverlay.create(nativeObject, NativeBarcodeCaptureOverlayStyle.FRAME)
                this.delegate = ht.a_2(overlay)
                HashMap<Any, Any>()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    constructor(safeToString: io.mockk.impl.log.b) {
        // Kind 27 holds nothing: no method of this class reads a delegate for it.
        this.kind = 27
        ReentrantLock().newCondition()
        LinkedHashSet<Any>()
        LinkedHashMap<Any, Any>()
    }

    /**
     * Kind 16 gets a WeakHashMap for getBuffer, 25 an XmlPullParserFactory for f, 29 a Stack for
     * balance, and any other kind a HashSet (kind 24 included: no method reads its delegate).
     */
    constructor(kind: Int) {
        this.kind = kind
        this.delegate = when (kind) {
            16 -> WeakHashMap<Any, Any>()
            // If no factory can be obtained, the error is rethrown as RuntimeException, so
            // constructing kind 25 itself fails.
            25 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            29 -> Stack<Any>()
            else -> HashSet<Any>()
        }
    }

    /**
     * Kind 17. delegate is null when b.b("anchor") gives null; otherwise it is a vp.a_2 built from
     * that value's map. JsonException is declared to callers.
     */
    @Throws(JsonException::class)
    constructor(b: com.urbanairship.json.JsonMap) {
        kind = 17
        val anchor = b.b("anchor")?.optMap()
        delegate = if (anchor != null) vp.a_2(anchor) else null
    }

    /**
     * Kind 3 holds the orchestrator that startSession reads and calls.
     */
    constructor(orchestrator: w) {
        kind = 3
        delegate = orchestrator
    }

    /**
     * FAQ success path. delegate must be a CheckoutHelpFaqController whose categoryCallback is
     * set, or !! throws. With a list, it hides loading and runs refreshCheckout only if
     * shouldRefreshCheckout is set, clearing the flag first. It then opens the category-details
     * activity by class name, passing the list as an ArrayList extra. A null response or null list
     * sends the help_and_faq_search_error text to categoryCallback.onError with code 0.
     */
    override fun onSuccess(response: Any?) {
        val faqResponse = response as AllFAQResponse?
        val helper = delegate as CheckoutHelpFaqController
        if (faqResponse != null && faqResponse.faqList != null) {
            val callback = helper.categoryCallback!!
            val faqList: List<*> = faqResponse.faqList
            val activity = callback.activity
            activity.hideLoadingDialog()
            if (CheckoutLandingActivity.shouldRefreshCheckout) {
                CheckoutLandingActivity.shouldRefreshCheckout = false
                activity.refreshCheckout()
            }
            val intent = Intent()
            intent.putExtra("faq_category", "Terms and Conditions")
            intent.putExtra("showReturnToCheckout", true)
            intent.putExtra("termsAndConditionList", ArrayList(faqList))
            val detailsIntent = Intent(intent)
            detailsIntent.setComponent(ComponentName(activity,
                "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity"))
            activity.startActivity(detailsIntent)
        } else {
            val callback = helper.categoryCallback!!
            callback.onError(0, helper.activity.resources.getString(string.help_and_faq_search_error))
        }
    }

    /**
     * Empty: String results are ignored by this helper.
     */
    override fun onSuccess(result: String?) {}

    /**
     * delegate must be a Context, used to build an OTPublishersHeadlessSDK. Each group's count is
     * stored under its CustomGroupId after getVendorCountForCategory has added that group's
     * subgroup counts to the same object. A group that fails to parse is reported and skipped, and
     * the rest are still counted. activeIabVendorsCount is the length of the iab vendor list UI
     * when that list exists. The whole object is written under OT_VENDOR_COUNT_FOR_CATEGORIES in
     * the store held by iabData.b_2.
     */
    @Throws(JSONException::class)
    fun saveVendorCountForCategories(iabData: qo.a_2, groups: JSONArray) {
        val sdk = OTPublishersHeadlessSDK(delegate as Context)
        val vendorCounts = JSONObject()
        for (i in 0 until groups.length()) {
            try {
                val group = groups.getJSONObject(i)
                vendorCounts.put(group.getString("CustomGroupId"), getVendorCountForCategory(sdk, group, vendorCounts))
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("Error on parsing vendor count for categories : ", e,
                    "IAB2V2Flow", 6)
            }
        }
        val vendorListUI = sdk.getVendorListUI("iab")
        if (vendorListUI != null) {
            try {
                vendorCounts.put("activeIabVendorsCount", vendorListUI.length().toString())
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("Error on setting active vendors count : ", e, "IAB2V2Flow", 6)
            }
        }
        OTLogger.c("IAB2V2Flow", 3, "Setting vendorCountForCategoryString = $vendorCounts")
        z3.a_2.c(vendorCounts, (iabData.b_2 as com.adobe.marketing.mobile.analytics.internal.m).i().edit(),
            "OT_VENDOR_COUNT_FOR_CATEGORIES")
    }

    /**
     * delegate must be a Context. Vendor ids come from IABTCF_AddtlConsent in the default shared
     * preferences: the text after the last "~" is split on ".", so "2~7.12.35" gives 7, 12 and 35,
     * and a string without "~" is split whole. Each saved Google vendor whose object is non-empty
     * and whose consent is not -1 gets consent 1 if its id is in that list, else 0. Vendors at -1
     * keep it.
     */
    fun updateGoogleVendorConsents() {
        val noIds = arrayOf<String>()
        val context = delegate as Context
        val addtlConsent = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_AddtlConsent", "")
        // ids after the last "~" are the vendors the additional consent string grants
        val consentedIds: Array<String> = if (addtlConsent != null && !com.onetrust.otpublishers.headless.Internal.a_2.j(addtlConsent)) {
            Pattern.compile("\\.").split(addtlConsent.substring(addtlConsent.lastIndexOf("~") + 1))
        } else {
            noIds
        }
        if (consentedIds.size > 0) {
            val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            // When zr.m.a(context) holds, reads go to the object Preferences.b returns for
            // OT_ACTIVE_PROFILE_ID; otherwise they use the base OTT_DEFAULT_USER file.
            // getIabPurposeType, getIabConsentStatus, getActiveVendorList and getVendorIds repeat
            // this choice. The write below, parseVendorList and buildTcString make the choice with
            // nf.a_2.a on OT_ENABLE_MULTI_PROFILE instead.
            val preferences: SharedPreferences = if (zr.m.a(context)) {
                com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
            } else {
                sharedPreferences
            }
            val googleVendors: JSONObject? = try {
                val savedList = preferences.getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null)
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(savedList)) JSONObject(savedList) else null
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("error while getting culture data json on getActiveGoogleVendors, err: ",
                    e, "OneTrust", 6)
                null
            }
            if (googleVendors != null) {
                try {
                    for (i in 0 until googleVendors.length()) {
                        val vendorId = googleVendors.names().get(i).toString()
                        val vendor = googleVendors.getJSONObject(vendorId)
                        // The whole list is written back after each change, so if a later vendor
                        // lacks consent and the JSONException ends the loop, the vendors already
                        // updated stay saved.
                        if (vendor.length() > 0 && vendor.getInt("consent") != -1) {
                            vendor.put("consent", if (consentedIds.contains(vendorId)) 1 else 0)
                            googleVendors.put(vendorId, vendor)
                            val userPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                            val activePreferences: SharedPreferences = if (nf.a_2.a(context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                                    .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                                com.onetrust.otpublishers.headless.Internal.Preferences.b(context, userPreferences,
                                    userPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
                            } else {
                                userPreferences
                            }
                            activePreferences.edit().putString("OT_GOOGLE_ACTIVE_VENDOR_LIST", googleVendors.toString()).apply()
                        }
                    }
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.r("Saved active google vendor list not found.", e,
                        "IABHelper", 3)
                }
            }
        }
    }

    /**
     * delegate must be a Context. Looks up groupId in the OT_IAB_PURPOSE_TYPES JSON of the
     * profile-selected preferences. An unknown id, a null id, or stored text that is not JSON all
     * yield "".
     */
    fun getIabPurposeType(groupId: String?): String {
        val context = delegate as Context
        val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        val preferences: SharedPreferences = if (zr.m.a(context)) {
            com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
        } else {
            sharedPreferences
        }
        val data = preferences.getString("OT_IAB_PURPOSE_TYPES", "")
        try {
            val iabPurposeType = JSONObject(data)
            if (iabPurposeType.has(groupId)) {
                OTLogger.c("IABHelper", 3, "IAB type of " + groupId + ": " + iabPurposeType.getString(groupId))
                return iabPurposeType.getString(groupId)
            }
        } catch (e: JSONException) {
            com.google.android.exoplayer2.audio.a_2.r("Error while getting IAB type of updated group : ", e,
                "IABHelper", 6)
        }
        return ""
    }

    fun balance(byteString: ByteString) {
        // kotlin-reflect runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("kotlin-reflect's own step")
    }

    /**
     * True only when the stored IAB type is "purposes" or "special_feature_opt_ins".
     * getIabPurposeType is called up to three times, and each call rereads preferences and parses
     * the stored JSON again.
     */
    fun isIabPurposeGroup(groupId: String?): Boolean {
        val isEmpty = com.onetrust.otpublishers.headless.Internal.a_2.j(getIabPurposeType(groupId))
        var isIABGroup = false
        if (!isEmpty && (getIabPurposeType(groupId) == "purposes" || getIabPurposeType(groupId) == "special_feature_opt_ins")) {
            isIABGroup = true
        }
        OTLogger.c("IABHelper", 3, "IAB group $groupId : $isIABGroup")
        return isIABGroup
    }

    /**
     * delegate must be a HashSet of activities. Only activities whose runtime class equals
     * activityClass exactly are finished, so subclasses keep running, and a null activityClass
     * finishes none.
     */
    fun finishActivities(activityClass: Class<*>?) {
        for (activity in delegate as HashSet<Activity>) {
            if (activity.javaClass.equals(activityClass)) {
                activity.finish()
            }
        }
    }

    /**
     * Finishes the more-menu activity held in delegate, then clears delegate, so a second call
     * does nothing. A delegate of any other type throws ClassCastException.
     */
    fun finishMoreMenu() {
        val activityPackageManager = this.delegate as NewMoreMenuActivity?
        if (activityPackageManager != null) {
            activityPackageManager.finish()
            if (this.delegate as NewMoreMenuActivity? != null) {
                this.delegate = null
            }
        }
    }

    /**
     * delegate must be the kind-3 orchestrator. If an existing session has another presentation
     * type, the listener gets UNEXPECTED_ERROR and nothing else runs. If the existing session has
     * the same type, orchestrator.b(false) runs first, logged as a disconnect. In every case that
     * continues, all five arguments are passed to the orchestrator's a.
     */
    fun startSession(environment: AssuranceConstants.AssuranceEnvironment, listener: u_2,
                     authorizingPresentationType: SessionAuthorizingPresentationType, sessionId: String, token: String) {
        val orchestrator = delegate as w
        val session = orchestrator.e
        if (session != null) {
            val presentationType = session.n
            if (presentationType != authorizingPresentationType) {
                u.h_2.d("Assurance", "SessionUIOperationHandler",
                    "Cannot start $authorizingPresentationType session. A $presentationType session exists.")
                listener.a(AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR)
                return
            } else {
                u.h_2.a("Assurance", "SessionUIOperationHandler", "Disconnecting active session of and recreating.")
                orchestrator.b(false)
            }
        }
        (delegate as w).a(environment, listener, authorizingPresentationType, sessionId, token)
    }

    /**
     * delegate must be an OrderReturnActivity. The failure text, prefixed by the activity's log
     * tag, goes to AppHelper.logException inside a UTFDataFormatException. The loader is dismissed
     * before the kind-15 DispatchRunnable is queued on the UI thread.
     */
    fun onOrderReturnFailure(error: String?) {
        val activity = delegate as OrderReturnActivity
        val message = androidx.compose.animation.c_2.t(activity.logTag,
            " -NATIVE_MY_ORDER_RETURN_AEM_CONTENT_API_ERROR - onFailure:  - ", error)
        app.common2.AppHelper.logException(UTFDataFormatException(message))
        activity.loader.dismissDialog()
        activity.runOnUiThread(com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable(this, 15))
    }

    /**
     * delegate must be the ht.a_2 wrapper set by the barcode constructor. The NativeBrush gets
     * brush.a and brush.b_2, each converted by zr.m.F, plus brush.c unchanged. It is then set for
     * recognized barcodes on the overlay held in the wrapper's b_2 field.
     */
    fun setRecognizedBarcodeBrush(brush: lj.a_2) {
        val overlayProxy = delegate as ht.a_2
        val nativeBrush = NativeBrush(zr.m.F(brush.a), zr.m.F(brush.b_2), brush.c)
        (overlayProxy.b_2 as NativeBarcodeCaptureOverlay).setBrushForRecognizedBarcodes(nativeBrush)
    }

    fun onTransportInUse(inUse: Boolean) {
        // gRPC runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("gRPC's own step")
    }

    /**
     * Kind 5 (favourites) always dismisses loading and runs FavouriteNative.animateSelection only
     * for 404 or 500. Every other kind treats delegate as a CheckoutHelpFaqController. Code 113
     * clears SYNTHETIX_API_TOKEN and fetches the selected category's questions again with the same
     * callback. Any other code sends the gpg_technical_error text to faqCallback when isFaqMode is
     * set, else to categoryCallback. selectedCategory and the chosen callback must be non-null, or
     * !! throws.
     */
    override fun onError(code: Int, message: String?) {
        when (kind) {
            5 -> {
                val activity = delegate as FavouriteNative
                activity.dismissLoading()
                if (code == 404 || code == 500) {
                    FavouriteNative.animateSelection(activity)
                }
            }
            else -> {
                val helper = delegate as CheckoutHelpFaqController
                if (code == 113) {
                    PreferenceStore.putString(helper.activity, "SYNTHETIX_API_TOKEN", null)
                    val selectedCategory = helper.selectedCategory
                    val callback = helper.categoryCallback!!
                    helper.fetchCategoryQuestions(selectedCategory!!, callback)
                } else {
                    val isArticleFlow = helper.isFaqMode
                    val activity = helper.activity
                    if (isArticleFlow) {
                        val callback = helper.faqCallback!!
                        callback.onError(code, activity.resources.getString(string.gpg_technical_error))
                    } else {
                        val callback = helper.categoryCallback!!
                        callback.onError(code, activity.resources.getString(string.gpg_technical_error))
                    }
                }
            }
        }
    }

    /**
     * Kind 5 success path: loading is always dismissed. animateSelection runs only for a non-null
     * response whose items is null, so a null response shows no animation.
     */
    override fun onSuccess(serializable: Serializable?) {
        val response = serializable as NativeFavouriteListResponse?
        val activity = delegate as FavouriteNative
        activity.dismissLoading()
        if (response != null && response.items == null) {
            FavouriteNative.animateSelection(activity)
        }
    }

    /**
     * Forwards the frame to every element of the owner's d while the weakly held owner is alive. A
     * collected owner or a null d makes this a no-op. Elements are cast to cj.d_2, so any other
     * element type throws.
     */
    override fun c(frameSource: cj.c_2, frame: com.belritra.datacapture.core.data.a_2) {
        val owner = (delegate as WeakReference<*>).get() as cj.a_2?
        if (owner != null) {
            val listeners = owner.d
            if (listeners != null) {
                for (listener in listeners) {
                    (listener as cj.d_2).c(frameSource, frame)
                }
            }
        }
    }

    /**
     * Same forwarding as c, but for a change of frame source state.
     */
    override fun d(frameSource: cj.c_2, newState: FrameSourceState) {
        val owner = (delegate as WeakReference<*>).get() as cj.a_2?
        if (owner != null) {
            val listeners = owner.d
            if (listeners != null) {
                for (listener in listeners) {
                    (listener as cj.d_2).d(frameSource, newState)
                }
            }
        }
    }

    /**
     * Does nothing with the dg.b it receives; h, i and m below are empty as well.
     */
    override fun e(context: dg.b) {
    }

    @Throws(IOException::class)
    fun f(uri: Uri, inputStream: java.io.InputStream): Any {
        // ExoPlayer runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun onCancel() {
        // Kind 6 marks the home request complete before reporting failure. Other kinds (21, the
        // momentum map home) show no image.
        when (kind) {
            6 -> {
                val fragment = delegate as AdobeTargetRedesign
                fragment.responded = true
                fragment.resetFallback()
            }
            else -> (delegate as MomentumMapHomeFragment).showImage(null)
        }
    }

    // PayPal's sign-in library runs this itself and nothing in the app creates this kind.
    override val accessToken: String?
        get() = throw UnsupportedOperationException("PayPal's own step")

    /**
     * Always an empty map, so no extra headers are supplied.
     */
    override val authHeaders: Map<String, String>
        get() = emptyMap()

    // PayPal's sign-in library runs this itself and nothing in the app creates this kind.
    override val idToken: String?
        get() = throw UnsupportedOperationException("PayPal's own step")

    /**
     * Always an empty map.
     */
    override val resultServiceMetadata: Map<String, Any?>
        get() = emptyMap()

    override fun h(frameSource: cj.c_2) {
    }

    override fun i(context: dg.b) {
    }

    /**
     * delegate must be a WindowManager, and the listener's b receives its default display.
     */
    override fun j(listener: k) {
        listener.b((delegate as WindowManager).defaultDisplay)
    }

    /**
     * delegate must be the StoreLocatorActivity. A null location does nothing. Otherwise the
     * previous current-location marker is removed before the new one is added, so only one exists
     * at a time. Anchor 0.5, 0.5 centres the dot icon on the coordinates instead of the default
     * bottom-centre point.
     */
    override fun onLocationResult(location: Location?) {
        val activity = delegate as StoreLocatorActivity
        val options: MarkerOptions?
        if (location != null) {
            val position = LatLng(location.latitude, location.longitude)
            val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.blue_circle_dot)
            options = MarkerOptions().position(position).icon(descriptor)
                .title(activity.applicationContext.getString(R.string.current_location)).anchor(0.5f, 0.5f)
        } else {
            options = null
        }
        if (location != null) {
            val marker: Marker? = activity.currentMarker
            marker?.remove()
            activity.currentMarker = activity.map.addMarker(options!!)
        }
    }

    override fun l(nonce: PayPalAccountNonce?, e: Exception?) {
        // Braintree runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("Braintree's own step")
    }

    override fun m(frameSource: cj.c_2) {
    }

    /**
     * Kind 4 (BaseBootsApplication's component manager): the application's dependency component,
     * over the application's context. The manager asks for it once and keeps it.
     */
    override fun get(): Any = AppComponent2(ContextModule(delegate as Context), AppConfig())

    /**
     * delegate must be a Context. The result starts at 1 when status equals "active" ignoring
     * case, else 0. If the consentable purposes in dataStore list purposeId under purposeType, the
     * stored value replaces it unless reconsent is required. If the id is not listed and
     * isConsentable is false, the result is -1. Example: stored {"purposes":{"3":0}}, type
     * "purposes", id "3", status "Active": no reconsent gives 0, reconsent gives 1, and id "9"
     * with isConsentable false gives -1.
     */
    fun getIabConsentStatus(purposeId: String?, purposeType: String?, status: String?,
                            dataStore: com.adobe.marketing.mobile.analytics.internal.m, isConsentable: Boolean): Int {
        val consentablePurposes = dataStore.i().getString("OTT_IAB_CONSENTABLE_PURPOSES", "")
        val context = delegate as Context
        var isReconsentRequired = false
        val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        val preferences: SharedPreferences = if (zr.m.a(context)) {
            com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
        } else {
            sharedPreferences
        }
        val cultureData = preferences.getString("OTT_CULTURE_DOMAIN_DATA", "")
        val cultureDomainData = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(cultureData)) {
            try {
                JSONObject(cultureData)
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("error while returning culture domain data, err: ", e,
                    "OneTrust", 6)
                JSONObject()
            }
        } else {
            JSONObject()
        }
        try {
            // Culture data that cannot be parsed becomes an empty object. A JSONException in this
            // check leaves isReconsentRequired false, so stored values win.
            isReconsentRequired = com.onetrust.otpublishers.headless.Internal.Models.a_2(context).a(cultureDomainData)
        } catch (e: JSONException) {
            com.google.android.exoplayer2.audio.a_2.x("error on checking reconsent for IAB status, ", e, "IABHelper", 3)
        }
        var consentStatus = if ("active".equals(status, ignoreCase = true)) 1 else 0
        try {
            val purposes = JSONObject(consentablePurposes)
            if (purposes.getJSONObject(purposeType).has(purposeId)) {
                if (!isReconsentRequired) {
                    consentStatus = purposes.getJSONObject(purposeType).getInt(purposeId)
                }
            } else if (!isConsentable) {
                consentStatus = -1
            }
        } catch (e: JSONException) {
            // A missing purposeType entry or unparsable consentable purposes keeps the starting
            // status.
            com.google.android.exoplayer2.audio.a_2.x("unable to get iab consent status", e, "IABHelper", 3)
        }
        return consentStatus
    }

    /**
     * delegate must be a Context. Returns the saved list from the profile-selected preferences
     * with "" as default. getVendorIds parses it inside its try, so an unreadable value gives
     * empty id arrays there.
     */
    fun getActiveVendorList(): String? {
        val context = this.delegate as Context
        val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        val preferences: SharedPreferences = if (zr.m.a(context)) {
            com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
        } else {
            sharedPreferences
        }
        val activeVendorList = preferences.getString("OT_IAB_ACTIVE_VENDORLIST", "")
        OTLogger.c(
            "IABHelper",
            3,
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(activeVendorList)) "Saved IAB Active Vendor List : " + activeVendorList else "Vendor List is empty"
        )
        return activeVendorList
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // Material runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("Material's own step")
    }

    /**
     * Both branches store the text in the view model's o and then call l; an empty query stores
     * "". Returning false leaves SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val length = newText.length
        val fragment = delegate as p_2
        if (length == 0) {
            val viewModel = fragment.p0()
            viewModel.o = ""
            viewModel.l()
        } else {
            val viewModel = fragment.p0()
            viewModel.o = newText
            viewModel.l()
        }
        return false
    }

    /**
     * Submitting applies the same update as typing and also returns false.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val viewModel = (delegate as p_2).p0()
        viewModel.o = query
        viewModel.l()
        return false
    }

    /**
     * delegate must be the kind-16 WeakHashMap. Returns the first buffer listed under size without
     * removing it, so repeated calls for one size get the same buffer. When none is listed, a new
     * direct buffer of size bytes is allocated and not stored. A negative size throws
     * IllegalArgumentException from allocateDirect.
     */
    fun getBuffer(size: Int): ByteBuffer {
        val buffers = (delegate as WeakHashMap<Int, List<ByteBuffer>>)[size]
        val buffer: ByteBuffer? = if (buffers != null) buffers.firstOrNull() else null
        return buffer ?: ByteBuffer.allocateDirect(size)
    }

    /**
     * delegate must be a Context. Both lists are built by sortVendorIntoList over the saved active
     * vendors. The same a_2.j test on legalType decides which list sortVendorIntoList fills and
     * which one is returned, so the returned list is the one that was filled. buildTcString passes
     * "" for VendorConsents and "legInt" for VendorLegitimateInterest. A missing or unparsable
     * active list is caught and gives [].
     */
    fun getVendorIds(legalType: String?): JSONArray {
        val consentIds = JSONArray()
        val legIntIds = JSONArray()
        val context = delegate as Context
        val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        val preferences: SharedPreferences = if (zr.m.a(context)) {
            com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
        } else {
            sharedPreferences
        }
        val cultureData = preferences.getString("OTT_CULTURE_DOMAIN_DATA", "")
        val cultureDomainData = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(cultureData)) {
            try {
                JSONObject(cultureData)
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.r("error while returning culture domain data, err: ", e,
                    "OneTrust", 6)
                JSONObject()
            }
        } else {
            JSONObject()
        }
        try {
            // isNull is also true for an absent key, so missing LegIntSettings means allowed here.
            // parseVendorList treats missing LegIntSettings as not allowed.
            val isLegIntAllowed = if (!cultureDomainData.isNull("LegIntSettings") && cultureDomainData.getJSONObject("LegIntSettings").has("PAllowLI")) {
                cultureDomainData.getJSONObject("LegIntSettings").getBoolean("PAllowLI")
            } else {
                true
            }
            val activeVendors = JSONObject(getActiveVendorList())
            for (i in 0 until activeVendors.length()) {
                val vendorId = activeVendors.names().get(i).toString()
                sortVendorIntoList(legalType, consentIds, legIntIds, activeVendors.getJSONObject(vendorId), vendorId, isLegIntAllowed)
            }
        } catch (e: Exception) {
            com.google.android.exoplayer2.audio.a_2.n(6, "error in getting vendor ids : ", "IABHelper", e)
        }
        OTLogger.c("IABHelper", 3, "vendor consent " + consentIds.toString() + "vendor legInt " + legIntIds.toString())
        return if (!com.onetrust.otpublishers.headless.Internal.a_2.j(legalType)) legIntIds else consentIds
    }

    /**
     * Kind 6 marks the redesign fragment as responded, stores the response text as its fallback
     * content, and posts its state through AppHelper.postEvent. Other kinds hand the response to
     * RunnableTask 28 on the momentum map fragment's UI thread; a fragment with no activity throws
     * from !!.
     */
    override fun onResponse(response: JSONObject) {
        when (kind) {
            6 -> {
                val fragment = delegate as AdobeTargetRedesign
                fragment.responded = true
                // responded is set before the content is published.
                fragment.state.fallback = DolbyVisionCodec(response.toString())
                app.common2.AppHelper.postEvent(fragment.state)
            }
            else -> (delegate as MomentumMapHomeFragment).activity!!.runOnUiThread(RunnableTask(28, this, response))
        }
    }

    /**
     * Most reads and writes go through the context parameter, but saveVendorCountForCategories and
     * the default TC string step cast this.delegate to Context, so the helper must hold one. Any
     * exception is reported once at the end and skips every later step, including a missing
     * OverriddenVendors object, a non-numeric vendor version, or LegIntSettings without PAllowLI.
     * Values already stored stay.
     */
    fun parseVendorList(context: Context, vendorListJson: String?) {
        OTLogger.c("IABHelper", 3, "parsing vendor list")
        val dataStore = com.adobe.marketing.mobile.analytics.internal.m(context)
        try {
            val globalVendorList = JSONObject(vendorListJson)
            val tcfPolicyVersion = globalVendorList.optInt("tcfPolicyVersion", 1)
            val iabData = qo.a_2(context, 23)
            val domainDataString = (iabData.b_2 as com.adobe.marketing.mobile.analytics.internal.m).i()
                .getString("OTT_DOMAIN_DATA", "")
            val domainData = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(domainDataString)) {
                try {
                    JSONObject(domainDataString)
                } catch (e: JSONException) {
                    OTLogger.c("OneTrust", 6, "error while returning domain data, err: " + e.message)
                    JSONObject()
                }
            } else {
                JSONObject()
            }
            // f.e runs with the domain data before OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION is read.
            // buildTcString also reads that key again right after calling it.
            com.urbanairship.f.e(context, dataStore, domainData)
            var savedVendors = JSONObject()
            val vendors = globalVendorList.getJSONObject("vendors")
            val vendorListVersion = dataStore.i().getInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", 0)
            val activeVendors = JSONObject()
            // isIab2V2 picks the per-vendor version key here and the domain data key in
            // buildTcString.
            val isIab2V2 = iabData.v()
            var versionKey = "iab2GVLVersion"
            if (isIab2V2) {
                versionKey = "iab2V2GVLVersion"
            }
            val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            val preferences: SharedPreferences = if (nf.a_2.a(context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
            } else {
                sharedPreferences
            }
            val cultureData = preferences.getString("OTT_CULTURE_DOMAIN_DATA", "")
            val cultureDomainData = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(cultureData)) {
                try {
                    JSONObject(cultureData)
                } catch (e: JSONException) {
                    OTLogger.c("OneTrust", 6, "error while returning culture domain data, err: " + e.message)
                    JSONObject()
                }
            } else {
                JSONObject()
            }
            // With NewVendorsInactiveEnabled true, which is also the default when absent, a vendor
            // is active only if its version value is at most the stored vendor list version; a
            // missing value counts as "0". Example: stored version 48 keeps a vendor at "30" and
            // drops one at "50". With the flag false, every vendor is active.
            val newVendorsInactive = cultureDomainData.optBoolean("NewVendorsInactiveEnabled", true)
            for (i in 0 until vendors.length()) {
                if (!newVendorsInactive || vendors.getJSONObject(vendors.names().get(i).toString())
                        .optString(versionKey, "0").toInt() <= vendorListVersion) {
                    activeVendors.put(vendors.names().get(i).toString(),
                        vendors.getJSONObject(vendors.names().get(i).toString()))
                }
            }
            val savedActiveVendorList = dataStore.i().getString("OT_IAB_ACTIVE_VENDORLIST", "")
            val isLegIntAllowed = if (cultureDomainData.has("LegIntSettings") && !cultureDomainData.isNull("LegIntSettings")) {
                cultureDomainData.getJSONObject("LegIntSettings").getBoolean("PAllowLI")
            } else {
                false
            }
            // Saved vendors are reused only when a saved list exists and shouldShowBanner is
            // false. Otherwise toggle states are derived without saved state, and
            // OT_IAB_DEFAULT_AVL is set to an empty string before updateActiveVendorList checks
            // it.
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(savedActiveVendorList)
                && !OTPublishersHeadlessSDK(context).shouldShowBanner()) {
                savedVendors = JSONObject(savedActiveVendorList)
            } else {
                dataStore.i().edit().putString("OT_IAB_DEFAULT_AVL", "").apply()
            }
            val overriddenVendors = cultureDomainData.getJSONObject("OverriddenVendors")
            val vendorConsentModel = cultureDomainData.optString("VendorConsentModel", "")
            var restrictions = JSONObject()
            if (cultureDomainData.has("publisher")) {
                val publisher = cultureDomainData.getJSONObject("publisher")
                if (publisher.has("restrictions")) {
                    restrictions = publisher.getJSONObject("restrictions")
                }
            }
            OTLogger.c("IABHelper", 4, "IAB TCF Active Vendor list : " + activeVendors.length() + " " + activeVendors)
            // Order matters: publisher restrictions add purposes first, then overrides can remove
            // them, and toggle states are derived from the resulting arrays.
            applyPublisherRestrictions(restrictions, activeVendors)
            OTLogger.c("IABHelper", 4,
                "IAB TCF Active Vendor list,  applied publisher restriction : " + activeVendors.length() + " " + activeVendors)
            updateActiveVendorList(dataStore, isLegIntAllowed, savedVendors, activeVendors, overriddenVendors, vendorConsentModel)
            dataStore.i().edit().putString("OT_IAB_GLOBAL_VENDORLIST", globalVendorList.toString()).apply()
            dataStore.i().edit().putInt("OT_IAB_TCFPOLICY_VERSION", tcfPolicyVersion).apply()
            val consentData = qo.a_2(dataStore)
            val profileSync = a0.h_2(context, 21)
            val syncData = profileSync.d as qo.a_2
            val syncStore = syncData.b_2 as com.adobe.marketing.mobile.analytics.internal.m
            val templateType = dataStore.i().getString("OT_TEMPLATE_TYPE", "")
            // Profile sync counts only when qt.b.m accepts the template type and
            // OTT_DATA_SUBJECT_IDENTIFIER_TYPE is 2. The stored profile string then decides
            // through a_2.h, with false as fallback.
            val isProfileSyncEnabled = if (!qt.b.m(if (com.onetrust.otpublishers.headless.Internal.a_2.j(templateType)) "" else templateType)
                || syncStore.i().getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1) != 2) {
                false
            } else {
                com.onetrust.otpublishers.headless.Internal.a_2.h(syncStore.i().getString("OTT_PROFILE_SYNC_PROFILE_STRING", null), false)
            }
            var hasSyncedTcString = false
            if (isProfileSyncEnabled) {
                var syncGroupId = syncStore.i().getString("OT_SYNC_GROUP_ID", "")
                if (com.onetrust.otpublishers.headless.Internal.a_2.j(syncGroupId)) {
                    syncGroupId = ""
                }
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(syncGroupId)) {
                    var syncGroups = JSONObject()
                    val profileData = try {
                        val profileDataString = syncStore.i().getString("OT_PROFILE_DATA", "")
                        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(profileDataString)) JSONObject(profileDataString) else JSONObject()
                    } catch (e: JSONException) {
                        OTLogger.c("OneTrust", 6, "error while getting profile data json, err: " + e.message)
                        JSONObject()
                    }
                    if (profileData.has("fetch")) {
                        val fetch = profileData.getJSONObject("fetch")
                        if (fetch.has("syncGroups")) {
                            syncGroups = fetch.getJSONObject("syncGroups")
                        }
                    }
                    // Requires the sync group's entry under fetch.syncGroups in OT_PROFILE_DATA to
                    // contain tcStringV2Decoded. Unreadable profile data is treated as an empty
                    // object.
                    hasSyncedTcString = if (syncGroups.has(syncGroupId)) {
                        syncGroups.getJSONObject(syncGroupId).has("tcStringV2Decoded")
                    } else {
                        false
                    }
                }
            }
            val isMigrated = dataStore.i().getInt("OT_MIGRATION_STATUS", 5) == 6
            val isConsentExpired = if (dataStore.i().contains("OT_PROFILE_SYNC_IAB_CONSENT_EXPIRED")) {
                dataStore.i().getBoolean("OT_PROFILE_SYNC_IAB_CONSENT_EXPIRED", false)
            } else {
                false
            }
            // && binds tighter than ||, so OT_MIGRATION_STATUS equal to 6 (absent reads as 5) is
            // enough on its own. A synced TC string counts only while
            // OT_PROFILE_SYNC_IAB_CONSENT_EXPIRED is not true. The two vendor strings come from
            // the IABGPP_TCFEU2 keys when OT_GPP_IS_ENABLED, else from the IABTCF keys, and go to
            // profileSync.k before j runs.
            if (hasSyncedTcString && !isConsentExpired || isMigrated) {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val userPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                val activePreferences: SharedPreferences = if (nf.a_2.a(context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    com.onetrust.otpublishers.headless.Internal.Preferences.b(context, userPreferences,
                        userPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
                } else {
                    userPreferences
                }
                bk.f(context)
                val vendorConsent: String?
                val legitimateInterestKey: String
                if (activePreferences.getBoolean("OT_GPP_IS_ENABLED", false)) {
                    vendorConsent = defaultSharedPreferences.getString("IABGPP_TCFEU2_VendorConsents", "")
                    legitimateInterestKey = "IABGPP_TCFEU2_VendorLegitimateInterests"
                } else {
                    vendorConsent = defaultSharedPreferences.getString("IABTCF_VendorConsents", "")
                    legitimateInterestKey = "IABTCF_VendorLegitimateInterests"
                }
                val vendorLegitimateConsent = defaultSharedPreferences.getString(legitimateInterestKey, "")
                OTLogger.c("IABHelper", 3,
                    "Updating vendor array with status, vendorConsent = " + vendorConsent
                        + " , vendorLegitimateConsent = " + vendorLegitimateConsent)
                profileSync.k(vendorConsent, vendorLegitimateConsent)
                profileSync.j()
                if (isMigrated) {
                    consentData.n(3)
                }
            }
            // Groups from OTT_PC_DATA feed the per-category vendor counts. If that data cannot be
            // parsed, the array stays empty and only activeIabVendorsCount is stored.
            var groups = JSONArray()
            val pcData = dataStore.i().getString("OTT_PC_DATA", null)
            if (!com.onetrust.otpublishers.headless.Internal.a_2.j(pcData)) {
                try {
                    groups = JSONObject(pcData).getJSONArray("Groups")
                } catch (e: JSONException) {
                    OTLogger.c("OTSPUtils", 6, "Error on getting pc group array, message = " + e.message)
                }
            }
            saveVendorCountForCategories(consentData, groups)
            val createDefaultTcString = zr.a_2.f(context)
            OTLogger.c("OneTrust", 3, "create default tc string : $createDefaultTcString")
            // When zr.a_2.f allows it, a new kind-12 helper over this helper's delegate context
            // builds the default TC string with isDefault true, and afterwards
            // com.google.common.reflect.x_2 of kind 9 runs i.
            if (createDefaultTcString) {
                val helperContext = this.delegate as Context
                OneTrustIabHelper(helperContext as Any, 12).buildTcString(helperContext, true)
                com.google.common.reflect.x_2(helperContext, 9).i()
            }
        } catch (e: Exception) {
            com.google.android.exoplayer2.audio.a_2.n(6, "error while parsing Global vendor list : ", "IABHelper", e)
        }
    }

    /**
     * Everything runs inside one try. The dates are saved first, so a later failure keeps the new
     * dates without a new encoding: for example, a missing consentable purposes entry or cmp field
     * in the domain data. OT_SAVED_TC_STRING_TYPE_DEFAULT is written only when every earlier step
     * succeeded. delegate must be a Context because getVendorIds and getActiveVendorList read it.
     */
    fun buildTcString(context: Context, isDefault: Boolean) {
        try {
            val dataStore = com.adobe.marketing.mobile.analytics.internal.m(context)
            val tcfPolicyVersion = dataStore.i().getInt("OT_IAB_TCFPOLICY_VERSION", 0)
            var vendorListVersion = dataStore.i().getInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", 0)
            val purposeOneTreatment = dataStore.i().getInt("OT_IAB_PURPOSEONETREATMENT", 1)
            val date = saveTcStringUpdatedDate(dataStore)
            saveTcStringCreatedDate(dataStore, date)
            val consentablePurposesString = dataStore.i().getString("OTT_IAB_CONSENTABLE_PURPOSES", "")
            val consentablePurposes = JSONObject(consentablePurposesString)
            val iabData = qo.a_2(context, 23)
            val domainDataString = (iabData.b_2 as com.adobe.marketing.mobile.analytics.internal.m).i()
                .getString("OTT_DOMAIN_DATA", "")
            val domainData = if (!com.onetrust.otpublishers.headless.Internal.a_2.j(domainDataString)) {
                try {
                    JSONObject(domainDataString)
                } catch (e: JSONException) {
                    OTLogger.c("OneTrust", 6, "error while returning domain data, err: " + e.message)
                    JSONObject()
                }
            } else {
                JSONObject()
            }
            // A stored version of 0 makes the method run f.e with the domain data and read the key
            // again, so the encoder input uses the value read afterwards.
            if (vendorListVersion == 0) {
                com.urbanairship.f.e(context, dataStore, domainData)
                vendorListVersion = dataStore.i().getInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", 0)
            }
            val globalVendorList = iabData.g()
            val consentLanguage = getConsentLanguage(globalVendorList)
            var restrictions = JSONObject()
            if (globalVendorList.has("publisher")) {
                val publisher = globalVendorList.getJSONObject("publisher")
                if (publisher.has("restrictions")) {
                    restrictions = publisher.getJSONObject("restrictions")
                }
            }
            val isIab2V2 = iabData.v()
            var iabDataKey = "IabV2Data"
            if (isIab2V2) {
                iabDataKey = "Iab2V2Data"
            }
            // Fixed fields: Version 2, IsServiceSpecific 1, NumCustomPurposes 0, and empty arrays
            // for OOB, disclosed, allowed vendors and custom purposes. Created and LastUpdated
            // share the day-rounded date. cmpId, cmpVersion and consentScreen are read as strings
            // under IabV2Data or Iab2V2Data and must parse as integers.
            val encoderInput = JSONObject()
            encoderInput.put("Version", 2)
            encoderInput.put("Created", date)
            encoderInput.put("LastUpdated", date)
            encoderInput.put("CmpId", domainData.getJSONObject(iabDataKey).getString("cmpId").toInt())
            encoderInput.put("CmpVersion", domainData.getJSONObject(iabDataKey).getString("cmpVersion").toInt())
            encoderInput.put("ConsentScreen", domainData.getJSONObject(iabDataKey).getString("consentScreen").toInt())
            encoderInput.put("ConsentLanguage", consentLanguage)
            encoderInput.put("PublisherCC", globalVendorList.optString("PublisherCC"))
            encoderInput.put("VendorListVersion", vendorListVersion)
            encoderInput.put("TcfPolicyVersion", tcfPolicyVersion)
            encoderInput.put("PurposesConsent", getPurposeIds(consentablePurposes.getJSONObject("purposes")))
            encoderInput.put("PurposesLITransparency", getLegIntIds(consentablePurposes.getJSONObject("purposeLegitimateInterests")))
            encoderInput.put("SpecialFeatureOptins", getSpecialFeatureIds(consentablePurposes.getJSONObject("special_feature_opt_ins")))
            encoderInput.put("VendorConsents", getVendorIds(""))
            encoderInput.put("VendorLegitimateInterest", getVendorIds("legInt"))
            encoderInput.put("OOBVendorsAllowed", JSONArray())
            encoderInput.put("DisclosedVendors", JSONArray())
            encoderInput.put("AllowedVendors", JSONArray())
            encoderInput.put("NumCustomPurposes", 0)
            encoderInput.put("CustomPurposesConsent", JSONArray())
            encoderInput.put("CustomPurposesLITransparency", JSONArray())
            encoderInput.put("PurposeOneTreatment", purposeOneTreatment)
            encoderInput.put("IsServiceSpecific", 1)
            encoderInput.put("UseNonStandardStacks", if (globalVendorList.optBoolean("UseNonStandardStacks")) 1 else 0)
            val sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            val preferences: SharedPreferences = if (nf.a_2.a(context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences,
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""))
            } else {
                sharedPreferences
            }
            // gdprApplies is 1 only when IS_IAB2_TEMPLATE is true in the profile-selected
            // preferences.
            encoderInput.put("gdprApplies", if (preferences.getBoolean("IS_IAB2_TEMPLATE", false)) 1 else 0)
            OTLogger.c("IABHelper", 4, "PublisherRestrictions = $restrictions")
            encoderInput.put("PublisherRestrictions", restrictions)
            val maxVendorId = getMaxVendorId(getActiveVendorList())
            OTLogger.c("IABHelper", 4, "maxVendorIDFromVendorList = $maxVendorId")
            encoderInput.put("maxVendorIDFromVendorList", maxVendorId)
            logIabObject("IAB Encoder Input : ", encoderInput)
            // Helper.a_2.b receives isIab2V2 right before both the g call on the encoder input and
            // the B call whose result is passed on, so both follow the same b call.
            com.onetrust.otpublishers.headless.Internal.Helper.a_2.b(isIab2V2)
            OTLogger.c("IABHelper", 4,
                "IAB Encoded String : " + com.onetrust.otpublishers.headless.Internal.Helper.a_2.g(context, encoderInput))
            com.onetrust.otpublishers.headless.Internal.Helper.a_2.b(isIab2V2)
            logIabObject("IAB Encoded Output : ", com.onetrust.otpublishers.headless.Internal.Helper.a_2.B(context))
            dataStore.i().edit().putBoolean("OT_SAVED_TC_STRING_TYPE_DEFAULT", isDefault).apply()
        } catch (e: Exception) {
            com.google.android.exoplayer2.audio.a_2.n(6, "error while constructing IAB encoder input ", "IABHelper", e)
        }
    }

    /**
     * delegate must be the m built by the context constructor for a kind other than 18. Settings
     * are written only when culture.MobileData.multiProfileConsent exists. isEnabled and
     * downloadDataAfterSwitch default to false and maxProfilesLimit to 6, and all three are
     * written in one apply. Text that is not JSON throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun saveMultiProfileConsentSettings(domainData: String?) {
        if (!com.onetrust.otpublishers.headless.Internal.a_2.j(domainData)) {
            val domainJson = JSONObject(domainData)
            if (domainJson.has("culture")) {
                val culture = domainJson.getJSONObject("culture")
                if (culture.has("MobileData")) {
                    val mobileData = culture.getJSONObject("MobileData")
                    if (mobileData.has("multiProfileConsent")) {
                        val multiProfileConsent = mobileData.getJSONObject("multiProfileConsent")
                        val isEnabled = multiProfileConsent.optBoolean("isEnabled", false)
                        val downloadAfterSwitch = multiProfileConsent.optBoolean("downloadDataAfterSwitch", false)
                        val maxProfilesLimit = multiProfileConsent.optInt("maxProfilesLimit", 6)
                        OTLogger.c("MultiprofileConsent", 3,
                            "Multiprofile consent isEnabled = " + isEnabled + ", downloadAfterSwitch = "
                                + downloadAfterSwitch + " , maximumProfileLimit = " + maxProfilesLimit)
                        val editor = (delegate as com.adobe.marketing.mobile.analytics.internal.m).i().edit()
                        editor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", isEnabled)
                        editor.putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadAfterSwitch)
                        editor.putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maxProfilesLimit)
                        editor.apply()
                    }
                }
            }
        }
    }
}
