/*
 * Collects shop-related static helpers in the companion object of an abstract class whose instance
 * methods route byte arrays and encoded text into one range call, c. The companion also holds
 * mutable flags and two string stacks, pageStack and historyStack, that live as long as the class
 * is loaded; the stacks are created on the first push, and a pop on a missing or empty stack does
 * nothing. The other helpers do four kinds of work: parse XML action entries, contact JSON, query
 * strings and app-link paths; copy consent data into preferences and handlers; decide whether an
 * HTTP response may be cached; and start shop screens through LaunchIntentManager or direct
 * intents.
 */
package app.config2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.collection.ArrayMap
import app.adobe.AdobeLog
import app.common2.AppHelper
import app.config4.Registry
import com.calberel.android.cui.model.CustomDialog
import app.holding.GarteRenLookup
import app.login.listeners.OneTrustIabHelper
import app.orderhistory.DismissDialogListener
import app.config.ConfigFlags
import app.util2.AppUtils
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener
import com.nornenix.flagship.android.app.ui.shop.helper.ConfirmDialogListener
import com.google.common.hash.w
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.urbanairship.UALog
import com.urbanairship.contacts.ChannelType
import com.urbanairship.contacts.Scope
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.c0_2
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import com.lorrovia.sdk.ubform.sdk.form.CampaignFormFragment
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.component.transaction.WorkFlowEngine
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader.Cache
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Every input ends up in hashBytes: a goes there directly, b goes through f, and f encodes the
 * text first, so a subclass that overrides hashBytes changes all of these paths at once.
 */
abstract class ShopUtils : com.google.common.hash.i {
    constructor() : super()

    /**
     * Each concrete subclass must supply this; no method in this class calls it.
     */
    abstract fun putChar(ch: Char): com.google.common.hash.i

    /**
     * Passes the whole array as offset 0 and length bs.size, so an empty array becomes a call with
     * length 0.
     */
    open fun hashBytes(bs: ByteArray): com.google.common.hash.i {
        return c(0, bs.size, bs)
    }

    /**
     * Returns whatever hashBytes returns, so an override of hashBytes also changes this result.
     */
    override fun a(bs: ByteArray): w {
        return hashBytes(bs)
    }

    override fun b(sequence: CharSequence, charset: Charset): com.google.common.hash.i {
        return f(sequence, charset)
    }

    /**
     * The bytes depend on the charset given: "A" is one byte in UTF-8 but more than one in UTF-16,
     * so the same text under two charsets reaches hashBytes as different input.
     */
    override fun f(sequence: CharSequence, charset: Charset): com.google.common.hash.i {
        return hashBytes(sequence.toString().toByteArray(charset))
    }

