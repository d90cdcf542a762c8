/*
 * Combines several unrelated callback and service roles in one class, and the constructor argument
 * kind picks how offer code results and errors are handled. As a callback, onSuccess and onError
 * turn an offer code validation response into stored preferences, session cookies and a follow-up
 * request through CheckoutService. onResponse stores a downloaded app configuration in a content
 * provider, and when rows were inserted it runs follow-up work such as a database rekey. A file
 * cache pairs each data file with a JSON metadata file: storeCacheEntry writes both,
 * loadCacheEntry reads them and enforces expiry, and deleteCacheEntry removes them. Static helpers
 * edit stored consent JSON, judge purpose flags and set a view outline.
 */
package app.bridge3

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import androidx.collection.ArrayMap
import app.adobe.AdobeLog
import app.adobe.ServiceConfigHolder
import app.basket4.CheckoutService
import app.callbacks2.MultiCallback
import app.callbacks3.JsonCallback
import app.common2.AppHelper
import app.config2.ShopUtils
import app.holder.SharedHolder
import app.misc2.ToolkitHelper
import app.net.ServiceCallback
import app.session3.SessionCookieHelper
import app.tracking.TrackingCookies
import appconfig.AppConfigManager
import com.veltatia.mobile.walgreen.AppHelpers
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment
import com.nornenix.flagship.android.app.utils.FeedbackState
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse
import com.solretix.util.DeviceInfoService
import cache.CacheEntry
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.calberel.android.application.appconfig.db.AppConfigContentProvider
import com.calberel.android.application.model.PreferenceStore
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.objenesis.ObjenesisException
import org.objenesis.instantiator.ObjectInstantiator
import org.objenesis.strategy.StdInstantiatorStrategy
import seeker.SeekMapProvider
import app.navigation2.AppUtils
import holding.HoldingPageLookup
import wrapper.ValueWrapper

/**
 * kind is the only instance state. onSuccess and onError branch on it, while the media, seek-map
 * and receiver interface methods return fixed values and ignore it.
 */
