/*
 * Collects app-wide helpers on one singleton object: navigation setup, conversion of shop search
 * hits into product models, analytics events, consent JSON handling, view padding and elevation
 * adjustments, camera settings mapping and parcel helpers. The navigation path parses the route
 * asset into navConfig and then merges the manifest's activities into its route nodes, so
 * navConfig must be set by initNavConfig before registerRoutes or getDefaultRoute run.
 * toProductModel rewrites premiumBrand, priceAdvantageDeal and parentPartNumber on the object, and
 * hasNormalOffer reads the first two, so its answer reflects the most recent conversion. Most
 * tracking methods fill a string map and pass it with a page name to TrackingUtils.trackEvent or
 * CommonAppHelper.trackEvent. Multi-field events are joined with the "A1B@C~" separator and split
 * again by trackCustomEvent.
 */
package app.helper

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.basket.ComposeHelpers
import app.binding.ImageUrlResolver
import app.orderhistory.DismissDialogListener
import app.scanner.framesource.ArSettingsBuilder
import app.login3.LoginUtils
import app.context.CookieHelper
import app.common2.AppHelper as CommonAppHelper
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.data.model.Attributes
import com.nornenix.flagship.android.app.modernization.data.model.ChannelPromotionalTextMap
import com.nornenix.flagship.android.app.modernization.data.model.Offers
import com.nornenix.flagship.android.app.modernization.data.model.Parent
import com.nornenix.flagship.android.app.modernization.data.model.Pricing
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchHits
import com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.nornenix.flagship.android.app.utils.GamificationUtils
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus
import com.solretix.util.DeviceInfoService
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.belritra.datacapture.core.internal.module.serialization.NativeEnumSerializer
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.urbanairship.automation.k0_2
import com.urbanairship.automation.u_2
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.R as OffersR
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.framework.ui.navigation.config.NavConfig
import com.calberel.android.framework.ui.navigation.config.NavConfigInitException
import com.calberel.android.framework.ui.navigation.config.RouteParameterDeserializer
import com.calberel.android.modernization.data.model.ProductCTA
import com.calberel.android.modernization.data.model.ProductModel
import com.calberel.android.modernization.data.model.SponsoredProductModel
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.android.cui.model.CustomDialog
import app.delay.booleanOrFalse
import app.delay.doubleOrZero
import app.delay.ensureHttps
import app.delay.intOrZero
import app.delay.orEmpty
import holding.HoldingPageLookup
import merge.MergeableValue
import routing.ObjectRef
import routing.RouteConfig
import routing.RouteParameter
import com.google.android.material.shape.CornerTreatment as ShapeTreatment
import com.google.android.material.shape.CutCornerTreatment as AlternateShapeTreatment
import com.google.android.material.shape.MaterialShapeDrawable as ShapeBackgroundDrawable
import com.google.android.material.shape.RoundedCornerTreatment as DefaultShapeTreatment
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.reflect.KMutableProperty1

object AppHelper {
    /**
     * Asset file name that openRouteConfig opens; initNavConfig and loadNavConfig both parse this
     * asset.
     */
    private const val ROUTE_CONFIG_FILENAME = "RouteConfig.json"
    /**
     * Rewritten by every toProductModel call. It holds the parent's part number, or the parent's
     * model when the part number is empty, and "" when the hit has no parent.
     */
    var parentPartNumber: String = ""
    /**
     * Stays null until initNavConfig parses the route asset. registerRoutes dereferences it with
     * !!, and getDefaultRoute throws NavConfigInitException while it is null.
     */
    var navConfig: NavConfig? = null
    /**
     * Both flags are reset and recomputed at the start of every toProductModel call.
     * hasNormalOffer returns false while either one is true, so its answer depends on which hit
     * was converted last.
     */
    var premiumBrand: Boolean = false
    var priceAdvantageDeal: Boolean = false

