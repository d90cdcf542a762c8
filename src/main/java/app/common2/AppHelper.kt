/*
 * Gathers app-wide static helpers around three concerns: recording non-fatal reports to Firebase
 * Crashlytics, moving cookies between stores, and small device, file, crypto and tracking
 * utilities. Most report methods build a message from their arguments and pick an exception class
 * by an error-type string. They hand it to recordNonFatal, recordNonFatalWithKeys or
 * recordExceptionWithKeys, sometimes with user and order keys from buildUserContextMap, and the
 * exception is only recorded, never thrown. Cookies move between the network client's store
 * reached through NetworkManager2 and HttpCookieHelper, the persistent PrefsCookieStore, a
 * name-to-JSON map saved under NETWORK_COOKIE_USER_ACTIVITY, and the WebView CookieManager.
 * persistCookies writes that saved map, and restoreCookies, getCookieValueFromHistory and the
 * cookie-header builders read it back, while preference flags let each restore* method run only
 * when its flag is set, as persistStoreLocatorCookies does for its own flag.
 */
package app.common2

import android.accounts.AccountsException
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.CursorIndexOutOfBoundsException
import android.media.DeniedByServerException
import android.media.MediaCryptoException
import android.media.MediaDrmException
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.ResourceBusyException
import android.media.UnsupportedSchemeException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.nfc.FormatException
import android.os.Build
import android.os.DeadObjectException
import android.os.Environment
import android.os.IBinder
import android.os.TransactionTooLargeException
import android.provider.Settings
import android.renderscript.RSIllegalArgumentException
import android.security.keystore.UserNotAuthenticatedException
import android.text.TextUtils
import android.util.Base64DataException
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectPaymentActivity
import com.google.common.base.VerifyException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.zxing.WriterException
import com.squareup.moshi.JsonEncodingException
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.utils.EncryptionUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.customexceptions.CommonVirtualAssistantApiException
import com.calberel.android.customexceptions.DeleteCustomerApiFailureException
import com.calberel.android.customexceptions.DeleteCustomerApiTimeoutException
import com.calberel.android.customexceptions.GetCustomerApiFailureException
import com.calberel.android.customexceptions.GetCustomerApiTimeoutException
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.core.HttpCookieHelper
import com.calberel.android.framework.component.network.core.HttpRequestSender
import com.calberel.android.framework.component.network.exception.NetworkException

import cz.msebera.android.httpclient.HttpVersion
import cz.msebera.android.httpclient.client.CookieStore
import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory
import cz.msebera.android.httpclient.conn.scheme.Scheme
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory
import cz.msebera.android.httpclient.cookie.Cookie
import cz.msebera.android.httpclient.impl.client.BasicCookieStore
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient
import cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie
import cz.msebera.android.httpclient.params.AbstractHttpParams
import cz.msebera.android.httpclient.params.BasicHttpParams
import cz.msebera.android.httpclient.params.HttpProtocolParams

import de.greenrobot.event.EventBus

import io.reactivex.rxjava3.exceptions.MissingBackpressureException

import java.io.BufferedInputStream
import java.io.CharConversionException
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.io.InvalidClassException
import java.io.InvalidObjectException
import java.io.NotActiveException
import java.io.NotSerializableException
import java.io.StreamCorruptedException
import java.io.UTFDataFormatException
import java.io.UnsupportedEncodingException
import java.io.WriteAbortedException
import java.lang.invoke.WrongMethodTypeException
import java.net.BindException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.URL
import java.net.URLDecoder
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.charset.IllegalCharsetNameException
import java.nio.charset.UnsupportedCharsetException
import java.nio.file.DirectoryNotEmptyException
import java.nio.file.FileSystemAlreadyExistsException
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.nio.file.FileSystemNotFoundException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidParameterException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.ProviderException
import java.security.SecureRandom
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.sql.SQLDataException
import java.sql.SQLFeatureNotSupportedException
import java.sql.SQLIntegrityConstraintViolationException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.temporal.UnsupportedTemporalTypeException
import java.util.ArrayList
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.DuplicateFormatFlagsException
import java.util.HashMap
import java.util.HashSet
import java.util.IllegalFormatFlagsException
import java.util.IllformedLocaleException
import java.util.Locale
import java.util.InvalidPropertiesFormatException
import java.util.MissingFormatWidthException
import java.util.ServiceConfigurationError
import java.util.SimpleTimeZone
import java.util.TooManyListenersException
import java.util.UnknownFormatFlagsException
import java.util.concurrent.BrokenBarrierException
import java.util.concurrent.CancellationException
import java.util.jar.JarException
import java.util.prefs.InvalidPreferencesFormatException
import java.util.zip.ZipException

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.login.LoginException
import javax.xml.parsers.FactoryConfigurationError
import javax.xml.xpath.XPathException
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactoryConfigurationException
import javax.xml.xpath.XPathFunctionException

import org.slf4j.Logger
import org.xml.sax.SAXException
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException

import logging.LogWrapper
import analytics.AnalyticsTracker

import strings.TextConcat
import app.context.CookieHelper
import app.config2.ShopUtils
import app.cookies.PrefsCookieStore
import app.util.AppUtils
import com.veltatia.mobile.walgreen.StoreUtils

object AppHelper {

    /**
     * Mutable, but each alias below copies the value present when the object initialises, so
     * assigning emptyString later leaves every one of them unchanged.
     */
    @JvmField
    var emptyString: String = ""

    // The names under which callers read the empty string above (log tags and placeholders).
    @JvmField val defaultText: String = emptyString
    @JvmField val defaultSubText: String = emptyString
    @JvmField val TAG: String = emptyString
    @JvmField val tag: String = emptyString
    @JvmField val LOG_TAG: String = emptyString
    @JvmField val logTag: String = emptyString
    @JvmField val appTag: String = emptyString
    @JvmField val trackingTag: String = emptyString
    @JvmField val trackingKey: String = emptyString
    @JvmField val appName: String = emptyString
    @JvmField val buildFlavour: String = emptyString
    @JvmField val environment: String = emptyString
    @JvmField val providerName: String = emptyString
    @JvmField val userZipCode: String = emptyString
    @JvmField val cookieDomain: String = emptyString

    // Set while a product search request is running, and cleared when it ends.
    @JvmField var searchRequestInProgress: Boolean = false

    @JvmField var searchLaunchedFromLanding: Boolean = false

    /**
     * Stays null until a caller assigns it; trackResourceEvent and trackEventWithKey check it and
     * skip tracking while it is null.
     */
    @JvmField
    var resources: Resources? = null

    /**
     * Filled lazily with EventBus.getDefault() by postEvent, registerEventBus, unregisterEventBus
     * and removeStickyEvent, so all four use the same bus; assigning another bus here redirects
     * all of them at once.
     */
    @JvmField
    var eventBus: EventBus? = null

    /**
     * Only getAppVersionName writes through it, casting its delegate to an SLF4J Logger.
     */
    @JvmField
    val logger: LogWrapper = LogWrapper(AppHelper::class.java)