    companion object {
        /**
         * Used as the CategoryTireCount extra in openPlpList.
         */
        const val zero: Int = 0

        @JvmField var recordCache: Cache? = null
        @JvmField var emptyString: String = ""
        /**
         * isReady returns this field; nothing in this class sets it.
         */
        @JvmField var ready: Boolean = false
        @JvmField var counter: Int = 0
        @JvmField var optionEnabled: Boolean = false
        @JvmField var featureEnabled: Boolean = false
        @JvmField var modeEnabled: Boolean = false
        @JvmField var stateEnabled: Boolean = false
        @JvmField var settingEnabled: Boolean = false
        /**
         * Null until the first pushHistory; popHistory treats null the same as empty.
         */
        @JvmField var historyStack: ArrayList<String>? = null
        /**
         * Null until the first pushPage, and used as a last-in, first-out stack together with
         * popPageStack.
         */
        @JvmField var pageStack: ArrayList<String>? = null
        @JvmField var isFromSearch: Boolean = false
        @JvmField var isSearchFlow: Boolean = false
        @JvmField var isIsmSearch: Boolean = false
        @JvmField var isSearchMode: Boolean = false
        @JvmField var isFromShopSearch: Boolean = false
        @JvmField var returnToSearch: Boolean = false
        @JvmField var barcodeScanMode: Boolean = false
        @JvmField var basketEntry: Boolean = false
        @JvmField var shouldRefresh: Boolean = false
        @JvmField var sessionCheckPaused: Boolean = false
        @JvmField var sessionExpiryHandled: Boolean = false
        @JvmField var webActivityClosed: Boolean = false
        @JvmField var shopWebDestroyed: Boolean = false
        @JvmField var shopNavigationMode: Int = 0
        @JvmField var reloadRequired: Boolean = false
        @JvmField var categoryFlag: Boolean = false
        @JvmField var noSearchResults: Boolean = false
        @JvmField var searchFlag: Boolean = false
        @JvmField var landingReloadEnabled: Boolean = false
        @JvmField var belritraTag: String? = null

        /**
         * Scans the whole document for ActionEntry elements and builds one c_2 for each entry that
         * has at least one name and a class that resolves. For example, <ActionEntry
         * class="x.Y"><name>open</name><name>o</name></ActionEntry> gives one entry whose names
         * are [open, o]. The list keeps the order of the document. A missing class or an entry
         * with no names is logged and skipped. A predicate that cannot be loaded is logged too,
         * but the entry is still kept, without a predicate.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        @JvmStatic
        fun parseActionEntries(parser: XmlResourceParser): ArrayList<com.urbanairship.actions.c_2> {
            val entries = ArrayList<com.urbanairship.actions.c_2>()

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val eventType = parser.eventType
                val name = parser.name

                if (eventType == XmlPullParser.START_TAG && "ActionEntry" == name) {
                    // Stays null unless an action class resolves, and null means nothing is added
                    // for this element.
                    var entry: com.urbanairship.actions.c_2? = null

                    // Read the attributes
                    val className = parser.getAttributeValue(null, "class")
                    // getAttributeValue returns null when the attribute is missing, so an entry
                    // with no predicate attribute reaches the check below with a null value.
                    val predicate = parser.getAttributeValue(null, "predicate")
                    val names = ArrayList<String>()

                    // Parse the entries
                    loop@ while (parser.next() != XmlPullParser.END_DOCUMENT) {
                        val entryEventType = parser.eventType
                        val entryName = parser.name

                        if (entryEventType == XmlPullParser.START_TAG) {
                            if ("name" == entryName) {
                                // Get the action name
                                var res: String? = null
                                // Looks only at the first event after <name> that is text or the
                                // closing name tag. An element such as <name/> ends with a null
                                // result and adds nothing to the list.
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_DOCUMENT) {
                                        res = null
                                        break
                                    }
                                    val eventType1 = parser.eventType
                                    val name1 = parser.name
                                    if (eventType1 == XmlPullParser.TEXT) {
                                        res = parser.text
                                        break
                                    } else if (eventType1 == XmlPullParser.END_TAG && "name" == name1) {
                                        res = null
                                        break
                                    }
                                }
                                if (res != null) {
                                    names.add(res)
                                }
                            }
                        } else if (entryEventType == XmlPullParser.END_TAG && "ActionEntry" == entryName) {
                            // Break out of the entry loop when we find the close ActionEntry tag
                            break@loop
                        }
                    }

                    // With no names the class is never loaded, entry stays null, and the element
                    // is dropped.
                    if (names.isEmpty()) {
                        UALog.e("Action names not found.")
                    } else {
                        val actionClass: Class<out com.urbanairship.actions.a_2>
                        try {
                            // Class.forName throws ClassNotFoundException when the class is
                            // missing, which is caught below. If the class exists but does not
                            // extend a_2, asSubclass throws ClassCastException, which this catch
                            // does not handle, so it leaves the method.
                            actionClass = Class.forName(className).asSubclass(com.urbanairship.actions.a_2::class.java)
                        } catch (e: ClassNotFoundException) {
                            UALog.e("Action class %s not found.", className)
                            // This continue belongs to the outer while loop, so parsing goes on
                            // with the event after this entry's closing tag and the entry is never
                            // added.
                            continue
                        }

                        entry = com.urbanairship.actions.c_2(actionClass, names)

                        if (!c0_2.d(predicate)) {
                            try {
                                // newInstance needs a no-argument constructor it can reach. Any
                                // failure, including a class of the wrong type, is caught by the
                                // Exception handler below, and d then keeps whatever c_2 set.
                                entry.d = Class.forName(predicate)
                                    .asSubclass(com.urbanairship.actions.d_2::class.java)
                                    .newInstance()
                            } catch (e: Exception) {
                                UALog.e(
                                    "Predicate class %s not found. Skipping predicate.",
                                    predicate
                                )
                            }
                        }
                    }

                    if (entry != null) {
                        entries.add(entry)
                    }
                }
            }

            return entries
        }

        /**
         * Returns null for a null stream or on an IOException, and otherwise returns the whole
         * content decoded once as UTF-8. Because the decoding happens only at the end, a
         * multi-byte character split across two 1024-byte reads still decodes correctly. For
         * example, 2500 bytes arrive as reads of 1024, 1024 and 452 bytes before read returns -1.
         * The finally block closes the stream on every path, including the early return from
         * inside use.
         */
        @JvmStatic
        fun streamToString(stream: InputStream?): String? {
            if (stream == null) {
                return null
            }

            try {
                ByteArrayOutputStream().use { baos ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while ((stream.read(buffer, 0, buffer.size).also { len = it }) != -1) {
                        baos.write(buffer, 0, len)
                    }
                    return String(baos.toByteArray(), StandardCharsets.UTF_8)
                }
            } catch (e: IOException) {
                AdobeLog.logVerbose("MobileCore", "StreamUtils", "Unable to convert InputStream to String," + e.localizedMessage)
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    AdobeLog.logVerbose("MobileCore", "StreamUtils", "Unable to close InputStream," + e.localizedMessage)
                }
            }

            return null
        }