    /**
     * Does work only while navConfig is null, so calls after a successful one change nothing. A
     * Gson instance with the RouteParameter deserializer parses the asset, the reader is closed,
     * and registerRoutes then merges manifest activities into the parsed route nodes. Any
     * exception on this path, including a parse or manifest lookup failure, is rethrown wrapped in
     * NavConfigInitException.
     */
    fun initNavConfig(applicationContext: Context) {
        try {
            if (navConfig == null) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(
                    RouteParameter::class.java,
                    RouteParameterDeserializer()
                )
                val createGson = gsonBuilder.create()
                val openRouteConfig = openRouteConfig(applicationContext)
                navConfig = createGson.fromJson<NavConfig>(openRouteConfig, NavConfig::class.java)
                navConfig!!.getDefaultRoute()
                openRouteConfig.close()
                // Must come after the assignment above, because registerRoutes reads navConfig
                // with !!.
                AppHelper.registerRoutes(applicationContext)
            }
        } catch (e: Exception) {
            throw NavConfigInitException(e)
        }
    }

    /**
     * Opens the asset as UTF-8 and wraps it in a streaming JsonReader. The caller owns the reader
     * and must close it, as initNavConfig and loadNavConfig do. A missing asset makes
     * assetManager.open throw IOException.
     */
    fun openRouteConfig(context: Context): JsonReader {
        val assetManager = context.resources.assets
        val bufferedReader = BufferedReader(
            InputStreamReader(assetManager.open(ROUTE_CONFIG_FILENAME), "UTF-8"),
            8
        )
        return JsonReader(bufferedReader)
    }

    // Builds "versionName (detail)" from whichever parts are present.
    fun getVersionString(deviceInfo: DeviceInfoService?): String? {
        var versionName: String? = null
        // A null service gives null, while a service with both parts empty gives "". versionName
        // comes from the static DeviceInfoService.getPackageInfo rather than from the passed
        // instance; the instance supplies only versionCode.
        if (deviceInfo == null) {
            return null
        }
        val sdkInfo = deviceInfo
        val packageInfo = DeviceInfoService.getPackageInfo()
        if (packageInfo != null) {
            versionName = packageInfo.versionName
        }
        val detail = sdkInfo.versionCode
        // With versionName "4.2" and versionCode "310", the result is "4.2 (310)". With only the
        // code present, it is " (310)", which starts with the space.
        return (if (!HoldingPageLookup.isEmpty(versionName)) "" + versionName else "") +
            (if (!HoldingPageLookup.isEmpty(detail)) ComposeHelpers.concatThreeStrings(" (", detail, ")") else "")
    }

    /**
     * Scans every activity declared in the manifest. For each one that carries a routeNodeName
     * meta-data entry, it either updates the node of that name in navConfig with the name and
     * activity class, or inserts a new RouteConfig. Both navConfig and the package's activity list
     * are read with !!, so both must be present.
     */
    fun registerRoutes(context: Context) {
        val packageManager = context.packageManager
        val packageName = context.packageName
        val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
        // Holds the launcher activity's class name. It stays "" when the package has no launch
        // intent, and then the default-route assignment below never runs.
        val className =
            if (launchIntentForPackage != null) launchIntentForPackage.component!!.className else ""
        val activities =
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities
        for (index in activities!!.indices) {
            val componentName = ComponentName(context.packageName, activities[index].name)
            val activityInfo =
                context.packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            if (activityInfo.metaData != null && activityInfo.metaData.containsKey("routeNodeName")) {
                val string = activityInfo.metaData.getString("routeNodeName")
                // The lookup is cast to RouteConfig?, so an existing node of another ObjectRef
                // type throws ClassCastException here. A missing name yields null and takes the
                // insert branch.
                val routeNode: ObjectRef? = navConfig!!.getRouteNodes().get(string) as RouteConfig?
                if (routeNode != null) {
                    routeNode.setIdentifier(string)
                    routeNode.setClassName(activities[index].name)
                } else {
                    val routeConfig = RouteConfig(string, activities[index].name)
                    navConfig!!.getRouteNodes()[string] = routeConfig
                }
                // The launcher's route name becomes the default only when neither the asset nor an
                // earlier iteration set one. Once set, the name is non-empty, so later matches
                // cannot replace it.
                if (!TextUtils.isEmpty(className)
                    && (navConfig!!.getDefaultRouteName() == null || navConfig!!.getDefaultRouteName().isEmpty())
                    && activities[index].name == className
                ) {
                    navConfig!!.setDefaultRouteName(string)
                }
            }
        }
    }

    /**
     * Throws instead of returning null when initNavConfig has not populated navConfig; otherwise
     * it returns the parsed config's default route.
     */
    fun getDefaultRoute(): ObjectRef? {
        val config = navConfig ?: throw NavConfigInitException(
            "RouterController not initialized."
        )
        return config.getDefaultRoute()
    }

    /**
     * Parses a fresh NavConfig on each call, without storing it in navConfig or registering
     * manifest routes. Only IOException is wrapped in NavConfigInitException; Gson parse errors
     * are runtime exceptions and propagate unchanged. The finally block closes the reader whether
     * parsing succeeded or not, and a failure to close is only logged.
     */
    @Throws(NavConfigInitException::class)
    fun loadNavConfig(applicationContext: Context): NavConfig? {
        var jsonReader: JsonReader? = null
        return try {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                RouteParameter::class.java,
                RouteParameterDeserializer()
            )
            val createGson = gsonBuilder.create()
            jsonReader = openRouteConfig(applicationContext)
            createGson.fromJson<NavConfig>(jsonReader, NavConfig::class.java)
        } catch (e: IOException) {
            throw NavConfigInitException(e)
        } finally {
            try {
                jsonReader?.close()
            } catch (e2: IOException) {
                StoreUtils.logException(e2, "k")
            }
        }
    }

    /**
     * Reports whether the viewSize attribute, which may arrive as a String or an ArrayList, holds
     * size data. A String counts when it is non-empty. An ArrayList counts only when every element
     * is a String and ImageUrlResolver.hasItems accepts the copied list. Null and any other type
     * give false. For example, "M" gives true, "" gives false, and ["S", 10] gives false because
     * 10 is not a String.
     */
    fun hasSizeVariants(searchHits: ShopSearchHits?): Boolean {
        var z = false
        val viewSize = searchHits?.attributes?.viewSize
        if (viewSize != null) {
            if (viewSize is String) {
                z = viewSize.length > 0
            } else if (viewSize is ArrayList<*>) {
                // Any non-String element rejects the whole list before the copy is made, so the
                // copy below always holds every element of viewSize.
                z = if (viewSize.count { item -> item !is String } > 0) {
                    false
                } else {
                    val newArrayList: java.util.ArrayList<String> = arrayListOf<String>()
                    for (next in viewSize) {
                        if (next is String) {
                            newArrayList.add(next)
                        }
                    }
                    ImageUrlResolver.hasItems(newArrayList)
                }
            }
        }
        return z
    }

    /**
     * Applies the same rules as hasSizeVariants to the colour attribute: a non-empty String, or an
     * all-String ArrayList that ImageUrlResolver.hasItems accepts.
     */
    fun hasColorVariants(searchHits: ShopSearchHits?): Boolean {
        var z = false
        val colour = searchHits?.attributes?.colour
        if (colour != null) {
            if (colour is String) {
                z = colour.length > 0
            } else if (colour is ArrayList<*>) {
                z = if (colour.count { item -> item !is String } > 0) {
                    false
                } else {
                    val newArrayList: java.util.ArrayList<String> = arrayListOf<String>()
                    for (next in colour) {
                        if (next is String) {
                            newArrayList.add(next)
                        }
                    }
                    ImageUrlResolver.hasItems(newArrayList)
                }
            }
        }
        return z
    }

    /**
     * Chooses the call-to-action text by precedence: size variants first, then colour variants,
     * then basket eligibility. A hit whose canAddToBasket is not "yes" in any case, including
     * null, gets VIEW_DETAILS. An eligible, in-stock hit gets ADD_TO_BASKET only when its parent
     * has a non-empty part number; a null parent also leads to VIEW_DETAILS.
     */
    fun getProductCtaText(searchHits: ShopSearchHits): String {
        return when {
            hasSizeVariants(searchHits) -> ProductCTA.VIEW_SIZES.text
            hasColorVariants(searchHits) -> ProductCTA.VIEW_COLORS.text
            searchHits.canAddToBasket.equals("yes", ignoreCase = true) -> {
                if (searchHits.isInStock.booleanOrFalse()) {
                    val parent: Parent? = searchHits.parent
                    if (parent?.partNumber.isNullOrEmpty()) {
                        ProductCTA.VIEW_DETAILS.text
                    } else {
                        ProductCTA.ADD_TO_BASKET.text
                    }
                } else {
                    val stockOverrideMessage = getStockOverrideMessage(searchHits)
                    // A non-empty override message that is a key of outOfStockMessages uses its
                    // mapped entry as the CTA text; an unknown one falls back to out of stock.
                    if (stockOverrideMessage.length > 0) {
                        (ShopUtils.outOfStockMessages[stockOverrideMessage] as? com.nornenix.flagship.android.app.utils.`ShopUtils$OutOfStockMessage`)?.toString()
                            ?: ProductCTA.OUT_OF_STOCK.text
                    } else {
                        ProductCTA.OUT_OF_STOCK.text
                    }
                }
            }
            else -> ProductCTA.VIEW_DETAILS.text
        }
    }

    /**
     * Reduces the stock override attribute to one string. A String attribute is returned
     * unchanged. An all-String ArrayList yields its first element when ImageUrlResolver.hasItems
     * accepts it, so ["Coming soon", "x"] gives "Coming soon". A list with any non-String element,
     * null, or any other type yields "".
     */
    fun getStockOverrideMessage(searchHits: ShopSearchHits?): String {
        var emptyArray: String = ""
        val stockOverrideMessage = searchHits?.attributes?.stockOverrideMessage
        if (stockOverrideMessage != null) {
            if (stockOverrideMessage is String) {
                emptyArray = stockOverrideMessage
            } else if (stockOverrideMessage is ArrayList<*>) {
                if (stockOverrideMessage.count { item -> item !is String } > 0) {
                    return emptyArray
                }
                val newArrayList: java.util.ArrayList<String> = arrayListOf<String>()
                for (next in stockOverrideMessage) {
                    if (next is String) {
                        newArrayList.add(next)
                    }
                }
                if (ImageUrlResolver.hasItems(newArrayList)) {
                    emptyArray = newArrayList[0]
                }
            }
        }
        return emptyArray
    }

    /**
     * Maps one search hit to a ProductModel and, as a side effect, rewrites premiumBrand,
     * priceAdvantageDeal and parentPartNumber on the object. Sponsored hits (isAd true) get only
     * the shared identifiers plus a SponsoredProductModel; every other field keeps its
     * ProductModel default. Other hits get title, prices, stock, ratings, offer flags, variant
     * flags, CTA text and categories, several of them from the other helpers here.
     */
    fun toProductModel(
        shopSearchHits: ShopSearchHits,
        showFavorite: Boolean,
        isFavorite: Boolean
    ): ProductModel {
        shopSearchHits.offers
        val productModel = ProductModel()
        // The flags are reset before being recomputed so that no value from the previous hit
        // survives. hasNormalOffer, called further down, reads them.
        premiumBrand = false
        priceAdvantageDeal = false
        var categories = ""
        parentPartNumber = ""
        productModel.itemCreatedTime = shopSearchHits.itemCreatedTime
        premiumBrand = ShopUtils.isPremiumBrand(shopSearchHits.brand.orEmpty())
        val parent = shopSearchHits.parent
        // A parent's non-empty part number wins over its model. A parent with neither gives "",
        // and no parent gives null, which the next line turns into "".
        val partNumber = if (parent != null) {
            parent.partNumber?.takeIf { it.length > 0 } ?: parent.model.orEmpty()
        } else {
            null
        }
        parentPartNumber = partNumber.orEmpty()
        // A price advantage deal is never reported for a premium brand, even when the attribute
        // says so.
        priceAdvantageDeal =
            (shopSearchHits.attributes?.hasPriceAdvantageDeal).booleanOrFalse() && !premiumBrand
        productModel.objectId = shopSearchHits.objectId.orEmpty()
        productModel.productId = shopSearchHits.objectId.orEmpty()
        // replace removes every ".P" occurrence, not only a trailing one: "12345.P" becomes
        // "12345" and "A.PB" becomes "AB".
        productModel.productPartNumber = parentPartNumber.replace(".P", "")
        productModel.parentPartNumber = parentPartNumber
        productModel.isPremiumBrand = premiumBrand
        productModel.externalIdentifier = shopSearchHits.externalIdentifier.orEmpty()
        if (shopSearchHits.isAd == true) {
            productModel.isSponsoredProduct = shopSearchHits.isAd
            productModel.sponsoredProduct = toSponsoredProductModel(shopSearchHits)
        } else {
            // canAddToBasket must equal "yes", ignoring case. Null or any other value makes the
            // product unavailable below, regardless of isInStock.
            val j = shopSearchHits.canAddToBasket.equals("yes", ignoreCase = true)
            productModel.title = shopSearchHits.title.orEmpty()
            productModel.referenceUri = shopSearchHits.referenceUri.orEmpty()
            productModel.productUrl = shopSearchHits.iconUri.orEmpty().ensureHttps()
            productModel.brand = shopSearchHits.brand.orEmpty()
            productModel.showFavouriteIcon = showFavorite
            productModel.isFavouriteProduct = isFavorite
            productModel.manufacturerModel =
                (shopSearchHits.parent?.manufacturerModel).orEmpty()
            productModel.unitPriceString = (shopSearchHits.pricing?.perUnit).orEmpty()
            productModel.priceString = getPriceText(shopSearchHits.pricing)
            productModel.currency = getCurrency(shopSearchHits.pricing)
            productModel.price = getPriceValue(shopSearchHits.pricing)
            productModel.savingsPriceString = getSavingsPriceText(shopSearchHits.pricing)
            productModel.wasPriceString = getWasPriceText(
                shopSearchHits.pricing,
                shopSearchHits.attributes
            )
            productModel.isPmedProduct = (shopSearchHits.actions?.pMed).booleanOrFalse()
            productModel.isProductStockAvailable =
                j && shopSearchHits.isInStock.booleanOrFalse()
            // The override message is looked up only for unavailable products; available ones
            // always carry "".
            productModel.stockOverrideMessage =
                if (!productModel.isProductStockAvailable.booleanOrFalse()) getStockOverrideMessage(
                    shopSearchHits
                ) else ""
            productModel.overAllRatting = (shopSearchHits.reviews?.average).doubleOrZero()
            productModel.ratingCount = (shopSearchHits.reviews?.count).intOrZero()
            productModel.isShowRattingBar = isRatingFlagSet(
                productModel.isPmedProduct.booleanOrFalse(),
                shopSearchHits.attributes
            )
            productModel.isAdCardOfferProduct = priceAdvantageDeal
            productModel.isSpeedyDeliveryProduct =
                hasSpeedyDelivery(shopSearchHits.channelPromotionalTextMap)
            productModel.isNormalOfferProduct = hasNormalOffer(
                shopSearchHits.channelPromotionalTextMap,
                shopSearchHits.hasOtherPromotion
            )
            productModel.isOpticianProduct = shopSearchHits.opticians.booleanOrFalse()
            val channelPromotionalTextMap = shopSearchHits.channelPromotionalTextMap
            val hasOtherPromotion = shopSearchHits.hasOtherPromotion
            // Only one offer type is reported, in the priority AdCard, SpeedyDelivery,
            // NormalOffer, otherwise null. hasNormalOffer already returns false during a price
            // advantage deal, so AdCard and NormalOffer never both hold here.
            productModel.offerTextType =
                if (priceAdvantageDeal) "AdCard" else if (hasSpeedyDelivery(
                        channelPromotionalTextMap
                    )
                ) "SpeedyDelivery" else if (hasNormalOffer(
                        channelPromotionalTextMap,
                        hasOtherPromotion
                    )
                ) "NormalOffer" else null
            productModel.showAdCardOfferRoundel = priceAdvantageDeal
            productModel.showOfferRoundel = productModel.isNormalOfferProduct.booleanOrFalse()
            val channelPromotionalTextMap2 = shopSearchHits.channelPromotionalTextMap
            // The speedy-delivery roundel needs an entry containing "_dms=0" (ignoring case) and a
            // non-premium brand. hasSpeedyDelivery instead matches "_dms" and "_ed=1"
            // case-sensitively, so isSpeedyDeliveryProduct and showSpeedyDeliveryRoundel can
            // differ. For example, ["a_dms=0"] shows the roundel while hasSpeedyDelivery returns
            // false.
            val brand = shopSearchHits.brand
            var z = false
            if (channelPromotionalTextMap2 != null) {
                val six = channelPromotionalTextMap2.six
                if (six != null && !six.isEmpty()) {
                    val six2 = channelPromotionalTextMap2.six
                    if (six2 != null && six2.any { details -> details.contains("_dms=0", true) }) {
                        if (!ShopUtils.isPremiumBrand(brand)) {
                            z = true
                        }
                    }
                }
            }
            productModel.showSpeedyDeliveryRoundel = z
            productModel.size = shopSearchHits.attributes?.viewSize
            productModel.color = shopSearchHits.attributes?.colour
            productModel.offerText =
                buildOfferText(
                    shopSearchHits.ppuQuantity,
                    shopSearchHits.pricing?.perUnit,
                    shopSearchHits.offers
                )
            productModel.offers = shopSearchHits.offers?.map { offer -> offer.text.orEmpty() }
                ?: emptyList()
            productModel.isSizeVariantProduct = hasSizeVariants(shopSearchHits)
            productModel.isColorVariantProduct = hasColorVariants(shopSearchHits)
            // Only the exact string "1" marks a drop-ship product; "true", " 1" and null do not.
            productModel.isDropShipProduct =
                shopSearchHits.attributes?.dropShipProduct == "1"
            productModel.productCTA = getProductCtaText(shopSearchHits)
            val categoryLists = shopSearchHits.categories
            if (categoryLists != null) {
                // Category lists are flattened in order and joined with commas, so [[Baby, Bath],
                // [Gifts]] gives "Baby,Bath,Gifts". A category with a null name contributes "",
                // which leaves two commas side by side.
                categories = categoryLists.flatten().joinToString(",") { category -> category.name.orEmpty() }
            }
            productModel.categories = categories
        }
        return productModel
    }

    /**
     * Returns true when ImageUrlResolver.hasItems accepts the six list and any entry contains both
     * "_dms" and "_ed=1", matched case-sensitively. "x_dms=1_ed=1" matches and "x_DMS_ed=1" does
     * not. A null map or a null list gives false.
     */
    fun hasSpeedyDelivery(productPromotionalTextMap: ChannelPromotionalTextMap?): Boolean {
        val hasSix: Boolean? = productPromotionalTextMap?.six?.let { ImageUrlResolver.hasItems(it) }
        if (hasSix.booleanOrFalse()) {
            val six1 = productPromotionalTextMap?.six!!
            for (l in six1) {
                if (l.contains("_dms", false) && l.contains("_ed=1", false)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Relies on the premiumBrand and priceAdvantageDeal values left by the latest toProductModel
     * call, and returns false while either is set. Otherwise, hasOtherPromotion alone makes the
     * result true. Without it, ImageUrlResolver.hasItems must accept the six list and some entry
     * must contain "_dms=1", matched case-sensitively.
     */
    fun hasNormalOffer(productPromotionalTextMap: ChannelPromotionalTextMap?, hasOtherPromotion: Boolean): Boolean {
        if (premiumBrand || priceAdvantageDeal) {
            return false
        }
        if (!hasOtherPromotion) {
            val hasSix: Boolean? = productPromotionalTextMap?.six?.let { ImageUrlResolver.hasItems(it) }
            if (!hasSix.booleanOrFalse()) {
                return false
            }
            val six = productPromotionalTextMap?.six!!
            if (six.none { s -> s.contains("_dms=1", false) }) {
                return false
            }
        }
        return true
    }

    /**
     * Returns null when offers is null or rejected by ImageUrlResolver.hasItems; otherwise it
     * starts from the first offer's text. Only a text containing "with Advantage Card"
     * (case-sensitive) can get a per-unit price appended, and the part before that phrase is what
     * calculatePerUnitPrice receives.
     */
    fun buildOfferText(
        ppuQuantity: String?,
        pricing: String?,
        offers: List<Offers>?
    ): String? {
        var ppuVal: Double? = null
        var text: String? = null
        if ((offers?.let { ImageUrlResolver.hasItems(it) }).booleanOrFalse()) {
            text = (offers?.get(0)?.text).orEmpty()
            if (text.contains("with Advantage Card", false)) {
                val strArray =
                    "with Advantage Card".toRegex()
                        .split(text, 0)
                        .dropLastWhile { it.length == 0 }
                val strPpu = strArray.toTypedArray()
                // The pattern keeps digits, dots and the parentheses listed inside the class. For
                // "500ml" the value is "500", which parses to 500.0, and the unit extracted below
                // becomes "ml".
                val ppuPriceValue =
                    ppuQuantity?.replace("[^(.0-9)]".toRegex(), "")
                if (ppuPriceValue != null) {
                    ppuVal = ppuPriceValue.toDoubleOrNull()
                }
                // The per-unit suffix is added only when the quantity parses to a non-zero number
                // and both quantity and pricing are non-empty.
                if (ppuVal != null && ppuVal != 0.0 && !ppuQuantity.isNullOrEmpty() && !pricing.isNullOrEmpty()) {
                    val unit = ppuQuantity.replace("[^A-Za-z]".toRegex(), "")
                    val ppuPrice = ShopUtils.roundPrice(ppuVal)
                    // text is replaced only on this path, using the result of this call on the
                    // original text, " - " and the per-unit price. Every other offer text is
                    // returned unchanged.
                    text = androidx.compose.animation.c_2.t(
                        text,
                        " - ",
                        ShopUtils.calculatePerUnitPrice(
                            CookieHelper.application,
                            strPpu[0],
                            pricing,
                            ppuPrice,
                            unit
                        )
                    )
                }
            }
        }
        return text
    }

    /**
     * P-med products never show the rating bar. For other products, productReviewFlag is read
     * either as a String or as the toString of a List's first element, and only "1" enables the
     * bar. "1", ["1"] and [1] give true; an Integer 1, an empty list and null give false.
     */
    fun isRatingFlagSet(isPmedProduct: Boolean, attributes: Attributes?): Boolean {
        var result = false
        if (!isPmedProduct) {
            val productReviewFlag = attributes?.productReviewFlag
            val flag: String?
            if (productReviewFlag is String) {
                flag = productReviewFlag
            } else {
                var obj = ""
                flag = if (productReviewFlag is List<*>) {
                    val first = productReviewFlag.firstOrNull()
                    if (first != null) first.toString() else obj
                } else {
                    obj
                }
            }
            result = flag == "1"
        }
        return result
    }

    /**
     * Sends the advice home page name, with a "&&campaign" entry when a campaign is given. Unlike
     * trackAppointmentHome, an empty campaign adds no homescreen_icon entry. TextUtils.isEmpty
     * also covers null, so the !! only runs on a non-empty value.
     */
    @JvmStatic
    fun trackAdviceHome(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        }
        val pageName = activity.getString(R.string.omnitureAdviceHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * An empty or null campaign is replaced by a homescreen_icon entry, so exactly one of the two
     * keys is always sent.
     */
    fun trackAppointmentHome(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        } else {
            eventMap["homescreen_icon"] = activity.getString(R.string.omnitureAppointmentEvarString)
        }
        val pageName = activity.getString(R.string.omnitureAppointmentHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Sends the action as an event of its own, with no extra data.
     */
    @JvmStatic
    fun trackAction(activity: Activity?, action: String) {
        TrackingUtils.trackEvent(action, null, null, null)
    }

    /**
     * Same shape as trackAdviceHome, for the QuasaTra feature page: the campaign entry is added
     * only when a campaign is present.
     */
    @JvmStatic
    fun trackQuasaTra(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        }
        val pageName = activity.getString(R.string.omnitureQuasaTraFeature)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Splits two parallel strings on "A1B@C~", trims spaces and control characters from each
     * piece, and pairs keys with values by position. The map is sent with no page name. For
     * example, "page A1B@C~ state" with "homeA1B@C~guest" yields {page=home, state=guest}.
     * eventVal needs at least as many pieces as eventParam, or the indexing throws. Surplus values
     * are ignored, and a repeated key keeps its last value.
     */
    @JvmStatic
    fun trackCustomEvent(activity: Activity, eventParam: String, eventVal: String) {
        val eventMap = HashMap<String, String>()
        // dropLastWhile removes trailing empty pieces, so a string ending in the separator adds no
        // empty key or value.
        val eventPrams = eventParam.split("A1B@C~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val eventValues = eventVal.split("A1B@C~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (index in eventPrams.indices) {
            eventMap[eventPrams[index].trim { it <= ' ' }] =
                eventValues[index].trim { it <= ' ' }
        }
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(null, null, eventMap, null)
    }

    /**
     * The user state is "guest" without a valid session, "loyaltysignin" when a TelreZa number
     * exists, and "nonloyaltysignin" otherwise. The value string for the three keys comes from
     * a_2.r, called with the starting builder, the state, the separator and NellCatSubCat.
     * activity must be non-null.
     */
    fun trackMoreMenu(activity: NewMoreMenuActivity?, NellCatSubCat: String?) {
        val state: String = if (LoginUtils.isSessionValid()) {
            if (!TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) "loyaltysignin" else "nonloyaltysignin"
        } else
            "guest"
        trackCustomEvent(
            activity!!,
            "nativepagenameA1B@C~userstateA1B@C~action",
            androidx.core.graphics.a_2.r(StringBuilder("accountlandingA1B@C~"), state, "A1B@C~", NellCatSubCat)
        )
    }

    /**
     * Sends nativepagename=accountdetails and action=eventTrack through trackCustomEvent; view
     * must be non-null. If eventTrack contains "A1B@C~", it splits into extra value pieces, and
     * those are ignored.
     */
    fun trackAccountDetails(view: MyDetailsOptionsActivity?, eventTrack: String) {
        trackCustomEvent(view!!, "nativepagenameA1B@C~action", "accountdetailsA1B@C~" + eventTrack)
    }

    /**
     * Sends nothing unless the APP_CONSENT_PERFORMANCE_SELECTION preference reads as true through
     * String.toBoolean, which accepts only "true" in any case. activity and bundle must be
     * non-null. Bundle values are looked up by GamificationUtils.encodeKey, and a missing one is
     * concatenated as the text "null".
     */
    fun trackGamificationLanding(
        activity: Activity?,
        bundle: Bundle?,
        NellCatSubCat: String?
    ) {
        if (PreferenceStore.getPreference(
                activity!!,
                "APP_CONSENT_PERFORMANCE_SELECTION"
            ).toBoolean()
        ) {
            val eventPrams: String
            var eventTrack: String
            // Supplies eight values in the order of the first eight keys below: three fixed page
            // values, two bundle values, the action, another bundle value, and the fixed journey.
            eventTrack = "Gamification: Landing pageA1B@C~Advantage CardA1B@C~Home|Ad Card|GamificationA1B@C~" +
                    bundle!!.getString(GamificationUtils.encodeKey("gigya.id")) +
                    "A1B@C~" +
                    bundle.getString(GamificationUtils.encodeKey("user.type")) +
                    "A1B@C~" +
                    NellCatSubCat +
                    "A1B@C~" +
                    bundle.getString(GamificationUtils.encodeKey("loyalty.number")) +
                    "A1B@C~Shopfront App Game"
            // With no gamification location, the event adds previous-page and referrer values,
            // giving ten keys and ten values; otherwise it adds one page.location value, giving
            // nine of each. Keys and values must stay aligned, because trackCustomEvent pairs them
            // by position.
            if (GamificationUtils.getGamificationLocation().isEmpty()) {
                eventTrack = ComposeHelpers.buildTwoStrings(
                    eventTrack,
                    "A1B@C~"
                ).append(
                    bundle.getString(
                        GamificationUtils.encodeKey(
                            "previous.page.id"
                        )
                    )
                )
                    .append("A1B@C~").append(
                        bundle.getString(
                            GamificationUtils.encodeKey(
                                "page.referrer"
                            )
                        )
                    ).toString()
                eventPrams =
                    "page.idA1B@C~page.categoryA1B@C~page.breadcrumbA1B@C~gigya.idA1B@C~user.typeA1B@C~actionA1B@C~loyalty.numberA1B@C~journeyA1B@C~previous.page.idA1B@C~page.referrer"
            } else {
                eventTrack = ComposeHelpers.buildTwoStrings(
                    eventTrack,
                    "A1B@C~"
                ).append(bundle.getString(GamificationUtils.encodeKey("page.location")))
                    .toString()
                eventPrams =
                    "page.idA1B@C~page.categoryA1B@C~page.breadcrumbA1B@C~gigya.idA1B@C~user.typeA1B@C~actionA1B@C~loyalty.numberA1B@C~journeyA1B@C~page.location"
            }
            trackCustomEvent(activity, eventPrams, eventTrack)
        }
    }

    /**
     * Sends appnameA1B as the page name with no extra data.
     */
    fun trackPageEvent(activity: Activity, appnameA1B: String) {
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(
            appnameA1B, null, null,
            null
        )
    }

    /** A product page opened from a deep link counts as the shop home, with the campaign or the home-screen icon. */
    @JvmStatic
    fun trackProductDeepLink(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        } else {
            // The fallback homescreen_icon value is the same shop home string that is used as the
            // page name.
            eventMap["homescreen_icon"] = activity.getString(R.string.omnitureShopHomeScreen)
        }
        val pageName = activity.getString(R.string.omnitureShopHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Unlike trackProductDeepLink, no homescreen_icon entry is added when the campaign is empty.
     */
    @JvmStatic
    fun trackShopHomeCampaign(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        }
        val pageName = activity.getString(R.string.omnitureShopHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Home-screen version of the campaign-or-icon pattern; the page name and the fallback
     * homescreen_icon value come from the same string resource.
     */
    @JvmStatic
    fun trackHome(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        } else {
            eventMap["homescreen_icon"] = activity.getString(R.string.omnitureHomeScreen)
        }
        val pageName = activity.getString(R.string.omnitureHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Always sends one homescreen_icon entry and no campaign, under the my-cards page name that
     * trackMyCard also uses.
     */
    fun trackMyCardsShown(activity: Activity) {
        val map = HashMap<String, String>()
        map["homescreen_icon"] = activity.getString(R.string.omnitureHomescreenShowCardEventTag)
        val pageName = activity.getString(R.string.omnitureMycardsHomeSelection)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, map, null)
    }

    /**
     * Sends the campaign when present and otherwise the home-photo homescreen_icon value; exactly
     * one entry is sent.
     */
    fun trackHomePhoto(activity: Activity, campaign: String?) {
        val campaignParam = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            campaignParam["&&campaign"] = campaign!!
        } else {
            campaignParam["homescreen_icon"] = activity.getString(R.string.omnitureHomePhotoEvar)
        }
        val pageName = activity.getString(R.string.omnitureHomePhoto)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(
            pageName, null,
            campaignParam, null
        )
    }

    /**
     * Uses the same campaign-or-homescreen_icon choice as trackHome, for the store locator page.
     */
    fun trackStoreLocator(activity: Activity, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        } else {
            eventMap["homescreen_icon"] =
                activity.getString(R.string.omnitureStoreLocatorEvarVal)
        }
        val pageName = activity.getString(R.string.omnitureStoreLocatorHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Unlike the Activity-based methods, this one sends through CommonAppHelper.trackEvent and
     * needs no Activity. A null pageName is passed on unchanged.
     */
    fun trackCampaign(campaign: String?, pageName: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        }
        CommonAppHelper.trackEvent(pageName, eventMap)
    }

    /**
     * Activity-based counterpart of trackCampaign; it sends through TrackingUtils with the
     * caller's page name.
     */
    @JvmStatic
    fun trackCampaignPage(activity: Activity, campaign: String?, pageName: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        }
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, eventMap, null)
    }

    /**
     * Application-context version of trackHome, sent through CommonAppHelper.trackEvent for
     * callers that have no Activity.
     */
    fun trackHomeFromApp(application: Application, campaign: String?) {
        val eventMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventMap["&&campaign"] = campaign!!
        } else {
            eventMap["homescreen_icon"] = application.getString(R.string.omnitureHomeScreen)
        }
        CommonAppHelper.trackEvent(application.getString(R.string.omnitureHomeScreen), eventMap)
    }

    /**
     * Sends only the homescreen_icon entry for the advice page, whereas trackAdviceHome sends only
     * a campaign.
     */
    @JvmStatic
    fun trackAdviceHomeIcon(activity: Activity) {
        val map = HashMap<String, String>()
        map["homescreen_icon"] = activity.getString(R.string.omnitureAdviceEvarVal)
        val pageName = activity.getString(R.string.omnitureAdviceHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, map, null)
    }

    /**
     * Sends the campaign when present and otherwise the my-card homescreen_icon value; the page
     * name is shared with trackMyCardsShown.
     */
    @JvmStatic
    fun trackMyCard(activity: Activity, campaign: String?) {
        val campaignParam = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            campaignParam["&&campaign"] = campaign!!
        } else {
            campaignParam["homescreen_icon"] = activity.getString(R.string.omnitureMycardEvarString)
        }
        val pageName = activity.getString(R.string.omnitureMycardsHomeSelection)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(
            pageName, null, campaignParam, null
        )
    }

    /**
     * Always sends the inbox homescreen_icon entry; there is no campaign variant.
     */
    fun trackInbox(activity: Activity) {
        val map = HashMap<String, String>()
        map["homescreen_icon"] = activity.getString(R.string.omnitureInboxEvarString)
        val pageName = activity.getString(R.string.omnitureInboxHomeScreen)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, map, null)
    }

    /**
     * Sends the campaign when present and otherwise the offers homescreen_icon value.
     */
    @JvmStatic
    fun trackOffers(activity: Activity, campaign: String?) {
        val campaignParam = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            campaignParam["&&campaign"] = campaign!!
        } else {
            campaignParam["homescreen_icon"] = activity.getString(R.string.omnitureOffersEvarString)
        }
        val pageName = activity.getString(R.string.omnitureOffersHomeSelection)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(
            pageName, null, campaignParam, null
        )
    }

    /**
     * Records an onboarding skip with one fixed homescreen_icon entry.
     */
    @JvmStatic
    fun trackOnboardingSkip(activity: Activity) {
        val eventMap = HashMap<String, String>()
        eventMap["homescreen_icon"] = activity.getString(R.string.omnitureOnboardingEvarString)
        val pageName = activity.getString(R.string.omnitureOnboardingSkipSelection)
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(
            pageName, null,
            eventMap, null
        )
    }

    /**
     * Context-based version of trackAppointmentHome, sent through CommonAppHelper.trackEvent with
     * the same campaign-or-icon choice.
     */
    fun trackAppointmentHomeContext(context: Context, campaign: String?) {
        val eventTrack = HashMap<String, String>()
        if (!TextUtils.isEmpty(campaign)) {
            eventTrack["&&campaign"] = campaign!!
        } else {
            eventTrack["homescreen_icon"] = context.getString(R.string.omnitureAppointmentEvarString)
        }
        CommonAppHelper.trackEvent(
            context.getString(R.string.omnitureAppointmentHomeScreen),
            eventTrack
        )
    }

    /**
     * Maps a purpose's stored consent to an int: 1 for "ACTIVE" or "OPT_IN" in any case, 0 for any
     * other status (including a missing one, which optString returns as ""), and -1 when id is not
     * a key. uCPConsentValues must be non-null, and the entry under id must be a JSON object. For
     * example, {"p1":{"userConsentStatus":"opt_in"}} gives 1 for "p1" and -1 for "p2".
     */
    fun getConsentStatus(id: String?, uCPConsentValues: JSONObject?): Int {
        if (uCPConsentValues!!.has(id)) {
            val consentStatus =
                uCPConsentValues.optJSONObject(id).optString("userConsentStatus")
            return if ("ACTIVE".equals(consentStatus, ignoreCase = true) || "OPT_IN".equals(
                    consentStatus,
                    ignoreCase = true
                )
            ) {
                1
            } else {
                0
            }
        }
        return -1
    }

    /**
     * clazz is dereferenced with !!, so a null class throws before anything else happens.
     */
    @JvmStatic
    fun createMutableProperty(
        propertyName: String,
        getterName: String?,
        clazz: Class<*>?
    ): KMutableProperty1<*, *> {
        return androidx.compose.material3.c_2.y(
            clazz!!,
            propertyName,
            getterName,
            0
        )
    }

    /**
     * Sends the page name with no event data; a null page name is passed through unchanged.
     */
    @JvmStatic
    fun trackPlain(activity: Activity, pageName: String?) {
        activity.application
        CommonAppHelper.TAG
        TrackingUtils.trackEvent(pageName, null, null, null)
    }

    /**
     * Writes the three JSON objects as strings through one editor and applies them together. A
     * null argument is stored as the text "null", because string templates render null that way.
     */
    fun saveConsentData(
        sdkPreferences: com.adobe.marketing.mobile.analytics.internal.m,
        purposes: JSONObject?,
        topics: JSONObject?,
        legIntSpecialPurposes: JSONObject?
    ) {
        val editor = sdkPreferences.i().edit()
        editor.putString("OT_UC_PURPOSES_PURPOSE_SERVER_DATA", "$purposes")
        editor.putString("OT_UC_PURPOSES_TOPIC_SERVER_DATA", "$topics")
        editor.putString(
            "OT_UC_PURPOSES_CUSTOM_PREF_OPTIONS_SERVER_DATA",
            "$legIntSpecialPurposes"
        )
        editor.apply()
    }

    /**
     * Sets userConsentStatus to "OPT_IN" or "OPT_OUT" only when the two ids match, ignoring case;
     * getConsentStatus maps these values to 1 and 0. On a mismatch, consent is left unchanged, a
     * message is logged and the result is false.
     */
    fun updateConsentStatus(
        isConsented: Boolean,
        consent: JSONObject,
        purposeIds: String,
        currentPurposeId: String
    ): Boolean {
        return if (purposeIds.equals(
                currentPurposeId,
                ignoreCase = true
            )
        ) {
            val value = if (isConsented) "OPT_IN" else "OPT_OUT"
            consent.put("userConsentStatus", value)
            true
        } else {
            OTLogger.c(
                "UCPurposesDataHandler",
                5,
                "Invalid ID passed to update UCP Consent values"
            )
            false
        }
    }

    /**
     * A null or empty code leaves the background as it is. Any other value goes to
     * Color.parseColor, which accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    fun setBackgroundColorFromHex(colorCode: String?, imageCircle: View) {
        if (colorCode != null && colorCode.isNotEmpty()) {
            imageCircle.setBackgroundColor(Color.parseColor(colorCode))
        }
    }

    /**
     * Only a ShapeBackgroundDrawable background takes the elevation; any other background, or
     * none, is left untouched.
     */
    fun setElevation(viewGroup: ViewGroup, f2: Float) {
        val background = viewGroup.background
        if (background is ShapeBackgroundDrawable) {
            background.setElevation(f2)
        }
    }

    /**
     * Recomputes the overlay elevation from the ancestors' current elevations. A view with no
     * parent gets 0, because the loop in updateElevation finds nothing to add.
     */
    fun refreshElevation(viewGroup: ViewGroup) {
        val background = viewGroup.background
        if (background is ShapeBackgroundDrawable) {
            updateElevation(viewGroup, background)
        }
    }

    fun updateElevation(view: View, shapeDrawable: ShapeBackgroundDrawable) {
        // Skipped entirely when the elevation overlay is off. For example, parents with elevations
        // 2 and 4 give 6.
        if (shapeDrawable.isElevationOverlayEnabled) {
            // Sum the elevations of all ancestor views.
            var elevation = 0f
            var parent = view.parent
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.getParent()
            }
            // The drawable rebuilds its shadow only when the value differs from the one it holds.
            shapeDrawable.setParentAbsoluteElevation(elevation)
        }
    }

    /**
     * Type 1 selects the cut-corner treatment; every other value, including 0 and negatives, falls
     * back to the rounded one.
     */
    fun createShapeTreatment(type: Int): ShapeTreatment {
        return when (type) {
            1 -> AlternateShapeTreatment()
            else -> DefaultShapeTreatment()
        }
    }

    /**
     * Builds a start-end pair for range it on day i relative to today. The end moves one day later
     * when the end total is smaller than the start total; equal totals stay on the same day.
     */
    fun buildTimeRange(
        notificationBuilder: com.urbanairship.automation.b,
        today: Date,
        it: k0_2,
        i: Int
    ): u_2 {
        // With it.a = 22, it.b_2 = 30, it.c = 6 and it.d = 0, startTotal is 81000 and endTotal is
        // 21600, so the end is computed on day i + 1.
        val startTotal = it.a * 3600 + it.b_2 * 60 // start of the range in seconds after midnight
        val endTotal = it.c * 3600 + it.d * 60 // end of the range in seconds after midnight
        // A range that ends before it starts finishes on the following day.
        val idx = if (startTotal > endTotal) i + 1 else i
        // Midnight of the start day.
        val dayStartTime = notificationBuilder.f(i, today)
        // Start time on the start day.
        val rangeStartTime = notificationBuilder.a(
            dayStartTime.time,
            it.a,
            it.b_2
        ).time
        // Midnight of the end day.
        val tomorrowStartTime = notificationBuilder.f(idx, today)
        // End time on the end day.
        val rangeEndTime = notificationBuilder.a(
            tomorrowStartTime.time,
            it.c,
            it.d
        ).time
        return u_2(rangeStartTime, rangeEndTime)
    }

    /**
     * Adds padding according to anchorMask: 0x1 pads left and top, 0x2 right and top, 0x4 right
     * and bottom, and 0x8 left and bottom. The offsets are added to the existing padding, so
     * repeated calls keep increasing it.
     */
    fun setCornerPadding(v: View, padding: Float, anchorMask: Int) {
        // Angle used to find how far a rounded corner reaches into the view.
        val negXAnchorDegrees: Int = 45

        // A view that has not been measured yet gets a pre-draw listener built from a weak
        // reference, the padding and the mask. The calculation below still runs with the current
        // zero width; max is then 0 and no padding is added.
        if (v.width == 0) {
            val wRef: WeakReference<View> = WeakReference<View>(v)
            v.viewTreeObserver
                .addOnPreDrawListener(com.urbanairship.iam.view.h_2(wRef, padding, anchorMask))
        }

        val length: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding, v.resources.displayMetrics)
        val halfHeight = v.height / 2
        val halfWidth = v.width / 2
        // The offset is capped at half the shorter side. Example: padding 8 at density 2 is 16 px;
        // on a 100 by 40 view the half sides are 50 and 20, so max is 16.
        val max: Float = Math.min(length, (if (halfHeight > halfWidth) halfWidth else halfHeight).toFloat())

        val anchorLength: Float = Math.sin(Math.toRadians(negXAnchorDegrees.toDouble())).toFloat() * max
        val radius: Float = Math.sin(Math.toRadians(negXAnchorDegrees.toDouble())).toFloat() * max

        // sin 45° is about 0.7071, so with max 16 the inset is 11.31, and both offsets round 4.69
        // to 5 pixels.
        val anchorOffset: Int = Math.round(max - anchorLength)
        val anchorOffsetV: Int = Math.round(max - radius)

        var paddingLeft: Int = 0
        var paddingRight: Int = 0
        var paddingTop: Int = 0
        var paddingBottom: Int = 0

        // Each side's offset is assigned, not summed, so two mask bits touching the same side
        // still pad it once. For example, mask 0x3 pads left, right and top by one offset each.
        if ((anchorMask and 0x1) == 0x1) {
            paddingLeft = anchorOffset
            paddingTop = anchorOffsetV
        }
        if ((anchorMask and 0x2) == 0x2) {
            paddingRight = anchorOffset
            paddingTop = anchorOffsetV
        }
        if ((anchorMask and 0x4) == 0x4) {
            paddingBottom = anchorOffsetV
            paddingRight = anchorOffset
        }
        if ((anchorMask and 0x8) == 0x8) {
            paddingLeft = anchorOffset
            paddingBottom = anchorOffsetV
        }
        v.setPadding(
            v.paddingLeft + paddingLeft,
            v.paddingTop + paddingTop,
            v.paddingRight + paddingRight,
            v.paddingBottom + paddingBottom
        )
    }

    /**
     * Every call builds a new list [1, 2, 3, 4, 5, 6, 7] for the reminder and sets occurEveryX to
     * -1.
     */
    fun setDefaultReminderDays(reminderDTO: ReminderDTO) {
        val defaultDays: IntArray = IntArray(7)
        for (i in 0..6) {
            defaultDays[i] = i + 1
        }
        val selectedDaysList: ArrayList<Int> = ArrayList<Int>(7)
        for (selectedDay in defaultDays) {
            selectedDaysList.add(selectedDay)
        }
        reminderDTO.setDays(selectedDaysList)
        reminderDTO.setOccurEveryX(-1)
    }

    /**
     * Reads the int marker written by writeNullableParcelable: 0 means null, and any other value
     * means a value follows for creator to read. Reads must happen in the same order as the
     * writes.
     */
    fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
        return if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /**
     * Writes 1 before the value, or 0 alone for null, which is the layout readNullableParcelable
     * expects.
     */
    fun writeNullableParcelable(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * current takes precedence over regular. When current exists, its currency is used even if
     * empty, and regular is consulted only when current is null. A null pricing gives "".
     */
    fun getCurrency(pricing: Pricing?): String {
        if (pricing?.current != null) {
            return pricing.current!!.currency.orEmpty()
        }
        return if (pricing != null) {
            (pricing.regular?.currency).orEmpty()
        } else ""
    }

    /**
     * Same precedence as getCurrency. With no pricing the result is 0.0.
     */
    fun getPriceValue(pricing: Pricing?): Double {
        if (pricing?.current != null) {
            return pricing.current!!.value
        }
        // A regular entry with no value also falls back to 0.0.
        return if (pricing != null) {
            (pricing.regular?.value).doubleOrZero()
        } else 0.0
    }

    /**
     * Uses the same precedence as getCurrency, for the display text.
     */
    fun getPriceText(pricing: Pricing?): String {
        if (pricing?.current != null) {
            return pricing.current!!.text.orEmpty()
        }
        return if (pricing != null) {
            (pricing.regular?.text).orEmpty()
        } else ""
    }

    /**
     * A null hit gives a model whose fields are all "". The background image goes through
     * ensureHttps, as product image URLs do in toProductModel.
     */
    fun toSponsoredProductModel(items: ShopSearchHits?): SponsoredProductModel {
        return SponsoredProductModel(
            (items?.headerText).orEmpty(), (items?.headerColor).orEmpty(),
            (items?.copyText).orEmpty(), (items?.copyColor).orEmpty(),
            (items?.backgroundColor).orEmpty(), (items?.buttonText).orEmpty(),
            (items?.buttonTextColor).orEmpty(),
            (items?.buttonColor).orEmpty(),
            ((items?.backgroundImage).orEmpty()).ensureHttps()
        )
    }

    /**
     * Returns null when there is no saving. Otherwise the saving text and the
     * shop_filter_saving_price format string are passed to c_2.x, and its result is returned.
     * Without an application or resources, that format string is "".
     */
    fun getSavingsPriceText(pricing: Pricing?): String? {
        var text: String? = null
        if (pricing?.saving != null) {
            val context = CookieHelper.application
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    text = resources.getString(ShopR.string.shop_filter_saving_price)
                }
            }
            val format = text.orEmpty()
            text = androidx.compose.animation.c_2.x(
                arrayOf<Any?>(pricing.saving!!.text.orEmpty()),
                1,
                format,
                "format(...)"
            )
        }
        return text
    }

    /**
     * Returns null unless the saving has non-empty text. The label comes from wasPriceTextROI when
     * the IS_ROI_BUILD resource is true and from wasPriceTextUK otherwise, falling back to the
     * "was" string resource when the chosen attribute is empty. The label is then combined with a
     * space and the regular price text, not the saving.
     */
    fun getWasPriceText(
        pricing: Pricing?, field: Attributes?
    ): String? {
        var result: String? = null
        if (pricing?.saving != null) {
            val savingText = pricing.saving!!.text
            if (savingText != null && savingText.length != 0) {
                val isRoiBuild =
                    CookieHelper.application?.resources?.getBoolean(ShopR.bool.IS_ROI_BUILD)
                        ?: false
                var was =
                    if (isRoiBuild) (field?.wasPriceTextROI).orEmpty()
                    else (field?.wasPriceTextUK).orEmpty()
                if (was.length == 0) {
                    was = (CookieHelper.application?.resources?.getString(ShopR.string.was)).orEmpty()
                }
                result = androidx.compose.animation.c_2.t(was, " ", (pricing.regular?.text).orEmpty())
            }
        }
        return result
    }

    /**
     * Shows exactly one alert for a non-null status and nothing for null. Each specific branch
     * needs the status code to match the "failed" resource and the error code to match one of the
     * error-code resources ending in 1090, 1021, 51, 53 and 52, checked in that order. Each branch
     * uses its own message and a DismissDialogListener id from 11 to 15.
     */
    fun showOfferError(serviceStatus: ServiceStatus?, context: FragmentActivity) {
        if (serviceStatus != null) {
            // This branch checks the status code through TelreZaUtils.matchesStringResource, while
            // the later branches compare it with equals, ignoring case.
            if (TelreZaUtils.matchesStringResource(
                    context,
                    OffersR.string.failed,
                    serviceStatus.statusCode
                ) && !TextUtils.isEmpty(serviceStatus.errorCode) && context
                    .getString(OffersR.string.offer_status_error_code_1090).equals(
                        serviceStatus.errorCode,
                        ignoreCase = true
                    )
            ) {
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(OffersR.string.offer_details_failure_alert_dialog_message_1090),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(11),
                    null,
                    null
                )
            } else if (context.getString(OffersR.string.failed).equals(
                    serviceStatus.statusCode,
                    ignoreCase = true
                )
                && !TextUtils.isEmpty(serviceStatus.errorCode)
                && serviceStatus.errorCode == context
                    .getString(OffersR.string.offer_status_error_code_1021)
            ) {
                // The condition above compares the 1021 error code with ==, so unlike the other
                // codes it must match in case.
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(OffersR.string.offer_failure_alert_dialog_message_1021),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(12),
                    null,
                    null
                )
            } else if (context.getString(OffersR.string.failed).equals(
                    serviceStatus.statusCode,
                    ignoreCase = true
                )
                && !TextUtils.isEmpty(serviceStatus.errorCode) && context
                    .getString(OffersR.string.offer_details_error_code_51).equals(
                        serviceStatus.errorCode,
                        ignoreCase = true
                    )
            ) {
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(OffersR.string.offer_failure_alert_dialog_message_51),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(13),
                    null,
                    null
                )
            } else if (context.getString(OffersR.string.failed).equals(
                    serviceStatus.statusCode,
                    ignoreCase = true
                )
                && !TextUtils.isEmpty(serviceStatus.errorCode) && context
                    .getString(OffersR.string.offer_details_error_code_53).equals(
                        serviceStatus.errorCode,
                        ignoreCase = true
                    )
            ) {
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(OffersR.string.offer_failure_alert_dialog_message_53),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(14),
                    null,
                    null
                )
            } else if (context.getString(OffersR.string.failed).equals(
                    serviceStatus.statusCode,
                    ignoreCase = true
                )
                && !TextUtils.isEmpty(serviceStatus.errorCode) && context
                    .getString(OffersR.string.offer_details_error_code_52).equals(
                        serviceStatus.errorCode,
                        ignoreCase = true
                    )
            ) {
                CustomDialog.showAlert(
                    context,
                    "",
                    context.getString(OffersR.string.offer_failure_alert_dialog_info_52),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(15),
                    null,
                    null
                )
            } else {
                // Also reached for non-failed statuses and for failed ones whose error code is
                // empty or unlisted. It reuses the 51 message text under listener id 16.
                CustomDialog.showAlert(
                    context, "",
                    context.getString(OffersR.string.offer_failure_alert_dialog_message_51),
                    context.getString(OffersR.string.alert_ok),
                    DismissDialogListener(16), null, null
                )
            }
        }
    }

    /**
     * Copies scalar settings from properties onto a new ArSettingsBuilder and writes the rest as
     * named entries. The focus strategy, region strategy and aspect ratio enums are converted to
     * strings with NativeEnumSerializer.
     */
    fun toCameraProperties(properties: NativeCameraSettings): ArSettingsBuilder {
        val settings = ArSettingsBuilder()
        settings.preferredResolution = properties.preferredResolution
        settings.zoomFactor = properties.zoomFactor
        settings.zoomGestureZoomFactor = properties.zoomGestureZoomFactor
        settings.shouldPreferSmoothAutoFocus = properties.focus.shouldPreferSmoothAutoFocus
        // Smooth autofocus also puts macroAutofocusMode "off" directly into the properties map,
        // before the other entries are written.
        if (settings.shouldPreferSmoothAutoFocus) {
            settings.properties.put("macroAutofocusMode", "off")
        }
        settings.focusGestureStrategy = properties.focus.focusGestureStrategy
        settings.setProperty("api", properties.api)
        settings.setProperty("usesApi2Features", properties.usesCameraApi2Features)
        settings.setProperty("manualLensPosition", properties.focus.manualLensPosition)
        settings.setProperty(
            "overwriteWithHighestResolution",
            properties.overwriteWithHighestResolution
        )
        settings.setProperty("exposureTargetBias", properties.exposureTargetBias)
        settings.setProperty("maxFrameRate", properties.maxFrameRate)
        settings.setProperty("minFrameRate", properties.minFrameRate)
        settings.setProperty("colorCorrection", properties.colorCorrection)
        settings.setProperty("toneMappingCurve", properties.toneMappingCurve)
        settings.setProperty("edgeEnhancementMode", properties.edgeEnhancementMode)
        settings.setProperty("noiseReductionMode", properties.noiseReductionMode)
        settings.setProperty(
            "focusStrategy", NativeEnumSerializer.focusStrategyToString(
                properties.focus.selectedFocusStrategy
            )
        )
        settings.setProperty(
            "regionStrategy", NativeEnumSerializer.regionStrategyToString(
                properties.regionControlStrategy
            )
        )
        settings.setProperty(
            "preferredAspectRatio",
            NativeEnumSerializer.videoAspectRatioToString(properties.preferredAspectRatio)
        )
        settings.setProperty(
            "enableSensorPixelModeMaximumResolution", properties
                .enableSensorPixelModeMaximumResolution
        )
        settings.setProperty(
            "closestResolutionTo12MPForFourToThreeAspectRatio", properties
                .chooseClosestResolutionTo12MPForFourThreeAspectRatio
        )
        settings.setProperty("quadHd", properties.quadHd)
        // arbitraryVideoResolution is written only when present, so otherwise the key is absent
        // rather than null.
        if (properties.arbitraryVideoResolution != null) {
            settings.setProperty(
                "arbitraryVideoResolution", com.belritra.datacapture.core.common.geometry.a_2
                    .a(properties.arbitraryVideoResolution)
            )
        }
        settings.setProperty("dynamicResolution", properties.dynamicResolution)
        settings.setProperty(
            "dynamicResolutionLowFps",
            properties.dynamicResolutionLowFps
        )
        settings.setProperty(
            "dynamicResolutionHighPreviewOffset",
            properties.dynamicResolutionHighPreviewOffset
        )
        settings.setProperty(
            "dynamicResolutionMeasuringIntervalMillis",
            properties.dynamicResolutionMeasuringIntervalMillis
        )
        settings.setProperty(
            "dynamicResolutionLogging",
            properties.dynamicResolutionLogging
        )
        // Platform-specific properties
        settings.addProperties(properties.properties)
        // Entries from properties.properties and then focus.properties are added after the named
        // keys above, and the last two keys are written after them.
        settings.addProperties(properties.focus.properties)
        settings.setProperty(
            "preferredFrameRateRange",
            properties.preferredFrameRateRange
        )
        settings.setProperty("manualUntilCaptureTimeout", properties.manualUntilCaptureTimeout)
        return settings
    }

    /**
     * Counts a package as present only if one of its enabled activities resolves a VIEW intent for
     * a fixed web URL; MATCH_ALL lets non-default handlers count too. A null or empty name gives
     * false, and so does an installed package with no such activity.
     */
    @JvmStatic
    fun isPackageInstalled(c: Context, packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val browserIntentIntent = Intent(Intent.ACTION_VIEW)
        browserIntentIntent.setData(Uri.parse("http://www.shop.example"))
        val resolvedActivityList =
            c.packageManager
                .queryIntentActivities(browserIntentIntent, PackageManager.MATCH_ALL)
        for (info in resolvedActivityList) {
            if (info.activityInfo.packageName == packageName && info.activityInfo.enabled) {
                return true
            }
        }
        return false
    }

    /**
     * Launches the URI in the custom tab package from CheckoutHelper when that package handles web
     * links. Otherwise, or if the launch throws ActivityNotFoundException, activity, uri and
     * fallback are passed to m1.A.
     */
    @JvmStatic
    fun openCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: String?,
        m1: com.urbanairship.remotedata.m
    ) {
        val packageName = CheckoutHelper.getCustomTabsPackage(activity)
        try {
            if (packageName == null) {
                m1.A(
                    activity,
                    uri,
                    fallback
                )
            } else if (isPackageInstalled(activity, packageName)) {
                // setPackage changes the caller's customTabsIntent, so the chosen package stays on
                // that intent after this call.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            } else {
                m1.A(
                    activity,
                    uri,
                    fallback
                )
            }
        } catch (e: ActivityNotFoundException) {
            m1.A(
                activity,
                uri,
                fallback
            )
        }
    }

    /**
     * Merges the values stored under keys. With a null into: null keys or an empty array give
     * null, a single key returns map's own value for it (null if absent) without creating an
     * object, and several keys are merged into a new MergeableValue in array order. With a
     * non-null into, each key's value is merged into it in order and the same object is returned;
     * null or empty keys leave it unchanged. Missing keys pass null to merge.
     */
    fun mergeByKeys(
        into: MergeableValue?,
        keys: Array<String>?,
        map: Map<String, MergeableValue>
    ): MergeableValue? {
        var into = into
        if (into == null) {
            if (keys == null) {
                return null
            }

            when {
                keys.size == 1 -> into = map[keys[0]]
                keys.size > 1 -> {
                    into = MergeableValue()
                    for (key in keys) {
                        into.merge(map[key])
                    }
                }
            }
        } else {
            // For a non-null into, one key and several keys lead to the same per-key merge.
            if (keys != null && keys.size == 1) {
                into.merge(map[keys[0]])
            }
            if (keys != null && keys.size > 1) {
                for (key in keys) {
                    into.merge(map[key])
                }
            }
        }
        return into
    }
}
