/*
 * Implements many unrelated listener and callback interfaces in one class, with the integer `kind`
 * choosing how shared callbacks such as onSuccess and onError behave and `target` holding the
 * object each kind works on. Each typed constructor fixes the kind from its argument, and the
 * kind-only constructor builds the target through initialTarget. Most methods begin by casting
 * `target` to the type they need, so a method called on an instance of the wrong kind fails with a
 * ClassCastException. Callers therefore pair each instance only with the methods for its kind.
 * Examples include the composite loader methods over an array of child loaders, the order-details
 * screen fill for kind 24, and the name-to-DataQueue cache that getDataQueue keeps under this
 * instance's lock.
 */
package app.dispatch

import app.orderhistory.OrderItemsAdapter
import app.orderhistory.ParcelAdapter
import app.orderhistory.OrderItemEntry
import app.orderhistory.PaymentAdapter
import app.orderhistory.PromoAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.BasketCallback
import callbacks.ContentCallback
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity
import com.nornenix.flagship.android.app.ui.BaseBasketActivity
import com.nornenix.flagship.android.app.ui.home.activity.VaccinationServiceViewAllAdviceLandingActivity
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.RebuyHomeFragment
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse
import com.nornenix.flagship.android.app.ui.shop.model.RebuyOrchGetResponse
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.AdditionalOrderDetails
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ExtParcelInformation
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ItemLevelAppliedPromotionModel
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.MultiTenderPaymentDetail
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OfferAppliedPromotionalModel
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderDetailResponseModel
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ReturnInformationModel
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.app.worker.BottomNavWorker
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderItemPredicate
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.solretix.util.DeviceInfoService
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.metadata.Metadata
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationPrompt
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSettings
import com.urbanairship.remotedata.RemoteDataSource
import com.veltatia.custom.widget.RobotoRegularTextView
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.application.offers.R as OffersR
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity
import app.config2.ShopUtils as ConfigStore
import com.google.android.exoplayer2.extractor.ExtractorInput as PeekableInput
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import app.ui.BitmapConsumer
import listeners.InspireMeListener
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.stream.Collectors
import app.callbacks3.JsonCallback
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlin.text.Regex
import kotlinx.coroutines.CancellableContinuation
import com.braintreepayments.api.BrowserSwitchResult
import loading.LoadCallback
import app.common2.AppHelper as LogConfig
import com.google.android.exoplayer2.util.ParsableByteArray as ParsableBytes
import org.json.JSONObject
import appcontext.AppContextHolder
import app.adobe.DataQueue
import app.adobe.AdobeLog
import app.adobe.ServiceConfigHolder
import state.AppState
import com.adobe.marketing.mobile.assurance.internal.h_2.Store

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class TaggedDispatcher(
    var target: Any?,
    val kind: Int,
) : BufferedLoader, BasketCallback, com.adobe.marketing.mobile.util.b, InspireMeListener, ContentCallback,
    AuthenticationContext, com.urbanairship.actions.b, LoadCallback, BitmapConsumer, JsonCallback,
    com.google.android.exoplayer2.upstream.Loader.Callback<com.google.android.exoplayer2.upstream.ParsingLoadable<Long>>, DFS.Neighbors<ClassDescriptor>,
    com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
{
    // Fixes kind 11 and wraps the context in an m built from it; saveAgeGateConsent casts the
    // target back to that type, so it only works on instances made here.
    constructor(context: Context) : this(
        com.adobe.marketing.mobile.analytics.internal.m(context),
        11
    )

    // Fixes kind 27 with the barcode capture settings as the target.
    constructor(settings: NativeBarcodeCaptureSettings) : this(settings, 27)

    // The target comes from initialTarget, which throws UnsupportedOperationException for any kind
    // it does not list, so only kinds 9, 12, 14, 22, 26 and 28 can be built this way.
    constructor(kind: Int) : this(initialTarget(kind), kind)

    // Fixes kind 16 with the store as the target; migrateLegacyInfo reads its legacy keys through
    // it.
    constructor(store: com.urbanairship.w) : this(store, 16)

    // Fixes kind 2 with the e0_2 instance as the target; w(item) forwards accepted inbound events
    // to it.
    constructor(stitcher: com.adobe.marketing.mobile.assurance.internal.e0_2) : this(stitcher, 2)

    // Maps the consent string to an int status: "OPT_IN" gives 1, "OPT_OUT" gives 0, and any other
    // input gives -1. The comparison is case-sensitive, so "opt_in" or an empty string both give
    // -1.
    fun saveAgeGateConsent(s: String) {
        val equals = s == "OPT_IN"
        val preferencesHolder = this.target as com.adobe.marketing.mobile.analytics.internal.m
        if (equals) {
            preferencesHolder.i().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", 1).apply()
        } else if (s == "OPT_OUT") {
            preferencesHolder.i().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", 0).apply()
        } else {
            preferencesHolder.i().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", -1).apply()
        }
        // Reads the status back with -1 as the default and logs it at level 3; this read follows
        // the apply call, so the log shows what the store returns right after the write.
        OTLogger.c(
            "AgeGateConsentHandler", 3,
            "Saving Age Gate Consent :" + preferencesHolder.i().getInt("OT_AGE_GATE_USER_CONSENT_STATUS", -1)
        )
    }

    private fun logPlaceholder(code: Int, message: String) {}

    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        // kotlin-reflect's built-ins customizer runs this itself (its Java analogue lookup is
        // private); nothing in the app creates this kind.
        throw UnsupportedOperationException("kotlin-reflect's own step")
    }

    // Both browser-switch outcomes are ignored here; only resumeWith2 passes a result on to a
    // waiting continuation.
    fun onComplete(result: BrowserSwitchResult) {
    }

    fun onCancelled(result: BrowserSwitchResult) {
    }

    // Failure path for the kinds that also use onSuccess. Kind 1 refreshes points whether the call
    // succeeded or failed, kind 4 does nothing, and kind 6 clears the rebuy items. Every other
    // kind only reads a log tag.
    override fun onError(code: Int, message: String) {
        when (this.kind) {
            1 -> {
                // Kind 1 runs the same refresh as its onSuccess branch, so the basket screen's
                // points state is updated after either outcome.
                val basketActive = ShopBasketActivity.isBasketVisible
                (this.target as ShopBasketActivity).refreshPointsState()
            }
            // Kind 4 ignores failures; the basket count is only fetched again after a success.
            4 -> {
            }
            6 -> {
                val fragment = this.target as RebuyHomeFragment
                // The items are replaced with an empty list, as on success, so stale rebuy items
                // are not kept after a failed load.
                fragment.shopItems = ArrayList<Any?>()
                if (fragment.activity != null) fragment.activity
                // On failure the fragment is marked for a store refresh, whereas the success
                // branch marks it for a login refresh instead.
                fragment.pendingStoreRefresh = true
            }
            else -> {
                val logTag = LogConfig.TAG
            }
        }
    }

    override fun onLoadCanceled(
        loadable: com.google.android.exoplayer2.upstream.ParsingLoadable<Long>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean,
    ) {
        // ExoPlayer's DASH source runs this itself on its time-offset load; nothing in the app
        // creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The target must be a MyOffersSummaryActivity; the item and the activity are handed to
        // f.a together in both paths below.
        val activity = this.target as MyOffersSummaryActivity
        if (itemId == OffersR.id.action_mycard) {
            // The card item is not consumed while the card tab (3) is selected. Every other case hands the
            // item on and returns true.
            if (AppState.currentSection == 3) {
                return false
            }
            com.urbanairship.f.a(item, activity)
            return true
        }
        com.urbanairship.f.a(item, activity)
        return true
    }

    // Takes the smallest buffered position over all child loaders in the target array and skips
    // children that report Long.MIN_VALUE. For children at 5000, Long.MIN_VALUE and 3000 the
    // result is 3000.
    override fun getBufferedPositionUs(): Long {
        var minPosition = Long.MAX_VALUE
        for (element in this.target as Array<*>) {
            val position = (element as BufferedLoader).getBufferedPositionUs()
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position)
            }
        }
        // Long.MAX_VALUE is only a starting sentinel. If the array is empty or every child
        // reported Long.MIN_VALUE, the sentinel survives and Long.MIN_VALUE is returned instead.
        return if (minPosition == Long.MAX_VALUE) Long.MIN_VALUE else minPosition
    }

    // The source argument is not used; the continuation in the target is resumed successfully with
    // the second result.
    override fun resumeWith2(source: BrowserSwitchResult, result: BrowserSwitchResult) {
        (this.target as CancellableContinuation<Any?>).resumeWith(Result.success(result))
    }

    override fun accept(bitmap: Bitmap?) {
        // A null bitmap leaves the text view as it is. A loaded one hides it.
        if (bitmap != null) {
            (this.target as RobotoRegularTextView).visibility = View.GONE
        }
    }

    // Returns ExoPlayer's nil UUID constant; neither kind nor target affects it, just as getState
    // below returns a fixed 1.
    fun getUuid(): UUID {
        return com.google.android.exoplayer2.C.UUID_NIL
    }

    fun getState(): Int {
        return 1
    }

    // A tapped advice item reaches the same link handler as the loaded content.
    override fun onRootLoaded(root: AEMElementRoot) = onAemContent(root)

    // The cast sits inside the try, so a target of the wrong type is caught and logged through
    // StoreUtils.logException like any failure of handleAdviceLink, instead of reaching the
    // caller.
    override fun onAemContent(root: AEMElementRoot) {
        try {
            val activity = this.target as VaccinationServiceViewAllAdviceLandingActivity
            activity.handleAdviceLink(root, activity)
        } catch (e: Exception) {
            val logTag = LogConfig.TAG
            StoreUtils.logException(e, "ShopSearchWidgetFragment")
        }
    }

    // Saves the whole JSON text first and then the native-PDP flag. If "enableNativePDP" is
    // missing or not a boolean, getBoolean throws, the catch returns quietly, and the fallback
    // string stays saved while the flag keeps its old value.
    override fun onResponse(jsonObject: JSONObject) {
        val activity = this.target as BootsComposeMainActivity
        try {
            PreferenceStore.putString(
                activity,
                "pdp_fallback_service", jsonObject.toString(),
            )
            PreferenceStore.putBoolean(
                activity,
                "IS_NATIVE_PDP_ENABLED", jsonObject.getBoolean("enableNativePDP"),
            )
        } catch (e: Exception) {
            return
        }
    }

    // Clears both progress indicators and then shows s as an alert on the activity; it opens no
    // new screen.
    fun openOrderDetails(s: String) {
        val activity: OrderDetailsActivity = this.target as OrderDetailsActivity
        activity.hideProgress()
        activity.progressHelper.dismissDialog()
        OrderDetailsActivity.showAlertMessage(activity, s)
        val logTag = LogConfig.TAG
    }

    // Drives the child loaders in the target array until no child makes progress. Each pass finds
    // the earliest next load position over all children and returns the accumulated result once
    // none has more to load (Long.MIN_VALUE).
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextPosition = getNextLoadPositionUs()
            if (nextPosition == Long.MIN_VALUE) {
                return madeProgress
            }
            var progressThisIteration = false
            for (loader in this.target as Array<*>) {
                val loaderPosition: Long = (loader as BufferedLoader).getNextLoadPositionUs()
                // A child is called if it is at the earliest position, or if its own position is
                // already at or behind positionUs. With children at 1000 and 4000 and positionUs
                // 2000, only the first is called, because 4000 is neither the minimum nor at or
                // behind 2000.
                if (loaderPosition == nextPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    progressThisIteration = progressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or progressThisIteration
            // A pass where no child made progress ends the loop, so a child that keeps returning
            // false cannot make this spin forever.
            if (!progressThisIteration) {
                return madeProgress
            }
        }
    }

    // Forwards the playback position to each child in array order; there is no return value to
    // combine.
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in this.target as Array<*>) {
            (loader as BufferedLoader).reevaluateBuffer(positionUs)
        }
    }

    // Returns one DataQueue per database name and caches it in the target HashMap, so repeated
    // calls with the same name share the same instance. A null or empty name is rejected before
    // the map is touched.
    fun getDataQueue(s: String?): DataQueue? {
        if (s.isNullOrEmpty()) {
            AdobeLog.logWarning("Services", "DataQueueService", "Failed to create DataQueue, database name is null")
            return null
        }
        // Entries are only inserted while holding this instance's lock. The first read below also
        // holds it.
        val hashMap = this.target as HashMap<String?, DataQueue>
        var dataQueue: DataQueue? = synchronized(this) { hashMap[s] }
        if (dataQueue == null) {
            synchronized(this) {
                // Look again under the lock; another thread may have created it meanwhile.
                dataQueue = hashMap[s]
                if (dataQueue == null) {
                    // s is known to be non-empty here. A null file means getDatabaseFile found no
                    // application context; nothing is cached in that case, so a later call for the
                    // same name tries again.
                    val databaseFile = getDatabaseFile(s!!)
                    if (databaseFile == null) {
                        AdobeLog.logWarning(
                            "Services",
                            "DataQueueService",
                            "Failed to create DataQueue for database (%s).",
                            s
                        )
                        return null
                    }
                    // The queue is stored in the map before the lock is released, so a thread that
                    // waited on the lock finds it on its second lookup and does not build a second
                    // one.
                    val created = DataQueue(s, databaseFile.path)
                    hashMap[s] = created
                    dataQueue = created
                }
            }
        }
        return dataQueue
    }

    // Only meaningful for instances whose target is a DrmSessionException; it is returned as is,
    // with no copy.
    fun getDrmSessionException(): DrmSession.DrmSessionException {
        return this.target as DrmSession.DrmSessionException
    }

    // Peeks past every ID3v2 tag that follows one another at the current position without
    // consuming input. It decodes only the first tag and returns its Metadata, or null when no tag
    // starts there. The target must be the ten-byte scratch buffer that kind 22 creates, which
    // holds exactly one tag header.
    fun readId3Metadata(source: PeekableInput, output: FramePredicate?): Metadata? {
        val scratch = this.target as ParsableBytes
        var metadata: Metadata? = null
        var remainingFrameDataLength = 0

        while (true) {
            try {
                // With allowEndOfInput false, fewer than ten remaining bytes raise EOFException,
                // which ends the scan like a non-ID3 header does.
                source.peekFully(scratch.data, 0, 10, false)
            } catch (eofe: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the "ID3" tag identifier.
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // The three skipped bytes are the version and flags, leaving the four-byte synchsafe
            // size. Each of those bytes carries 7 bits, so size bytes 00 00 02 01 give 2*128+1 =
            // 257 frame bytes and a tag size of 267.
            scratch.skipBytes(3)
            val framesSize = scratch.readSynchSafeInt()
            val tagSize = framesSize + 10
            // The first tag is rebuilt whole, with its ten-byte header copied from scratch and its
            // frames peeked in after it, then decoded with the optional frame predicate. Later
            // tags are only stepped over.
            if (metadata == null) {
                val id3Data = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                source.peekFully(id3Data, 10, framesSize, false)
                metadata = Id3Decoder(output).decode(id3Data, tagSize)
            } else {
                source.advancePeekPosition(framesSize, false)
            }

            // Despite its name, this accumulates whole tag sizes, headers included. Two tags of
            // 267 and 110 bytes give 377.
            remainingFrameDataLength += tagSize
        }

        // Peeking has moved past every tag, so the peek position is reset and then advanced by the
        // total. The caller's next peek then starts just after the last tag while the read
        // position is unchanged.
        source.resetPeekPosition()
        source.advancePeekPosition(remainingFrameDataLength, false)
        return metadata
    }

    // Builds an h_2 from the values stored under infoKey and timestampKey, hands it to l under
    // key, and passes both old keys to p. When the info is null or the timestamp equals the -1
    // default, nothing is written or removed and null is returned; a stored timestamp of exactly
    // -1 is treated the same way.
    fun migrateLegacyInfo(
        key: String,
        timestampKey: String,
        infoKey: String,
    ): com.urbanairship.automation.remotedata.h_2? {
        val dataStore = this.target as com.urbanairship.w
        val info = dataStore.g(infoKey, null)
        val timestamp = dataStore.e(timestampKey, -1L)
        if (info != null && timestamp != -1L) {
            val migrated = com.urbanairship.automation.remotedata.h_2(timestamp, null, info)
            dataStore.l(key, migrated)
            dataStore.p(timestampKey)
            dataStore.p(infoKey)
            return migrated
        }
        return null
    }

    override fun onTypefaceRetrieved(
        typeface: Typeface?,
    ) {
        // Material's collapsing text helper runs this itself on its font callback; nothing in the
        // app creates this kind.
        throw UnsupportedOperationException("Material's own step")
    }

    // Sorts one inbound event for the e0_2 target. Chunked events and events whose b() is non-null
    // are forwarded, and the rest are logged as non-control and dropped.
    override fun w(item: Any): Boolean {
        val event = item as com.adobe.marketing.mobile.assurance.internal.l

        var isChunked = false
        // An event counts as chunked only when its d map holds both a String "chunkId" and an Int
        // "chunkSequenceNumber"; a null map or either key missing leaves it unchunked.
        val details = event.d
        if (details != null) {
            val chunkId = details.get("chunkId") as String?
            val chunkNumber = details.get("chunkSequenceNumber") as Int?
            if (chunkId != null && chunkNumber != null) {
                isChunked = true
            }
        }

        if (!isChunked && event.b() == null) {
            AdobeLog.logWarning(
                "Assurance",
                "InboundEventQueueWorker",
                String.format(
                    "Received a nonControl Assurance event." +
                            "Ignoring processing of the inbound event - %s",
                    event.toString(),
                )
            )
        } else {
            // Errors thrown while the target handles the event are logged at debug level and not
            // rethrown, so one bad event does not stop the caller.
            try {
                (this.target as com.adobe.marketing.mobile.assurance.internal.e0_2).onEvent(event)
            } catch (ex: Exception) {
                AdobeLog.logDebug(
                    "Assurance", "InboundEventQueueWorker",
                    "Error while processing inbound event",
                    ex.localizedMessage
                )
            }
        }
        // True is returned in every branch, whether the event was forwarded, dropped, or failed
        // while being handled.
        return true
    }

    // Same minimum rule as getBufferedPositionUs, over next load positions: children at
    // Long.MIN_VALUE are skipped, and an empty array or all-finished children give Long.MIN_VALUE.
    // continueLoading relies on this to decide when to stop.
    override fun getNextLoadPositionUs(): Long {
        var minPosition = Long.MAX_VALUE
        for (element in target as Array<*>) {
            val position = (element as BufferedLoader).getNextLoadPositionUs()
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position)
            }
        }
        return if (minPosition == Long.MAX_VALUE) Long.MIN_VALUE else minPosition
    }

    // Stops at the first child that has pending work; an empty array gives false.
    override fun hasPending(): Boolean {
        for (callback in this.target as Array<*>) {
            if ((callback as BufferedLoader).hasPending()) {
                return true
            }
        }
        return false
    }

    // Success path chosen by kind. The Serializable is cast only in the branches that read it:
    // RebuyOrchGetResponse for kind 6, OrderDetailResponseModel for kind 24, and
    // LiteWeightBasketResponse for the default branch.
    override fun onSuccess(serializable: Serializable) {
        when (this.kind) {
            1 -> {
                val basketActive = ShopBasketActivity.isBasketVisible
                (this.target as ShopBasketActivity).refreshPointsState()
            }
            4 -> {
                // Kind 4 refetches the basket count with the host activity's own basket and
                // holding listeners and the DEFAULT call source.
                val host = this.target as BaseBasketActivity
                ShopServiceManager.fetchBasketCount(
                    host.applicationContext, host.basketListener, host.holdingListener, LiteWightCallFromEnum.DEFAULT,
                )
            }
            6 -> {
                // Kind 6 keeps the response as JSON, clears the in-memory items, clears the
                // pending cart refresh and marks a login refresh.
                val rebuyResponse = serializable as RebuyOrchGetResponse
                val fragment = this.target as RebuyHomeFragment
                fragment.shopItems = ArrayList<Any?>()
                fragment.pendingCartRefresh = false
                // Kept where RebuyHomeFragment reads it back.
                PreferenceStore.putString(fragment.context, "homeRebuyResPrefKey", Gson().toJson(rebuyResponse))
                if (fragment.activity != null) fragment.activity
                fragment.pendingLoginRefresh = true
            }
            // Kind 24 fills the order-details screen step by step: a possible redirect to the
            // returns web page, parcels, supplier notice, order info and payments, grouped item
            // list, price breakdown, promotions and finally the reorder button.
            24 -> {
                val response = serializable as OrderDetailResponseModel
                val activity: OrderDetailsActivity = this.target as OrderDetailsActivity
                activity.hideProgress()
                activity.progressHelper.dismissDialog()
                response.toString()
                val additionalOrderDetails: AdditionalOrderDetails? = response.additionalOrderDetails
                // Any return entry whose action is non-empty and not "None" (in any case) sends
                // the user to the adaptive web page and ends the screen. Actions ["None",
                // "Refund"] redirect on the second entry, while ["", "none"] fall through to the
                // native layout.
                if (additionalOrderDetails != null && additionalOrderDetails.returnInformation != null && additionalOrderDetails.returnInformation.size > 0) {
                    var hasReturnRequest = false
                    val it = response.additionalOrderDetails.returnInformation.iterator()
                    while (it.hasNext()) {
                        val returnInfo: ReturnInformationModel = it.next()
                        if (!TextUtils.isEmpty(returnInfo.returnAction) && !returnInfo.returnAction.equals("None", ignoreCase = true)) {
                            hasReturnRequest = true
                            break
                        }
                    }
                    if (hasReturnRequest) {
                        // The configured URL template is filled with the order id by
                        // String.format; the logon flag is set before the page opens, and return
                        // skips all the native layout below.
                        val url = String.format(
                            ConfigStore.getValue("OrderHistory", "order_details_adaptive_url")!!, response.extOrderDetails.orderId
                        )
                        WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_orders))
                        activity.openShopWebUrl(url)
                        activity.finish()
                        return
                    }
                }
                val additionalDetails = response.additionalOrderDetails
                // A parcel list that is present and non-empty shows the package list and hides the
                // no-parcel notice; otherwise only the no-parcel notice is shown.
                if (additionalDetails != null && additionalDetails.extParcelInformation != null && additionalDetails.extParcelInformation.size > 0) {
                    activity.noParcelContainer.visibility = View.GONE
                    val isCfs = response.extOrderDetails.shippingDetails.isCFS
                    val parcelInformationList = response.additionalOrderDetails.extParcelInformation
                    if (parcelInformationList != null && parcelInformationList.size > 0) {
                        activity.packageContainer.visibility = View.VISIBLE
                        // The adapter starts with an empty list and is then filled through
                        // activity.parcelAdapter. That is the same instance, so the parcels end up
                        // in the packages list it was given.
                        val packageLayoutManager = LinearLayoutManager(activity)
                        activity.orderPackageList.layoutManager = packageLayoutManager
                        val packages = ArrayList<ExtParcelInformation>()
                        val parcelAdapter = ParcelAdapter()
                        parcelAdapter.parcels = packages
                        parcelAdapter.context = activity
                        parcelAdapter.orderNumber = activity.orderId
                        parcelAdapter.offline = isCfs
                        activity.parcelAdapter = parcelAdapter
                        activity.orderPackageList.adapter = parcelAdapter
                        val currentParcelAdapter = activity.parcelAdapter
                        currentParcelAdapter.parcels.addAll(parcelInformationList)
                        currentParcelAdapter.notifyDataSetChanged()
                    } else {
                        activity.packageContainer.visibility = View.GONE
                    }
                    // A single parcel from a supplier outside the two excluded names shows the
                    // single-delivery notice. When there are several parcels, the first such
                    // parcel shows the multi-delivery notice and break stops it logging twice. If
                    // the only parcel's supplier is excluded, the notice's visibility is left as
                    // it was.
                    val supplierParcels = response.additionalOrderDetails.extParcelInformation
                    if (supplierParcels != null && supplierParcels.size == 1) {
                        if (!TextUtils.isEmpty(supplierParcels[0].supplier) && !supplierParcels[0].supplier.equals(
                                "boots",
                                ignoreCase = true
                            ) && !supplierParcels[0].supplier.equals(
                                "knapp",
                                ignoreCase = true
                            )
                        ) {
                            activity.supplierInfoContainer.visibility = View.VISIBLE
                            activity.supplierDeliveryInfoView.setText(R.string.str_single_delivery_supplier_info)
                            // Two analytics calls record the same notice: one with the
                            // delimiter-joined action strings and one with a tracking bundle. The
                            // yes label marks the single-parcel case and the no label the
                            // multi-parcel case, and dots in the page name become underscores.
                            CheckoutHelper.sendAnalyticsEvent(
                                activity,
                                "supplierdeliveredonlyA1B@C~actionA1B@C~orderid",
                                StringBuilder(
                                    activity.getString(R.string.yes)).append(
                                    "A1B@C~bootsapp.supplierDeliveryMessageA1B@C~"
                                ).append(activity.orderId).toString(),
                                null,
                            )
                            val yesLabel = activity.getString(R.string.yes)
                            val pageName = "bootsapp.supplierDeliveryMessage".replace(".", "_")
                            StoreUtils.logAnalyticsEvent(
                                activity,
                                StoreUtils.createTrackingBundle("supplierdeliveredonly", yesLabel, "orderid", activity.orderId),
                                pageName
                            )
                        }
                    } else if (supplierParcels != null && supplierParcels.size > 1) {
                        for (parcelInfo in supplierParcels) {
                            if (!TextUtils.isEmpty(parcelInfo.supplier) && !parcelInfo.supplier.equals("boots", ignoreCase = true) && !parcelInfo.supplier.equals("knapp", ignoreCase = true)) {
                                activity.supplierInfoContainer.visibility = View.VISIBLE
                                activity.supplierDeliveryInfoView.setText(R.string.str_multi_delivery_supplier_info)
                                CheckoutHelper.sendAnalyticsEvent(
                                    activity,
                                    "supplierdeliveredonlyA1B@C~actionA1B@C~orderid",
                                    StringBuilder(
                                        activity.getString(R.string.no)).append(
                                        "A1B@C~bootsapp.supplierDeliveryMessageA1B@C~"
                                    ).append(activity.orderId).toString(),
                                    null
                                )
                                val noLabel = activity.getString(R.string.no)
                                val pageName = "bootsapp.supplierDeliveryMessage".replace(".", "_")
                                StoreUtils.logAnalyticsEvent(
                                    activity,
                                    StoreUtils.createTrackingBundle("supplierdeliveredonly", noLabel, "orderid", activity.orderId),
                                    pageName
                                )
                                break
                            }
                        }
                    } else {
                        activity.supplierInfoContainer.visibility = View.GONE
                    }
                } else {
                    activity.noParcelContainer.visibility = View.VISIBLE
                }
                // Without extOrderDetails the order info section is hidden, and the price section
                // below returns early too.
                if (response.extOrderDetails != null) {
                    activity.orderInfoContainer.visibility = View.VISIBLE
                    val orderDtls = response.extOrderDetails
                    activity.orderNumberValue.text = orderDtls.orderId.toString()
                    activity.orderDateValue.text = app.shared.util.AppUtils.convertIsoToDisplayDate(orderDtls.orderPlacedTime)
                    val grandTotalSymbol = orderDtls.grandTotal.currencySymbol
                    // An empty currency symbol falls back to the app's currency string, so the
                    // total is always printed with some sign.
                    val sign = if (TextUtils.isEmpty(grandTotalSymbol)) activity.getString(R.string.currency) else grandTotalSymbol
                    activity.totalValue.text = ShopUtils.getFormattedAmount(sign, orderDtls.grandTotal.amount.toDouble(), true)
                    val billingDetails = orderDtls.billingDetails
                    if (billingDetails != null) {
                        val address = billingDetails.address
                        activity.billingAddressValue.text = OrderDetailsActivity.formatAddress(address.address, address.name)
                    }
                    val shippingDetails = orderDtls.shippingDetails
                    if (shippingDetails != null) {
                        val contactDetails = shippingDetails.shippingContactDetails
                        activity.deliveryAddressValue.text = OrderDetailsActivity.formatAddress(contactDetails.address, contactDetails.name)
                    }
                    // A missing shipping block or an empty comment shows "-" instead of leaving
                    // the previous text.
                    if (orderDtls.shippingDetails != null && !TextUtils.isEmpty(orderDtls.shippingDetails.shippingComment)) {
                        activity.deliveryNotesValue.text = orderDtls.shippingDetails.shippingComment
                    } else {
                        activity.deliveryNotesValue.text = "-"
                    }
                    val billingLayoutManager = LinearLayoutManager(activity)
                    activity.paymentTypeList.layoutManager = billingLayoutManager
                    val total = ArrayList<MultiTenderPaymentDetail>()
                    val grandTotalAmount: Double = orderDtls.grandTotal.amount
                    // The payment adapter gets the grand total as well as the tenders; its list is
                    // the empty total list, filled below only when tenders exist.
                    val paymentAdapter = PaymentAdapter()
                    paymentAdapter.items = total
                    paymentAdapter.context = activity
                    paymentAdapter.total = grandTotalAmount
                    activity.paymentAdapter = paymentAdapter
                    activity.paymentTypeList.adapter = paymentAdapter
                    val paymentDetails = orderDtls.multiTenderPaymentDetails
                    if (paymentDetails != null) {
                        val currentPaymentAdapter = activity.paymentAdapter
                        currentPaymentAdapter.items.addAll(paymentDetails)
                        currentPaymentAdapter.notifyDataSetChanged()
                    }
                    // With exactly one tender, certain type and brand pairs hide the billing
                    // address label and value. The divider is set INVISIBLE rather than GONE, so
                    // it keeps its space. With several tenders the billing rows stay as set above.
                    if (orderDtls.multiTenderPaymentDetails != null && orderDtls.multiTenderPaymentDetails.size == 1) {
                        val mtpm = orderDtls.multiTenderPaymentDetails[0]
                        if (mtpm.paymentType.equals(
                                "GIFTCARD",
                                ignoreCase = true
                            ) && mtpm.paymentBrand.equals(
                                "GiftCard",
                                ignoreCase = true
                            ) || mtpm.paymentType.equals("ACP", ignoreCase = true) && mtpm.paymentBrand.equals(
                                "POINTS",
                                ignoreCase = true
                            )
                        ) {
                            activity.billingAddressValue.visibility = View.GONE
                            activity.billingAddressLabel.visibility = View.GONE
                            activity.deliveryNotesDivider.visibility = View.INVISIBLE
                        }
                        if (mtpm.paymentType.equals(
                                "PAYPAL",
                                ignoreCase = true
                            ) && mtpm.paymentBrand.equals(
                                "PAYPAL_DIRECT",
                                ignoreCase = true
                            )
                        ) {
                            activity.billingAddressValue.visibility = View.GONE
                            activity.billingAddressLabel.visibility = View.GONE
                            activity.deliveryNotesDivider.visibility = View.INVISIBLE
                        }
                        if (mtpm.paymentType.equals(
                                "KLARNA",
                                ignoreCase = true
                            ) && mtpm.paymentBrand.equals(
                                "KLARNA_PAYMENTS_ONE",
                                ignoreCase = true
                            )
                        ) {
                            activity.billingAddressValue.visibility = View.GONE
                            activity.billingAddressLabel.visibility = View.GONE
                            activity.deliveryNotesDivider.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    activity.orderInfoContainer.visibility = View.GONE
                }
                // Builds the flat list for the items adapter, where section-header OrderItems are
                // placed before the items they introduce. itemList is kept on the activity because
                // the reorder step at the end filters it.
                val orderDetails = response.extOrderDetails
                val parcelInformation = response.additionalOrderDetails?.extParcelInformation
                activity.itemList = orderDetails?.orderItems
                val finalOrderItems = ArrayList<OrderItem?>()
                if (orderDetails?.orderItems != null && orderDetails.orderItems.size > 0) {
                    val parcelData = ArrayList<OrderItemEntry>()
                    val supplierList = ArrayList<String>()
                    if (parcelInformation != null && parcelInformation.size > 0) {
                        // Each parcel entry is paired with an order item that OrderItemPredicate
                        // kind 1 matches (findAny, so null when none does) and labelled with its
                        // parcel's supplier.
                        for (information in parcelInformation) {
                            for (parcelEntry in information.parcelItems) {
                                if (!supplierList.contains(information.supplier)) {
                                    supplierList.add(information.supplier)
                                }
                                val content = OrderItemEntry()
                                content.item = orderDetails.orderItems.stream().filter(
                                        OrderItemPredicate(parcelEntry, 1)
                                    ).findAny().orElse(null)
                                content.label = information.supplier
                                parcelData.add(content)
                            }
                        }
                        // ShopItemFilter kinds 20 and 21 split the labelled entries into two
                        // groups, and each non-empty group gets a header with its count. Three
                        // entries in the first group give one header and three items.
                        val supplierProductsSTW = parcelData.stream().filter(
                                ShopItemFilter(20)
                            ).collect(Collectors.toList())
                        val supplierProductsOnly = parcelData.stream().filter(
                                ShopItemFilter(21)
                            ).collect(Collectors.toList())
                        if (supplierProductsSTW != null && supplierProductsSTW.size > 0) {
                            val sectionHeader = OrderItem()
                            sectionHeader.isSectionHeader = true
                            sectionHeader.sectionHeaderText = "Delivered by Northwind (" + OrderDetailsActivity.formatItemCount(supplierProductsSTW.size) + ")"
                            finalOrderItems.add(sectionHeader)
                            for (index in supplierProductsSTW.indices) {
                                finalOrderItems.add(supplierProductsSTW[index].item)
                            }
                        }
                        if (supplierProductsOnly != null && supplierProductsOnly.size > 0) {
                            val sectionHeader = OrderItem()
                            sectionHeader.isSectionHeader = true
                            sectionHeader.sectionHeaderText = "Delivered by Supplier (" + OrderDetailsActivity.formatItemCount(supplierProductsOnly.size) + ")"
                            finalOrderItems.add(sectionHeader)
                            for (index in supplierProductsOnly.indices) {
                                finalOrderItems.add(supplierProductsOnly[index].item)
                            }
                        }
                        // When the two groups do not add up to the number of order items, each
                        // order item that no grouped entry matches under OrderItemPredicate kind 2
                        // goes under a Pending Items header. With 5 items and 2+2 grouped entries,
                        // one unmatched item gives "Pending Items" with a count of 1.
                        if (orderDetails.orderItems.size != supplierProductsSTW.size + supplierProductsOnly.size) {
                            val pendingItems = ArrayList<OrderItem>()
                            val parcelProducts = ArrayList<Any>()
                            parcelProducts.addAll(supplierProductsOnly)
                            parcelProducts.addAll(supplierProductsSTW)
                            for (item in orderDetails.orderItems) {
                                val matchingParcelItem = parcelProducts.stream()
                                    .filter(OrderItemPredicate(item, 2))
                                    .findFirst().orElse(null) as OrderItemEntry?
                                if (matchingParcelItem == null) {
                                    pendingItems.add(item)
                                }
                            }
                            if (pendingItems.size > 0) {
                                val sectionHeader = OrderItem()
                                sectionHeader.isSectionHeader = true
                                sectionHeader.sectionHeaderText = "Pending Items (" + OrderDetailsActivity.formatItemCount(pendingItems.size) + ")"
                                finalOrderItems.add(sectionHeader)
                                finalOrderItems.addAll(pendingItems)
                            }
                        }
                    } else {
                        // With no parcel information, every order item is listed under one Pending
                        // Items header.
                        val sectionHeader = OrderItem()
                        sectionHeader.isSectionHeader = true
                        sectionHeader.sectionHeaderText = "Pending Items (" + OrderDetailsActivity.formatItemCount(orderDetails.orderItems.size) + ")"
                        finalOrderItems.add(sectionHeader)
                        finalOrderItems.addAll(orderDetails.orderItems)
                    }
                }
                // An empty final list hides the whole items section, for example when the order
                // has no items.
                if (finalOrderItems.size > 0) {
                    activity.orderItemsContainer.visibility = View.VISIBLE
                    val itemListLayoutManager = LinearLayoutManager(activity)
                    activity.orderItemsList.layoutManager = itemListLayoutManager
                    val finalList = ArrayList<OrderItem?>()
                    val itemAdapter = OrderItemsAdapter()
                    itemAdapter.orders = finalList
                    itemAdapter.context = activity
                    itemAdapter.orderId = activity.orderId
                    activity.orderItemsAdapter = itemAdapter
                    activity.orderItemsList.adapter = itemAdapter
                    val currentItemAdapter = activity.orderItemsAdapter
                    currentItemAdapter.orders.addAll(finalOrderItems)
                    currentItemAdapter.notifyDataSetChanged()
                } else {
                    activity.orderItemsContainer.visibility = View.GONE
                }
                // Without order details there are no prices and no items to order again.
                val priceDetails = response.extOrderDetails ?: return
                activity.billingInfoContainer.visibility = View.VISIBLE
                // Each price row is shown only when its amount is present and non-zero; a zero
                // subtotal hides the row rather than printing a zero amount.
                if (priceDetails.totalPrice.amount != null && priceDetails.totalPrice.amount.toDouble() != 0.0) {
                    activity.originalSubTotalContainer.visibility = View.VISIBLE
                    activity.originalSubTotalValue.text = ShopUtils.getFormattedAmount(priceDetails.totalPrice.currencySymbol, priceDetails.totalPrice.amount.toDouble(), true)
                } else {
                    activity.originalSubTotalContainer.visibility = View.GONE
                }
                // Only savings entries of type "total" and "staffdiscount" fill rows, both
                // prefixed with "-". When the list is non-empty but has neither type, both rows
                // keep their earlier visibility, and only a null or empty list hides them.
                if (priceDetails.totalSavingsPrices != null && priceDetails.totalSavingsPrices.size != 0) {
                    for (index in priceDetails.totalSavingsPrices.indices) {
                        if (!TextUtils.isEmpty(priceDetails.totalSavingsPrices[index].priceType) && priceDetails.totalSavingsPrices[index].priceType.equals(
                                "total",
                                ignoreCase = true
                            )
                        ) {
                            activity.productSavingContainer.visibility = View.VISIBLE
                            activity.productSavingValue.text = "-" + ShopUtils.getFormattedAmount(priceDetails.totalSavingsPrices[index].price.currencySymbol, priceDetails.totalSavingsPrices[index].price.amount.toDouble(), true)
                        } else if (!TextUtils.isEmpty(priceDetails.totalSavingsPrices[index].priceType) && priceDetails.totalSavingsPrices[index].priceType.equals(
                                "staffdiscount",
                                ignoreCase = true
                            )
                        ) {
                            activity.staffDiscountContainer.visibility = View.VISIBLE
                            activity.staffDiscountValue.text = "-" + ShopUtils.getFormattedAmount(priceDetails.totalSavingsPrices[index].price.currencySymbol, priceDetails.totalSavingsPrices[index].price.amount.toDouble(), true)
                        }
                    }
                } else {
                    activity.productSavingContainer.visibility = View.GONE
                    activity.staffDiscountContainer.visibility = View.GONE
                }
                if (priceDetails.grandTotal.amount != null && priceDetails.grandTotal.amount.toDouble() != 0.0) {
                    activity.orderTotalContainer.visibility = View.VISIBLE
                    activity.orderTotalValue.text = ShopUtils.getFormattedAmount(priceDetails.grandTotal.currencySymbol, priceDetails.grandTotal.amount.toDouble(), false)
                } else {
                    activity.orderTotalContainer.visibility = View.GONE
                }
                if (priceDetails.shippingDetails.shippingAmount != null && priceDetails.shippingDetails.shippingAmount.amount != 0.0) {
                    activity.deliveryChargeContainer.visibility = View.VISIBLE
                    activity.deliveryChargeValue.text = ShopUtils.getFormattedAmount(priceDetails.shippingDetails.shippingAmount.currencySymbol, priceDetails.shippingDetails.shippingAmount.amount, false)
                } else {
                    activity.deliveryChargeContainer.visibility = View.GONE
                }
                // Base and bonus points rows appear for non-zero values. This runs before the
                // single-tender check below, which can hide both rows again.
                if (priceDetails.loyaltyPointsEarned.basePointsEarned != 0L) {
                    activity.telreZaContainer.visibility = View.VISIBLE
                    activity.pointsEarnedValue.text = ShopUtils.getFormattedAmount("points", priceDetails.loyaltyPointsEarned.basePointsEarned.toDouble(), false)
                } else {
                    activity.telreZaContainer.visibility = View.GONE
                }
                if (priceDetails.loyaltyPointsEarned.bonusPointsEarned != 0L) {
                    activity.bonusPointContainer.visibility = View.VISIBLE
                    activity.bonusPointValue.text = ShopUtils.getFormattedAmount("points", priceDetails.loyaltyPointsEarned.bonusPointsEarned.toDouble(), false)
                } else {
                    activity.bonusPointContainer.visibility = View.GONE
                }
                // A single points tender hides both points rows even if points were earned,
                // because this check overrides the rows set just above.
                if (priceDetails.multiTenderPaymentDetails != null && priceDetails.multiTenderPaymentDetails.size == 1) {
                    val paymentDetail = priceDetails.multiTenderPaymentDetails[0]
                    if (paymentDetail.paymentType.equals("ACP", ignoreCase = true) && paymentDetail.paymentBrand.equals(
                            "POINTS",
                            ignoreCase = true
                        )
                    ) {
                        activity.bonusPointContainer.visibility = View.GONE
                        activity.telreZaContainer.visibility = View.GONE
                    }
                }
                // Keeps order-level promotions with a non-zero amount, except that one named
                // free-delivery code is always skipped. Among STW promotions, those with subType
                // GWP or PWP are also dropped. A non-STW promotion of 2.50 is kept, while an STW
                // promotion with subType "gwp" is not.
                if (priceDetails.orderLevelAppliedPromotions != null && priceDetails.orderLevelAppliedPromotions.size != 0) {
                    activity.discountCodeContainer.visibility = View.VISIBLE
                    val itemLevelAppliedPromotion = priceDetails.orderLevelAppliedPromotions
                    val appliedPromotionList = ArrayList<ItemLevelAppliedPromotionModel>()
                    for (promotion in itemLevelAppliedPromotion) {
                        if (!TextUtils.isEmpty(promotion.code) && promotion.code.equals("202 STW Free Delivery", ignoreCase = true)) {
                            continue
                        } else {
                            if (!promotion.isSTW) {
                                if (promotion.amount != null && promotion.amount.amount != 0.0) {
                                    appliedPromotionList.add(promotion)
                                }
                            } else if (TextUtils.isEmpty(promotion.subType)) {
                                if (promotion.amount != null && promotion.amount.amount != 0.0) {
                                    appliedPromotionList.add(promotion)
                                }
                            } else if (!promotion.subType.equals("GWP", ignoreCase = true) && !promotion.subType.equals("PWP", ignoreCase = true)) {
                                if (promotion.amount != null && promotion.amount.amount != 0.0) {
                                    appliedPromotionList.add(promotion)
                                }
                            }
                        }
                    }
                    // ShopItemFilter kind 24 narrows the kept promotions further before they are
                    // wrapped.
                    val orderLevelPromotions = appliedPromotionList.stream().filter(
                            ShopItemFilter(24)
                        ).collect(Collectors.toList())
                    val vatAppliedPromotionList = ArrayList<ItemLevelAppliedPromotionModel>()
                    // Each VAT-exempt item adds at most one promotion, the first that
                    // ShopItemFilter kind 23 matches in its own list.
                    for (orderItem in priceDetails.orderItems) {
                        if (orderItem.isVatExempt && orderItem.orderItemLevelAppliedPromotions != null && orderItem.orderItemLevelAppliedPromotions.size > 0) {
                            val vatAppliedPromotion = orderItem.orderItemLevelAppliedPromotions.stream().filter(
                                    ShopItemFilter(23)
                                ).findFirst().orElse(null)
                            if (vatAppliedPromotion != null) {
                                vatAppliedPromotionList.add(vatAppliedPromotion)
                            }
                        }
                    }
                    // Order-level promotions come first and VAT-exempt ones after, each wrapped
                    // with isVatExempt set so the adapter can tell them apart.
                    val promotionalModels = ArrayList<OfferAppliedPromotionalModel>()
                    if (orderLevelPromotions != null && orderLevelPromotions.size > 0) {
                        for (promotion in orderLevelPromotions) {
                            val promotionalModel = OfferAppliedPromotionalModel()
                            promotionalModel.isVatExempt = false
                            promotionalModel.data = promotion
                            promotionalModels.add(promotionalModel)
                        }
                    }
                    if (vatAppliedPromotionList.size > 0) {
                        for (promotion in vatAppliedPromotionList) {
                            val promotionalModel = OfferAppliedPromotionalModel()
                            promotionalModel.isVatExempt = true
                            promotionalModel.data = promotion
                            promotionalModels.add(promotionalModel)
                        }
                    }
                    // The adapter is attached even when no promotion passes the filters, so the
                    // list is reset to empty rather than keeping old rows.
                    val priceDetailsLayoutManager = LinearLayoutManager(activity)
                    activity.appliedOffersList.layoutManager = priceDetailsLayoutManager
                    val promotionItems = ArrayList<OfferAppliedPromotionalModel>()
                    val promotionAdapter = PromoAdapter()
                    promotionAdapter.promotions = promotionItems
                    promotionAdapter.context = activity
                    activity.promoAdapter = promotionAdapter
                    activity.appliedOffersList.adapter = promotionAdapter
                    if (promotionalModels.size > 0) {
                        val currentPromotionAdapter = activity.promoAdapter
                        currentPromotionAdapter.promotions.addAll(promotionalModels)
                        currentPromotionAdapter.notifyDataSetChanged()
                    }
                } else {
                    activity.discountCodeContainer.visibility = View.GONE
                }
                // Reorderable items are those in itemList that ShopItemFilter kind 22 accepts.
                // offerList is always replaced, with an empty list when there are no items.
                val reOrderItems = ArrayList<OrderItem>()
                val currentOrderItems = activity.itemList
                if (currentOrderItems != null && currentOrderItems.size > 0) {
                    reOrderItems.addAll(
                        activity.itemList.stream().filter(
                            ShopItemFilter(22)
                        ).collect(Collectors.toList<Any?>()) as Collection<OrderItem>
                    )
                    activity.itemList.size
                    reOrderItems.size
                }
                activity.offerList = reOrderItems
                // The reorder button shows when the reorderable count is at or below the
                // configured limit; with a limit of 3, four items hide it. An empty config value
                // leaves the button's visibility untouched.
                val orderReOrderEnabledCount = ConfigStore.getValue("OrderHistory", "ReOrderEnabledCount")
                if (!TextUtils.isEmpty(orderReOrderEnabledCount)) {
                    if (activity.offerList.size <= Integer.parseInt(orderReOrderEnabledCount)) {
                        activity.reOrderButton.visibility = View.VISIBLE
                    } else {
                        activity.reOrderButton.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Default branch: the basket item count is stored as a string badge value and then
                // sent in a local broadcast. For itemCount 3, "3" is both stored and sent as
                // resultValue with resultCode -1.
                val response = serializable as LiteWeightBasketResponse
                val logTag = LogConfig.TAG
                PreferenceStore.putString((this.target as BottomNavWorker).applicationContext, "SHOP_CART_BADGE_COUNT", response.itemCount.toString())
                val itemCount = response.itemCount.toString()
                val intent = Intent("ShopBasketCheckout")
                intent.putExtra("resultCode", -1)
                intent.putExtra("resultValue", itemCount)
                // Setting the package limits the intent to this app, and LocalBroadcastManager
                // delivers it only to receivers registered in this process.
                intent.setPackage(AppContextHolder.appContext.packageName)
                LocalBroadcastManager.getInstance(AppContextHolder.appContext).sendBroadcast(intent)
            }
        }
    }

    override fun onLoadCompleted(
        loadable: com.google.android.exoplayer2.upstream.ParsingLoadable<Long>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
    ) {
        // ExoPlayer's DASH source runs this itself on its time-offset load; nothing in the app
        // creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun onCancel() {
    }

    // Only LoggedIn maps to LoggedIn; every other state of the wrapped context is reported as
    // Remembered.
    override val authState: AuthenticationState get() {
        return when ((this.target as com.paypal.authcore.authentication.AuthenticationContext).authState) {
            com.paypal.authcore.authentication.AuthenticationState.LoggedIn -> AuthenticationState.LoggedIn
            else -> AuthenticationState.Remembered
        }
    }

    // The prompt is fixed to Login whatever the wrapped context's state.
    override val loginPrompt: AuthenticationPrompt get() {
        return AuthenticationPrompt.Login
    }

    // Passed straight through from the wrapped context, so it is null exactly when that context
    // returns null.
    override val publicCredential: String? get() {
        return (this.target as com.paypal.authcore.authentication.AuthenticationContext).publicCredential
    }

    override fun onLoadError(
        loadable: com.google.android.exoplayer2.upstream.ParsingLoadable<Long>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        e: IOException,
        errorCount: Int,
    ): com.google.android.exoplayer2.upstream.Loader.LoadErrorAction {
        // ExoPlayer's DASH source runs this itself on its time-offset load; nothing in the app
        // creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    // Kind 14 instances print as RealConnectivity@ followed by their hash code; all other kinds
    // use the default Object form.
    override fun toString(): String {
        return when (this.kind) {
            14 -> "RealConnectivity@" + hashCode()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Creates the starting target for the kind-only constructor: kind 9 gets a copy-on-write
         * list, 14 the system ConnectivityManager, 22 a ten-byte scratch buffer, 26 an ordered
         * set, and 28 a HashMap like the one getDataQueue casts its target to.
         */
        private fun initialTarget(kind: Int): Any? {
            when (kind) {
                9 -> return CopyOnWriteArrayList<Any>()
                // Kind 12: a new Assurance screen state (its connection state and status log).
                12 -> return Store()
                14 -> {
                    val applicationContext: Context = AppContextHolder.applicationContext
                    // "connectivity" is the Context.CONNECTIVITY_SERVICE name; the cast throws if
                    // the service comes back null.
                    val systemService: Any? = applicationContext.getSystemService("connectivity")
                    return systemService as ConnectivityManager
                }
                22 -> return ParsableBytes(10)
                26 -> return LinkedHashSet<Any>()
                28 -> return HashMap<Any, Any>()
                // PayPal's device-data SDK (Magnes) builds this target itself; nothing in the app
                // creates these kinds.
                else -> throw UnsupportedOperationException("Magnes's own step")
            }
        }

        /**
         * Only CONTACT sources include the payload, with a null payload becoming an empty string.
         * CONTACT with "abc" gives "AutomationSourceInfo.CONTACT.abc", while other sources give
         * just the prefix and the source's string form.
         */
        @JvmStatic
        fun buildSourceInfo(source: RemoteDataSource, schedulePayload: String?): String {
            return when (source) {
                RemoteDataSource.CONTACT -> StringBuilder("AutomationSourceInfo.").append(source).append('.').append(schedulePayload ?: "").toString()
                else -> "AutomationSourceInfo.$source"
            }
        }

        /**
         * Finds the database file for a DataQueue name. If the file is missing from the database
         * directory and a same-named file sits in the cache directory, both files are passed to
         * e_2.a and the move is logged. The database-directory File is returned whether or not it
         * exists, and null only when there is no application context.
         */
        @JvmStatic
        fun getDatabaseFile(dbName: String): File? {
            val serviceHolder = ServiceConfigHolder.serviceConfig
            val dsTag = "DataQueueService"
            val context = AppContextHolder.getContext().applicationContext
            if (context == null) {
                AdobeLog.logDebug("Services", dsTag, "Failed to create DataQueue for database (%s), the ApplicationContext is null", dbName)
                return null
            }

            // Path separators are stripped from the name. A dot before a slash collapses to a
            // plain dot, because the backslash in the replacement only escapes it. A slash before
            // two or more dots becomes "_", and the remaining slashes are removed, so "a/../b"
            // becomes "a_b" and "db/name" becomes "dbname". A blank name is used unchanged.
            val dbNamePath: String =
                if (dbName.isBlank()) dbName
                else dbName.replace(Regex("""\.[/\\]"""), "\\.")
                    .replace(Regex("""[/\\](\.{2,})"""), "_")
                    .replace(Regex("/"), "")
            val databaseFile = context.getDatabasePath(dbNamePath)
            if (databaseFile.exists()) return databaseFile
            // A failure while checking or moving the cache copy is only logged; the database path
            // is still returned.
            try {
                val cacheDir = (serviceHolder.a as DeviceInfoService).cacheDirectory
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, dbNamePath)
                    if (cacheFile.exists()) {
                        com.adobe.marketing.mobile.internal.util.e_2.a(cacheFile, databaseFile)
                        AdobeLog.logDebug(
                            "Services", dsTag,
                            "Successfully moved DataQueue for database (%s) from cache directory to database directory",
                            dbName
                        )
                    }
                }
            } catch (ex: Exception) {
                AdobeLog.logDebug(
                    "Services", dsTag,
                    "Failed to move DataQueue for database (%s) from cache directory to database directory",
                    dbName
                )
            }
            return databaseFile
        }
    }
}