        /**
         * Removes the most recent pushPage item, and does nothing when the stack was never created
         * or is empty.
         */
        @JvmStatic
        fun popPageStack() {
            pageStack?.let {
                if (!it.isEmpty()) {
                    it.removeAt(it.size - 1)
                }
            }
        }

        /**
         * Mirrors popPageStack for historyStack, with the same no-op on null or empty.
         */
        @JvmStatic
        fun popHistory() {
            historyStack?.let {
                if (!it.isEmpty()) {
                    it.removeAt(it.size - 1)
                }
            }
        }

        /**
         * Rebuilds the URI from its scheme, authority, path segments and query only, so any
         * fragment is lost. Trailing segments that are exactly "/" are removed, and the scan stops
         * at the first segment that is anything else. For example, segments [shop, a] become the
         * path "/shop/a". When no segments are left, the path is empty.
         */
        @JvmStatic
        fun normalizeUri(current: Uri): Uri {
            val pathSegments = LinkedList(current.pathSegments as Collection<String>)

            for (i in pathSegments.indices.reversed()) {
                if (pathSegments[i] == "/") {
                    pathSegments.removeAt(i)
                } else {
                    break
                }
            }

            val path = StringBuilder()
            for (i in pathSegments.indices) {
                path.append("/").append(pathSegments[i])
            }

            val builder = Uri.Builder()
            builder.scheme(current.scheme)
            builder.authority(current.authority)
            builder.path(path.toString())
            builder.query(current.query)

            return builder.build()
        }

        @JvmStatic
        fun sendAnalytics(context: Context, message: String) {
            // The channel entry is added only when ConfigFlags.hasContent is false. Otherwise null
            // is sent as the context data.
            var contextData: MutableMap<String, String>? = null
            if (!ConfigFlags.hasContent) {
                contextData = HashMap()
                contextData["channel"] =
                    context.getString(com.calberel.mobile.android.pillreminderui.R.string.omnitureQuasaTra)
            }
            TrackingUtils.trackEvent(
                message,
                null,
                null,
                contextData as HashMap<String, String>?
            )
        }