    /**
     * Reads the WebView cookies for the host of url and returns them as one header-style string
     * with exact duplicate pieces removed. Any exception, including a null or malformed url, is
     * logged and gives an empty string.
     */
    @JvmStatic
    fun getDedupedCookies(fragmentActivity: FragmentActivity?, url: String?): String {
        CookieSyncManager.createInstance(fragmentActivity)
        val cookieManager = CookieManager.getInstance()
        try {
            // The lookup origin is https plus the host of url; the scheme, port and path of url
            // play no part in which cookies come back.
            val cookie = cookieManager.getCookie("https://" + URL(url).host)
            val cookies: String = if (!TextUtils.isEmpty(cookie)) {
                "" + cookie.trim { it <= ' ' }
            } else {
                ""
            }
            if (!TextUtils.isEmpty(cookies)) {
                // Splitting on ';' and trimming each piece lets a repeated cookie collapse: 'a=1;
                // b=2; a=1' leaves the two entries a=1 and b=2 in the set.
                val split = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val set = HashSet<String>()
                for (part in split) {
                    set.add(part.trim { it <= ' ' })
                }
                val sb = StringBuilder("")
                // HashSet iteration order decides the order of the rebuilt string, so it need not
                // match the order the WebView returned; pieces are joined with ';' and no space.
                for (part in set) {
                    sb.append(part)
                    sb.append(";")
                }
                // Each appended piece is followed by ';', so a non-empty set leaves a trailing ';'
                // that is cut here: {a=1, b=2} becomes 'a=1;b=2' or 'b=2;a=1'. An input of only
                // ';' splits to an empty set and returns an empty string.
                if (sb.toString().contains(";") && sb[sb.length - 1] == ';') {
                    return sb.substring(0, sb.toString().lastIndexOf(';'))
                }
                return sb.toString()
            }
            // Reached only when cookies is empty, so this returns the empty string.
            return if (cookies.contains(";") && cookies[cookies.length - 1] == ';') {
                cookies.substring(0, cookies.lastIndexOf(';'))
            } else {
                cookies
            }
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, AppHelper::class.java.simpleName)
            return ""
        }
    }

    /**
     * Records a NoSuchMethodError whose message is produced from tag, name and error; the error is
     * only recorded, never thrown, so the caller carries on.
     */
    @JvmStatic
    fun reportNoSuchMethodFailure(tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        recordNonFatal(NoSuchMethodError(message))
    }

    /**
     * Treats external storage as usable when its state is the mounted state. Otherwise only one
     * manufacturer and device pair named in the code is also accepted, and any exception while
     * reading the build fields gives false.
     */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        if ("mounted" == Environment.getExternalStorageState()) {
            return true
        }
        return try {
            Build.MANUFACTURER.equals("HTC", ignoreCase = true) && Build.DEVICE.equals(
                "inc",
                ignoreCase = true
            )
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Records a ClassFormatError for a failed basket item delete; the first message argument is
     * fixed rather than taken from the caller.
     */
    @JvmStatic
    fun reportBasketDeleteFailure(error: String?) {
        val message = androidx.compose.animation.c_2.t(
            "c",
            " -NATIVE_BASKET_DELETE_ITEM_ERROR - onFailure:  - ",
            error
        )
        recordNonFatal(ClassFormatError(message))
    }

    /**
     * Asks the input method manager to hide the soft keyboard of the window that iBinder
     * identifies, with no hide flags. context must not be null, since the !! throws before
     * anything is hidden.
     */
    @JvmStatic
    fun hideKeyboard(context: Context?, iBinder: IBinder?) {
        val inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(iBinder, 0)
    }

    /**
     * Records a BootstrapMethodError for a failed basket quantity update, with the same fixed
     * first argument as the delete reporter.
     */
    @JvmStatic
    fun reportBasketUpdateFailure(error: String?) {
        val message = androidx.compose.animation.c_2.t(
            "c",
            " -NATIVE_BASKET_UPDATE_ITEM_QUANTITY_ERROR - onFailure:  - ",
            error
        )
        recordNonFatal(BootstrapMethodError(message))
    }

    /**
     * Decides whether the stored cart badge count URL matches any configured cart count update
     * fragment. An empty stored URL returns false without reading config; a missing config entry
     * throws from the !!.
     */
    @JvmStatic
    fun isShopCartBadgeUrl(shopBaseActivity: ShopBaseActivity?): Boolean {
        val badgeCountUrl = PreferenceStore.getString(shopBaseActivity, "SHOP_CART_BADGE_COUNT_URL")
        if (!TextUtils.isEmpty(badgeCountUrl)) {
            // Config holds a comma-separated list and each non-empty entry is tested as a
            // substring: with entries 'cart/count,badge', a stored URL containing '/cart/count?'
            // returns true at the first entry.
            for (part in ShopUtils.lookupString("Shop", "cartCountUpdateURL")!!
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                if (!TextUtils.isEmpty(part) && badgeCountUrl.contains(part)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Records an InstantiationError for a failed variant quantity update, again with the fixed
     * first argument.
     */
    @JvmStatic
    fun reportBasketVariantUpdateFailure(error: String?) {
        val message = androidx.compose.animation.c_2.t(
            "c",
            " -NATIVE_BASKET_UPDATE_VARIANT_ITEM_QUANTITY_ERROR - onFailure:  - ",
            error
        )
        recordNonFatal(InstantiationError(message))
    }

    /**
     * Returns true when linkUrl contains any entry of the comma-separated externalPrescriptionURL
     * config; a missing config value gives false.
     */
    @JvmStatic
    fun isExternalPrescriptionUrl(linkUrl: String): Boolean {
        val str = ShopUtils.lookupString(
            "Shop", "externalPrescriptionURL"
        )
        if (str != null) {
            for (str2 in str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                if (linkUrl.contains(str2)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Records a checkout failure with userid and orderID keys, choosing the exception class by
     * errorType. Error types outside the listed ones record nothing at all, so a new type must be
     * added to the when before it is reported.
     */
    @JvmStatic
    fun reportNativeCheckoutError(context: Context?, tag: String?, errorType: String, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", errorType, " - ", code),
            " - ",
            message
        )
        val keys = buildUserContextMap(context)
        // Timeout and non-timeout variants of the same step share one exception class and differ
        // only in the message text.
        when (errorType) {
            "NATIVE_CHECKOUT_INITIALISATION_ERROR" ->
                recordExceptionWithKeys(NotActiveException(fullMessage), keys)

            "NATIVE_CHECKOUT_ADD_DELIVERY_OPTION_ERROR",
            "NATIVE_CHECKOUT_ADD_DELIVERY_OPTION_TIMEOUT_ERROR" ->
                recordExceptionWithKeys(ProtocolException(fullMessage), keys)

            "NATIVE_CHECKOUT_ADD_ADDRESS_BILLING_ERROR" ->
                recordExceptionWithKeys(NumberFormatException(fullMessage), keys)

            "NATIVE_CHECKOUT_ORDER_ERROR",
            "NATIVE_CHECKOUT_CRITEO_ERROR",
            "NATIVE_CHECKOUT_CRITEO_TIMEOUT_ERROR" ->
                recordExceptionWithKeys(DeadObjectException(fullMessage), keys)

            "NATIVE_CHECKOUT_REMOVE_DELIVERY_BY_SUPPLIER_ITEM_ERROR",
            "NATIVE_CHECKOUT_REMOVE_DELIVERY_BY_SUPPLIER_ITEM_TIMEOUT_ERROR" ->
                recordExceptionWithKeys(NoSuchFieldError(fullMessage), keys)
        }
    }

    /**
     * Returns true only when the host of link equals one of the configured external domains,
     * ignoring case; a host x.a.b does not match an entry a.b. A null or malformed link, or a
     * missing config entry, ends in the catch, which logs and returns false.
     */
    @JvmStatic
    fun isExternalUrlDomain(link: String?): Boolean {
        try {
            val domains = ShopUtils.lookupString("Shop", "external_url_domain")!!
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val url = URL(link)
            for (i in domains.indices) {
                if (url.host.equals(domains[i], ignoreCase = true)) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, "a")
        }
        return false
    }

    /**
     * Records an AbstractMethodError with a fixed first argument and the caller's name and error.
     */
    @JvmStatic
    fun reportAbstractMethodFailure(name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n("c", " -", name, " - onFailure:  - ", error)
        recordNonFatal(AbstractMethodError(message))
    }

    /**
     * Recognises card editor template paths: a contains check for the three card kinds preceded by
     * '.', an exact case-insensitive match of the photo card final template path, or any path
     * containing 'Sign' or 'EditText' (both case-sensitive). getOrCreateAppDirectory and
     * getOrCreateStorageDirectory use the result to place such folders under the public external
     * storage root.
     */
    @JvmStatic
    fun isCardEditorTemplate(template: String): Boolean {
        return template.contains('.' + "FlatCard") ||
                template.contains('.' + "DoubleSidedCard") ||
                template.contains('.' + "FoldedCard") ||
                ('.' + "PhotoCard" + '/' + '.' + "PhotoCardFinalTemplate").equals(
                    template, ignoreCase = true
                ) ||
                template.contains("Sign") ||
                template.contains("EditText")
    }

    /**
     * Records an order detail or history failure, mapping each errorType to its own exception
     * class. Any other type, including a new one, falls to UnsupportedEncodingException, so every
     * call records exactly one report.
     */
    @JvmStatic
    fun reportOrderError(tag: String?, code: String?, message: String?, errorType: String) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join("a", " -", tag, " - ", code),
            " - ",
            message
        )
        when (errorType) {
            "native_order_detail_no_msg" -> recordNonFatal(SAXException(fullMessage))
            "native_order_detail_exception" -> recordNonFatal(SAXNotRecognizedException(fullMessage))
            "native_order_history_no_msg" -> recordNonFatal(WindowManager.BadTokenException(fullMessage))
            "native_order_history_400" -> recordNonFatal(Surface.OutOfResourcesException(fullMessage))
            "native_order_history_403" -> recordNonFatal(TransactionTooLargeException(fullMessage))
            "native_order_history_500" -> recordNonFatal(UserNotAuthenticatedException(fullMessage))
            "native_order_history_exception" -> recordNonFatal(WindowManager.InvalidDisplayException(fullMessage))
            "native_order_aem_exception" -> recordNonFatal(SAXNotSupportedException(fullMessage))
            "native_order_detail_400" -> recordNonFatal(EOFException(fullMessage))
            "native_order_detail_403" -> recordNonFatal(TooManyListenersException(fullMessage))
            "native_order_detail_500" -> recordNonFatal(XPathException(fullMessage))
            else -> recordNonFatal(UnsupportedEncodingException(fullMessage))
        }
    }

    /**
     * Reads the secure location_mode setting: any non-zero mode counts as enabled and zero, the
     * off mode, as disabled. A missing setting is logged and reported as disabled.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        var enabled = false
        try {
            if (Settings.Secure.getInt(context.contentResolver, "location_mode") != 0) {
                enabled = true
            }
        } catch (e: Settings.SettingNotFoundException) {
            StoreUtils.logErrorMessage(e, "a")
        }
        return enabled
    }

    /**
     * Records a JsonEncodingException for a basket recommendation failure, carrying both the
     * response code and the error text.
     */
    @JvmStatic
    fun reportBasketRecommendationError(code: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(
            "c",
            " -NATIVE_BASKET_RECOMMENDATION_API_ERROR - ",
            code,
            " - ",
            error
        )
        recordNonFatal(JsonEncodingException(message))
    }

    // The sixth comma-separated field of the decoded cookie value is its expiry time in millis.
    @JvmStatic
    fun isCookieNull(str: String?): Boolean {
        // Returns true only when the sixth field is exactly 'null', case-sensitive. As a side
        // effect, a numeric sixth field earlier than now clears every cookie in the network
        // client's store while the result stays false: for 'a,b,c,d,e,1000' the cookies are
        // cleared and false comes back.
        if (!TextUtils.isEmpty(str)) {
            try {
                val decode = URLDecoder.decode(str, "UTF-8")
                if (!TextUtils.isEmpty(decode)) {
                    val split = decode.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Fewer than six fields, as in 'a,b,c', skip both checks and return false.
                    if (split.size > 5) {
                        val str2 = split[5]
                        if ("null" == str2) {
                            return true
                        }
                        // A non-numeric field throws NumberFormatException here; the catch logs
                        // it, nothing is cleared and the result is false.
                        if (str2.toLong() < Calendar.getInstance().timeInMillis) {
                            NetworkManager2.clearAllCookies()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                StoreUtils.logErrorMessage(e, AppHelper::class.java.name)
            }
        }
        return false
    }

    /**
     * Records a product page failure under the exception class chosen by errorType. The negative
     * comment helpfulness type records nothing, and any unlisted type falls back to
     * ArrayStoreException. log and reportBeaconError forward here unchanged, so they share this
     * table.
     */
    @JvmStatic
    fun reportPdpError(tag: String?, errorType: String, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", errorType, " - ", code),
            " - ",
            message
        )
        // Some classes recur across reporters, for example DeadObjectException also marks checkout
        // order errors and UnknownServiceException marks two types here, so the message, not the
        // class alone, identifies the source.
        when (errorType) {
            "native_pdp_review_inappropriate" -> recordNonFatal(ArrayIndexOutOfBoundsException(fullMessage))
            "native_pdp_favorites" -> recordNonFatal(UnknownServiceException(fullMessage))
            "native_pdp_isitetv" -> recordNonFatal(UnrecoverableKeyException(fullMessage))
            "native_pdp_add_to_basket" -> recordNonFatal(UnsupportedClassVersionError(fullMessage))
            "native_pdp_isitetv_progress" -> recordNonFatal(IllformedLocaleException(fullMessage))
            "native_pdp_stockmx" -> recordNonFatal(UnsatisfiedLinkError(fullMessage))
            "native_pdp" -> recordNonFatal(UnsupportedOperationException(fullMessage))
            "native_pdp_comment_inappropriate" -> recordNonFatal(NullPointerException(fullMessage))
            "DYSON_URL_CALL" -> recordNonFatal(DeadObjectException(fullMessage))
            "native_pdp_comment_helpfulness_Negative_feedback" -> {
            }

            "native_pdp_recommendation" -> recordNonFatal(SecurityException(fullMessage))
            "native_pdp_get_comment" -> recordNonFatal(ClassNotFoundException(fullMessage))
            "native_pdp_get_reviews" -> recordNonFatal(CloneNotSupportedException(fullMessage))
            "native_pdp_review_form" -> recordNonFatal(InstantiationException(fullMessage))
            "native_pdp_comment_form" -> recordNonFatal(NoSuchMethodException(fullMessage))
            "native_pdp_comment_submit" -> recordNonFatal(ArithmeticException(fullMessage))
            "native_pdp_review_submit" -> recordNonFatal(NoSuchFieldException(fullMessage))
            "native_pdp_review_helpfulness_Positive_feedback" -> recordNonFatal(IllegalThreadStateException(fullMessage))
            "native_pdp_taggstar" -> recordNonFatal(UnsupportedSchemeException(fullMessage))
            "native_pdp_find_a_store" -> recordNonFatal(UnsupportedCharsetException(fullMessage))
            "native_pdp_bundle" -> recordNonFatal(InterruptedException(fullMessage))
            "native_pdp_find_a_store_details" -> recordNonFatal(UnknownFormatFlagsException(fullMessage))
            "native_pdp_scene7" -> recordNonFatal(UnknownHostException(fullMessage))
            "CHATBOT_NATIVE_PDP_API_ERROR" -> recordNonFatal(UnknownServiceException(fullMessage))
            "native_pdp_review_helpfulness_Negative_feedback" -> recordNonFatal(InvalidPropertiesFormatException(fullMessage))
            "native_pdp_comment_helpfulness_Positive_feedback" -> recordNonFatal(StringIndexOutOfBoundsException(fullMessage))
            "VISIT_BEACON_EVENT_API_ERROR" -> recordNonFatal(ConcurrentModificationException(fullMessage))
            else -> recordNonFatal(ArrayStoreException(fullMessage))
        }
    }

    /**
     * Exact negation of isCookieExpired for every input: true for a sixth field of 'null' in any
     * case or a timestamp at or after now; false for empty input, fewer than six fields or an
     * unparsable field. Unlike isCookieNull it never touches stored cookies.
     */
    @JvmStatic
    fun isCookieStillValid(str: String?): Boolean {
        if (!TextUtils.isEmpty(str)) {
            try {
                val decode = URLDecoder.decode(str, "UTF-8")
                if (!TextUtils.isEmpty(decode)) {
                    val split = decode.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (split.size > 5) {
                        val str2 = split[5]
                        return if ("null".equals(str2, true)) {
                            true
                        } else {
                            // With now = 2000, a sixth field of 2000 is still valid and 1999 is
                            // not.
                            str2.toLong() >= Calendar.getInstance().timeInMillis
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                StoreUtils.logErrorMessage(e, AppHelper::class.java.name)
            }
        }
        return false
    }

    /**
     * Records a checkout signature failure as SignatureException with userid and orderID keys; the
     * first message argument is fixed.
     */
    @JvmStatic
    fun reportCheckoutSignatureError(context: Context?, name: String?, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join("d", " -", name, " - ", code),
            " - ",
            message
        )
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(SignatureException(fullMessage), keys)
    }

    /**
     * Records an InvalidObjectException for a gift card failure, with the user context keys set on
     * Crashlytics first.
     */
    @JvmStatic
    fun reportGiftCardError(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(java.io.InvalidObjectException(message), keys)
    }

    /**
     * Records an UnknownServiceException for a checkout failure, with the user context keys set on
     * Crashlytics first.
     */
    @JvmStatic
    fun reportCheckoutError(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(java.net.UnknownServiceException(message), keys)
    }

    // level is an android.util.Log priority; it rides along as a key of the report.
    @JvmStatic
    fun reportPaymentConfigError(context: Context?, tag: String?, name: String?, error: String?, level: Int) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        // The priority is stored as its decimal text, so level 6 arrives as log_level = "6".
        keys["log_level"] = level.toString()
        recordExceptionWithKeys(java.security.InvalidParameterException(message), keys)
    }

    /**
     * Returns true when the top activity of the first running task belongs to this package and is
     * the main compose activity named in the string, both compared ignoring case. An empty task
     * list gives false; a task with no top activity throws from the !!.
     */
    @JvmStatic
    fun isAppTopActivity(context: Context): Boolean {
        val runningTasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningTasks(Int.MAX_VALUE)
        return !runningTasks.isEmpty() && context.packageName.toString()
            .equals(runningTasks[0].topActivity!!.packageName.toString(), true)
                && "com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity"
            .equals(runningTasks[0].topActivity!!.className, true)
    }

    /**
     * Records a ClassCircularityError under the shared default common error marker.
     */
    @JvmStatic
    fun reportDefaultError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForDefaultCommonError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(ClassCircularityError(fullMessage))
    }

    /**
     * Counts a network that is still connecting as connected. A null context throws inside the try
     * and, like any other exception, leaves the result false; no active network also gives false.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        var connected = false
        try {
            val connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    connected = activeNetworkInfo.isConnectedOrConnecting
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
        return connected
    }

    /**
     * Records a beacon or API failure under the exception class chosen by name; unlisted names
     * fall back to CharConversionException, so each call records one report.
     */
    @JvmStatic
    fun logApiError(name: String, error: String?) {
        val message = androidx.core.graphics.a_2.n("s", " -", name, " - onFailure:  - ", error)
        when (name) {
            "BEACON_EVENT_ONWISHLIST_API_ERROR" -> recordNonFatal(CancellationException(message))
            "BEACON_EVENT_ONCLICK_API_ERROR" -> recordNonFatal(NotSerializableException(message))
            "BEACON_EVENT_ONVIEW_API_ERROR" -> recordNonFatal(ResourceBusyException(message))
            "BEACON_EVENT_ADDTOBASKET_API_ERROR" -> recordNonFatal(StreamCorruptedException(message))
            "BEACON_PLACEMENT_API_ERROR" -> recordNonFatal(UTFDataFormatException(message))
            "BEACON_EVENT_ITEMINCREMENT_API_ERROR" -> recordNonFatal(ReflectiveOperationException(message))
            "BEACON_EVENT_ITEMDECREMENT_API_ERROR" -> recordNonFatal(BrokenBarrierException(message))
            "BEACON_EVENT_ONLOAD_API_ERROR" -> recordNonFatal(NotProvisionedException(message))
            "No response, API Failed" -> recordNonFatal(UnsupportedSchemeException(message))
            else -> recordNonFatal(CharConversionException(message))
        }
    }

    /**
     * Treats j as a start time in epoch millis and i as a lifetime in minutes. The 60000L factor
     * widens i to Long, so large minute counts do not overflow Int. With i = 5 and j = 1_000_000
     * the limit is 1_300_000, and the result turns true once the clock passes it.
     */
    @JvmStatic
    fun isTimestampExpired(i: Int, j: Long): Boolean {
        return System.currentTimeMillis() > j + i * 60000L
    }

    /**
     * Records an ArrayStoreException for a failed search result set, the same class used as
     * fallback by reportPdpError and trackSearchError.
     */
    @JvmStatic
    fun trackSearchResultSetError(code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n("s", " -getSearchResultSet - ", code, " - ", message)
        recordNonFatal(ArrayStoreException(fullMessage))
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        return email.trim { it <= ' ' }.matches(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9]{1,}([.-]?[A-Za-z0-9]+)*\\.[A-Za-z]{2,}\$".toRegex()
        )
    }

    /**
     * Records a search or listing failure. The four department and brand types and the two shop
     * sub-category types attach the caller's values to that one report through
     * recordNonFatalWithKeys; every other type records without keys, falling back to
     * ArrayStoreException when unlisted.
     */
    @JvmStatic
    fun trackSearchError(tag: String?, errorType: String, message: String?, values: CustomKeysAndValues) {
        val fullMessage = "$tag -$errorType - Exception:  - $message"
        when (errorType) {
            "DEPARTMENT_SEARCHMX_PLP_API_ERROR",
            "BRAND_SEARCHMX_SLP_API_ERROR",
            "DEPARTMENT_SEARCHMX_SLP_API_ERROR",
            "BRAND_LISTER_SEARCHMX_SLP_API_ERROR" -> {
                val detailedMessage =
                    androidx.core.graphics.a_2.n(tag, " -", errorType, " - Exception:  - ", message)
                when (errorType) {
                    "DEPARTMENT_SEARCHMX_PLP_API_ERROR" ->
                        recordNonFatalWithKeys(FileSystemException(detailedMessage), values)

                    "BRAND_SEARCHMX_SLP_API_ERROR" ->
                        recordNonFatalWithKeys(FileSystemNotFoundException(detailedMessage), values)

                    "DEPARTMENT_SEARCHMX_SLP_API_ERROR" ->
                        recordNonFatalWithKeys(FileSystemAlreadyExistsException(detailedMessage), values)

                    "BRAND_LISTER_SEARCHMX_SLP_API_ERROR" ->
                        recordNonFatalWithKeys(FileSystemLoopException(detailedMessage), values)
                }
            }

            "SEARCHMX_SLP_API_ERROR" -> recordNonFatal(BindException(fullMessage))
            "SEARCHMX_PLP_API_ERROR" -> recordNonFatal(ConnectException(fullMessage))
            "SEARCHMX_SORTBY_API_ERROR" -> recordNonFatal(OperationCanceledException(fullMessage))
            "SEARCHMX_SSP_API_ERROR" -> recordNonFatal(NoRouteToHostException(fullMessage))
            "SEARCHMX_FILTER_SORTBY_API_ERROR" -> recordNonFatal(AuthenticatorException(fullMessage))
            "Shop_Sub_Category_No_Response", "Shop_Sub_Category_Error" -> {
                val detailedMessage =
                    androidx.core.graphics.a_2.n(tag, " -", errorType, " - Exception:  - ", message)
                // The outer when has already matched one of the two exact strings, so this
                // case-insensitive test only chooses between AccountsException and JarException.
                if (errorType.equals("Shop_Sub_Category_No_Response", ignoreCase = true)) {
                    recordNonFatalWithKeys(AccountsException(detailedMessage), values)
                } else if (errorType.equals("Shop_Sub_Category_Error", ignoreCase = true)) {
                    recordNonFatalWithKeys(JarException(detailedMessage), values)
                }
            }

            "SEARCHMX_VIEWMORE_API_ERROR" -> recordNonFatal(CursorIndexOutOfBoundsException(fullMessage))
            "SEARCHMX_FILTER_API_ERROR" -> recordNonFatal(PortUnreachableException(fullMessage))
            else -> recordNonFatal(ArrayStoreException(fullMessage))
        }
    }

    /**
     * Matches key substrings, not whole keys: with a key WC_USERACTIVITY_42, a keyPart of
     * WC_USERACTIVITY returns true. An empty map returns false.
     */
    @JvmStatic
    fun containsKeyPart(keyPart: String, map: HashMap<String, String>): Boolean {
        for (entry in map.entries) {
            if (entry.key.contains(keyPart)) {
                return true
            }
        }
        return false
    }

    /**
     * Records a DeniedByServerException with the user context keys set on Crashlytics first.
     */
    @JvmStatic
    fun trackServerDeniedFailure(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(DeniedByServerException(message), keys)
    }

    // The sixth comma-separated field of the decoded cookie value is its expiry time in millis.
    @JvmStatic
    fun isCookieExpired(value: String?): Boolean {
        // Defaults to expired: empty input, fewer than six fields or a field that fails to parse
        // all return true. A 'null' field in any case means no expiry and gives false; otherwise
        // the cookie is expired only when its timestamp is earlier than now, so with now = 2000 a
        // field of 2000 gives false and 1999 gives true.
        val empty = TextUtils.isEmpty(value)
        val expired = true
        if (!empty && !TextUtils.isEmpty(value)) {
            try {
                val split = URLDecoder.decode(value, "UTF-8").split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 5) {
                    val expiry = split[5]
                    if (!expiry.equals("null", ignoreCase = true)) {
                        return if (expiry.toLong() >= Calendar.getInstance().timeInMillis) false else expired
                    }
                    return false
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
        return true
    }

    /**
     * Records an IllegalBlockSizeException under the limited quantity marker;
     * reportLimitedQtyFailure uses the same marker with another class.
     */
    @JvmStatic
    fun reportLimitedQtyReachedError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForLimitedQtyReachedError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(IllegalBlockSizeException(fullMessage))
    }

    /**
     * Records a customer get or delete failure under its own exception classes. The message
     * appends the stored feedback user id, or a single space when none is stored, and the response
     * text; the userid key is added only when an id exists. Unlisted error types record nothing.
     */
    @JvmStatic
    fun reportCustomerApiError(
        context: Context?,
        tag: String?,
        errorType: String,
        code: String?,
        response: String?
    ) {
        val userId = PreferenceStore.getString(context, "USER_ID_FOR_GET_FEEDBACK")
        val details = androidx.core.graphics.a_2.r(
            StringBuilder("&userId: "),
            if (TextUtils.isEmpty(userId)) " " else userId,
            "&response: ",
            response
        )
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", errorType, " - ", code),
            " - ",
            details
        )
        val keys = HashMap<String, String>()
        if (!TextUtils.isEmpty(userId)) {
            keys["userid"] = userId
        }
        when (errorType) {
            "DELETE_CUSTOMER_API_ERROR" ->
                recordExceptionWithKeys(DeleteCustomerApiFailureException(fullMessage), keys)

            "GET_CUSTOMER_INFO_API_ERROR" ->
                recordExceptionWithKeys(GetCustomerApiFailureException(fullMessage), keys)

            "GET_CUSTOMER_INFO_TIMEOUT_API_ERROR" ->
                recordExceptionWithKeys(GetCustomerApiTimeoutException(fullMessage), keys)

            "DELETE_CUSTOMER_TIMEOUT_API_ERROR" ->
                recordExceptionWithKeys(DeleteCustomerApiTimeoutException(fullMessage), keys)
        }
    }

    /**
     * Records an RSIllegalArgumentException under the maximum quantity marker; reportMaxQtyFailure
     * uses the same marker with another class.
     */
    @JvmStatic
    fun reportMaxQtyReachedError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForMaximumQtyReachedError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(RSIllegalArgumentException(fullMessage))
    }

    /**
     * Snapshots the network client's cookies into a saved name-to-JSON map and into
     * PrefsCookieStore. The saved map is set to null first, so if anything throws before the final
     * write, for example a null context reaching PrefsCookieStore, the map stays cleared. host is
     * only logged.
     */
    @JvmStatic
    fun persistCookies(context: Context?, host: String?) {
        ShopUtils.lookupString("Shop", "Shop_domain_url")
        PreferenceStore.putObject(
            context, "NETWORK_COOKIE_USER_ACTIVITY", null
        )
        AppUtils.logMessage("Common.Java Cookie", host)
        try {
            val gson = Gson()
            val hashMap = HashMap<String, String>()
            val cookies: List<Cookie> = NetworkManager2.getCookieStore().cookies
            val simpleDateFormat: DateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz")
            simpleDateFormat.timeZone = SimpleTimeZone(0, "GMT")
            for (i in cookies.indices) {
                val cookie = cookies[i]
                // Cookies with an empty value or DEL anywhere in the value are not kept;
                // PrefsCookieStore is asked to delete them instead.
                if (cookie != null && !TextUtils.isEmpty(cookie.value) && !cookie.value.contains("DEL")) {
                    if (cookie.name.contains("WC_USERACTIVITY")) {
                        // An expired user activity cookie is left out of the saved map but still
                        // reaches saveCookie below, since that call runs for every kept cookie.
                        if (!isCookieExpired(cookie.value)) {
                            hashMap[cookie.name] = gson.toJson(cookie)
                        }
                    } else {
                        // The session cookie value goes to the analytics tracker and is also
                        // stored under JSESSIONID.
                        if (cookie.name.contains("JSESSIONID")) {
                            AnalyticsTracker.getInstance()
                            AnalyticsTracker.instance.setjSessionId(cookie.value)
                            PreferenceStore.putString(
                                context,
                                "JSESSIONID",
                                cookie.value
                            )
                        }
                        // Gson serialises the whole cookie object; restoreCookies and
                        // getCookieValueFromHistory later read this JSON, and a later cookie with
                        // the same name replaces the earlier entry.
                        hashMap[cookie.name] = gson.toJson(cookie)
                    }
                    PrefsCookieStore(context!!).saveCookie(cookie)
                } else {
                    PrefsCookieStore(context!!).deleteCookieIfMarked(
                        cookie.name,
                        cookie.value
                    )
                }
            }
            PreferenceStore.putObject(
                context,
                "NETWORK_COOKIE_USER_ACTIVITY",
                hashMap
            )
        } catch (e: java.lang.Exception) {
            e.toString()
            StoreUtils.logErrorMessage(e, AppHelper::class.java.name)
        }
    }

    /**
     * Records a MediaDrmResetException under the out-of-stock marker.
     */
    @JvmStatic
    fun reportOutOfStockError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForOutOfStockProductError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(MediaDrmResetException(fullMessage))
    }

    /**
     * Runs persistCookies at most once while the search persist flag is set: the first call sets
     * the flag to true before persisting, and later calls do nothing until the flag is set back to
     * false.
     */
    @JvmStatic
    fun persistSearchCookies(context: Context?, url: String?) {
        if (!PreferenceStore.getBoolean(
                context,
                "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        ) {
            PreferenceStore.putBoolean(context, "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS", true)
            persistCookies(context, url)
        }
    }

    /**
     * Records an ExceptionInInitializerError under the default common error marker;
     * reportInitializationError records the same class with another message layout.
     */
    @JvmStatic
    fun reportDefaultInitError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForDefaultCommonError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(ExceptionInInitializerError(fullMessage))
    }

    /**
     * Same once-only guard as persistSearchCookies under its own flag; restoreStoreLocatorCookies
     * clears that flag after restoring, so the two alternate. response becomes persistCookies'
     * host argument, which is only logged.
     */
    @JvmStatic
    fun persistStoreLocatorCookies(fragmentActivity: FragmentActivity?, response: String?) {
        if (!PreferenceStore.getBoolean(
                fragmentActivity,
                "IS_STORE_LOCATOR_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        ) {
            PreferenceStore.putBoolean(
                fragmentActivity,
                "IS_STORE_LOCATOR_PERSIST_COOKIE_IN_PROGRESS",
                true
            )
            persistCookies(fragmentActivity, response)
        }
    }

    /**
     * Records a WriteAbortedException with a new empty Exception as its cause and the user context
     * keys set first.
     */
    @JvmStatic
    fun reportWriteAbortedError(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(WriteAbortedException(message, Exception()), keys)
    }

    /**
     * Posts to the default EventBus, fetching and keeping it on first use; a null object is handed
     * to the bus as is.
     */
    @JvmStatic
    fun postEvent(`object`: Any?) {
        if (eventBus == null) {
            eventBus = EventBus.getDefault()
        }
        eventBus!!.post(`object`)
    }

    /**
     * Records a FactoryConfigurationError with keys from buildActivityContextMap, which has no
     * null guard on its argument unlike buildUserContextMap.
     */
    @JvmStatic
    fun reportFactoryConfigError(fragmentActivity: FragmentActivity?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n("s", " -", name, " - onFailure:  - ", error)
        val keys = buildActivityContextMap(fragmentActivity)
        recordExceptionWithKeys(FactoryConfigurationError(message), keys)
    }

    /**
     * Records a DirectoryNotEmptyException with the user context keys set first.
     */
    @JvmStatic
    fun reportDirectoryError(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(DirectoryNotEmptyException(message), keys)
    }

    /**
     * Passes values to Crashlytics with this one exception only, so unlike recordExceptionWithKeys
     * the keys do not stay set for later reports.
     */
    @JvmStatic
    fun recordNonFatalWithKeys(e: Exception, values: CustomKeysAndValues) {
        FirebaseCrashlytics.getInstance().recordException(e, values)
    }

    /**
     * Records a plain RuntimeException whose message is produced from tag, name, code and message.
     */
    @JvmStatic
    fun reportRuntimeError(tag: String?, name: String?, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", name, " - ", code),
            " - ",
            message
        )
        recordNonFatal(RuntimeException(fullMessage))
    }

    /**
     * Registers with registerSticky, so the subscriber also receives the latest sticky event of
     * each type it handles at registration time. Balance it with unregisterEventBus on the same
     * object.
     */
    @JvmStatic
    fun registerEventBus(`object`: AppCompatActivity?) {
        if (eventBus == null) {
            eventBus = EventBus.getDefault()
        }
        eventBus!!.registerSticky(`object`)
    }

    /**
     * The reporters without keys end here; Crashlytics records the throwable as a non-fatal with
     * the stack trace captured where it was constructed, and nothing is thrown to the caller.
     */
    @JvmStatic
    fun recordNonFatal(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // The other names under which callers record a non-fatal error, read the network state,
    // the app version and the clock.
    @JvmStatic
    fun recordException(e: Throwable) = recordNonFatal(e)

    @JvmStatic
    fun logNonFatal(e: Throwable) = recordNonFatal(e)

    @JvmStatic
    fun logException(e: Throwable) = recordNonFatal(e)

    /**
     * Forwards to recordExceptionWithKeys, so the map's keys stay set on the Crashlytics instance
     * for later reports too.
     */
    @JvmStatic
    fun reportException(e: Throwable, map: HashMap<String, String>) = recordExceptionWithKeys(e, map)

    /**
     * Forwards to reportPdpError, so errorType is looked up in the product page table and unlisted
     * types become ArrayStoreException.
     */
    @JvmStatic
    fun log(tag: String?, errorType: String, code: String?, message: String?) =
        reportPdpError(tag, errorType, code, message)

    /**
     * Same routing as log: any beacon type missing from the product page table, other than
     * VISIT_BEACON_EVENT_API_ERROR, is recorded as ArrayStoreException.
     */
    @JvmStatic
    fun reportBeaconError(tag: String?, errorType: String, code: String?, message: String?) =
        reportPdpError(tag, errorType, code, message)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun getAppVersion(context: Context): String = getAppVersionName(context)

    @JvmStatic
    fun getDefaultText(): String = defaultText

    /**
     * Removes the given sticky event from the bus; a null object does nothing, and the default bus
     * is fetched and kept on first use like in the other bus helpers.
     */
    @JvmStatic
    fun removeStickyEvent(`object`: Any?) {
        if (`object` != null) {
            (eventBus ?: EventBus.getDefault().also { eventBus = it }).removeStickyEvent(`object`)
        }
    }

    /**
     * Sets each entry as a Crashlytics custom key before recording. setCustomKey stores keys on
     * the shared instance, so they also appear on later reports until overwritten, and a key sent
     * again keeps the latest value. An empty map records the throwable with whatever keys are
     * already set.
     */
    @JvmStatic
    fun recordExceptionWithKeys(e: Throwable, map: HashMap<String, String>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        for (entry in map.entries) {
            crashlytics.setCustomKey(entry.key, entry.value)
        }
        crashlytics.recordException(e)
    }

    /**
     * Removes from the network client's store every cookie whose name starts with any
     * comma-separated prefix in str: 'WC_A,WC_B' deletes WC_A_1 and WC_B_2 but leaves X_WC_A. It
     * also turns on cookie acceptance in the WebView CookieManager. A null str throws inside the
     * try and is only logged.
     */
    @JvmStatic
    fun deleteCookiesByPrefix(fragmentActivity: FragmentActivity?, str: String?) {
        try {
            CookieSyncManager.createInstance(fragmentActivity)
            CookieManager.getInstance()
                .setAcceptCookie(true) //Gives permission to set the COOKIE
            val split: Array<String> = if (str!!.contains(",")) {
                str.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            } else {
                arrayOf(str)
            }
            try {
                val basicClientCookies = NetworkManager2.getCookieStore().cookies
                SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz").timeZone = SimpleTimeZone(0, "GMT")
                for (i in basicClientCookies.indices) {
                    val basicClientCookie = basicClientCookies[i]
                    for (i2 in split.indices) {
                        if (basicClientCookie.name.startsWith(split[i2])) {
                            NetworkManager2.deleteCookie(basicClientCookie.name)
                            // Stops at the first matching prefix, so each cookie is deleted once.
                            break
                        }
                    }
                }
            } catch (e: NetworkException) {
                StoreUtils.logErrorMessage(e, AppHelper::class.java.simpleName)
            }
        } catch (e2: java.lang.Exception) {
            StoreUtils.logErrorMessage(e2, AppHelper::class.java.simpleName)
        }
    }

    /**
     * Records a SocketException for a saved address list failure, with the user context keys set
     * first.
     */
    @JvmStatic
    fun reportSavedAddressError(context: Context?, tag: String?, error: String?) {
        val message = androidx.compose.animation.c_2.t(
            tag,
            " -NATIVE_CHECKOUT_SAVED_ADDRESS_LIST_ERROR - onFailure:  - ",
            error
        )
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(SocketException(message), keys)
    }

    /**
     * Rebuilds the network client's cookie store from the saved name-to-JSON map written by
     * persistCookies. With nothing saved it returns at once and the current store stays. Otherwise
     * each cookie is rebuilt by Gson into a fresh BasicCookieStore that then replaces the client's
     * store, so cookies absent from the map are gone afterwards. Any exception, such as JSON Gson
     * cannot parse, stops before the replacement and only prints the stack trace.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun restoreCookies(context: Context?) {
        try {
            val cookies = PreferenceStore.getObject(
                context, "NETWORK_COOKIE_USER_ACTIVITY"
            ) as HashMap<Any, Any>? ?: return
            val basicCookieStore = BasicCookieStore()
            for (entry in cookies.entries) {
                val cookie: BasicClientCookie = Gson().fromJson(
                    entry.value.toString(), BasicClientCookie::class.java
                )
                // The empty and DEL tests run on the whole JSON text, so DEL anywhere in it, name
                // or domain included, sends the entry to deleteCookieIfMarked.
                if (!TextUtils.isEmpty(entry.value.toString()) && !entry.value.toString()
                        .contains("DEL")
                ) {
                    if (entry.key.toString().contains("WC_USERACTIVITY")) {
                        // This first test reads the JSON text itself as a comma list and passes
                        // only when its sixth field is 'null' or a future timestamp. Otherwise the
                        // cookie's own value decides at the next check, and an expired user
                        // activity cookie is dropped.
                        if (!isCookieExpired(entry.value.toString())) {
                            basicCookieStore.addCookie(cookie)
                            continue
                        }
                        if (!isCookieExpired(cookie.value)) {
                            basicCookieStore.addCookie(cookie)
                        }
                        continue
                    }
                    basicCookieStore.addCookie(cookie)
                    continue
                }
                PrefsCookieStore(CookieHelper.application)
                    .deleteCookieIfMarked(entry.key.toString(), entry.value.toString())
            }
            // initialize runs before replaceCookieStore, the same order used by syncCookieStore
            // and importWebViewCookies.
            HttpCookieHelper.initialize()
            HttpCookieHelper.replaceCookieStore(basicCookieStore)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the network client's store, all WebView cookies and PrefsCookieStore, in that order.
     * If the network clear throws NetworkException it is rethrown unchecked and the other two
     * stores stay as they were. removeAllCookies gets no callback, so the WebView removal
     * completes asynchronously.
     */
    @JvmStatic
    fun clearAllCookies() {
        try {
            NetworkManager2.clearAllCookies()
            CookieManager.getInstance().removeAllCookies(null)
            PrefsCookieStore(CookieHelper.application).clearAll()
        } catch (e: NetworkException) {
            throw RuntimeException(e)
        }
    }

    /**
     * type picks the class: 1 StackOverflowError, 2 KeyStoreException, 3 NoSuchAlgorithmException,
     * and any other value, such as 0 or 4, ProviderException. Its onFailure piece has one space
     * fewer than in the other failure reporters.
     */
    @JvmStatic
    fun reportKeyStoreError(context: Context?, tag: String?, name: String?, error: String?, type: Int) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure: - ", error)
        val keys = buildUserContextMap(context)
        if (1 == type) {
            recordExceptionWithKeys(StackOverflowError(message), keys)
        } else if (2 == type) {
            recordExceptionWithKeys(KeyStoreException(message), keys)
        } else if (3 == type) {
            recordExceptionWithKeys(NoSuchAlgorithmException(message), keys)
        } else {
            recordExceptionWithKeys(ProviderException(message), keys)
        }
    }

    /**
     * Restores the saved cookies only while this flag is true and then sets it to false, so one
     * set flag yields one restore.
     */
    @JvmStatic
    fun restoreGooglePlayCookies(application: Application?) {
        if (PreferenceStore.getBoolean(
                application,
                "IS_GOOGLE_PLAY_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        ) {
            restoreCookies(application)
            PreferenceStore.putBoolean(
                application,
                "IS_GOOGLE_PLAY_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        }
    }

    /**
     * Removes the shop domain's cookies from the network client's store and keeps the rest. It
     * copies the store, clears it, then adds back each cookie whose domain differs, ignoring case,
     * from the host of the configured shop domain URL, also saving each re-added cookie to
     * PrefsCookieStore. The URL is parsed after the clear, so a missing or malformed URL leaves
     * the store empty and is only logged.
     */
    @JvmStatic
    fun migrateCookies() {
        val shopDomainUrl: String? = ShopUtils.lookupString(
            "Shop", "Shop_domain_url"
        )
        HttpCookieHelper.resetCookieStore()
        try {
            val cookieStore = NetworkManager2.getCookieStore()
            val arrayList = ArrayList<Cookie>()
            // A null store skips the migration entirely.
            if (cookieStore != null) {
                arrayList.addAll(cookieStore.cookies)
                cookieStore.clear()
                val url = URL(shopDomainUrl)
                for (cookie in arrayList) {
                    if (url.host.equals(cookie.domain, true)) {
                        continue
                    }
                    cookieStore.addCookie(cookie)
                    PrefsCookieStore(CookieHelper.application)
                        .saveCookie(cookie)
                }
            }
        } catch (e: NetworkException) {
            StoreUtils.logErrorMessage(e, "NetworkManager")
        } catch (e2: MalformedURLException) {
            StoreUtils.logErrorMessage(e2, "NetworkManager")
        }
    }

    /**
     * Records a Base64DataException with the user context keys set first.
     */
    @JvmStatic
    fun trackBase64Failure(context: Context?, tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        recordExceptionWithKeys(Base64DataException(message), keys)
    }

    /**
     * Same once-per-flag restore as restoreGooglePlayCookies, under the pharmacy flag.
     */
    @JvmStatic
    fun restorePharmacyCookies(context: Context?) {
        if (PreferenceStore.getBoolean(
                context,
                "IS_PHARMACY_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        ) {
            restoreCookies(context)
            PreferenceStore.putBoolean(context, "IS_PHARMACY_PERSIST_COOKIE_IN_PROGRESS", false)
        }
    }

    /**
     * Closes the stream when present; any exception from close is swallowed, so the caller cannot
     * learn whether closing failed.
     */
    @JvmStatic
    fun closeQuietly(bufferedInputStream: BufferedInputStream?) {
        if (bufferedInputStream != null) {
            try {
                bufferedInputStream.close()
            } catch (e: java.lang.Exception) {
                e.toString()
            }
        }
    }

    /**
     * Records a MissingFormatWidthException for a failed add-all-to-basket call, with a fixed
     * first message argument.
     */
    @JvmStatic
    fun reportAddAllToBasketError(aiError: String?) {
        val message = androidx.compose.animation.c_2.t(
            "s",
            " -AddAllToBasketItemToBag - onFailure:  - ",
            aiError
        )
        recordNonFatal(MissingFormatWidthException(message))
    }

    /**
     * Counterpart of persistStoreLocatorCookies: restores only while that flag is true, then
     * clears it so the next persist call can run again.
     */
    @JvmStatic
    fun restoreStoreLocatorCookies(context: Context?) {
        if (PreferenceStore.getBoolean(
                context,
                "IS_STORE_LOCATOR_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        ) {
            restoreCookies(context)
            PreferenceStore.putBoolean(
                context,
                "IS_STORE_LOCATOR_PERSIST_COOKIE_IN_PROGRESS",
                false
            )
        }
    }

    /**
     * Copies selected cookies from the network client's store into the WebView CookieManager and
     * records each written header in PrefsCookieStore. cookieNamesToSync is a comma-separated list
     * of name prefixes; only cookies whose domain is part of the favourites service host and whose
     * name starts with a listed prefix are written, each under a URL on the shop base host. A null
     * context does nothing, and an unparsable shop base or favourites URL is logged and stops
     * before any cookie is written.
     */
    @JvmStatic
    fun syncCookiesToWebView(
        context: Context?,
        shopBaseUrl: String?,
        cookieNamesToSync: String,
        domainUrl: String?
    ) {
        if (context != null) {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val shopDomainUrl: String? = ShopUtils.lookupString(
                "Shop", "Shop_domain_url"
            )
            val uqdOfferDomainUrl: String? = ShopUtils.lookupString(
                "Shop", "uqd_offer_domain"
            )
            // The WebView's current cookies for the shop domain are read first so that a user
            // activity cookie already present there is not overwritten.
            val parseCookieString: HashMap<String, String> =
                parseCookieString(cookieManager.getCookie(shopDomainUrl))
            val array: Array<String> = if (cookieNamesToSync.contains(",")) {
                cookieNamesToSync.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            } else {
                arrayOf(cookieNamesToSync)
            }
            // Set when the WebView already holds a valid user activity cookie.
            var flag = false
            // Sets flag when the WebView holds a user activity cookie under a listed prefix whose
            // sixth field is neither exactly 'null' nor expired. isCookieNull is evaluated first
            // and, for a past timestamp, clears the network store before the copy loop below reads
            // it. DEL values, in any case, go to deleteCookieIfMarked.
            for (entry in parseCookieString.entries) {
                if (!entry.value.equals("DEL", true)) {
                    val basicClientCookie2 = BasicClientCookie(entry.key, entry.value)
                    basicClientCookie2.domain = shopDomainUrl
                    basicClientCookie2.path = "/"
                    for (i2 in array.indices) {
                        if (basicClientCookie2.name.startsWith(array[i2]) &&
                            entry.key.contains("WC_USERACTIVITY") &&
                            !isCookieNull(entry.value) &&
                            !isCookieExpired(entry.value)
                        ) {
                            flag = true
                        }
                    }
                } else {
                    PrefsCookieStore(CookieHelper.application).deleteCookieIfMarked(
                        entry.key,
                        entry.value
                    )
                }
            }
            val url1: URL
            try {
                url1 = URL(shopBaseUrl)
            } catch (e2: MalformedURLException) {
                StoreUtils.logErrorMessage(e2, AppHelper::class.java.simpleName)
                return
            }
            val favouritesBaseUrl = ShopUtils.lookupString(
                "Boots", "Service_EndPoint_Basket_Favourites_BaseURL"
            )
            val url2: URL
            try {
                url2 = URL(favouritesBaseUrl)
            } catch (e3: MalformedURLException) {
                StoreUtils.logErrorMessage(e3, AppHelper::class.java.simpleName)
                return
            }
            try {
                val cookies = NetworkManager2.getCookieStore().cookies
                val simpleDateFormat: DateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US)
                val simpleDateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                simpleDateFormat.timeZone = SimpleTimeZone(0, "GMT")
                for (i3 in cookies.indices) {
                    val cookie = cookies[i3]
                    // Domain matching is a substring test on the favourites host: a cookie domain
                    // b.c matches host a.b.c.
                    if (url2.host.contains(cookie.domain)) {
                        val sb4 = StringBuilder()
                            .append(if (cookie.isSecure) "https://" else "http://")
                            .append(url1.host)
                            .append(cookie.path)
                            .toString()
                        // For name A, value 1, domainUrl .d, no expiry and not secure, the header
                        // is 'A=1; Domain=.d; Path=/;HTTPOnly'; with an expiry, ';expires=' and
                        // the GMT date in the US-locale format come before '; Path=/;'.
                        val sb5 = StringBuilder()
                        sb5.append(cookie.name)
                        sb5.append("=")
                        sb5.append(cookie.value)
                        sb5.append("; Domain=")
                        sb5.append(domainUrl)
                        if (cookie.expiryDate != null) {
                            sb5.append(";expires=")
                            sb5.append(simpleDateFormat.format(cookie.expiryDate))
                        }
                        sb5.append("; Path=/;")
                        sb5.append(if (cookie.isSecure) "Secure" else "HTTPOnly")
                        // The prefix loop does not break, so a cookie matching two prefixes is
                        // written twice with the same header.
                        for (i4 in array.indices) {
                            if (cookie.name.startsWith(array[i4])) {
                                if (!TextUtils.isEmpty(cookie.value) && !cookie.value.contains("DEL")) {
                                    if (cookie.name.contains("WC_USERACTIVITY")) {
                                        // A user activity cookie is copied only when the WebView
                                        // had no valid one (flag false) and the network copy is
                                        // not expired.
                                        if (!flag && !isCookieExpired(cookie.value)) {
                                            cookieManager.setCookie(sb4, sb5.toString())
                                            PrefsCookieStore(CookieHelper.application).saveCookieHeader(sb5)
                                        }
                                    } else {
                                        // Names containing _uqd_ are written with their value
                                        // replaced by a stored offer code and with the offer
                                        // domain from config: _uqd_trigger, _uqd_code and
                                        // _uqd_validated each read their own preference, and any
                                        // other _uqd_ name gets an empty value.
                                        val contains = cookie.name.contains("_uqd_")
                                        var str6 = ""
                                        if (contains) {
                                            val triggerCode = if (cookie.name.equals("_uqd_trigger", true)) {
                                                PreferenceStore.getStringOrDefault(
                                                    context,
                                                    "UNIQODO_OFFER_CODE",
                                                    ""
                                                )
                                            } else {
                                                ""
                                            }
                                            val enteredCode = if (cookie.name.equals("_uqd_code", true)) {
                                                PreferenceStore.getStringOrDefault(
                                                    context,
                                                    "USER_ENTERED_OFFER_CODE",
                                                    ""
                                                )
                                            } else {
                                                triggerCode
                                            }
                                            val offerCode = if (cookie.name.equals("_uqd_validated", true)) {
                                                PreferenceStore.getStringOrDefault(
                                                    context,
                                                    "UNIQODO_ACTUALLY_OFFER_CODE",
                                                    ""
                                                )
                                            } else {
                                                enteredCode
                                            }
                                            val sb6 = StringBuilder()
                                            sb6.append(cookie.name)
                                            sb6.append("=")
                                            sb6.append(offerCode)
                                            sb6.append("; Domain=")
                                            sb6.append(uqdOfferDomainUrl)
                                            sb6.append("; Path=/;")
                                            // These offer headers use ';isSecure=TRUE' and
                                            // ';expiresDate=' with the second date format, which
                                            // uses the default locale and time zone, instead of
                                            // the Secure and expires attributes of the generic
                                            // header.
                                            sb6.append(";isSecure=TRUE")
                                            if (cookie.expiryDate != null) {
                                                sb6.append(";expiresDate=")
                                                sb6.append(simpleDateFormat2.format(cookie.expiryDate))
                                            }
                                            cookieManager.setCookie(sb4, sb6.toString())
                                            PrefsCookieStore(CookieHelper.application).saveCookieHeader(sb6)
                                        } else if (cookie.name.contains("pn")) {
                                            if (cookie.name.equals("pn", true)) {
                                                str6 = PreferenceStore.getStringOrDefault(
                                                    context,
                                                    "UNIQODO_OFFER_CODE_PN",
                                                    ""
                                                )
                                            }
                                            val sb6 = StringBuilder()
                                            sb6.append(cookie.name)
                                            sb6.append("=")
                                            sb6.append(str6)
                                            sb6.append("; Domain=")
                                            sb6.append(uqdOfferDomainUrl)
                                            sb6.append("; Path=/;")
                                            sb6.append(";isSecure=TRUE")
                                            if (cookie.expiryDate != null) {
                                                sb6.append(";expiresDate=")
                                                sb6.append(simpleDateFormat2.format(cookie.expiryDate))
                                            }
                                            cookieManager.setCookie(sb4, sb6.toString())
                                            PrefsCookieStore(CookieHelper.application).saveCookieHeader(sb6)
                                        } else {
                                            cookieManager.setCookie(sb4, sb5.toString())
                                            PrefsCookieStore(CookieHelper.application).saveCookieHeader(sb5)
                                        }
                                    }
                                } else {
                                    // Empty or DEL values under a listed prefix are passed to
                                    // deleteCookieIfMarked instead of being written.
                                    PrefsCookieStore(CookieHelper.application).deleteCookieIfMarked(
                                        cookie.name,
                                        cookie.value
                                    )
                                }
                            }
                        }
                    }
                }
                // flush writes the WebView cookies to persistent storage; it runs only when the
                // loop finishes without an exception.
                cookieManager.flush()
            } catch (e6: java.lang.Exception) {
                StoreUtils.logErrorMessage(e6, AppHelper::class.java.name)
            }
        }
    }

    /**
     * Records an IllegalFormatFlagsException under the same limited quantity marker as
     * reportLimitedQtyReachedError.
     */
    @JvmStatic
    fun reportLimitedQtyFailure(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForLimitedQtyReachedError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(IllegalFormatFlagsException(fullMessage))
    }

    /**
     * Replaces the network client's cookie store with the cookies of a saved name-to-JSON map,
     * also saving each kept cookie to PrefsCookieStore. Unlike restoreCookies, the empty and DEL
     * tests look at the parsed cookie value, not the JSON text, and nothing is caught, so an entry
     * Gson cannot parse throws to the caller before the store is replaced.
     */
    @JvmStatic
    fun syncCookieStore(userActivityCookie: HashMap<Any, Any>) {
        val basicCookieStore = BasicCookieStore()
        for (entry in userActivityCookie.entries) {
            val basicClientCookie: BasicClientCookie =
                Gson().fromJson(entry.value.toString(), BasicClientCookie::class.java)
            if (!TextUtils.isEmpty(basicClientCookie.value) && !basicClientCookie.value
                    .contains("DEL")
            ) {
                // Keys containing WC_USERACTIVITY are kept only while their value is not expired;
                // other cookies are kept without an expiry check.
                if (entry.key.toString().contains("WC_USERACTIVITY")) {
                    if (!isCookieExpired(basicClientCookie.value)) {
                        basicCookieStore.addCookie(basicClientCookie)
                        PrefsCookieStore(CookieHelper.application)
                            .saveCookie(basicClientCookie)
                    }
                } else {
                    basicCookieStore.addCookie(basicClientCookie)
                    PrefsCookieStore(CookieHelper.application)
                        .saveCookie(basicClientCookie)
                }
                continue
            }
            PrefsCookieStore(CookieHelper.application).deleteCookieIfMarked(
                entry.key.toString(),
                entry.value.toString()
            )
        }
        HttpCookieHelper.initialize()
        HttpCookieHelper.replaceCookieStore(basicCookieStore)
    }

    /**
     * Imports the WebView's cookies for the shop domain into the network client's store and then
     * persists the result through persistCookies. cookieNames is a comma-separated prefix list to
     * which the user activity and authentication prefixes are added. An empty WebView cookie
     * string returns before anything changes, and any exception is logged and stops the import
     * where it occurred.
     */
    @JvmStatic
    fun importWebViewCookies(fragmentActivity: FragmentActivity, url: String?, cookieNames: String?) {
        try {
            AppUtils.logMessage("Common.Java Cookie", url)
            val shopDomainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url")
            val host = URL(shopDomainUrl).host
            val webViewCookies = getDedupedCookies(fragmentActivity, shopDomainUrl)
            if (TextUtils.isEmpty(webViewCookies)) {
                return
            }
            // getDedupedCookies cuts the trailing ';', so a WebView holding a single cookie yields
            // a string with no ';', which parseCookieString turns into an empty map, and nothing
            // is imported.
            val cookieMap = parseCookieString(webViewCookies)
            cookieMap.toString()
            cookieMap.keys
            // The entries named exactly WC_USERACTIVITY_-1002 and WC_AUTHENTICATION_-1002 are
            // dropped from the import; remove needs the exact key even though containsKeyPart
            // matches substrings.
            if (containsKeyPart("WC_USERACTIVITY_-1002", cookieMap)) {
                cookieMap.remove("WC_USERACTIVITY_-1002")
            }
            if (containsKeyPart("WC_AUTHENTICATION_-1002", cookieMap)) {
                cookieMap.remove("WC_AUTHENTICATION_-1002")
            }
            // When the WebView still has a user activity or authentication cookie, every network
            // cookie with that prefix is deleted first, so the WebView copies replace the network
            // ones instead of sitting beside them.
            if (containsKeyPart("WC_USERACTIVITY", cookieMap) && !containsKeyPart("WC_USERACTIVITY_-1002", cookieMap)) {
                deleteCookiesByPrefix(fragmentActivity, "WC_USERACTIVITY")
            }
            if (containsKeyPart("WC_AUTHENTICATION", cookieMap) && !containsKeyPart("WC_AUTHENTICATION_-1002", cookieMap)) {
                deleteCookiesByPrefix(fragmentActivity, "WC_AUTHENTICATION")
            }
            // Falls back to a new empty store when the client has none; that store still becomes
            // the client's store at the end.
            val cookieStore: CookieStore = NetworkManager2.getCookieStore() ?: BasicCookieStore()
            // With cookieNames 'A,B' the prefixes are A, B, WC_USERACTIVITY and WC_AUTHENTICATION;
            // the comma test below is always true because the two fixed names are appended with
            // commas.
            val allNames = "$cookieNames,WC_USERACTIVITY,WC_AUTHENTICATION"
            val prefixes: Array<String> = if (allNames.contains(",")) {
                allNames.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                arrayOf(allNames)
            }
            for (entry in cookieMap.entries) {
                if (!entry.value.equals("DEL", ignoreCase = true)) {
                    // Each imported cookie gets the shop host as domain and '/' as path, since the
                    // WebView string carries only names and values.
                    val cookie = BasicClientCookie(entry.key, entry.value)
                    cookie.domain = host
                    cookie.path = "/"
                    // Only the first matching prefix is acted on; a name matching no prefix is
                    // skipped.
                    for (i in prefixes.indices) {
                        if (cookie.name.startsWith(prefixes[i])) {
                            // User activity cookies are added only when not expired and not the
                            // excluded suffix; the break means they never reach the offer or
                            // generic branches, even when skipped.
                            if (entry.key.contains("WC_USERACTIVITY")) {
                                if (!entry.key.equals("WC_USERACTIVITY_-1002", ignoreCase = true)
                                    && !isCookieExpired(entry.value)
                                ) {
                                    cookieStore.addCookie(cookie)
                                    PrefsCookieStore(fragmentActivity).saveCookie(cookie)
                                }
                                break
                            }
                            // For offer cookies the value is also stored in the preference that
                            // syncCookiesToWebView reads back for the same name, so the two
                            // methods carry these codes back and forth.
                            if (cookie.name.contains("_uqd_")) {
                                if (cookie.name.equals("_uqd_trigger", ignoreCase = true)) {
                                    PreferenceStore.putString(fragmentActivity, "UNIQODO_OFFER_CODE", cookie.value)
                                }
                                if (cookie.name.equals("_uqd_code", ignoreCase = true)) {
                                    PreferenceStore.putString(fragmentActivity, "USER_ENTERED_OFFER_CODE", cookie.value)
                                }
                                if (cookie.name.equals("_uqd_validated", ignoreCase = true)) {
                                    PreferenceStore.putString(
                                        fragmentActivity,
                                        "UNIQODO_ACTUALLY_OFFER_CODE",
                                        cookie.value
                                    )
                                }
                                cookieStore.addCookie(cookie)
                                PrefsCookieStore(fragmentActivity).saveCookie(cookie)
                                break
                            }
                            cookieStore.addCookie(cookie)
                            PrefsCookieStore(fragmentActivity).saveCookie(cookie)
                            break
                        }
                    }
                    continue
                }
                // A DEL value, in any case, is only passed to deleteCookieIfMarked.
                PrefsCookieStore(CookieHelper.application).deleteCookieIfMarked(entry.key, entry.value)
            }
            HttpCookieHelper.initialize()
            HttpCookieHelper.replaceCookieStore(cookieStore)
            // persistCookies runs last, so the saved map and PrefsCookieStore are written after
            // the imported store is installed.
            persistCookies(fragmentActivity, host)
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, AppHelper::class.java.simpleName)
        }
    }

    /**
     * Records an IllegalCharsetNameException under the same maximum quantity marker as
     * reportMaxQtyReachedError.
     */
    @JvmStatic
    fun reportMaxQtyFailure(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForMaximumQtyReachedError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(IllegalCharsetNameException(fullMessage))
    }

    /**
     * Opens the dialer with str filled in; ACTION_DIAL does not place the call. With no app able
     * to handle the intent, the ActivityNotFoundException is ignored and nothing happens.
     */
    @JvmStatic
    fun dialPhone(activity: Activity, str: String?) {
        try {
            val intent: Intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$str")
            activity.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Records an assistant API failure as CommonVirtualAssistantApiException with per-report keys
     * from buildVirtualAssistantKeys. The API error type sends statusCode as the code key, the
     * timeout type sends 0, and any other errorType records nothing; errorType itself does not
     * enter the message.
     */
    @JvmStatic
    fun reportVirtualAssistantError(
        errorType: String,
        code: String?,
        tag: String?,
        response: String?,
        loggedIn: Boolean,
        statusCode: Int
    ) {
        // The user id is read through the application context, so this reporter needs no context
        // argument.
        val userId = PreferenceStore.getString(CookieHelper.application, "USER_ID_FOR_GET_FEEDBACK")
        val message = androidx.core.graphics.a_2.n(
            tag,
            " - - ",
            code,
            " - ",
            androidx.core.graphics.a_2.r(
                StringBuilder("&userId: "),
                if (TextUtils.isEmpty(userId)) " " else userId,
                "&response: ",
                response
            )
        )
        if (errorType == "PRODUCTGPT_API_ERROR") {
            recordNonFatalWithKeys(
                CommonVirtualAssistantApiException(message),
                buildVirtualAssistantKeys(CookieHelper.application, statusCode.toString(), response, loggedIn)
            )
        } else if (errorType == "PRODUCTGPT_TIMEOUT_ERROR") {
            recordNonFatalWithKeys(
                CommonVirtualAssistantApiException(message),
                buildVirtualAssistantKeys(CookieHelper.application, 0.toString(), response, loggedIn)
            )
        }
    }

    /**
     * Records a NotActiveException, the same class reportNativeCheckoutError uses for
     * initialisation errors.
     */
    @JvmStatic
    fun reportTrackingNonFatalError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForDefaultCommonError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(NotActiveException(fullMessage))
    }

    /**
     * Requests the soft keyboard for view with no flags; the view usually needs focus for the
     * request to take effect.
     */
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view,
            0
        )
    }

    /**
     * Deletes a file or a whole directory tree. null returns true. For a directory, children are
     * removed first with their results ignored, and the final delete of the directory decides the
     * result, so one undeletable child makes it return false. A missing path returns the result of
     * delete, which is false.
     */
    @JvmStatic
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) {
            return true
        }
        if (fileOrDirectory.exists()) {
            // listFiles returns null for a plain file or an I/O error; then the path itself is
            // deleted and that result returned.
            val files = fileOrDirectory.listFiles()
                ?: return fileOrDirectory.delete()

            for (file in files) {
                if (file.isDirectory) {
                    deleteRecursively(file)
                } else {
                    file.delete()
                }
            }
        }

        return fileOrDirectory.delete()
    }

    /**
     * Records a buy-again list failure under the exception class chosen by errorType; unlisted
     * types fall back to InvalidPreferencesFormatException, so each call records one report.
     */
    @JvmStatic
    fun reportBuyAgainError(tag: String?, name: String?, code: String?, message: String?, errorType: String) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", name, " - ", code),
            " - ",
            message
        )
        when (errorType) {
            "buy_again_list_400" -> recordNonFatal(DuplicateFormatFlagsException(fullMessage))
            "buy_again_list_401" -> recordNonFatal(MissingBackpressureException(fullMessage))
            "buy_again_list_403" -> recordNonFatal(WrongMethodTypeException(fullMessage))
            "buy_again_list_404" -> recordNonFatal(UnsupportedTemporalTypeException(fullMessage))
            "buy_again_list_500" -> recordNonFatal(InternalError(fullMessage))
            "buy_again_list_502" -> recordNonFatal(UnknownError(fullMessage))
            "buy_again_list_no_msg" -> recordNonFatal(ServiceConfigurationError(fullMessage))
            "buy_again_list_empty" -> recordNonFatal(FormatException(fullMessage))
            else -> recordNonFatal(InvalidPreferencesFormatException(fullMessage))
        }
    }

    /**
     * Reports the current screen to Firebase Analytics only when the stored performance consent
     * text parses as true, that is 'true' in any case; a missing value or text such as 'yes' skips
     * reporting. The screen class sent is the activity's simple class name.
     */
    @JvmStatic
    fun trackScreen(activity: Activity, firebaseNodeDestination: String?) {
        if (java.lang.Boolean.parseBoolean(
                PreferenceStore.readString(
                    activity,
                    "APP_CONSENT_PERFORMANCE_SELECTION"
                )
            )
        ) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(
                activity,
                firebaseNodeDestination,
                activity.javaClass.simpleName
            )
        }
    }

    /**
     * Deletes the contents depth-first and then the path itself, ignoring every delete result. A
     * missing path does nothing, and a directory whose listing cannot be read still gets one
     * delete attempt.
     */
    @JvmStatic
    fun clearDirectory(fileOrDirectory: File) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                val list: Array<String>? = fileOrDirectory.list()
                if (list != null) {
                    for (str in list) {
                        val file = File(fileOrDirectory, str)
                        if (file.isDirectory) {
                            clearDirectory(file)
                        } else {
                            file.delete()
                        }
                    }
                }
            }
            fileOrDirectory.delete()
        }
    }

    /**
     * Records a store locator or collection date checkout failure with user context keys; unlisted
     * error types record nothing.
     */
    @JvmStatic
    fun reportStoreLocatorError(context: Context?, tag: String?, errorType: String, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", errorType, " - ", code),
            " - ",
            message
        )
        val keys = buildUserContextMap(context)
        when (errorType) {
            "NATIVE_CHECKOUT_SEARCH_STORE_LOCATOR_ERROR",
            "NATIVE_CHECKOUT_SEARCH_STORE_LOCATOR_TIMEOUT_ERROR" ->
                recordExceptionWithKeys(XPathFactoryConfigurationException(fullMessage), keys)

            "NATIVE_CHECKOUT_ADD_STORE_ADDRESS_ERROR",
            "NATIVE_CHECKOUT_ADD_STORE_ADDRESS_TIMEOUT_ERROR" ->
                recordExceptionWithKeys(XPathFunctionException(fullMessage), keys)

            "NATIVE_CHECKOUT_PREFERRED_COLLECTION_DATE_TIMEOUT_ERROR",
            "NATIVE_CHECKOUT_PREFERRED_COLLECTION_DATE_ERROR" ->
                recordExceptionWithKeys(XPathExpressionException(fullMessage), keys)
        }
    }

    /**
     * Unregisters from the same default bus used by registerEventBus, fetching it first if needed.
     */
    @JvmStatic
    fun unregisterEventBus(`object`: Any?) {
        if (eventBus == null) {
            eventBus = EventBus.getDefault()
        }
        eventBus!!.unregister(`object`)
    }

    /**
     * Returns the part of versionName before the first whitespace, so a name with a
     * space-separated suffix loses the suffix. A missing, empty or unreadable version name gives
     * an empty string; a name-not-found error is first logged through logger.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String {
        val str: String = ""
        try {
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (!TextUtils.isEmpty(versionName)) {
                val split = versionName!!.split("\\s".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                return if (split.isNotEmpty()) split[0] else str
            }
        } catch (e: PackageManager.NameNotFoundException) {
            val message = e.toString()
            (logger.delegate as Logger).error("", message)
        }
        return ""
    }

    /**
     * type picks the class: 1 MediaCryptoException, 2 MediaDrmException, any other value
     * ReflectiveOperationException; the user context keys are set first.
     */
    @JvmStatic
    fun reportMediaCryptoError(context: Context?, tag: String?, name: String?, error: String?, type: Int) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        val keys = buildUserContextMap(context)
        if (1 == type) {
            recordExceptionWithKeys(MediaCryptoException(message), keys)
        } else if (2 == type) {
            recordExceptionWithKeys(MediaDrmException(message), keys)
        } else {
            recordExceptionWithKeys(ReflectiveOperationException(message), keys)
        }
    }

    /**
     * Sends the string resource i as a performance event with an empty parameter map; nothing
     * happens while resources is null, and an unknown id throws from getString.
     */
    @JvmStatic
    fun trackResourceEvent(i: Int) {
        if (resources != null) {
            val hashMap = HashMap<String, String>()
            val text = resources!!.getString(i)
            val label = AppConfig.brand
            TrackingUtils.trackPerformance(text, hashMap)
        }
    }

    /**
     * Builds per-report keys: userId, code and errorMessage are added only when non-empty, while
     * userState is always LoggedIn or Guest from loggedIn. An empty stored id, code 500, a null
     * message and loggedIn true give just code = 500 and userState = LoggedIn.
     */
    @JvmStatic
    fun buildVirtualAssistantKeys(
        application: Application?,
        code: String?,
        errorMessage: String?,
        loggedIn: Boolean
    ): CustomKeysAndValues {
        val userId = PreferenceStore.getString(application, "USER_ID_FOR_GET_FEEDBACK")
        val builder = CustomKeysAndValues.Builder()
        if (!TextUtils.isEmpty(userId)) {
            builder.putString("userId", userId)
        }
        if (!TextUtils.isEmpty(code)) {
            builder.putString("code", code!!)
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            builder.putString("errorMessage", errorMessage!!)
        }
        builder.putString("userState", if (loggedIn) "LoggedIn" else "Guest")
        return builder.build()
    }

    /**
     * Records an SQLFeatureNotSupportedException for a sign-up that succeeded without a card
     * number.
     */
    @JvmStatic
    fun reportSignupMissingCardError(tag: String?) {
        val message = androidx.compose.material3.c_2.m(
            tag,
            " -loginCordovaCallBack -  Sign up registration was successful but advantage card number is empty  - "
        )
        recordNonFatal(SQLFeatureNotSupportedException(message))
    }

    /**
     * Works like trackResourceEvent but sends one parameter, str mapped to "1", when str is
     * non-null.
     */
    @JvmStatic
    fun trackEventWithKey(i: Int, str: String?) {
        if (resources != null) {
            val hashMap = HashMap<String, String>()
            if (str != null) {
                hashMap[str] = "1"
            }
            val text = resources!!.getString(i)
            val label = AppConfig.brand
            TrackingUtils.trackPerformance(text, hashMap)
        }
    }

    /**
     * Finds the first saved entry, in HashMap order, whose key contains cookieName and extracts
     * its value from the stored JSON by plain string splitting. Returns an empty string when
     * nothing is saved or no key matches.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getCookieValueFromHistory(context: Context?, cookieName: String): String {
        val cookies = PreferenceStore.getObject(
            context, "NETWORK_COOKIE_USER_ACTIVITY"
        ) as HashMap<Any, Any>? ?: return ""
        for (entry in cookies.entries) {
            // An entry Gson cannot parse throws out of this method; buildCookieHeader and
            // buildPaymentCookie catch that and return an empty string.
            val basicClientCookie: BasicClientCookie = Gson().fromJson(
                entry.value.toString(), BasicClientCookie::class.java
            )
            if (entry.key.toString().contains(cookieName)) {
                // For the text {"name":"WC_X","value":"abc"}, splitting at value leaves
                // '":"abc"}', splitting that at ':' gives '"abc"}', cutting at '}' gives '"abc"',
                // and removing quotes returns abc.
                val strArr = entry.value.toString().split("value".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if (strArr.size > 1) {
                    val split = strArr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    return split[1].split("\\}".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }
                        .toTypedArray()[0].replace("\"", "")
                }
            }
        }
        return ""
    }

    /**
     * Records an SQLIntegrityConstraintViolationException for a partly successful sign-up.
     */
    @JvmStatic
    fun reportPartialSignupError(tag: String?) {
        val message = androidx.compose.material3.c_2.m(
            tag,
            " -loginCordovaCallBack -  Sig nup registration was partially successful  - "
        )
        recordNonFatal(SQLIntegrityConstraintViolationException(message))
    }

    /**
     * Copies the given parameters into a new map, so TrackingUtils never receives the caller's
     * map; a null map sends an empty one.
     */
    @JvmStatic
    fun trackEvent(str: String?, hashMap: HashMap<String, String>?) {
        val hashMap2 = HashMap<String, String>()
        if (hashMap != null) {
            val label = AppConfig.brand
            hashMap2.putAll(hashMap)
        }
        val label = AppConfig.brand
        TrackingUtils.trackPerformance(
            str,
            hashMap2
        )
    }

    /**
     * Turns 'a=1; b=x=y' into {a=1, b=x=y}: pieces are split on ';', trimmed and split only at the
     * first '='. Pieces without '=' are skipped and a repeated name keeps its last value. A string
     * with no ';' at all, such as a lone 'a=1', returns an empty map.
     */
    @JvmStatic
    fun parseCookieString(str: String?): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(str) && str!!.contains(";")) {
            for (str2 in str.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()) {
                if (!TextUtils.isEmpty(str2) && str2.contains("=")) {
                    val sb = java.lang.StringBuilder()
                    sb.append("")
                    sb.append(str2.trim { it <= ' ' })
                    val split = sb.toString().split("=".toRegex(), 2)
                        .toTypedArray()
                    hashMap[split[0]] = split[1]
                }
            }
        }
        return hashMap
    }

    /**
     * Records an SQLDataException for a failed registration.
     */
    @JvmStatic
    fun reportRegistrationFailure(tag: String?) {
        val message = androidx.compose.material3.c_2.m(
            tag,
            " -loginCordovaCallBack -  Registration was failed  - "
        )
        recordNonFatal(SQLDataException(message))
    }

    /**
     * Re-sets year, month and day of month from the same calendar, leaving the time-of-day fields
     * as read, and returns the resulting epoch millis.
     */
    @JvmStatic
    val todayMillis: Long
        get() {
            val instance = Calendar.getInstance()
            instance.set(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DATE)
            )
            return instance.timeInMillis
        }

    /**
     * Records a WriterException for a failed sign-up.
     */
    @JvmStatic
    fun reportSignupFailure(tag: String?) {
        val message = androidx.compose.material3.c_2.m(
            tag,
            " -loginCordovaCallBack -  Signup registration was failed  - "
        )
        recordNonFatal(WriterException(message))
    }

    /**
     * Returns userid and orderID keys from preferences, each only when non-empty; a null context
     * gives an empty map, which recordExceptionWithKeys then records with no new keys.
     */
    @JvmStatic
    fun buildUserContextMap(context: Context?): HashMap<String, String> {
        val keys = HashMap<String, String>()
        if (context == null) {
            return keys
        }
        val orderId = PreferenceStore.getString(context, "orderId")
        val userId = PreferenceStore.getString(context, "USER_ID_FOR_GET_FEEDBACK")
        if (!TextUtils.isEmpty(userId)) {
            keys["userid"] = userId
        }
        if (!TextUtils.isEmpty(orderId)) {
            keys["orderID"] = orderId
        }
        return keys
    }

    /**
     * Records a VerifyException for a sponsored home API failure, using TAG as the first message
     * argument.
     */
    @JvmStatic
    fun reportCriteoSponsoredError(code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            TAG,
            " -CRITEO_HOME_SPONSORED_API_ERROR - ",
            code,
            " - ",
            message
        )
        recordNonFatal(VerifyException(fullMessage))
    }

    /**
     * Same keys as buildUserContextMap, but the activity is passed to PreferenceStore without a
     * null check.
     */
    @JvmStatic
    fun buildActivityContextMap(fragmentActivity: FragmentActivity?): HashMap<String, String> {
        val orderId = PreferenceStore.getString(fragmentActivity, "orderId")
        val userId = PreferenceStore.getString(fragmentActivity, "USER_ID_FOR_GET_FEEDBACK")
        val keys = HashMap<String, String>()
        if (!TextUtils.isEmpty(userId)) {
            keys["userid"] = userId
        }
        if (!TextUtils.isEmpty(orderId)) {
            keys["orderID"] = orderId
        }
        return keys
    }

    /**
     * Records an ExceptionInInitializerError whose message is produced from tag, name, code and
     * message.
     */
    @JvmStatic
    fun reportInitializationError(tag: String?, name: String?, code: String?, message: String?) {
        val fullMessage = androidx.compose.animation.c_2.v(
            TextConcat.join(tag, " -", name, " - ", code),
            " - ",
            message
        )
        recordNonFatal(ExceptionInInitializerError(fullMessage))
    }

    /**
     * Inverse of encryptValue: value must be hex text it produced with the same key argument,
     * because both derive the AES key from key through EncryptionUtils and use the same configured
     * IV. Any failure, such as bad hex, another key or a ciphertext that fails the GCM tag check,
     * is logged and yields an empty string.
     */
    @JvmStatic
    fun decryptValue(context: Context?, key: String?, value: String?): String {
        var result: String
        try {
            val iv = AppConfig.key
            val keyBytes = EncryptionUtils.getUserDataKey(context, key!!.toByteArray())
            val encrypted = EncryptionUtils.hexToBytes(value)
            val secretKeySpec = SecretKeySpec(keyBytes, "AES/GCM/NoPadding")
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
            val decrypted = instance.doFinal(encrypted)
            // Decoded with the platform default charset, UTF-8 on Android, matching toByteArray in
            // encryptValue.
            result = String(decrypted)
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, "a")
            result = ""
        }
        return result
    }

    @JvmStatic
    fun reportInterruptedError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -trackNonFatalForDefaultCommonError - ",
            code,
            " - ",
            message
        )
        recordNonFatal(InterruptedIOException(fullMessage))
    }

    /**
     * Encrypts value with AES-GCM and returns the ciphertext with its appended authentication tag
     * as hex. GCM's default 128-bit tag adds 16 bytes, so a 3-byte value becomes 19 bytes, or 38
     * hex characters. A null key or value, or any cipher error, is logged and yields an empty
     * string.
     */
    @JvmStatic
    fun encryptValue(context: Context?, key: String?, value: String?): String {
        var result: String
        try {
            val iv = AppConfig.key
            val keyBytes = EncryptionUtils.getUserDataKey(context, key!!.toByteArray())
            val bytes = value!!.toByteArray()
            val secretKeySpec = SecretKeySpec(keyBytes, "AES/GCM/NoPadding")
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
            result = EncryptionUtils.bytesToHex(instance.doFinal(bytes))
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, "a")
            result = ""
        }
        return result
    }

    /**
     * Records an InvalidClassException for a failed explicit login identity call.
     */
    @JvmStatic
    fun reportLoginIdentityError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -getExplicitLoginIdentityBridge - ",
            code,
            " - ",
            message
        )
        recordNonFatal(InvalidClassException(fullMessage))
    }

    /**
     * Rebuilds a two-cookie header from the saved map and the stored userId: with userId 42,
     * authentication value a and activity value b it returns
     * 'WC_AUTHENTICATION_42=a;WC_USERACTIVITY_42=b'. A missing entry leaves its value empty, and
     * an exception gives an empty string.
     */
    @JvmStatic
    fun buildCookieHeader(context: Context?): String {
        return try {
            val userActivity = getCookieValueFromHistory(context, "WC_USERACTIVITY")
            val authentication = getCookieValueFromHistory(context, "WC_AUTHENTICATION")
            "WC_AUTHENTICATION_" + PreferenceStore.getString(context, "userId") + "=" + authentication +
                    ";WC_USERACTIVITY_" + PreferenceStore.getString(context, "userId") + "=" + userActivity
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Records a NoSuchProviderException; trackGamificationParameterError builds the same message
     * under another class.
     */
    @JvmStatic
    fun trackGamificationProviderError(message: String?) {
        val fullMessage = androidx.compose.animation.c_2.t(
            "i",
            " -getGamificationOpportunity - GetGamification - ",
            message
        )
        recordNonFatal(NoSuchProviderException(fullMessage))
    }

    /**
     * Maps a fixed index to a config lookup: 0 to 11 each name one section and key, and 4 and 5
     * read the same key from two sections. Any other index, such as -1 or 12, returns an empty
     * string; otherwise the result is whatever lookupString returns, which may be null.
     */
    @JvmStatic
    fun getServiceUrl(i: Int): String? {
        val str: String?
        when (i) {
            0 -> str = ShopUtils.lookupString("HomeScreenPromoSpot", "homeService")
            1 -> str = ShopUtils.lookupString("StoreLocator", "FilterCategoryService")
            2 -> str = ShopUtils.lookupString("HomeLayoutPromoSpot", "homeLayoutService")
            3 -> str = ShopUtils.lookupString("ShopLandingPage", "shopLandingPage")
            4 -> str = ShopUtils.lookupString("AppConfig", "Config_Service_URI")
            5 -> str = ShopUtils.lookupString("AppUpgrade", "Config_Service_URI")
            6 -> str = ShopUtils.lookupString("HealthAndPharmacy", "HealthAndPharmacyLayoutService")
            7 -> str = ShopUtils.lookupString("ShopLandingPage", "shopBanner")
            8 -> str = ShopUtils.lookupString("PlpPromoSpot", "plpVariantService")
            9 -> str = ShopUtils.lookupString("Advice", "AdviceLayoutService")
            10 -> str = ShopUtils.lookupString("Common", "GarteRenMBoxID")
            11 -> str = ShopUtils.lookupString("PdpFallback", "fallbackService")
            else -> str = ""
        }
        return str
    }

    /**
     * Records an InvalidParameterException with the same message as
     * trackGamificationProviderError.
     */
    @JvmStatic
    fun trackGamificationParameterError(message: String?) {
        val fullMessage = androidx.compose.animation.c_2.t(
            "i",
            " -getGamificationOpportunity - GetGamification - ",
            message
        )
        recordNonFatal(InvalidParameterException(fullMessage))
    }

    /**
     * Appends the package name as the id query parameter of the fixed store details address.
     */
    @JvmStatic
    fun getPlayStoreUrl(context: Context): String {
        return "https://play.google.com/store/apps/details?id=" + context.packageName
    }

    @JvmStatic
    fun reportUserProfileError(functionCall: String?, aiError: String?) {
        val message = androidx.compose.animation.c_2.t(
            functionCall,
            " -getUserProfile - Get User Profile Error:  - ",
            aiError
        )
        recordNonFatal(IndexOutOfBoundsException(message))
    }

    /**
     * nextInt(Int.MAX_VALUE) yields 0 to Int.MAX_VALUE - 1, so adding 1 gives 1 to Int.MAX_VALUE
     * without overflow and never 0.
     */
    @JvmStatic
    fun generateRandomId(): Int {
        return SecureRandom().nextInt(Int.MAX_VALUE) + 1
    }

    /**
     * Records a plain IOException whose message is produced from tag, name and error.
     */
    @JvmStatic
    fun reportIoError(tag: String?, name: String?, error: String?) {
        val message = androidx.core.graphics.a_2.n(tag, " -", name, " - onFailure:  - ", error)
        recordNonFatal(IOException(message))
    }

    /**
     * Returns the storeSuffix subfolder of baseDirectory, creating it with mkdir, so the parent
     * must already exist. If it is missing and cannot be created, the app cache directory is used
     * instead, and null is returned only when that is missing too. A null baseDirectory throws
     * from the !!.
     */
    @JvmStatic
    fun getOrCreateCacheDir(context: Context, baseDirectory: File?): File? {
        var directory: File = File(baseDirectory!!.absolutePath, AppConfig.storeSuffix)
        if (!directory.exists() && !directory.mkdir()) {
            directory = context.cacheDir
            if (!directory.exists()) {
                return null
            }
        }
        return directory
    }

    /**
     * Records an InvalidObjectException for a failed implicit login identity call.
     */
    @JvmStatic
    fun reportImplicitLoginError(tag: String?, code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(
            tag,
            " -getImplicitLoginIdentityBridge - ",
            code,
            " - ",
            message
        )
        recordNonFatal(InvalidObjectException(fullMessage))
    }

    /**
     * Builds an HTTP/1.1 client with a UTF-8 content charset and the expect-continue handshake
     * off, so request bodies go out without waiting for a 100 response. Plain and TLS sockets are
     * registered on ports 80 and 443, and ThreadSafeClientConnManager lets one client serve
     * several threads. Any setup exception is logged and the method returns null, so callers must
     * handle a null client.
     */
    @JvmStatic
    fun createHttpClient(): DefaultHttpClient? {
        var defaultHttpClient: DefaultHttpClient? = null
        try {
            val basicHttpParams: AbstractHttpParams = BasicHttpParams()
            HttpProtocolParams.setVersion(basicHttpParams, HttpVersion.HTTP_1_1)
            HttpProtocolParams.setContentCharset(basicHttpParams, "utf-8")
            basicHttpParams.setBooleanParameter("http.protocol.expect-continue", false)
            val schemeRegistry = SchemeRegistry()
            val plainSocketFactory = PlainSocketFactory.getSocketFactory()
            schemeRegistry.register(Scheme("http", plainSocketFactory, 80))
            val sSLSocketFactory = SSLSocketFactory.getSocketFactory()
            schemeRegistry.register(Scheme("https", sSLSocketFactory, 443))
            val connManager = ThreadSafeClientConnManager(basicHttpParams, schemeRegistry)
            defaultHttpClient = DefaultHttpClient(connManager, basicHttpParams)
            defaultHttpClient.setKeepAliveStrategy(com.solretix.util.DeviceInfoService())
        } catch (e: java.lang.Exception) {
            StoreUtils.logErrorMessage(e, "a")
        }
        return defaultHttpClient
    }

    /**
     * Records a ZipException for a payment messaging SDK failure, with the SDK error marker after
     * tag.
     */
    @JvmStatic
    fun reportKlarnaError(tag: String?, error: String?) {
        val message = androidx.compose.animation.c_2.t(tag, " -KLARNA_OSM_SDK_ERROR - onFailure:  - ", error)
        recordNonFatal(ZipException(message))
    }

    /**
     * Like buildCookieHeader but with the user activity cookie only: userId 42 and activity value
     * b give 'WC_USERACTIVITY_42=b'.
     */
    @JvmStatic
    fun buildPaymentCookie(selectPaymentActivity: SelectPaymentActivity?): String {
        return try {
            val userActivity = getCookieValueFromHistory(selectPaymentActivity, "WC_USERACTIVITY")
            "WC_USERACTIVITY_" + PreferenceStore.getString(selectPaymentActivity, "userId") + "=" + userActivity
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Records an InvalidAlgorithmParameterException for a failed login identity call, with a fixed
     * first message argument.
     */
    @JvmStatic
    fun trackLoginIdentityError(code: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n("s", " -getLoginIdentity - ", code, " - ", message)
        recordNonFatal(InvalidAlgorithmParameterException(fullMessage))
    }

    /**
     * Chooses a base: with external storage mounted, card editor template folders go under the
     * public external storage root and others under the app's external files directory; without
     * it, the app cache directory. The folder is created inside that base's storeSuffix subfolder,
     * trying mkdir and then mkdirs for missing parents, and is returned even if both fail.
     * FileNotFoundException is thrown only when no base directory could be obtained.
     */
    @Throws(FileNotFoundException::class)
    @JvmStatic
    fun getOrCreateAppDirectory(application: Application, folderName: String): File {
        val baseDir: File? = if (isExternalStorageMounted()) {
            if (isCardEditorTemplate(folderName)) {
                getOrCreateCacheDir(application, Environment.getExternalStorageDirectory())
            } else {
                getOrCreateCacheDir(application, application.getExternalFilesDir(null))
            }
        } else {
            getOrCreateCacheDir(application, application.cacheDir)
        }
        if (baseDir == null) {
            throw FileNotFoundException("Unable to create directory")
        }
        val directory = File(baseDir.absolutePath, folderName)
        if (!directory.exists() && !directory.mkdir()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * Records a LoginException with the Exception marker instead of the onFailure one.
     */
    @JvmStatic
    fun reportLoginException(tag: String?, name: String?, message: String?) {
        val fullMessage = androidx.core.graphics.a_2.n(tag, " -", name, " - Exception:  - ", message)
        recordNonFatal(LoginException(fullMessage))
    }

    /**
     * Same base selection and creation steps as getOrCreateAppDirectory, taking any Context
     * instead of an Application.
     */
    @Throws(FileNotFoundException::class)
    @JvmStatic
    fun getOrCreateStorageDirectory(context: Context, folderName: String): File {
        val baseDir: File? = if (isExternalStorageMounted()) {
            if (isCardEditorTemplate(folderName)) {
                getOrCreateCacheDir(context, Environment.getExternalStorageDirectory())
            } else {
                getOrCreateCacheDir(context, context.getExternalFilesDir(null))
            }
        } else {
            getOrCreateCacheDir(context, context.cacheDir)
        }
        if (baseDir == null) {
            throw FileNotFoundException("Unable to create directory")
        }
        val storageDirectory = File(baseDir.absolutePath, folderName)
        if (!storageDirectory.exists() && !storageDirectory.mkdir()) {
            storageDirectory.mkdirs()
        }
        return storageDirectory
    }

    /**
     * Records an ActivityNotFoundException for a multi-factor login toaster failure.
     */
    @JvmStatic
    fun reportMfaLoginError(tag: String?, error: String?) {
        val message = androidx.compose.animation.c_2.t(
            tag,
            " -MFA_LOGIN_TOASTER_GIGYA_ERROR - onFailure:  - ",
            error
        )
        recordNonFatal(ActivityNotFoundException(message))
    }

    /**
     * The 401 retry-logic reports of ShopServiceManager.handleRetryErrorCode: each event group and
     * stage is recorded under its own exception class, as in ShopServiceManager's failure path.
     */
    private fun retryLogicMessage(tag: String?, stage: String, name: String?, message: String?) =
        "$tag -trackNonFatalForRetryLogic$stage - $name - $message"

    /**
     * With tag T, name N and message M the message is 'T -trackNonFatalForRetryLogicError - N -
     * M'; the Retry and Failure variants below put those stage words in place of Error.
     */
    @JvmStatic
    fun trackAddToBasketError(tag: String?, name: String?, message: String?) =
        recordNonFatal(IllegalAccessError(retryLogicMessage(tag, "Error", name, message)))

    /**
     * Same Error-stage message as the add-to-basket error, told apart by IllegalAccessException.
     */
    @JvmStatic
    fun trackUpdateBasketError(tag: String?, name: String?, message: String?) =
        recordNonFatal(IllegalAccessException(retryLogicMessage(tag, "Error", name, message)))

    /**
     * Retry stage for basket updates, recorded as InterruptedIOException, a class
     * reportInterruptedError also uses.
     */
    @JvmStatic
    fun trackUpdateBasketRetry(tag: String?, name: String?, message: String?) =
        recordNonFatal(InterruptedIOException(retryLogicMessage(tag, "Retry", name, message)))

    /**
     * Failure stage for add to basket, recorded as SyncFailedException.
     */
    @JvmStatic
    fun trackAddToBasketFailure(tag: String?, name: String?, message: String?) =
        recordNonFatal(java.io.SyncFailedException(retryLogicMessage(tag, "Failure", name, message)))

    /**
     * Failure stage for basket updates, recorded as RejectedExecutionException.
     */
    @JvmStatic
    fun trackUpdateBasketFailure(tag: String?, name: String?, message: String?) =
        recordNonFatal(java.util.concurrent.RejectedExecutionException(retryLogicMessage(tag, "Failure", name, message)))

    /**
     * Error stage for removing from the basket, recorded as IllegalArgumentException.
     */
    @JvmStatic
    fun trackRemoveFromBasketError(tag: String?, name: String?, message: String?) =
        recordNonFatal(IllegalArgumentException(retryLogicMessage(tag, "Error", name, message)))

    /**
     * Error stage for adding to the wishlist, recorded as IllegalMonitorStateException.
     */
    @JvmStatic
    fun trackAddToWishlistError(tag: String?, name: String?, message: String?) =
        recordNonFatal(IllegalMonitorStateException(retryLogicMessage(tag, "Error", name, message)))

    /**
     * Error stage for removing from the wishlist, recorded as IllegalStateException, the same
     * class reportRebuyError uses.
     */
    @JvmStatic
    fun trackRemoveFromWishlistError(tag: String?, name: String?, message: String?) =
        recordNonFatal(IllegalStateException(retryLogicMessage(tag, "Error", name, message)))

    /**
     * Error stage for wishlist updates, recorded as ResourceBusyException, which logApiError also
     * uses for a beacon view error.
     */
    @JvmStatic
    fun trackUpdateWishlistError(tag: String?, name: String?, message: String?) =
        recordNonFatal(ResourceBusyException(retryLogicMessage(tag, "Error", name, message)))

    /** The rebuy source could not be cleared after a logout; reported as a non-fatal. */
    @JvmStatic
    fun reportRebuyError(name: String?, message: String?) =
        recordNonFatal(IllegalStateException("$TAG -trackNonFatalForRebuyError - $name - $message"))
}
