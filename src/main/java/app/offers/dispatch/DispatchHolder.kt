/*
 * Holds many unrelated callbacks and helpers in one class, and which of them may be called depends
 * on the kind code fixed at construction and on the object held in target. Constructors either
 * take a ready target or build one from the kind: a Reed-Solomon decoder, a weak counter map, a
 * concurrent map of type resolutions, a trust configuration, a serial event dispatcher or a
 * one-entry name map. Each method that casts target expects the type its kind supplies, so calling
 * it on an instance built for another kind fails at that cast. The ASM remapping methods call one
 * another recursively over one shared String map. The remaining methods update an activity,
 * fragment, adapter, future or map held as target, or throw UnsupportedOperationException.
 */
package app.offers.dispatch

import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import callback.BasketCallback
import net.bytebuddy.jar.asm.ConstantDynamic as DynamicConstant
import net.bytebuddy.jar.asm.Handle as HandleRef
import net.bytebuddy.jar.asm.Type as AsmType
import com.adobe.marketing.mobile.assurance.internal.e0_2
import com.adobe.marketing.mobile.assurance.internal.f0_2
import com.adobe.marketing.mobile.util.SerialWorkDispatcher
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity
import com.nornenix.flagship.android.app.ui.login.model.response.GigyaErrorResponseModel
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.nornenix.flagship.android.app.ui.shop.model.OrderHistoryResponseModel
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel
import com.nornenix.flagship.android.app.worker.BottomNavWorker
import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationError
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity
import com.calberel.android.application.ui.impl.LayoutAnalyticsEvent
import com.calberel.android.cui.ui.fragment.PageFinishedListener
import com.calberel.android.widget.SwipeLayoutListener
import app.event.ButtonTap
import app.event.DismissFromButton
import app.event.DismissFromOutside
import app.event.PageSwipe
import app.event.FormDisplay
import app.event.FormResult
import app.event.PageAction
import app.event.PageGesture
import app.event.PageView2
import app.event.ReportingEvent
import app.event.VisibilityChanged
import com.google.android.material.resources.CancelableFontCallback.ApplyFont as FontCallback
import callbacks.AuthCallback
import inapp.DisplayEvent
import inbound.InboundEventListener
import app.callbacks3.JsonCallback
import app.layout.LayoutData
import app.layout.PagerData
import app.adobe.AdobeLog
import navbar.NavItemSelectedListener
import net.bytebuddy.description.type.g2_2
import net.bytebuddy.description.type.TypeDescription
import app.network2.TrustConfig
import network.TrustConfigProvider
import org.json.JSONObject
import app.orderhistory.OrderHistoryAdapter
import app.login2.ResendOtpFragment
import results.ResultListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import seeking.SeekIndex
import segments.SegmentUri
import net.bytebuddy.jar.asm.commons.SignatureRemapper
import net.bytebuddy.jar.asm.commons.SimpleRemapper
import net.bytebuddy.jar.asm.signature.SignatureReader
import net.bytebuddy.jar.asm.signature.SignatureWriter
import sparkscan.SparkScanInternal
import sparkscan.SparkScanListener
import app.login.listeners.OneTrustIabHelper
import app.navigation2.AppUtils
import app.common2.AppHelper
import net.bytebuddy.pool.TypePool.Resolution.Simple as SimpleTypeResolution
import net.bytebuddy.pool.TypePool.Resolution as TypeResolution
import java.io.Serializable
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.stream.Collectors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * UNCHECKED_CAST is suppressed because most methods cast target to a generic map, set or callback
 * type, and those type arguments are not checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class DispatchHolder :
    BasketCallback,
    PageFinishedListener,
    AuthCallback,
    SearchView.OnQueryTextListener,
    Authentication.Listener,
    NavItemSelectedListener,
    SwipeLayoutListener,
    FontCallback,
    SeekIndex,
    Callback<Any?>,
    JsonCallback,
    ResultListener {

    /**
     * Fixed at construction. onSuccess(Serializable) branches on it, and it decides which cast of
     * target the other methods can rely on.
     */
    @JvmField
    val kind: Int

    /**
     * The single payload every kind works on. It is public and mutable, so replacing it changes
     * what all later calls act on.
     */
    @JvmField
    var target: Any? = null

    /**
     * Takes the target as given, so the caller must pair the kind with a target of the matching
     * type, for example an OrderHistoryActivity for kind 20 or a CompletableFuture for the
     * Retrofit callbacks.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 11 holds the layout listener that handlePagerEvent later casts back and whose fields it
     * reads.
     */
    constructor(listener: com.urbanairship.android.layout.i) {
        kind = 11
        target = listener
    }

    /**
     * Kind 21 holds a one-entry map, so the remap methods translate exactly one key. With key
     * "foo/A" and value "bar/B", remapType("foo/A") returns "bar/B", and every other name comes
     * back unchanged.
     */
    constructor(key: String, value: String) {
        kind = 21
        target = Collections.singletonMap(key, value)
    }

    /**
     * Kind 3 wraps the listener in a serial work dispatcher named InboundEventQueueWorker.
     * queueEvent is the only method here that feeds it.
     */
    constructor(listener: InboundEventListener) {
        kind = 3
        val workDispatcher = SerialWorkDispatcher<com.adobe.marketing.mobile.assurance.internal.l>(
            "InboundEventQueueWorker",
            app.dispatch.TaggedDispatcher(e0_2(f0_2(listener, 0)))
        )

        target = workDispatcher
    }

    /**
     * Builds the target from the kind alone. Any kind not listed leaves target null, so methods
     * that cast it fail on their first cast.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {

            1 -> {
                // correctReedSolomon decodes over this MaxiCode field, GF(64).
                target = ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64)
            }

            19 -> {
                // Weak keys let counted objects be garbage collected without an explicit removal.
                // decrementCounter synchronizes on this map.
                target = WeakHashMap<Any?, Int>()
            }

            // Shared by putIfAbsentEntry and getEntry. It is concurrent, so lookups and first-wins
            // inserts need no outer lock.
            22 -> target = ConcurrentHashMap<String, TypeResolution>()

            24 -> {
                // Reading value forces the lazy trust configuration here, at construction.
                // applySslSocketFactory later reads its socket factory.
                target = TrustConfigProvider.lazyTrustConfig.value as TrustConfig
            }

            28 -> {
                // Registers this instance as a listener of a new scan plugin and disables the
                // plugin's native scan before returning. Target ends up as an empty copy-on-write
                // list.
                val barcodePicker = g2_2()

                val barcodePickerFragmentPlugin = SparkScanInternal(barcodePicker)

                val singleDataCapturePlugin = SparkScanListener(this)

                target = CopyOnWriteArrayList<Any?>()
                CopyOnWriteArraySet<Any?>()

                val nativeUIController = barcodePickerFragmentPlugin.session.nativeScan
                (nativeUIController as NativeSparkScan).setEnabled(false)

                barcodePickerFragmentPlugin.listeners.add(singleDataCapturePlugin)
            }

            else -> {
                // no op
            }
        }
    }

    companion object {
        /**
         * Public and mutable, so code outside getInstance can replace or clear the shared
         * instance.
         */
        @JvmField
        var instance: DispatchHolder? = null

        /**
         * Creates a kind-0 holder on the first call and returns that same object afterwards. Both
         * the method lock and the inner class lock guard creation, so two threads cannot build two
         * instances through this path.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): DispatchHolder? {

            if (instance == null) {
                synchronized(DispatchHolder::class.java) {
                  if(instance==null){
                      instance = DispatchHolder(target = lib.android.paypal.com.magnessdk.l_2(11), kind = 0)
                  }
                }

            }

            return instance
        }


        @JvmStatic
        fun createDefaultMap(): DispatchHolder = with(DispatchHolder(22)) {
            putIfAbsentEntry(Any::class.java.name, SimpleTypeResolution(TypeDescription.ForLoadedType.of(Any::class.java)))
            this
        }

    }

    /**
     * Routes one reporting event to the kind-11 listener, which must be the adapter type cast in
     * each branch. Events of any other type fall through and nothing is reported.
     */
    fun handlePagerEvent(event: ReportingEvent, layoutData: LayoutData) {
        var viewCount = 0
        val listener = target as com.urbanairship.android.layout.i

        if (event is PageView2) {
            // A new page was viewed.
            val pagerData = event.pagerData
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            // Maps each pager identifier to a map from page index to view count. The map is kept
            // in the adapter, so counts survive across calls.
            val pageCounts = adapter.f as MutableMap<String, MutableMap<Int, Int>?>
            val identifier = pagerData.identifier
            if (!pageCounts.containsKey(identifier)) {
                // The inner map is presized to the pager's page count. Entries appear only for
                // pages actually viewed.
                pageCounts[identifier] = HashMap(pagerData.count)
            }
            val pageViewCounts = pageCounts[identifier]
            val pageIndex = pagerData.pageIndex
            if (pageViewCounts != null && !pageViewCounts.containsKey(pageIndex)) {
                pageViewCounts[pageIndex] = 0
            }
            if (pageViewCounts != null) {
                val current = pageViewCounts[pageIndex]
                if (current != null) {
                    viewCount = current
                }
            }
            // The first PageView2 for index 2 stores 0, increments it to 1 and reports 1. A second
            // view of index 2 reports 2.
            viewCount++
            if (pageViewCounts != null) {
                pageViewCounts[pageIndex] = viewCount
            }

            val analytics = adapter.a
            analytics.a(LayoutAnalyticsEvent(pagerData, viewCount), layoutData)

            // Completion is reported once per identifier. The set remembers the identifier, so
            // later completed views add nothing.
            if (pagerData.completed) {
                val completedPagers = adapter.d as MutableSet<String>
                if (!completedPagers.contains(identifier)) {
                    completedPagers.add(identifier)
                    analytics.a(com.urbanairship.remotedata.m(pagerData), layoutData)
                }
            }

            // One object per pager identifier is created on the first view and then reused. Each
            // view passes it the display time and then sets two of its fields to the pager data
            // and that time.
            val pageTimers = adapter.e as MutableMap<String, Any?>
            var timer = pageTimers[identifier]
            if (timer == null) {
                timer = com.urbanairship.iam.adapter.layout.d_2()
                pageTimers[identifier] = timer
            }
            val pageTimer = timer as com.urbanairship.iam.adapter.layout.d_2
            val displayTime = event.displayedAt
            pageTimer.a(displayTime)
            pageTimer.a = pagerData
            pageTimer.c = displayTime
        } else if (event is PageSwipe) {
            // The pager moved from one page to another.
            val pagerData = event.pagerData
            val toPageId = event.toPageId
            val fromPageId = event.fromPageId
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            val identifier = pagerData.identifier
            val pageCounts = adapter.f as MutableMap<String, MutableMap<Int, Int>?>
            // Counts are only read here, never incremented, so a swipe reports how often each page
            // had been viewed by earlier PageView2 events. An index with no entry reports 0.
            val fromCounts = pageCounts[identifier]
            val fromIndex = event.fromPageIndex
            val fromCount = fromCounts?.get(fromIndex) ?: 0
            // Both states reuse the event's identifier and completion flag. Only the index, count
            // and page id differ between the from and to states.
            val fromState = PagerData(fromIndex, identifier, fromCount, fromPageId, pagerData.completed)
            val toIdentifier = pagerData.identifier
            val toCounts = pageCounts[toIdentifier]
            val toIndex = event.toPageIndex
            if (toCounts != null) {
                val current = toCounts[toIndex]
                if (current != null) {
                    viewCount = current
                }
            }
            val toState = PagerData(toIndex, toIdentifier, viewCount, toPageId, pagerData.completed)

            val stateChange = com.urbanairship.automation.audiencecheck.d_2(fromState, toState)

            adapter.a.a(stateChange, layoutData)
        } else if (event is PageGesture) {
            // A gesture was observed.
            val gestureId = event.gestureId
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.a.a(
                LayoutAnalyticsEvent(gestureId, event.reportingMetadata, 5),
                layoutData
            )
        } else if (event is PageAction) {
            // A page action was observed.
            val actionId = event.actionId
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.a.a(
                com.urbanairship.remotedata.m(actionId, event.reportingMetadata),
                layoutData
            )
        } else if (event is ButtonTap) {
            // A button with an identifier was tapped in the view.
            val buttonId = event.buttonId
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.a.a(
                LayoutAnalyticsEvent(buttonId, event.metadata, 4),
                layoutData
            )
        } else if (event is DismissFromOutside) {
            // The view was dismissed from outside.
            (listener as com.urbanairship.iam.adapter.layout.c_2).a(event.displayTime)
        } else if (event is DismissFromButton) {
            // The view was dismissed by a button with an identifier in the view.
            val buttonId = event.buttonId
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.b(
                buttonId, event.buttonDescription, event.cancel,
                event.displayTime, layoutData
            )
        } else if (event is FormResult) {
            val formData = event.formData
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.a.a(
                com.urbanairship.automation.audiencecheck.d_2(formData.toJson().toJsonValue()),
                layoutData
            )
        } else if (event is FormDisplay) {
            val formInfo = event.formInfo
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            adapter.a.a(
                com.urbanairship.remotedata.m(formInfo),
                layoutData
            )
        } else if (event is VisibilityChanged) {
            val adapter = listener as com.urbanairship.iam.adapter.layout.c_2
            val visibilityTimer = adapter.b
            if (event.isVisible && event.isForegrounded) {
                // Reported with null layout data, unlike the other branches.
                adapter.a.a(DisplayEvent(), null)

                // The start time is written before the running flag is raised. Each write is
                // repeated with a fresh read until the call returns true.
                val isRunning = visibilityTimer.b
                // A timer that is already running keeps its original start time, so repeated
                // visible events do not restart it.
                if (!(isRunning.value as Boolean)) {
                    val startTime = visibilityTimer.c
                    while (true) {
                        val oldValue = startTime.value
                        if (startTime.i(oldValue, System.currentTimeMillis())) break
                    }
                    while (true) {
                        val oldValue = isRunning.value
                        if (isRunning.i(oldValue, true)) break
                    }
                }
            } else {
                // Any state other than visible and foregrounded lands here, including visible but
                // backgrounded.
                visibilityTimer.a()
            }
        }
    }

    /**
     * Kind 20 handles a page of order history for the activity held as target. Every other kind
     * takes the basket-count branch, whatever the response.
     */
    override fun onSuccess(decoder: Serializable?) {

        when (kind) {
            20 -> {
                val presentationList = decoder as OrderHistoryResponseModel
                val orderHistoryActivity = target as OrderHistoryActivity

                Gson().toJson(presentationList)
                val order = presentationList.order
                ArrayList<OrderModel>()
                // Only orders that pass the filter are shown. The paging checks below use the
                // unfiltered page size, so a full page whose orders are all filtered out still
                // requests the next page.
                val orders: MutableList<OrderModel> =
                    order.stream().filter(ShopItemFilter(25))
                        .collect(Collectors.toList())
                val updatedList = ArrayList<OrderModel>(orders)

                orderHistoryActivity.isLoading = false
                // hasOrders becomes false when the page was full, meaning more may follow, and
                // true when a short page arrived.
                if (presentationList.order.size >= OrderHistoryActivity.getPageSize()) {
                    orderHistoryActivity.hasOrders = false
                } else {
                    //no more orders available
                    orderHistoryActivity.hasOrders = true
                }

                if (updatedList.size != 0) {

                    //remove loading item
                    orderHistoryActivity.orderAdapter.removeLoader()
                    if (orderHistoryActivity.orderAdapter.itemCount == 0) {
                        // On the first batch, two blank models go in at positions 0 and 2. For
                        // filtered orders o1, o2 and o3, the list becomes blank, o1, blank, o2,
                        // o3. The insert at 2 works because the list holds at least two items
                        // after the first insert.
                        updatedList.add(0, OrderModel())
                        updatedList.add(2, OrderModel())
                    }
                } else {
                    if (orderHistoryActivity.hasOrders && updatedList.size == 0) {
                        orderHistoryActivity.orderAdapter.removeLoader()
                    }
                }

                // While more pages may follow, a loader item is appended after the new orders.
                if (!orderHistoryActivity.hasOrders && updatedList.size != 0) {
                    val orderModel = OrderModel()
                    orderModel.setLoaderItem(true)
                    updatedList.add(orderModel)
                }

                val adapter: OrderHistoryAdapter = orderHistoryActivity.orderAdapter
                adapter.orders.addAll(updatedList)
                adapter.notifyDataSetChanged()

                // If nothing has reached the adapter yet, a full page fetches the next page at
                // once instead of showing an empty screen. A short page ends loading and shows the
                // no-orders view.
                if (orderHistoryActivity.orderAdapter.itemCount == 0) {
                    if (presentationList.order.size == OrderHistoryActivity.getPageSize()) {
                        //continue to load more
                        orderHistoryActivity.pageNumber++
                        orderHistoryActivity.loadOrders()
                    } else {
                        //no more order available
                        orderHistoryActivity.hideLoader()
                        OrderHistoryActivity.setNoOrdersVisible(orderHistoryActivity, true)
                    }
                } else {
                    orderHistoryActivity.hideLoader()
                    // A full page that leaves the adapter with five items or fewer also fetches
                    // the next page, so a short list keeps filling.
                    if (presentationList.order.size == OrderHistoryActivity.getPageSize() && orderHistoryActivity.orderAdapter.itemCount <= 5) {
                        orderHistoryActivity.pageNumber++
                        orderHistoryActivity.loadOrders()
                    }
                    //orders available, hide the no-orders screen
                    OrderHistoryActivity.setNoOrdersVisible(orderHistoryActivity, false)
                }
            }

            else ->{

                val guestResp = decoder as GuestIdentityResponse?
                val tag = AppHelper.defaultText

                // Every other kind expects a BottomNavWorker target: with the guest identity in
                // place, the basket count is fetched again through the worker's two callbacks.
                val bottomNavWorker = target as BottomNavWorker

                ShopServiceManager.fetchBasketCount(
                    bottomNavWorker.applicationContext,
                    bottomNavWorker.launchTask,
                    bottomNavWorker.loginTask,
                    LiteWightCallFromEnum.DEFAULT
                )
            }
        }


    }


    /**
     * Handles the constant kinds ASM can give a remapper: types, method handles and dynamic
     * constants, all translated through the String map in target. Any other value, such as a
     * number or string, is returned unchanged.
     */
    fun remapValue(value: Any?): Any? {
        if (value is AsmType) {
            return remapAsmType(value)
        } else if (value is HandleRef) {
            val tag = value.tag
            val owner = value.owner
            val name1 = value.name
            val descriptor = value.desc
            val isInterface = value.isInterface
            // Reference kinds 1 to 4 are the JVM field-access kinds, whose descriptor is a field
            // type, so they use remapTypeDescriptor. Method kinds use remapMethodDescriptor.
            return HandleRef(
                tag, remapType(owner),
                remapMember(owner, name1, descriptor),
                if (value.tag <= 4) remapTypeDescriptor(descriptor) else remapMethodDescriptor(descriptor),
                isInterface
            )
        } else if (value is DynamicConstant) {
            val numBootstrapArguments = value.bootstrapMethodArgumentCount
            val remappedBootstrapArguments = arrayOfNulls<Any>(numBootstrapArguments)
            for (i in 0 until numBootstrapArguments) {
                // Bootstrap arguments are remapped recursively, so nested types, handles and
                // constants are also translated.
                remappedBootstrapArguments[i] = remapValue(value.getBootstrapMethodArgument(i))
            }
            // The name is looked up under a key with nothing before the dot, followed by the name
            // and descriptor. Without a match, the original name is kept.
            var remappedName =
                (target as Map<String, String>)["." + value.name + value.descriptor]
            if (remappedName == null) {
                remappedName = value.name
            }
            return DynamicConstant(
                remappedName, remapTypeDescriptor(
                    value.descriptor
                ), remapValue(value.bootstrapMethod) as HandleRef, *remappedBootstrapArguments
            )
        }
        return value
    }


    /**
     * Recurses through arrays and method types, so only object internal names are looked up.
     * Primitives and other sorts come back as the same object.
     */
    fun remapAsmType(type: AsmType): AsmType {

        return when (type.sort) {
            // array
            9 -> {
                // With foo/A mapped to bar/B, "[[Lfoo/A;" gets two brackets plus "Lbar/B;" and
                // becomes "[[Lbar/B;".
                val remappedDescriptor = StringBuilder()
                for (i in 0 until type.dimensions) {
                    remappedDescriptor.append('[')
                }
                val remappedElementType = remapAsmType(type.elementType)
                AsmType.getType(
                    remappedDescriptor.append(remappedElementType.descriptor)
                        .toString()
                )
            }

            // object
            10 -> {
                // A missing key returns the original Type object instead of building a new one.
                val remappedInternalName =
                    (target as Map<String, String>)[type.internalName] ?: return type
                AsmType.getObjectType(remappedInternalName)
            }

            // method
            11 -> AsmType.getMethodType(remapMethodDescriptor(type.descriptor))

            else -> type
        }
    }

    /**
     * Returns the remapped type descriptor corresponding to the given descriptor.
     *
     * @param descriptor A type descriptor.
     * @return The remapped type descriptor corresponding to the given descriptor.
     */
    fun remapTypeDescriptor(descriptor: String): String {
        // With foo/A mapped to bar/B, "Lfoo/A;" becomes "Lbar/B;", while a primitive such as "I"
        // is returned unchanged.
        return remapAsmType(
            AsmType.getType(
                descriptor
            )
        ).descriptor
    }


    /**
     * Returns the remapped internal name corresponding to the given type.
     *
     * @param type An internal name.
     * @return The remapped internal name, or null if the given type is null.
     */
    fun remapType(type: String?): String? {
        // A non-null name always comes back non-null, because an unmapped name yields the same
        // Type and so the same internal name.
        type ?: return null
        return remapAsmType(
            AsmType.getObjectType(type)
        )
            .internalName
    }


    /**
     * Returns the remapped member name corresponding to the given owner, name and descriptor.
     *
     * @param owner The internal name of the field/method owner class.
     * @param name The field/method name.
     * @param descriptor The field/method descriptor.
     * @return The remapped member name corresponding to the given owner, name and descriptor.
     */
    fun remapMember(
        owner: String?,
        name: String,
        descriptor: String?
    ): String {
        // Keys join owner, a dot, name and descriptor. For example, owner "foo/A", name "run" and
        // descriptor "()V" give "foo/A.run()V". Without an entry, the original name is returned.
        return (target as Map<String, String>)[owner.toString() + '.' + name + descriptor]
            ?: name
    }

    /**
     * Returns an array with remapped types corresponding to the given array of types.
     *
     * @param types An array of types.
     * @return the given array if nothing was remapped, otherwise a copy with the remapped types.
     */
    fun remapTypes(types: Array<String>): Array<String> {
        // The clone is made on the first non-null result, so an empty array is returned as the
        // same object.
        var removed: Array<String>? = null
        for (i in types.indices) {
            val type: String = types[i]
            val remapped: String? = remapType(type)
            if (remapped != null) {
                if (removed == null) {
                    removed = types.clone()
                }
                removed[i] = remapped
            }
        }
        return if (removed == null) types else removed
    }


    /**
     * Returns the remapped generic signature corresponding to the given generic signature.
     *
     * @param signature A generic signature.
     * @param typeSignature Whether `signature` is a type signature.
     * @return The remapped signature, or null if the given signature is null.
     */
    fun remapGenericSignature(signature: String?, typeSignature: Boolean): String? {
        if (signature == null) {
            return null
        }
        val signatureReader = SignatureReader(signature)
        val signatureWriter = SignatureWriter()
        // ASM's SimpleRemapper reads the same String map, so generic signatures are translated
        // with the same keys as the other remap methods.
        val signatureVisitor = SignatureRemapper(signatureWriter, SimpleRemapper(target as Map<String, String>))
        // Type signatures, such as a field's, go through acceptType. Class and method signatures
        // use accept.
        if (typeSignature) {
            signatureReader.acceptType(signatureVisitor)
        } else {
            signatureReader.accept(signatureVisitor)
        }
        return signatureWriter.toString()
    }


    /**
     * Kind-19 counter. Returns true when the key has no entry or its count was exactly 1. A count
     * of 3 becomes 2 and returns false, and a count of 1 becomes 0 and returns true. Entries are
     * never removed here.
     */
    fun decrementCounter(key: Any?): Boolean {
        synchronized((target as WeakHashMap<*, *>)) {
            val weakHashMap = target as WeakHashMap<Any?, Int>

            val counter = weakHashMap[key]

            if (counter != null) {
                val value = counter.toInt()

                weakHashMap[key] = value - 1

                return value == 1
            }

        }
        return true
    }


    /**
     * Returns the remapped method descriptor corresponding to the given method descriptor.
     *
     * @param methodDescriptor A method descriptor.
     * @return The remapped descriptor corresponding to the given descriptor.
     */
    fun remapMethodDescriptor(methodDescriptor: String): String {
        if ("()V" == methodDescriptor) {
            return methodDescriptor // No need to parse or re-serialize the arguments and return type.
        }
        // With foo/A mapped to bar/B, "(ILfoo/A;)Lfoo/A;" becomes "(ILbar/B;)Lbar/B;". A void
        // return is written back directly as ")V".
        val remappedMethodDescriptor = StringBuilder("(")
        for (argumentType in AsmType.getArgumentTypes(
            methodDescriptor
        )) {
            remappedMethodDescriptor.append(remapAsmType(argumentType).descriptor)
        }
        val returnType = AsmType.getReturnType(methodDescriptor)
        if (returnType == AsmType.VOID_TYPE) {
            remappedMethodDescriptor.append(")V")
        } else {
            remappedMethodDescriptor.append(')')
                .append(remapAsmType(returnType).descriptor)
        }
        return remappedMethodDescriptor.toString()
    }


    /**
     * Kind 3 only. A dispatcher in SHUTDOWN state rejects the event with a warning and returns
     * false. Otherwise the dispatcher's own result is returned.
     */
    fun queueEvent(event: com.adobe.marketing.mobile.assurance.internal.l): Boolean {
        if ((target as SerialWorkDispatcher<*>).g == SerialWorkDispatcher.State.SHUTDOWN) {
            AdobeLog.logWarning("Assurance", "InboundEventQueueWorker", "Cannot queue event. Work dispatcher was shutdown.")
            return false
        }
        return (target as SerialWorkDispatcher<com.adobe.marketing.mobile.assurance.internal.l>).b(event)
    }


    override fun onError(code: Int, message: String?) {
        val tag = AppHelper.defaultText
    }

    /**
     * Any result value, including null or false, triggers the same call on the target.
     */
    override fun onResult(value: Boolean?) {

        (target as com.belritra.datacapture.core.source.c_2).invoke()
    }

    /**
     * The seek methods below ignore their inputs and return constants, except
     * adjustSeekPositionUs, which passes resultPositionUs through unchanged.
     */
    override fun seekToUs(positionUs: Long): Long {
        return 0
    }

    override fun adjustSeekPositionUs(positionUs: Long, resultPositionUs: Long): Long {
        return resultPositionUs
    }

    override fun getSeekOffsetUs(positionUs: Long, representationIndex: Long): Long {
        return 0
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * The target must be a ResendOtpFragment. The analytics timer ends first, then the progress
     * view hides and the bottom sheet closes.
     */
    override fun onCodeSent() {
        val fragment = target as ResendOtpFragment
        AppUtils.endTimer(fragment.analyticsTimer)
        fragment.progressLayout.visibility = View.GONE
        fragment.bottomSheetDialog.dismiss()
    }

    override fun onCancel() {
        //ignored
    }

    override fun onSuccess() {
        //ignored
    }

    /**
     * Every segment number maps to the same target, which must itself be a SegmentUri.
     */
    override fun getStream(segmentNum: Long): SegmentUri {
        return target as SegmentUri
    }

    override fun onFailure(throwable: GigyaError) {
        with(target as ResendOtpFragment) {
            AppUtils.endTimer(analyticsTimer)
            progressLayout.visibility = View.GONE
            // Parses the error's raw data with Gson into the response model. Both the recorded
            // message and the message shown to the user are built from it.
            val error = Gson().fromJson(
                throwable.data,
                GigyaErrorResponseModel::class.java
            )
            val stringBuilder = app.util2.AppUtils.buildErrorMessage(error, sessionToken)
            val tag = AppHelper.defaultText
            // The exception is recorded before the host check, so it is logged even when the
            // fragment is no longer attached.
            AppHelper
                .recordException(
                    ClassCastException(
                        "k"  + " -MFA_RESEND_OTP_GIGYA_ERROR - onFailure: " + " - " + stringBuilder
                    )
            )
            val host = activity ?: return@with
            showError(
                app.util2.AppUtils.getFeatureErrorMessage(
                    host,
                    error,
                    FeaturePageEnum.MFA_RESENT_OTP_SCREEN
                ), true
            )
            // For these error codes the resend button is disabled and recoloured; other codes
            // leave it enabled. Nothing is shown if the fragment has been detached by the time
            // the error arrives.
            if (throwable.errorCode == 403000 ||
                throwable.errorCode == 400125 ||
                throwable.errorCode == 400124 ||
                throwable.errorCode == 429000 ||
                throwable.errorCode == 403120
            ) {
                resendButton.isEnabled = false
                resendButton.setBackgroundColor(
                    host.resources.getColor(com.nornenix.flagship.android.login.R.color.boots_blue_tin)
                )

            }
        }
    }

    override fun getLastSampleTimeUs(): Long {
        return 0
    }

    override fun getNextLoadPositionUs(positionUs: Long, durationUs: Long): Long {
        return 0
    }

    override fun getPriority(positionUs: Long): Long {
        return 1
    }

    override fun getBufferedPositionUs(positionUs: Long, durationUs: Long): Long {
        return 1
    }

    override fun getReadPositionUs(positionUs: Long, durationUs: Long): Long {
        return -9223372036854775807L
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MyOffersTutorialActivity
        // Tapping the card item while selectedIndex is 3 returns false and skips the hand-off.
        // Every other tap is passed on with the activity and returns true.
        if (item.itemId == com.calberel.android.application.offers.R.id.action_mycard && OneTrustIabHelper.selectedIndex == 3) {
            return false
        }

        com.urbanairship.f.a(item, activity)
        return true
    }

    override fun onPageFinished() {
        val requestCode = CommonNativeWebActivity.REQUEST_CODE
        val activity = target as CommonNativeWebActivity
        // As ShopWebActivity's page listener does: the already-registered flag is consumed and its
        // alert shown, the timer ends and the loading dialog closes.
        if (activity.isAccountAlreadyRegistered) {
            // The flag is cleared before the dialog is shown, so a later page finish does not show
            // the dialog again.
            activity.isAccountAlreadyRegistered = false
            activity.showAccountAlreadyRegisteredDialog()
        }
        val timer: Timer? = activity.btTimer
        if (timer != null) {
            AppUtils.endTimer(timer)
        }
        activity.dismissLoading()

    }

    /**
     * Both branches store the text in the view model and rerun it, so an empty box is passed on
     * the same way as typed text. Returning false lets SearchView carry out its default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val fragment = target as com.onetrust.otpublishers.headless.UI.fragment.j
        if (newText.isEmpty()) {
            val viewModel = fragment.j0()
            viewModel.u = ""
            viewModel.a()
        }
        else {
            val viewModel = fragment.j0()
            viewModel.u = newText
            viewModel.a()

        }

        return false
    }

    /**
     * Submitting runs the same update as typing. Returning false leaves the default submit action
     * to SearchView.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val viewModel = (target as com.onetrust.otpublishers.headless.UI.fragment.j).j0()
        viewModel.u = query
        viewModel.a()
        return false
    }

    override fun onSuccess(authTokensProvider: AuthenticationTokensProvider) {
        // PayPal's auth library runs this itself (its partner authentication's own listener); nothing in the app creates this kind.
        throw UnsupportedOperationException("PayPal auth's own step")
    }

    override fun onError(error: AuthenticationError) {
        // PayPal's auth library runs this itself (its partner authentication's own listener); nothing in the app creates this kind.
        throw UnsupportedOperationException("PayPal auth's own step")
    }

    fun putIfAbsentEntry(key: String, resolution: TypeResolution): TypeResolution {
        // putIfAbsent keeps the first resolution stored for a name. A later caller gets that
        // stored resolution back rather than its own argument.
        val existing = (target as ConcurrentHashMap<String, TypeResolution>).putIfAbsent(key, resolution)
        return existing ?: resolution
    }


    fun applySslSocketFactory(connection: HttpsURLConnection) {

        // Kind 24 only. The factory comes from the trust configuration's lazy value.
        val socketFactory = (target as TrustConfig).sslSocketFactory.value

        connection.sslSocketFactory = socketFactory as SSLSocketFactory
    }

    /**
     * Returns null when nothing is stored for the name.
     */
    fun getEntry(name: String): TypeResolution? =
        (target as ConcurrentHashMap<String, TypeResolution>)[name]


    /**
     * Completes the CompletableFuture held as target. A successful response completes it with the
     * body, which may be null. Any other status completes it exceptionally with HttpException, so
     * callers waiting on the future see HTTP errors as failures.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            (target as CompletableFuture<Any?>).complete(response.body())
        } else {
            (target as CompletableFuture<Any?>).completeExceptionally(HttpException(response))
        }
    }

    /**
     * Network and conversion failures complete the same future exceptionally with the original
     * throwable.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(throwable)
    }

    /**
     * Kind 1 only. Corrects the codewords in bytes, beginning at start, in place.
     */
    @Throws(ChecksumException::class)
    fun correctReedSolomon(
        bytes: ByteArray,
        start: Int,
        dataCodewords: Int,
        ecCodewords: Int,
        mode: Int
    ) {
        val codewords = dataCodewords + ecCodewords
        // Mode 0 corrects every codeword, modes 1 and 2 only every other one.
        val stepSize = if (mode == 0) 1 else 2
        // With 10 data and 10 error-correction codewords in mode 1, stepSize is 2. The 10-int
        // array is filled from even positions 0, 2 and so on up to 18, and the decoder is told
        // there are 5 error-correction codewords. Mode 2 takes the odd positions instead.
        val codewordsInts = IntArray(codewords / stepSize)

        for (i in 0 until codewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Bytes are masked with 0xFF so that values above 127 stay positive instead of
                // becoming negative ints.
                codewordsInts[i / stepSize] = bytes[i + start].toInt() and 0xFF
            }
        }
        try {
            (target as ReedSolomonDecoder).decode(codewordsInts, ecCodewords / stepSize)
        } catch (e: ReedSolomonException) {
            // Decoder failures surface as ZXing's shared ChecksumException.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back. The error-correction bytes in the buffer are left
        // as they were.
        for (i in 0 until dataCodewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[i + start] = codewordsInts[i / stepSize].toByte()
            }
        }
    }


    fun handleAudioSinkError(audioSinkError: Exception) {
        // ExoPlayer runs this itself (its audio renderer's private sink listener); nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    /**
     * Stores whether the layout id parses to 1 as a boolean preference. A missing key, a
     * non-numeric id or any other exception is swallowed and leaves the preference as it was.
     */
    override fun onResponse(response: JSONObject) {

            try {
                val plpLayout = response.getJSONObject("plpLayout")
                val activity = target as BootsComposeMainActivity
                val id = plpLayout.getString("id")
                PreferenceStore.saveBoolean(
                    activity,
                    "IS_PLP_VARIANT_ONE",
                    Integer.parseInt(id) == 1
                )
            } catch (e: Exception) {


            }
    }

    override fun apply(typeface: Typeface) {
        // Material runs this itself (its text helper's private font callback); nothing in the app creates this kind.
        throw UnsupportedOperationException("Material's own step")
    }

    /**
     * Hides the loader and shows the no-orders view only when the adapter holds nothing, so orders
     * already on screen stay visible after an error. The message is then logged.
     */
    fun showOrdersWithMessage(message: String?) {
        val activity = target as OrderHistoryActivity
        activity.hideLoader()
        if (activity.orderAdapter.itemCount == 0) {
            OrderHistoryActivity.setNoOrdersVisible(activity, true)
        }
        app.shared.util.AppUtils.logOrderHistoryError(activity, message)
    }

    fun notifyBraintreeError(error: Exception?) {
        // Braintree runs this itself (its PayPal client's private error callback); nothing in the app creates this kind.
        throw UnsupportedOperationException("Braintree's own step")
    }

}