        /**
         * Each of otData, iabData and googleData is optional and is passed to its handler only
         * when it is present. getJSONObject throws JSONException when a key exists but its value
         * is not an object. Before any handler runs, the method makes sure the shared preferences
         * hold an active profile id.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun syncOneTrustData(context: Context, sdk: OTPublishersHeadlessSDK, dataCollection: JSONObject) {
            var otData: JSONObject? = null
            var iabData: JSONObject? = null
            var googleData: JSONObject? = null

            if (dataCollection.has("otData")) {
                otData = dataCollection.getJSONObject("otData")
            }

            if (dataCollection.has("vendorListData")) {
                val vendorListData = dataCollection.getJSONObject("vendorListData")
                if (vendorListData.has("iabData")) {
                    iabData = vendorListData.getJSONObject("iabData")
                }
                if (vendorListData.has("googleData")) {
                    googleData = vendorListData.getJSONObject("googleData")
                }
            }

            val prefs = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            // Applies only when no active profile id is stored yet. The generic identifier is
            // reused as the active id, and a new random UUID is stored first when a_2.j accepts
            // the stored value.
            if (prefs.getString("OT_ACTIVE_PROFILE_ID", null).isNullOrEmpty()) {
                var oTDefaultUser = prefs.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                if (com.onetrust.otpublishers.headless.Internal.a_2.j(oTDefaultUser)) {
                    oTDefaultUser = UUID.randomUUID().toString()
                    prefs.edit().putString("OT_GENERIC_PROFILE_IDENTIFIER", oTDefaultUser).apply()
                }
                // Lowercasing with Locale.US gives the same result on every device locale; for
                // example, a Turkish locale would otherwise change how "I" is lowercased.
                prefs.edit().putString("OT_ACTIVE_PROFILE_ID", oTDefaultUser!!.lowercase(Locale.US)).apply()
            }

            if (otData != null) {
                com.onetrust.otpublishers.headless.Internal.Network.e_2(context)
                    .g(null, otData.toString(), null, null, sdk, false)
            }

            if (iabData != null) {
                OneTrustIabHelper(context, 12).parseVendorList(context, iabData.toString())
            }

            if (googleData != null) {
                com.airbnb.lottie.c_2.b(context, googleData.toString())
            }
        }

        /**
         * Creates the list on first use and always appends at the end, so duplicates are kept and
         * popPageStack removes the latest push.
         */
        @JvmStatic
        fun pushPage(item: String) {
            if (pageStack == null) {
                pageStack = ArrayList()
            }
            pageStack?.add(item)
        }

        /**
         * Same lazy creation and append rule as pushPage, but for historyStack.
         */
        @JvmStatic
        fun pushHistory(item: String) {
            if (historyStack == null) {
                historyStack = ArrayList()
            }
            historyStack?.add(item)
        }

        /**
         * Returns a new WorkFlow on each call, with flows added in the order 1, 3, 2.
         */
        @JvmStatic
        fun buildWorkFlow(): WorkFlowEngine.WorkFlow {
            val workFlow = WorkFlowEngine.WorkFlow()
            workFlow.addFlow(1)
            workFlow.addFlow(3)
            workFlow.addFlow(2)
            return workFlow
        }