class AppServiceHandler(val kind: Int) :
    callback.BasketCallback,
    ReceiverValue, SeekMapProvider, MediaCodecAdapter.Factory, JsonCallback {

    /**
     * Creates a kind 6 handler and stores it in the argument's c field, so results it receives go
     * to the else branches of onSuccess and onError.
     */
    constructor(barcodeArInternal: com.belritra.datacapture.barcode.internal.module.ar.capture.b) : this(6) {
        barcodeArInternal.c = this
    }

    /**
     * kind 2 logs the result and kind 5 discards it; both cast it to String and throw
     * ClassCastException on anything else. Kind 8 ignores it. Any other kind treats it as the offer
     * code response.
     */
    override fun onSuccess(result: Serializable?) {
        when (kind) {
            2 -> {
                val rawMessage = result as String
                Log.e(SearchProductFragment::class.java.simpleName, rawMessage)
            }

            5 -> {
                val message = result as String
            }
            // Kind 8 is the order history's session recovery callback; the page's own handler
            // reports the outcome.
            8 -> {}
            else -> {
                // The nullable cast lets a null result through. With neither errors nor data, no
                // when branch runs and the stored CheckoutService.offerCode is sent again.
                val success = result as UniqodoApiResponse?
                AppHelper.defaultText.also {
                    // These three collect the outcome across all errors, and later errors
                    // overwrite earlier ones, so the last error's code is the one reported.
                    var validationKey: String? = null
                    var message = ""
                    var code = 0
                    when {
                        // Errors take precedence: when the list is non-empty the data branch is
                        // skipped, even if data is present.
                        success != null && !success.errors.isNullOrEmpty() -> {
                            success.errors.forEach {
                                code = it.code
                                when (it.code) {
                                    // A 204 error with a reference supplies the key to validate
                                    // instead of an error message; a 204 without one is handled
                                    // like any other error.
                                    204 -> {
                                        if (it.reference.isNullOrEmpty()) {
                                            message = it.message
                                        } else {
                                            validationKey = it.reference
                                        }
                                    }
                                    else -> {
                                        message = it.message
                                    }
                                }
                            }

                            // Example: errors [{400, "Invalid"}] give message "Invalid" and no
                            // key, so onError(400, "Invalid") is called and no request is sent.
                            // Errors [{204, reference "R1"}, {400, "Invalid"}] keep the key "R1",
                            // so this block falls through and "R1" is requested.
                            if (message.isNotEmpty()) {
                                if (validationKey == null) {
                                    CheckoutService.offerCodeCallback.onError(code,
                                        message)
                                    // Because also is inline, this returns from onSuccess itself
                                    // and skips the request at the end.
                                    return
                                }
                            }
                        }
                        // A successful validation records the entered offer code, the returned
                        // code and valKey in preferences and mirrors them as cookies. The returned
                        // code then becomes the value requested below.
                        success != null && success.data != null -> {
                            validationKey = success.data.code
                            PreferenceStore.putString(CheckoutService.appContext,
                                "UNIQODO_ACTUALLY_OFFER_CODE",
                                CheckoutService.offerCode)
                            PreferenceStore.putString(CheckoutService.appContext,
                                "UNIQODO_OFFER_CODE",
                                validationKey)
                            PreferenceStore.putString(CheckoutService.appContext,
                                "UNIQODO_OFFER_CODE_PN",
                                success.data.valKey)

                            SessionCookieHelper.setCookie(CheckoutService.appContext,
                                "_uqd_trigger",
                                validationKey,
                                true,
                                false)
                            SessionCookieHelper.setCookie(CheckoutService.appContext,
                                "_uqd_validated",
                                CheckoutService.offerCode,
                                true,
                                false)
                            SessionCookieHelper.setCookie(CheckoutService.appContext,
                                "pn",
                                success.data.valKey,
                                false,
                                true)
                        }
                    }

                    // An empty or null key falls back to the stored offer code. Every path except
                    // the early error return therefore ends with exactly one sendOfferCodeRequest.
                    if (!TextUtils.isEmpty(validationKey)) {
                        CheckoutService.sendOfferCodeRequest(validationKey)
                    } else {
                        CheckoutService.sendOfferCodeRequest(CheckoutService.offerCode)
                    }
                }
            }
        }
    }

    /**
     * From SDK 31 the adapter gets the track type and logs its name; below that the synchronous
     * factory is used.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        val bridgeFactory = if (Util.SDK_INT >= Build.VERSION_CODES.S) {
            val trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType)
            // This mapping only names the track type for the log line, and the same factory is
            // used for every type. For example, 2 logs "video", 10001 logs "custom (10001)" and an
            // unlisted value below 10000 logs "?".
            val factoryName = when (trackType) {
                1 -> "audio"
                2 -> "video"
                5 -> "metadata"
                0 -> "default"
                6 -> "camera motion"
                3 -> "text"
                4 -> "image"
                -2 -> "none"
                else -> if (trackType >= 10000) "custom (" + trackType.toString() + ")" else "?"
            }

            Log.i("DefaultMediaCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type $factoryName")
            // forceEnableAsynchronous makes the default factory create asynchronous adapters
            // whatever its own device checks decide. A new factory is built on every call.
            DefaultMediaCodecAdapterFactory().forceEnableAsynchronous()
        } else SynchronousMediaCodecAdapter.Factory()

        // The chosen factory builds the adapter, so an IOException from creation reaches the
        // caller.
        return bridgeFactory.createAdapter(configuration)
    }

    /**
     * Returns -1 for any input without reading from it.
     */
    override fun getDurationUs(input: ExtractorInput?): Long = -1L

    override fun onCancel() {}

    override fun getType(): KotlinType {
        // Every call throws, so no caller can get a type from this receiver.
        throw IllegalStateException("This method should not be called")
    }

    /**
     * Each call returns a new unseekable map built with the fixed duration value shown.
     */
    override fun createSeekMap(): SeekMap =
        SeekMap.Unseekable(-9223372036854775807L)

    /**
     * Seek positions are ignored, because no reading state is held here to reset.
     */
    override fun seekTo(position: Long) {}

    /**
     * kind 2 logs the message and kinds 5 and 8 ignore it. Any other kind ignores code and message and
     * resends the stored offer code.
     */
    override fun onError(code: Int, message: String?) {
        when (kind) {
            2 -> {
                Log.e(SearchProductFragment::class.java.simpleName, message)
            }
            5, 8 -> {}
            else -> {
                AppHelper.defaultText
                // The code and message are not passed on. These kinds retry with the stored offer
                // code, as onSuccess does when it obtains no key.
                CheckoutService.sendOfferCodeRequest(CheckoutService.offerCode)
            }
        }
    }
    private fun discard(code: Int, message: String?) {}
    companion object {
        @JvmStatic
        fun loggerFor(forClass: Class<*>): io.mockk.impl.log.b {
            // The function read from d_2.b is applied to the KClass of forClass, and its result is
            // wrapped in b. The generic parameter types of this cast are erased, so only the
            // function shape is checked at runtime.
            val loggerFactory = io.mockk.impl.log.d_2.b as (KClass<*>) -> io.mockk.impl.log.e_2
            return io.mockk.impl.log.b(loggerFactory(forClass.kotlin))
        }

        @JvmStatic
        fun removePurposesFromPrefs(
            preferences: SharedPreferences,
            hasConsentConfigsChanged: Boolean,
            noToggle: JSONArray,
            noLegInt: JSONArray,
            isLegacyWithConsent: Boolean
        ) {
            // All three conditions must hold, and noToggle must have entries. Otherwise nothing is
            // read or written and only a debug line is logged, so a non-empty noLegInt alone never
            // starts the cleanup.
            if (hasConsentConfigsChanged && isLegacyWithConsent && !AppHelpers.isEmptyArray(noToggle)) {
                // Each stored value defaults to "{}" when absent. A parse failure in any of the
                // five lands in the catch below, and then nothing is written back.
                val tempConsentStatus = preferences.getString("OTT_CONSENT_STATUS", "{}")
                val internalPurposeGroupMap = preferences.getString("OTT_INTERNAL_PURPOSE_GROUP_MAP", "{}")
                val consentableParentGroups = preferences.getString("OTT_CONSENTABLE_PARENT_GROUPS", "{}")
                val consentLogData = preferences.getString("OTT_CONSENT_LOG_DATA", "{}")
                val internalConsentPayload = preferences.getString("OT_CL_DEFAULT_PAYLOAD", "{}")
                try {
                    val jsonObjectTempConsentStatus = JSONObject(tempConsentStatus)
                    val jsonObjectInternalPurposeGroupMap = JSONObject(internalPurposeGroupMap)
                    val consentableParentGroupsJsonArray = JSONArray(consentableParentGroups)
                    val jsonObjectConsentLogData = JSONObject(consentLogData)
                    val jsonArrayInternalConsent = JSONObject(internalConsentPayload)
                    // Example: for noToggle ["P1"], group map {"P1":"G1"}, status {"G1":1} and
                    // parent groups ["G1","G2","G1"] become map {}, status {} and parent groups
                    // ["G2"], and P1 is removed from both consent payloads.
                    for (i in 0 until noToggle.length()) {
                        val purposeToRemove = noToggle.getString(i)
                        if (jsonObjectInternalPurposeGroupMap.has(purposeToRemove)) {
                            val groupToRemove = jsonObjectInternalPurposeGroupMap.getString(purposeToRemove)
                            jsonObjectInternalPurposeGroupMap.remove(purposeToRemove)
                            if (jsonObjectTempConsentStatus.has(groupToRemove)) {
                                jsonObjectTempConsentStatus.remove(groupToRemove)
                            }
                            // Walking the array from the end keeps the remaining indexes valid
                            // while matches are removed, so every duplicate of the group goes.
                            for (k in consentableParentGroupsJsonArray.length() - 1 downTo 0) {
                                val tempGroup = consentableParentGroupsJsonArray.getString(k)
                                if (groupToRemove == tempGroup) {
                                    consentableParentGroupsJsonArray.remove(k)
                                }
                            }
                        }
                        // Runs even when the purpose has no group mapping. The helper catches its
                        // own JSONException, so a problem there does not stop this loop.
                        removePurposeFromConsent(purposeToRemove, jsonObjectConsentLogData, jsonArrayInternalConsent)
                    }
                    // Legitimate-interest purposes get the same group cleanup but stay in the
                    // consent log, where they are marked as opted out instead of removed.
                    for (i in 0 until noLegInt.length()) {
                        val purposeToRemove = noLegInt.getString(i)
                        if (jsonObjectInternalPurposeGroupMap.has(purposeToRemove)) {
                            val groupToRemove = jsonObjectInternalPurposeGroupMap.getString(purposeToRemove)
                            jsonObjectInternalPurposeGroupMap.remove(purposeToRemove)
                            if (jsonObjectTempConsentStatus.has(groupToRemove)) {
                                jsonObjectTempConsentStatus.remove(groupToRemove)
                            }
                            for (k in consentableParentGroupsJsonArray.length() - 1 downTo 0) {
                                val tempGroup = consentableParentGroupsJsonArray.getString(k)
                                if (groupToRemove == tempGroup) {
                                    consentableParentGroupsJsonArray.remove(k)
                                }
                            }
                        }
                        markPurposeOptedOut(purposeToRemove, jsonObjectConsentLogData)
                    }
                    // This point is reached only if all five parses and the group edits succeeded.
                    // All five values are then written in one editor and applied asynchronously.
                    val editor = preferences.edit()
                    editor.putString("OTT_CONSENT_STATUS", jsonObjectTempConsentStatus.toString())
                    editor.putString("OTT_INTERNAL_PURPOSE_GROUP_MAP", jsonObjectInternalPurposeGroupMap.toString())
                    editor.putString("OTT_CONSENTABLE_PARENT_GROUPS", consentableParentGroupsJsonArray.toString())
                    editor.putString("OTT_CONSENT_LOG_DATA", jsonObjectConsentLogData.toString())
                    editor.putString("OT_CL_DEFAULT_PAYLOAD", jsonArrayInternalConsent.toString())
                    editor.apply()
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.x(
                        "exception while removing no toggle purposes from saved Data ",
                        e,
                        "OneTrust",
                        Log.ERROR
                    )
                }
            }else{
                OTLogger.c("OneTrust", Log.DEBUG, "No changes in purpose toggle configurations found")
            }
        }

        @JvmStatic
        fun markPurposeOptedOut(purposeToRemove: String, jsonObjectConsentLogData: JSONObject) {
            try {
                // Without a consentPayload key the array stays empty and nothing changes. With
                // one, the purposes array held by the object is edited in place, so the change
                // shows in the caller's JSON that removePurposesFromPrefs writes back.
                var purposeDataArray = JSONArray()
                if (jsonObjectConsentLogData.has("consentPayload")) {
                    purposeDataArray = jsonObjectConsentLogData.getJSONObject("consentPayload").getJSONArray("purposes")
                }
                for (k in 0 until purposeDataArray.length()) {
                    val userId = purposeDataArray.getJSONObject(k).getString("Id")
                    // Ids match case-insensitively, and every matching entry is marked, not just
                    // the first one.
                    if (purposeToRemove.equals(userId, true)) {
                        purposeDataArray.getJSONObject(k).put("TransactionType", "OPT_OUT")
                    }
                }

            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.x(
                    "exception while changing no  LI toggle purposes from saved Consent data",
                    e,
                    "OneTrust",
                    Log.ERROR
                )
            }
        }

        @JvmStatic
        fun removePurposeFromConsent(
            purposeToRemove: String,
            jsonObjectConsentLogData: JSONObject,
            jsonArrayInternalConsent: JSONObject
        ) {
            try {
                // Both arrays start empty, so a payload without consentPayload is skipped. The
                // arrays found are the ones stored in the objects, so removals appear in the
                // caller's JSON.
                var purposeDataArray = JSONArray()
                var jsonPurposeDataArray = JSONArray()
                if (jsonObjectConsentLogData.has("consentPayload")) {
                    purposeDataArray = jsonObjectConsentLogData.getJSONObject("consentPayload").getJSONArray("purposes")
                }
                if (jsonArrayInternalConsent.has("consentPayload")) {
                    jsonPurposeDataArray = jsonArrayInternalConsent.getJSONObject("consentPayload").getJSONArray("purposes")
                }
                // Iterating backwards keeps indexes valid during removal. Both sides are
                // lowercased with Locale.ENGLISH, so "PURPOSE1" removes an entry with Id
                // "purpose1" whatever the device locale is.
                for (k in purposeDataArray.length() - 1 downTo 0) {
                    val tempPurpose = purposeDataArray.getJSONObject(k).getString("Id")
                    if (purposeToRemove.lowercase(Locale.ENGLISH) == tempPurpose.lowercase(Locale.ENGLISH)) {
                        purposeDataArray.remove(k)
                    }
                }
                // This loop shares the try with the one above, so a JSONException there, such as
                // an entry without Id, skips this cleanup too.
                for (k in jsonPurposeDataArray.length() - 1 downTo 0) {
                    if (purposeToRemove.lowercase(Locale.ENGLISH) == jsonPurposeDataArray.getJSONObject(k).getString("Id").lowercase(Locale.ENGLISH)) {
                        jsonPurposeDataArray.remove(k)
                    }
                }
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.x(
                    "exception while removing no toggle purposes from saved Consent data",
                    e,
                    "OneTrust",
                    Log.ERROR
                )
            }
        }

        @JvmStatic
        fun isIab2Purpose(type: String?): Boolean {
            // Only these two values match, ignoring case, so "iab2v2" gives true while "IAB" or
            // null gives false.
            return "IAB2".equals(type, ignoreCase = true) || "IAB2V2".equals(type, ignoreCase = true)
        }

        @JvmStatic
        fun isConsentEnabled(purposeJson: JSONObject, isLegitimateInterest: Boolean): Boolean {
            // An IAB purpose whose Status contains the lowercase text "always" is enabled
            // regardless of the opt-out flags. Otherwise, HasConsentOptOut false with
            // HasLegIntOptOut true gives false when isLegitimateInterest is false and true when it
            // is true. Missing flags read as false.
            return if (purposeJson.optBoolean("IsIabPurpose") && purposeJson.optString("Status", "").contains("always")) {
                true
            } else if (!isLegitimateInterest) {
                purposeJson.optBoolean("HasConsentOptOut")
            } else {
                purposeJson.optBoolean("HasConsentOptOut") || purposeJson.optBoolean("HasLegIntOptOut")
            }

        }

        @JvmStatic
        fun setRoundedOutline(view: View, radius: Float) {
            // Only an exact 0f restores plain bounds without clipping. Any other value, negative
            // ones included, turns clipping on with the provider built from radius.
            if (radius == 0f) {
                view.clipToOutline = false
                view.outlineProvider = ViewOutlineProvider.BOUNDS
            } else {
                view.clipToOutline = true
                view.outlineProvider = com.urbanairship.android.layout.widget.g_2(radius, 0)
            }
        }
    }

    override fun onResponse(response: JSONObject) {
        // enabled is read before the configuration is stored, so the tracking event below follows
        // the flag as it was when the response arrived.
        val context = AppConfigManager.application
        val result = response.toString()
        val enabled = AppConfigManager.enabled
        val gpc = Gson()
        val map: ArrayMap<*, *>?
        map = if (!TextUtils.isEmpty(result)) {
            try {
                val element = gpc.fromJson(result, JsonElement::class.java)
                val feature = element.asJsonObject.getAsJsonObject("appConfigParams")
                if (feature != null) {
                    gpc.fromJson(feature, ArrayMap::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        context.javaClass
        Objects.toString(map)
        var count: Int = -1
        AppHelper.defaultText
        if (map != null) {
            count = 0
            // Each feature value must be an object, which Gson gives as LinkedTreeMap. A null or
            // differently typed value throws here, outside the parse try.
            for (feature in map.keys as Set<String>) {
                val property = map[feature]
                val values = property as LinkedTreeMap<String, String>?
                val contentValues = arrayOfNulls<ContentValues?>(values!!.size)
                var i = 0
                // One row per key holds feature, key and value, and a null value is stored as the
                // empty string. Example: {"Common":{"a":"1","b":"2"}} gives two rows for Common.
                for (key in values.keys as Set<String>) {
                    val cv = ContentValues()
                    cv.put("feature", feature)
                    cv.put("value", if (values[key] == null) "" else values[key] as String)
                    cv.put("key", key)
                    contentValues[i++] = cv
                    // Readers take the configuration from Registry.cache.
                    com.calberel.android.cui.util.DeviceUtils.putConfigValue(feature, key, cv.getAsString("value"))
                }
                // Each feature is inserted separately, so count ends as the row count of the last
                // feature's bulkInsert. With no content URI or an empty map it stays 0 and the
                // follow-up is skipped.
                if (null != AppConfigContentProvider.contentUri) {
                    count = context.contentResolver
                        .bulkInsert(
                            AppConfigContentProvider.contentUri, contentValues
                        )
                }
            }
        }
        // Follow-up runs only after a successful insert. It records the hit time, rekeys the
        // database when needed, restarts feedback on a new form id and posts the tracking event.
        if (count > 0) {
            com.urbanairship.f.E(context)
            PreferenceStore.saveLong(
                context,
                "appconfig_service_hit_time",
                Calendar.getInstance().timeInMillis
            )
            val instance = SharedHolder.instance
            try {
                val preferenceNew = PreferenceStore.getPreference(context, "master_db_crypt_pass_phrase")
                val randomizer = ShopUtils.lookupString("Common", "s_c_k_randomizer")
                // Example: a stored passphrase "A" and a looked-up value "B" rekey the database to
                // "B" and then store "B", and the next load finds both equal and skips. If either
                // value is empty, nothing happens.
                if (!TextUtils.isEmpty(randomizer) && !TextUtils.isEmpty(preferenceNew) && randomizer != preferenceNew) {
                    val database = instance.delegate.helper.writableDatabase
                    database.execSQL("BEGIN IMMEDIATE TRANSACTION;")
                    try {
                        // Quotes are doubled so the key stays a single SQL string literal
                        database.execSQL("PRAGMA rekey = '" + randomizer!!.replace("'", "''") + "';")
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                    // The new value is saved only after the rekey returns. Any exception jumps to
                    // the catch and leaves the old passphrase stored, so the next successful load
                    // tries again.
                    PreferenceStore.savePreference(context, "master_db_crypt_pass_phrase", randomizer)
                }
            } catch (ignored: Exception) {
            }
            val campaignId = ShopUtils.lookupString("GetFeedback", "ActiveFormId")
            val campaignAppId = PreferenceStore.getString(context, "CAMPAIGN_APP_ID")
            // A new or changed form id is stored before feedback is initialised with it, so the
            // same id does not initialise again on later loads.
            if (TextUtils.isEmpty(campaignAppId) || campaignAppId != campaignId) {
                PreferenceStore.putString(context, "CAMPAIGN_APP_ID", campaignId)
                FeedbackState.getLorrovia().initialize(context, campaignId, null, MultiCallback(22))
                AppHelper.defaultText
            }
            if (enabled) {
                TrackingCookies.postEventPayload("", 80045, "")
            }
        }
        // Runs on every response, including ones whose parse failed.
        AppUtils.refreshTelreZa(AppConfigManager.application)
    }

    fun loadCacheEntry(cacheName: String, cacheKey: String): ServiceCallback? {
        // A missing path or file returns null at once, without touching metadata.
        val cacheFile = ToolkitHelper.cachePath(cacheName, cacheKey)?.let { File(it) }?.takeIf { it.exists() }
            ?: return null

        // Metadata is read only when both names are non-empty. The file's contents are parsed as a
        // JSON object, and each value is kept as optString text, so numbers become strings. Any
        // missing or unparsable step yields null.
        val metadata: HashMap<String, String>? = if (ToolkitHelper.bothNonEmpty(cacheName, cacheKey)) {
            val metadataFilePath = ToolkitHelper.metadataPath(cacheName, cacheKey)
            if (metadataFilePath == null) {
                AdobeLog.logDebug(
                    "Services",
                    "CacheFileManager",
                    "Metadata location forcache name: [%s], cache key [%s] is null.",
                    cacheName,
                    cacheKey
                )
                null
            } else {
                val result = com.adobe.marketing.mobile.internal.util.e_2.b(File(metadataFilePath))
                if (result == null) {
                    AdobeLog.logDebug(
                        "Services",
                        "CacheFileManager",
                        "Metadata stored forcache name: [%s], cache key [%s] is null.",
                        cacheName,
                        cacheKey
                    )
                    null
                } else {
                    try {
                        val metadataMap = HashMap<String, String>()
                        val metadata = JSONObject(JSONTokener(result))
                        val itr = metadata.keys()
                        while (itr.hasNext()) {
                            val key = itr.next()
                            val value = metadata.optString(key)
                            metadataMap[key] = value
                        }
                        metadataMap
                    } catch (e: JSONException) {
                        AdobeLog.logDebug(
                            "Services",
                            "CacheFileManager",
                            "Cannot create cache metadata forcache name: [%s], cache key: [%s] due to %s",
                            cacheName,
                            cacheKey,
                            e.message
                        )
                        null
                    }
                }
            }
        } else {
            null
        }

        // An entry without usable metadata is deleted, so a lone data file does not survive a
        // load.
        if (metadata == null) {
            AdobeLog.logDebug(
                "Services",
                "FileCacheService",
                "Could not find metadata for key: [%s] in cache: [%s]."
            )
            deleteCacheEntry(cacheName, cacheKey)
            return null
        }

        // expiryInMillis comes from the metadata that storeCacheEntry copied from the entry. If it
        // is absent the entry never expires, and a non-number becomes Date(0), which counts as
        // expired. Example: "5000" expires once the clock reads 5000 ms or later.
        val expirationDate = try {
            val expirationDateString = metadata["expiryInMillis"]
            if (expirationDateString == null) {
                ValueWrapper(null)
            } else {
                ValueWrapper(Date(expirationDateString.toLong()))
            }
        } catch (e: NumberFormatException) {
            AdobeLog.logDebug(
                "Services",
                "FileCacheService",
                "Failed to parse expiry from stored metadata. Marking as expired"
            )
            ValueWrapper(Date(0))
        }.value as Date?

        if (expirationDate != null && System.currentTimeMillis() >= expirationDate.time) {
            AdobeLog.logDebug(
                "Services",
                "FileCacheService",
                "Cache entry for key: [%s] in cache: [%s] has expired."
            )
            deleteCacheEntry(cacheName, cacheKey)
            return null
        }

        // The data file and its metadata map, which includes pathToFile, are wrapped in a
        // ServiceCallback built with 2.
        return ServiceCallback(2, cacheFile, metadata)
    }

    /**
     * Chooses the instantiator for the running VM (HotSpot/OpenJDK, Dalvik/Android, GNU libgcj,
     * PERC), as Objenesis' standard strategy does.
     */
    fun createInstantiator(type: Class<*>?): ObjectInstantiator<*> =
        StdInstantiatorStrategy().newInstantiatorOf(type)

    /**
     * Nothing happens unless both names are non-empty. The metadata file is removed only after the
     * data file was deleted, so a missing or undeletable data file leaves its metadata in place.
     */
    fun deleteCacheEntry(cacheName: String, cacheKey: String) {
        if (ToolkitHelper.bothNonEmpty(cacheName, cacheKey)) {
            val cacheFile = ToolkitHelper.cachePath(cacheName, cacheKey)?.let { File(it) }?.takeIf { it.exists() }

            if (cacheFile == null) {
                AdobeLog.logDebug(
                    "Services",
                    "CacheFileManager",
                    "Cannot delete cache file. No file to delete."
                )
            } else if (!cacheFile.deleteRecursively()) {
                AdobeLog.logDebug(
                    "Services",
                    "CacheFileManager",
                    "Failed to delete cache file for cache name [%s], key: [%s]",
                    cacheName,
                    cacheKey
                )
            } else {
                val metadataFilePath = ToolkitHelper.metadataPath(cacheName, cacheKey)
                if (metadataFilePath != null) {
                    val metadataFile = File(metadataFilePath)
                    AdobeLog.logDebug(
                        "Services",
                        "CacheFileManager",
                        "Failed to delete cache metadata file for cache name [%s], key: [%s]",
                        cacheName,
                        cacheKey
                    )

                    metadataFile.deleteRecursively()
                }
            }
        }


    }

    fun storeCacheEntry(cacheName: String, cacheKey: String, entry: CacheEntry): Boolean {
        // The bucket directory lies under the app cache directory and is created if absent. An
        // empty cacheName, an unwritable cache directory or a failed mkdirs gives null here and
        // false below.
        val cacheDirectory: File? = if (!HoldingPageLookup.isNullOrEmpty(cacheName)) {
            val deviceInfoService = (ServiceConfigHolder.serviceConfig.deviceInfo as DeviceInfoService)
            val appCacheDir = deviceInfoService.cacheDirectory
            if (appCacheDir != null && appCacheDir.isDirectory && appCacheDir.canWrite()) {
                val cacheBucketDir = File(
                    appCacheDir,
                    androidx.compose.animation.c_2.v(StringBuilder("aepsdkcache"), File.separator, cacheName)
                )

                if (cacheBucketDir.exists() || cacheBucketDir.mkdirs()) {
                    cacheBucketDir
                } else {
                    AdobeLog.logDebug(
                        "Services",
                        "CacheFileManager",
                        "Cannot create cache bucket."
                    )
                    null
                }
            } else {
                AdobeLog.logDebug(
                    "Services",
                    "CacheFileManager",
                    "App cache directory is not writable."
                )
                null
            }
        } else {
            null
        }

        if (cacheDirectory == null) {
            val errorMessage =
                "Could not set value for key: [%s] in cache: [%s].Cache creation failed."
            AdobeLog.logDebug(
                "Services",
                "FileCacheService",
                errorMessage
            )
            return false
        }
        // An empty cacheKey fails here even though the bucket directory already exists.
        if (ToolkitHelper.bothNonEmpty(cacheName, cacheKey)) {
            val entryLocation = ToolkitHelper.cachePath(cacheName, cacheKey)
            if (entryLocation == null) {
                AdobeLog.logDebug(
                    "Services",
                    "CacheFileManager",
                    "Entry location for cache name: [%s], cache key [%s] is null.",
                    cacheName,
                    cacheKey
                )
                return false
            } else {
                // The data is written first, and metadata is attempted only after that write
                // reports success.
                val isFileCachedSuccessfully =
                    com.adobe.marketing.mobile.internal.util.e_2.c(
                        File(
                            entryLocation
                        ), entry.data
                    )
                if (!isFileCachedSuccessfully) {
                    AdobeLog.logDebug(
                        "Services",
                        "CacheFileManager",
                        "Failed to save cache file for cache name: [%s], cache key [%s].",
                        cacheName,
                        cacheKey
                    )
                    return false
                } else {
                    val metadataFilePath = ToolkitHelper.metadataPath(cacheName, cacheKey)
                    var isMetadataCachedSuccessfully = false
                    if (!HoldingPageLookup.isNullOrEmpty(metadataFilePath)) {
                        // pathToFile goes in first and entry.metadata is copied over it, so an
                        // entry key of that name replaces it. loadCacheEntry later reads
                        // expiryInMillis from this map.
                        val metadata: HashMap<String?, String?> =
                            hashMapOf("pathToFile" to entryLocation)
                        val entryMetadata =
                            entry.metadata
                        entryMetadata?.let { metadata.putAll(it) }
                        try {
                            val metadataString = JSONObject(metadata)

                            if (metadataFilePath != null) {
                                val byteArrayInputSteam = ByteArrayInputStream(
                                    metadataString.toString().toByteArray(StandardCharsets.UTF_8)
                                )
                                isMetadataCachedSuccessfully =
                                    com.adobe.marketing.mobile.internal.util.e_2.c(
                                        File(metadataFilePath),
                                        byteArrayInputSteam
                                    )
                            }
                        } catch (e: Exception) {
                            isMetadataCachedSuccessfully = false
                            AdobeLog.logDebug(
                                "Services",
                                "CacheFileManager",
                                "Cannot create cache metadata %s",
                                e
                            )
                        }
                    }
                    // When metadata failed or was skipped, the data file is deleted and false is
                    // returned, keeping data and metadata paired as loadCacheEntry requires.
                    return if (!isMetadataCachedSuccessfully) {
                        AdobeLog.logDebug(
                            "Services",
                            "CacheFileManager",
                            "Failed to save metadata forcache name: [%s], cache key [%s].",
                            cacheName,
                            cacheKey
                        )

                        File(entryLocation).deleteRecursively()
                        false
                    } else true
                }
            }
        } else {
            return false
        }
    }
}