        /**
         * Reads the keys tag_groups, attributes, subscription_lists and associated_channels from
         * the payload. Tag groups and subscription lists become sets, so repeated values collapse,
         * for example ["a","a"] gives {"a"}. Tag values for which j() returns null are dropped.
         * Every associated channel must have channel_id and channel_type; if one is missing, the
         * JsonException aborts the whole parse, and no partial result is returned.
         */
        @Throws(JsonException::class)
        @JvmStatic
        fun parseContactsPayload(jsonValue: JsonValue): com.urbanairship.contacts.b {
            val tagGroups = jsonValue.p().l("tag_groups").p().g().mapValues { entry ->
                entry.value.m().a.mapNotNull { it.j() }.toSet()
            }
            val attributes = jsonValue.p().l("attributes").p().g()
            val subscriptionLists = jsonValue.p().l("subscription_lists").p().g().mapValues { entry ->
                entry.value.m().a.mapNotNull { Scope.fromJson(it) }.toSet()
            }
            val associatedChannels = ArrayList<com.urbanairship.contacts.a_2>()
            for (value in jsonValue.p().l("associated_channels").m().a) {
                val channelIdValue = value.w().b("channel_id")
                    ?: throw JsonException("Missing required field: 'channel_id'")
                val channelId = channelIdValue.k()
                val channelTypeValue = value.w().b("channel_type")
                    ?: throw JsonException("Missing required field: 'channel_type'")
                val channelType: ChannelType = com.urbanairship.contacts.c_2.a(channelTypeValue)
                associatedChannels.add(com.urbanairship.contacts.a_2(channelId, channelType))
            }

            return com.urbanairship.contacts.b(tagGroups, attributes, subscriptionLists, associatedChannels)
        }

        @JvmStatic
        fun lookupString(category: String?, name: String?): String? {
            // The category table must be an ArrayMap or null. Any other value type makes the cast
            // throw. A missing category or a missing name gives null.
            val idTable = Registry.cache[category] as ArrayMap<String, String>?
            return if (idTable != null) {
                idTable[name]
            } else null
        }

        // Other names under which callers read the same configuration value
        @JvmStatic
        fun getConfigValue(category: String?, name: String?): String? = lookupString(category, name)

        @JvmStatic
        fun getValue(category: String?, name: String?): String? = lookupString(category, name)

        @JvmStatic
        fun get(category: String?, name: String?): String? = lookupString(category, name)

        @JvmStatic
        fun getLocalizedText(category: String?, name: String?): String? = lookupString(category, name)

        @JvmStatic
        fun getConfigTrackedValue(category: String?, name: String?): String? = lookupString(category, name)

        /**
         * Falls back to defaultText both when the Framework entry is missing and when it is an
         * empty string. For example, "" gives defaultText, and "Shop" gives "Shop".
         */
        @JvmStatic
        fun getFrameworkString(name: String?, defaultText: String?): String? {
            val str = lookupString("Framework", name) ?: return defaultText
            return if (str.isEmpty()) defaultText else str
        }

        /**
         * The argument keys, including the ones containing spaces, are stored exactly as written,
         * so anything reading them back has to use the same strings. The theme and the exit
         * animation both follow the banner position.
         */
        @JvmStatic
        fun createCampaignFragment(
            formCampaignModel: FormModel,
            isPlayStoreAvailable: Boolean,
            bannerPosition: BannerPosition
        ): CampaignFormFragment {
            val campaignFormFragment = CampaignFormFragment()
            val bundle = Bundle()
            bundle.putParcelable("formModel", formCampaignModel)
            bundle.putBoolean("is PlayStore available", isPlayStoreAvailable)

            val style: Int
            val exitAnimation: Int
            // Both vals are assigned only because this when covers every BannerPosition; a new
            // enum constant would stop this code from compiling until it gets a branch.
            when (bannerPosition) {
                BannerPosition.TOP -> {
                    style = R.style.CampaignDialogTheme_Top
                    exitAnimation = R.anim.ub_top_dialog_exit
                }
                BannerPosition.BOTTOM -> {
                    style = R.style.CampaignDialogTheme_Bottom
                    exitAnimation = R.anim.ub_bottom_dialog_exit
                }
            }
            bundle.putInt("style", style)
            bundle.putInt("exit animation", exitAnimation)
            campaignFormFragment.arguments = bundle
            return campaignFormFragment
        }

        /**
         * Returns keys in sorted order, decodes keys and values with Uri.decode, and returns an
         * empty map for a null or empty query. A piece without "=" is joined onto the previous
         * piece with "&". For example, "a=1&b&c=2" gives {a=1&b, c=2}. A pair that does not split
         * into exactly two parts is skipped: "x=" drops its empty trailing value and leaves one
         * part, and "x=1=2" gives three parts. When a key repeats, the later value overwrites the
         * earlier one.
         */
        @JvmStatic
        fun parseQueryParams(query: String?): TreeMap<String, String> {
            val treeMap = TreeMap<String, String>()

            if (query != null) {
                var temp = ""
                val urlQueries = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                for (queryRecord in urlQueries) {
                    temp =
                        if (queryRecord.contains("=")) queryRecord
                        else temp + "&" + queryRecord

                    val keyValuePair = temp.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (keyValuePair.size == 2) {
                        treeMap[Uri.decode(keyValuePair[0])] = Uri.decode(keyValuePair[1])
                    }
                }
            }

            return treeMap
        }

        @JvmStatic
        fun splitPathSegments(appLinkUri: Uri, scheme: String): ArrayList<String> {
            // replace removes every occurrence of scheme, not only the first one. For example,
            // authority "shop", path "/cat/42" and scheme "/shop" give "/shop/cat/42", then path
            // "/cat/42" and the result [cat, 42].
            val fullPath = "/" + appLinkUri.authority + appLinkUri.path
            val path = fullPath.replace(scheme, "")
            val webPath = fullPath.replace("$scheme/", "")

            val parts = ArrayList<String>()
            if (URLUtil.isValidUrl(webPath)) {
                parts.add(webPath)
                return parts
            } else {
                val pathParts = path.split("/").toTypedArray()
                for (i in pathParts.indices) {
                    if (pathParts[i] != null && pathParts[i] != "") {
                        parts.add(pathParts[i])
                    }
                }
                return parts
            }
        }

        @JvmStatic
        fun isReady(): Boolean {
            return ready
        }

        /**
         * Only the listed status codes can be cached. For example, 500 gives false, and a bare 302
         * gives false while a 302 with Cache-Control public gives true. After the status check,
         * no-store on either the response or the request makes the result false.
         */
        @JvmStatic
        fun isCacheable(response: Response, request: Request): Boolean {
            when (response.code) {
                200, 410, 414, 501, 203, 204 -> { /* these are fine */ }

                302, 307 -> {
                    // A 302 or 307 is kept only if it has an Expires header, or if its cache
                    // control has a max age other than -1, or is public or private.
                    if (response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic && !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }

                300, 301, 308, 404, 405 -> { /* these can all be cached unless told otherwise */ }

                else -> return false
            }
            if (response.cacheControl.noStore) {
                return false
            }
            // The request parses its cache control once and keeps it
            val cacheControl = request.cacheControl
            return !cacheControl.noStore
        }

        /**
         * Sends the item list, the app-link flag and a count of zero to the landing shop route,
         * which is read from a string resource.
         */
        @JvmStatic
        fun openPlpList(contextWrapper: ContextWrapper, plpItemList: ArrayList<String>) {
            val intent = Intent()
            val extras = Bundle().apply {
                putStringArrayList("PLP_LIST_FROM_APPLINK", plpItemList)
                putBoolean("ISPLP_APPLINK", true)
                putInt("CategoryTireCount", zero)
            }
            intent.putExtras(extras)
            LaunchIntentManager.navigateWithConfig(
                contextWrapper,
                contextWrapper.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_landing_shop_activity),
                intent
            )
        }

        @JvmStatic
        fun openSearchList(contextWrapper: ContextWrapper, searchText: String) {
            val intent = Intent(contextWrapper, ShopSearchListActivity::class.java)
            intent.putExtra("Name", searchText)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and a ContextWrapper may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contextWrapper.startActivity(intent)
        }

        /**
         * Both branches cast context to Activity, so a caller must pass an Activity or the call
         * throws ClassCastException. When offline, the Try again button gets a
         * ConfirmDialogListener built from the same two flags. When online, the method tags the
         * visit, copies the deep-link extras and opens the landing shop route.
         */
        @JvmStatic
        fun openShop(context: Context, isShopSearchSelected: Boolean, isFromIsmFlow: Boolean) {
            if (!AppHelper.isNetworkConnected(context)) {
                val activity = context as Activity
                CustomDialog.showAlert(
                    activity,
                    "",
                    context.getString(com.calberel.mobile.android.bootscommon.R.string.common_ui_alert_InternetConnection),
                    context.getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_try_again),
                    ConfirmDialogListener(1, context, isShopSearchSelected, isFromIsmFlow),
                    context.getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_close),
                    DismissDialogListener(17)
                )
            } else {
                PermissionNotificationUtils.addTag(
                    context.getString(com.calberel.mobile.android.bootscommon.R.string.visited_shop)
                )
                val intent = Intent()
                intent.putExtra("IS_SHOP_SEARCH_SELECTED", isShopSearchSelected)
                intent.putExtra("IS_FROM_ISM_FLOW", isFromIsmFlow)
                AppUtils.copyDeepLinkExtras(context as Activity, intent)
                LaunchIntentManager.navigateWithConfig(
                    context,
                    context.getString(com.calberel.mobile.android.bootscommon.R.string.route_landing_shop_activity),
                    intent
                )
            }
        }

        /**
         * Returns true only when it opens the landing shop route. It returns false when a SHOP_CEP
         * holding tile is found, because findIndex gave something other than -1 and that tile is
         * launched instead. It also returns false when there is no network and the alert is shown.
         * Compared with openShop, it also adds a timer extra and uses listener code 0 and the shop
         * module's strings.
         */
        @JvmStatic
        fun openShopOrHolding(context: Context, isShopSearchSelected: Boolean, isFromIsmFlow: Boolean): Boolean {
            val responses = PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES")
            val indexForShopTile = GarteRenLookup.findIndex("SHOP_CEP", responses)

            return if (indexForShopTile != -1) {
                val intent = Intent()
                intent.putExtra("HEADER_TEXT", "SHOP")
                LaunchIntentManager.launchGarteRen(context, intent, indexForShopTile)
                false
            } else {
                if (!AppHelper.isNetworkConnected(context)) {
                    val activity = context as Activity
                    CustomDialog.showAlert(
                        activity,
                        "",
                        context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.common_ui_alert_InternetConnection),
                        context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.alert_button_try_again),
                        ConfirmDialogListener(0, context, isShopSearchSelected, isFromIsmFlow),
                        context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.alert_button_close),
                        DialogDismissClickListener(1)
                    )
                    false
                } else {
                    PermissionNotificationUtils.addTag(
                        context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.visited_shop)
                    )
                    val intent = Intent()
                    intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Shop Category"))
                    intent.putExtra("IS_SHOP_SEARCH_SELECTED", isShopSearchSelected)
                    intent.putExtra("IS_FROM_ISM_FLOW", isFromIsmFlow)
                    AppUtils.copyDeepLinkExtras(context as Activity, intent)
                    LaunchIntentManager.navigateWithConfig(
                        context,
                        context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_landing_shop_activity),
                        intent
                    )
                    true
                }
            }
        }

        /**
         * Forwards the caller's intent unchanged to the shop web route.
         */
        @JvmStatic
        fun openShopWeb(context: Context, intent: Intent) {
            LaunchIntentManager.navigateWithConfig(
                context,
                context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity),
                intent
            )
        }

        /** Read by the shop search box's text watcher: while set, typing shows the suggestion panel. */
        @JvmField var typeAheadEnabled: Boolean = true
    }
}
