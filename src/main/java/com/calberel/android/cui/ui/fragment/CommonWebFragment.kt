/*
 * Hosts the shop's web pages in a WebView fragment built on the Cordova base fragment. loadUrl
 * sends URLs outside the app's own domain to a custom tab. For all other URLs it seeds cookies,
 * saves the rr_rcs and userVisitId values to preferences, and strips cm_mmc and, depending on
 * deeplink state and a session timer, the utm_ parameters. It then passes the cleaned URL with a
 * PageScriptCallback to t_2.a. CookieSyncTask calls setVisitorCookies, which uses refreshCookie to
 * keep the criVisitorId and x-search-usertoken cookies in step with their preference entries.
 * Base-class messages drive the spinner and view visibility; onReceivedError hides the view
 * through errorShown; the geolocation chrome client and onRequestPermissionsResult share
 * geolocationOrigin and geolocationCallback across the permission request.
 */
package com.calberel.android.cui.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.renderscript.RSInvalidStateException
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.calberel.android.cui.model.CustomDialog
import app.common2.AppConfig
import app.common2.AppHelper
import app.config2.ShopUtils
import intents.JsonHelper
import app.links.UrlLauncher
import com.adobe.marketing.mobile.t_2
import com.adobe.marketing.mobile.assurance.internal.c0_2
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener
import com.nornenix.flagship.android.app.ui.shop.activity.SearchResultCallback
import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.plugin.AnalyticsBridge
import com.calberel.android.cui.plugin.BootsNativeAndroidWebviewCallback
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.mobile.android.cui.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.SimpleTimeZone
import java.util.concurrent.RejectedExecutionException
import org.apache.cordova.WebViewBaseFragment
import org.json.JSONException
import org.json.JSONObject

class CommonWebFragment : WebViewBaseFragment() {
    /**
     * CookieSyncTask also reads this tag for its error logs.
     */
    val logTag = CommonWebFragment::class.java.simpleName
    /**
     * When set, every onPageStarted message shows its host's session dialog.
     */
    @JvmField var navigationHandler: SearchResultCallback? = null
    /**
     * Notified on each onPageFinished message, before the spinner is stopped.
     */
    @JvmField var pageListener: PageFinishedListener? = null
    @JvmField var webView: WebView? = null
    /**
     * Read from config when the fragment is constructed; the !! makes construction throw if the
     * key has no value.
     */
    val cookieSetUrls: String =  ShopUtils.lookupString("Shop", "cookie_set_urls")!!

    /**
     * Last URL given to loadUrl, recorded even when that URL opens in a custom tab; onPageFinished
     * imports cookies for it when it is non-empty.
     */
    var currentUrl: String? = null
    @JvmField var errorShown = false

    /**
     * Created in onCreateView only when isKlarnaEnabled returns true; it stays null otherwise.
     */
    var klarnaSdk: KlarnaHybridSDK? = null
    var klarnaInitialised = false
    /**
     * Taken from the IS_FROM_DEEPLINK argument in onCreateView and again in loadUrl for utm_source
     * URLs; onReceivedError forwards it in the intent it builds.
     */
    @JvmField var isFromDeeplink = false

    /**
     * Assigned in onCreate; injectOtConsentJs reads it and would throw if it ran earlier.
     */
    lateinit var otSdk: OTPublishersHeadlessSDK

    @JvmField var initFlag = false

    /**
     * Shows the spinner only when the showSpinner property is true. A comma at index 1 or later
     * splits title from body: 'Loading , Please wait...' gives title 'Loading ' and message '
     * Please wait...'. With no comma, or a comma at index 0, the title is empty and the whole
     * message is shown; an empty message becomes 'Loading...'.
     */
    override fun loadSpinner() {
        var message = getStringProperty(PROP_ATTR_LOADING_DIALOG, "Loading , Please wait...")
        if (message != null && getBooleanProperty(PROP_ATTR_SHOW_SPINNER, false)) {
            var title = ""
            val titleLength: Int = message.length
            if (titleLength > 0) {
                val index: Int = message.indexOf(',')
                if (index > 0) {
                    title = message.substring(0, index)
                    message = message.substring(index + 1)
                }
            } else {
                message = "Loading..."
            }
            spinnerStart(title, message)
        }
    }

    /**
     * Prepares cookies and the final URL but does not load the page itself; that work continues
     * through the PageScriptCallback. For in-domain URLs, url and cookieName must be non-null,
     * because the !! operators throw otherwise. cookieName is a semicolon-separated cookie list.
     */
    override fun loadUrl(url: String?, properties: Map<*, *>?, showSpinner: String?, cookieName: String?) {

        val virtualQueueDomain = ShopUtils.lookupString("Shop", "virtual_queue_domain")
        val cookieDomain: String = AppHelper.cookieDomain
        // Set before the domain check, so currentUrl also changes for URLs that go to a custom
        // tab.
        currentUrl = url

        // urls outside the app's own domain open in a custom tab
        if (AppHelper.isExternalUrlDomain(url)) {
            val chromeTabModel = ChromeTabModel("", "", "", "", false, R.drawable.divider_res)
            UrlLauncher.openCustomTab(Uri.parse(url), null, activity, chromeTabModel)
        }else
        {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            // Only entries that contain taggstar or uqd are copied to the cookie domain; an entry
            // that contains both is set twice, and empty entries are skipped.
            val arr: Array<String> = cookieName!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in arr.indices) {
                if (!TextUtils.isEmpty(arr[i]) && arr[i].contains("taggstar")) {
                    cookieManager.setCookie(cookieDomain,arr[i])
                }
                if (!TextUtils.isEmpty(arr[i]) && arr[i].contains("uqd")) {
                    cookieManager.setCookie(cookieDomain,arr[i])
                }
            }
            // Non-production builds also get the HoldingBypass cookie from config.
            if (!this.resources.getBoolean(R.bool.is_production)) {
                cookieManager.setCookie(cookieDomain, "HoldingBypass=" + ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"))
            }

            // rcs_cookie
            val rcsCookieStr: String?
            val rcsCookieValue: String = PreferenceStore.getString(this.context, "RCS_COOKIE", "")
            // With no stored value, or if encoding fails, the cookie goes out with an empty value
            // as 'rr_rcs=; '. A stored value 'a b' becomes 'rr_rcs=a+b; '.
            var rcsCookie = "rr_rcs="

            if (!TextUtils.isEmpty(rcsCookieValue)) {

                try {
                    rcsCookieStr = "rr_rcs=" + URLEncoder.encode(rcsCookieValue, "UTF-8")
                    rcsCookie = rcsCookieStr

                } catch (e: UnsupportedEncodingException) {
                        StoreUtils.logErrorMessage(e,logTag)
                }

            }
            rcsCookie= "$rcsCookie; "
            cookieManager.setCookie(cookieDomain, rcsCookie)

            // A fresh random userVisitId is set on every in-domain load, because
            // buildUserVisitCookie builds a new value on each call.
            cookieManager.setCookie(cookieDomain, buildUserVisitCookie())
            cookieManager.setCookie("https://lorvofen.com/", "sessionID=" + PreferenceStore.getString(this.context, "blueTrisessionID"))

            // The rr_rcs value read back for the target URL is stored decoded, so the next load
            // encodes it again. A malformed percent sequence makes decode throw
            // IllegalArgumentException, which is logged and leaves the stored value unchanged.
            if (hasCookie(url, "rr_rcs")) {
                val cookieVal = getCookieValue(url,"rr_rcs")
                try {
                    PreferenceStore.putString(context, "RCS_COOKIE", URLDecoder.decode(cookieVal, "UTF-8"))
                } catch (e: IllegalArgumentException) {
                    StoreUtils.logErrorMessage(e, logTag)
                }
            }
            // Without a userVisitId cookie for the URL, a newly built string is stored instead.
            // That string is a separate value from the one set above and keeps its 'userVisitId='
            // prefix and '; ' suffix.
            if (hasCookie(url, "userVisitId")) {

                var cookieVal = getCookieValue(url,"userVisitId")
                PreferenceStore.putString(context, "USER_VISIT_COOKIE", cookieVal)
            }
            else
            {
                var cookieVal = buildUserVisitCookie()
                PreferenceStore.putString(context, "USER_VISIT_COOKIE", cookieVal)
            }
            var finalUrl  : String = "";
            // When the URL has query parameters, stripCmMmcParam rebuilds them without cm_mmc.
            // When none parse, the last path segment is rebuilt so that '?' or '&' inside it marks
            // a query.
            if (url!!.contains("cm_mmc")) {
                val temp = Uri.parse(url)
                //Check for count of parameters in URL
                val paramcount = temp.queryParameterNames.size

                if (paramcount == 0)

                {
                    val tempUrl = temp.toString()
                    finalUrl = tempUrl
                    if (!TextUtils.isEmpty(tempUrl) && tempUrl.contains("/")) {
                        val listarray = ArrayList<String>(tempUrl.split("/").dropLastWhile { it.isEmpty() })
                        if (listarray.size > 1) {
                            for (j in listarray.indices) {
                                if (j == listarray.size - 1) {
                                    val temp1 = listarray[j]
                                    if (!TextUtils.isEmpty(temp1)) {
                                        val s1 = temp1.replace("?", "&")
                                        val listarray1 = ArrayList<String>(s1.split("&").dropLastWhile { it.isEmpty() })
                                        val parambase = listarray1[0]
                                        var finalParams = ""
                                        for (k in listarray1.indices) {
                                            if(k == 0)
                                                // Keeps everything before the first match of the
                                                // segment's leading piece, then joins the second
                                                // piece with '?' and each later piece with '&'.
                                                finalParams = tempUrl.split(parambase.toRegex())[0]+parambase;
                                            else if (k == 1)
                                                finalParams += "?"+listarray1[k];
                                            else
                                                finalParams += "&"+listarray1[k];
                                        }
                                        finalUrl = stripCmMmcParam(Uri.parse(finalParams))
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // Reached when the URL has no '/'; the parsed Uri is stripped directly.
                        finalUrl = stripCmMmcParam(temp)
                    }
                } else {
                    finalUrl = stripCmMmcParam(temp)
                }
            } else {
                finalUrl = url
            }

            // utm_ parameters stay only on a deeplink when no removal time is stored or at least
            // utm_tag_session_time_in_minutes have passed since it, and that case restarts the
            // timer. With 30 minutes, a deeplink 10 minutes after the stored time loses its utm_
            // parameters; one 45 minutes after keeps them and stores the current time.
            if (finalUrl.contains("utm_source"))
            {
                val uri = Uri.parse(finalUrl)
                // parseInt throws NumberFormatException if the config value is missing or is not a
                // number.
                val sessionTime= Integer.parseInt(ShopUtils.lookupString("Shop", "utm_tag_session_time_in_minutes"))


                val remove_time = PreferenceStore.getLong(this.context, "ADAPTIVE_TAGS_REMOVE_TIME")

                val tagremoved_time = Calendar.getInstance().timeInMillis- remove_time
                // Converts elapsed milliseconds to whole minutes, truncating: 119999 ms gives 1.
                var minutes = (tagremoved_time / (1000 * 60)).toInt()


                if (arguments != null && requireArguments().isEmpty.not() && requireArguments().containsKey("IS_FROM_DEEPLINK")) {
                    isFromDeeplink = requireArguments().getBoolean("IS_FROM_DEEPLINK")
                } else {
                    isFromDeeplink = false
                }

                if(isFromDeeplink) {

                    // A stored time of 0 counts as no removal time yet.
                    if (remove_time == 0L || minutes >= sessionTime)
                    {
                        PreferenceStore.putLong(this.context, "ADAPTIVE_TAGS_REMOVE_TIME", Calendar.getInstance().timeInMillis)
                    }
                    else
                    {
                        finalUrl = stripUtmParams(uri)
                    }

                }
                else
                {
                    // A load that is not a deeplink always drops the four utm_ keys.
                    finalUrl = stripUtmParams(uri)
                }
            }

            // evaluate page to get visitor id, if id is generated then add to url
            val callback: PageScriptCallback = PageScriptCallback(this, finalUrl, virtualQueueDomain, cookieName, properties)
            // CookieSyncTask takes a PageScriptCallback and ends with another loadUrl call on this
            // fragment.
            t_2.a(callback, finalUrl)

        }
    }

    /**
     * Renews one visitor cookie and its expiry and value preference entries. It acts when the URL
     * lacks the cookie, the stored expiry is in the past, or the stored value is empty or differs
     * from visitorId. A cookie already present with a matching value and a future expiry is left
     * alone; one whose stored expiry passed an hour ago is rewritten with a fresh 30-day expiry.
     */
    fun refreshCookie(hasCookie: Boolean, cookieValueInPreferences: String?, currentDate: Long, visitorId: String?, expriresTimeKey: String, valueKey: String, cookieName: String, cookieDomain: String?, cookieManager: CookieManager?) {
        val calendar = Calendar.getInstance(Locale.getDefault())
        if (!hasCookie || currentDate < calendar.timeInMillis || TextUtils.isEmpty(cookieValueInPreferences) || cookieValueInPreferences != visitorId) {
           // Only a cookie that already exists is purged before it is rewritten: its preferences
           // are reset, all cookies are removed, and every cookie except this one is put back.
           if (hasCookie) {
               PreferenceStore.putLong(context, expriresTimeKey, 0)
               PreferenceStore.putString(context, valueKey, "")

               val cookieManagerInstance =CookieManager.getInstance()
               try {
                   cookieManagerInstance.setAcceptCookie(true)
                   // This snapshot is taken before removeAllCookies, so the other cookies can be
                   // restored from it.
                   val cookies = cookieManagerInstance.getCookie(cookieDomain)
                   // requireActivity throws IllegalStateException when the fragment is detached;
                   // the catch absorbs it, which skips the purge after the preferences were
                   // already reset.
                   requireActivity()
                   CookieManager.getInstance().removeAllCookies(null)
                   CookieManager.getInstance().flush()
                   if (!TextUtils.isEmpty(cookies)) {
                       val cookieList: Array<String> =
                           cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                       for (cookie in cookieList) {
                           val c: Array<String> =
                               cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                           val key = c[0]
                           // The name test is a substring check on the text before the first '='.
                           // Any cookie whose name contains cookieName is therefore dropped.
                           // Survivors are written back to AppHelper.cookieDomain.
                           if (!key.contains(cookieName)) {
                               cookieManagerInstance.setCookie(AppHelper.cookieDomain, cookie)
                           }
                       }
                   }
               } catch (ex: Exception) {

               }
           }
            /* Set criVisitorID and x-search-usertoken for 30 days */
            /*
            1. Get current date and add 30 more days to it.
            2. Store the expire date and CriVisitorId in preferences
            3. set the cookie with expiry time.
             */
            val expiresCalendar = Calendar.getInstance(Locale.getDefault())
            val addDays = 30
            expiresCalendar.add(Calendar.DATE, addDays)
            // Cookie expires attribute format, in GMT; Locale.US keeps day and month names in
            // English.
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ZZZZ", Locale.US)
            dateFormat.timeZone = SimpleTimeZone(0, "GMT")
            // Stored in epoch milliseconds, which the next call compares with the current time.
            PreferenceStore.putLong(this.context, expriresTimeKey, expiresCalendar.timeInMillis)
            PreferenceStore.putString(this.context, valueKey, visitorId)
            val cookieString = cookieName + "=" + visitorId + "; expires=" + dateFormat.format(expiresCalendar.time) + "; path=/"
            // cookieManager must be non-null at this point.
            cookieManager!!.setCookie(AppHelper.cookieDomain, cookieString)

        }
    }

    /**
     * Both cookies get the same value, the first element of cookie, and later elements are
     * ignored. An empty array changes nothing. Each refresh checks its own preference pair, so one
     * cookie can be renewed while the other is kept.
     */
    fun setVisitorCookies(cookie: Array<String>, url: String?, cookieDomain: String?, cookieManager: CookieManager?) {
        if (cookie.isEmpty()) {
            return
        }

        refreshCookie(hasCookie(url, "criVisitorId"), PreferenceStore.getString(this.context, "CRIVISITOR_ID"), PreferenceStore.getLong(this.context, "CRIVISITOR_EXPIRE_TIME"), cookie[0], "CRIVISITOR_EXPIRE_TIME", "CRIVISITOR_ID", "criVisitorId", cookieDomain, cookieManager)

        refreshCookie(hasCookie(url, "x-search-usertoken"), PreferenceStore.getString(this.context, "XSEARCHUSER_TOKEN"), PreferenceStore.getLong(this.context, "XSEARCHUSERTOKEN_EXPIRE_TIME"), cookie[0], "XSEARCHUSERTOKEN_EXPIRE_TIME", "XSEARCHUSER_TOKEN", "x-search-usertoken", cookieDomain, cookieManager)
    }

    /**
     * Consumes every item, but only home acts. Unlike handleUpsNavigation, it never opens home
     * when the history is exhausted.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!webView!!.canGoBack()) {

                webView!!.clearHistory()
                webView!!.clearCache(true)
                requireActivity().finish()
            } else {
                backHistory()
            }
        }
        return true
    }

    /**
     * Back or up from the shop web screen: one page back in the web history while there is one;
     * with none left, history and cache are cleared and the screen closes, after opening home when
     * [mode] is 1 (the page was opened with GOTO_HOME).
     */
    fun handleUpsNavigation(mode: Int) {
        if (webView!!.canGoBack()) {
            backHistory()
            return
        }
        webView!!.clearHistory()
        webView!!.clearCache(true)
        if (mode == 1) {
            openRouteHome(this)
        }
        requireActivity().finish()
    }

    /**
     * Does nothing when detached. Errors on a holding or virtual page go only to the base class.
     * With showDialog on (default true), the view is hidden and one of three paths runs. A failed
     * URL containing sign_up_back_error opens a native web screen and closes this one. Offline
     * shows the try-again or close alert. Online shows an OK alert, which has its own message for
     * ERR_CACHE_MISS.
     */
    override fun onReceivedError(errorCode: Int, description: String, failedUrl: String) {
        if (activity != null) {
            super.onReceivedError(errorCode, description, failedUrl)
            if (PreferenceStore.getBoolean(this.context, "IS_HOLDING_OR_VIRTUAL_PAGE", false)) {
                return
            }
            // logWebError receives this combined text as its failedUrl: code -6, description D and
            // URL U give '-6 D U'.
            val errorValues: String = errorCode.toString() + " " + description + " " + failedUrl

            logWebError(description, errorValues)

            val backMSG = ShopUtils.lookupString("Shop", "sign_up_back_error")

            if (this.getBooleanProperty(PROP_ATTR_SHOW_DIALOG, true)) {
                // errorShown is reset only by the offline alert's try again; until then
                // onPageFinished leaves the view hidden.
                this.errorShown = true
                this.webView!!.visibility = View.INVISIBLE
                // The config value must exist; it is matched as a substring of the failed URL.
                if (failedUrl.contains(backMSG!!)) {
                    WebViewPreferenceManager.setVerifyLogonRequired(requireActivity(), this.getString(R.string.str_adaptive_orders))
                    val intent = Intent()
                    intent.putExtra("HEADER_TEXT", "Get an Advantage Card")
                    val cookie = ShopUtils.lookupString("TelreZa", "Web_URL")
                    intent.putExtra("COOKIE_DOMAIN", cookie)
                    intent.putExtra("IS_FROM_DEEPLINK", isFromDeeplink)
                    intent.putExtra("IS_CART_ICON_VISIBLE",false)
                    intent.putExtra("IS_FAVOURITE_VISIBLE",false)
                    intent.putExtra("IS_HOME_ICON_VISIBLE",true)
                    requireActivity().startActivity(LaunchIntentManager.commonNativeWebIntent(requireContext(), intent))
                    this.requireActivity().finish()

                } else {
                    if (!AppHelper.isNetworkConnected(requireActivity())) {
                        CustomDialog.showAlert(requireActivity(),"", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again),  MultiActionDialogListener(2, this, failedUrl), getString(R.string.alert_button_close), DialogButtonListener(this, 1))
                    } else {
                        val message = if (description.contains("ERR_CACHE_MISS")) getString(R.string.page_no_longer_available_error_message) else getString(R.string.service_unavailable_error_message)
                        CustomDialog.showAlert(requireActivity(),"", message, getString(R.string.alert_button_ok), DialogButtonListener(this, 0), "", null)
                    }
                }
            }
        }
    }

    /**
     * Handles only request code 10, the code GeolocationChromeClient uses. A grant answers the
     * saved callback with allow and retain; any denial answers deny. A denial with no rationale to
     * show counts as never-ask-again, and GPS_NEVER_ASK_AGAIN makes sure that event is tracked
     * only once. Exceptions are logged rather than propagated.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != 10) {
            return
        }
        try {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                trackOmnitureEvent(getString(R.string.omniture_location_permission_allow))
                geolocationCallback?.invoke(geolocationOrigin, true, true)
            } else {
                if (!PermissionNotificationUtils.shouldShowRationale(requireActivity(), *permissions)) {
                    if (!PreferenceStore.getBoolean(activity, "GPS_NEVER_ASK_AGAIN", false)) {
                        trackOmnitureEvent(getString(R.string.omniture_location_permission_dont_ask_again))
                    }
                    PreferenceStore.putBoolean(activity, "GPS_NEVER_ASK_AGAIN", true)
                } else {
                    trackOmnitureEvent(getString(R.string.omniture_location_permission_deny))
                }
                geolocationCallback?.invoke(geolocationOrigin, false, false)
            }
        } catch (ex: Exception) {
            StoreUtils.logErrorMessage(ex, logTag)
        }
    }

    /**
     * Below API 23, which has no runtime permissions, location is allowed at once. From API 23,
     * when PermissionNotificationUtils.getNotification is true, it requests both location
     * permissions with code 10. It also saves the origin and callback for
     * onRequestPermissionsResult to answer. Otherwise it denies at once and tracks
     * don't-ask-again.
     */
    private inner class GeolocationChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback,) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                trackOmnitureEvent(getString(R.string.omniture_location_permission_allow))
                callback.invoke(origin, true, true)
            } else if (PermissionNotificationUtils.getNotification(this@CommonWebFragment.requireContext())) {
                this@CommonWebFragment.requireActivity().requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    10)
                this@CommonWebFragment.geolocationOrigin = origin
                this@CommonWebFragment.geolocationCallback = callback
                trackOmnitureEvent(getString(R.string.omniture_location_system_alert_impression))
            } else {
                callback.invoke(origin, false, false)
                trackOmnitureEvent(getString(R.string.omniture_location_permission_dont_ask_again))
            }
        }
    }

    /**
     * Skipped for the WAG brand. activity!! throws NullPointerException when the fragment is
     * detached, before any tracking.
     */
    fun trackOmnitureEvent(action: String) {
        if (! AppConfig.brand.equals("WAG")) {
            activity!!.application
            TrackingUtils.trackEvent(action, null, null, null)
        }
    }

    @JvmField var geolocationCallback: GeolocationPermissions.Callback? = null
    @JvmField var geolocationOrigin: String? = null

    /**
     * Does nothing until onCreateView has set webView. Enabling geolocation lets page requests
     * reach GeolocationChromeClient.
     */
    fun setupWebChromeClient() {
        if (this.webView == null) {
        } else {
            this.webView!!.settings.setGeolocationEnabled(true)
            this.webView!!.setWebChromeClient(GeolocationChromeClient())
        }
    }

    /**
     * Sets the properties that loadSpinner reads: a message that splits into title and body, and
     * the spinner switched on. It also sets a load timeout of 120000 ms, two minutes.
     */
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setStringProperty(PROP_ATTR_LOADING_DIALOG, "Loading , Please wait...")
        setBooleanProperty(PROP_ATTR_SHOW_SPINNER, true)
        setIntegerProperty(getString(R.string.droid_gapfragment_integer_property_loadUrlTimeoutValue), 120000)
        otSdk = OTPublishersHeadlessSDK(activity)
    }

    /**
     * Attaches the web view client and both JavaScript interfaces before handing the view to the
     * base class with setAndroidWebView. AnalyticsBridge gets the activity before it is exposed as
     * AnalyticsWebInterface.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val returnView = inflater.inflate(R.layout.activity_common_android_native_web_view_new, container, false)
        webView = returnView.findViewById(R.id.android_webview_new)

        if (arguments != null && requireArguments().isEmpty.not() && requireArguments().containsKey("IS_FROM_DEEPLINK")) {
            isFromDeeplink = requireArguments().getBoolean("IS_FROM_DEEPLINK")
        } else {
            isFromDeeplink = false
        }

        webView?.setWebViewClient(c0_2(this, 3))
        val analyticsBridge = AnalyticsBridge()
        analyticsBridge.activity = activity
        webView?.addJavascriptInterface(analyticsBridge, "AnalyticsWebInterface")
        webView?.addJavascriptInterface(BootsNativeAndroidWebviewCallback(activity), "Boots")

        setAndroidWebView(webView)
        // Each view creation sets up the SDK and registers its web view. The stored flag is set
        // only when a web view was attached.
        klarnaInitialised= false
        if (isKlarnaEnabled() && !klarnaInitialised) {
            val url = ShopUtils.lookupString("Shop", "klarna_return_url")
            klarnaSdk = KlarnaHybridSDK(url, KlarnaEventListener(), KlarnaFullscreenListener())
            if (this.webView != null) {
                Logger.setLoggingLevel(KlarnaLoggingLevel.Verbose, ConsoleLoggerModifier.MERCHANT)
                klarnaSdk!!.addWebView(this.webView!!)
                PreferenceStore.putBoolean(this.context, "IS_KLARNA_SDK_INITIALISED", true)
            }
        }

        return returnView
    }
    // region public methods
    override fun onMessage(id: String, data: Any?): Any? {
        // The cookie import uses currentUrl from the last loadUrl call, not data. pageListener is
        // notified before the spinner and visibility steps.
        if ("onPageFinished" == id) {
            // onPageFinished stops the spinner unless keepSpinner is set. It shows the view that
            // an error hid, once no error is shown (the offline alert's try again clears it).
            if (!TextUtils.isEmpty(currentUrl)) {
                AppHelper.importWebViewCookies(activity!!, currentUrl!!, ShopUtils.lookupString("Shop", "webCookies"))
            }
            if (pageListener != null) {
                pageListener!!.onPageFinished()
            }
            if (!keepSpinner) {
                spinnerStop()
            }
            if (!errorShown && webView!!.visibility == View.INVISIBLE) {
                webView!!.visibility = View.VISIBLE
            }

        } else if ("onPageStarted" == id) {
            if (navigationHandler != null) {
                when (navigationHandler!!.mode) {
                    0 -> navigationHandler!!.host.sessionManager.showDialog(navigationHandler!!.host)
                    else -> navigationHandler!!.host.sessionManager.showDialog(navigationHandler!!.host)
                }
            }
            // The first page start after the holding or virtual flag is set clears the flag and
            // returns true, skipping both the checkout check and the base class. onReceivedError
            // reads the same flag.
            if (PreferenceStore.getBoolean(this.context, "IS_HOLDING_OR_VIRTUAL_PAGE", false)) {
                PreferenceStore.putBoolean(this.context, "IS_HOLDING_OR_VIRTUAL_PAGE", false)
                return true
            }
            // A page start whose data contains any trimmed entry of the comma-separated
            // PSDCheckoutUrls returns true without calling the base class; the !! requires that
            // config value to exist.
            val urls = ShopUtils.lookupString("Login", "PSDCheckoutUrls")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in urls.indices) {
                if (data != null && data.toString().contains(urls[i].trim{ it <= ' ' })) {
                    return true
                }
            }
        }
        // Other ids, and page starts that match no entry, fall through to the base class.
        return super.onMessage(id, data)
    }

// endregion

    fun logWebError(description: String, failedUrl: String?) {
        // Each error kind is recorded as a different exception type: ERR_TIMED_OUT,
        // ERR_CACHE_MISS, ERR_TOO_MANY_REDIRECTS, or anything else. Every message carries the same
        // fixed prefix followed by failedUrl.
        if (description.contains("ERR_TIMED_OUT")) {
            AppHelper.recordException(RSInvalidStateException(logTag + " -onReceivedError - errorCode= description= failedUrl= - " + failedUrl))
        } else if (description.contains("ERR_CACHE_MISS")) {
            AppHelper.recordException(FirebaseAppIndexingInvalidArgumentException(logTag + " -onReceivedError - errorCode= description= failedUrl= - " + failedUrl))
        } else if (description.contains("ERR_TOO_MANY_REDIRECTS")) {

            AppHelper.recordException(RejectedExecutionException(logTag + " -onReceivedError - errorCode= description= failedUrl= - " + failedUrl))
        } else {

            AppHelper.recordException(KeyPermanentlyInvalidatedException(logTag + " -onReceivedError - errorCode= description= failedUrl= - " + failedUrl))
        }
    }
    companion object {
        /**
         * Needs onCreate to have set otSdk and onCreateView to have set webView; the script runs
         * with no result callback.
         */
        fun injectOtConsentJs(callerActivity: CommonWebFragment) {
            val otConsentJS = callerActivity.otSdk.getOTConsentJSForWebView()
            callerActivity.webView!!.evaluateJavascript("javascript:$otConsentJS", null)

        }

        /**
         * Returns '_bdccookie_source=<URL-encoded JSON>; ' with fixed fields plus two flags.
         * isNativeBasket is 'false' only when the config says false in any case, and 'true'
         * otherwise, including a missing value. enableKlarnaForMobile follows isKlarnaEnabled. For
         * example, '{"dt":"android"}' encodes to '%7B%22dt%22%3A%22android%22%7D'. If encoding
         * fails, the value is empty.
         */
        fun buildBdcCookie(callerActivity: CommonWebFragment): String {
            var encodeStr="_bdccookie_source="

            val configJsonObject = JSONObject()

            try {
                configJsonObject.put("an","BootsApp")
                configJsonObject.put("dt","android")
                configJsonObject.put("cl", "6.2.3")
                configJsonObject.put("rl","dime")
                configJsonObject.put("disableCordova","True")
                if (ShopUtils.lookupString("Basket", "isNativeBasketEnabled").equals("false", ignoreCase = true)) {
                    configJsonObject.put("isNativeBasket", "false")
                } else {
                    configJsonObject.put("isNativeBasket", "true")
                }
                if (isKlarnaEnabled()) {
                    configJsonObject.put("enableKlarnaForMobile", "True")
                } else {
                    configJsonObject.put("enableKlarnaForMobile", "False")
                }
            } catch (ex: JSONException) {
                StoreUtils.logErrorMessage(ex, CommonWebFragment::class.java.simpleName)
            }

            try {
                encodeStr = "_bdccookie_source=" + URLEncoder.encode(configJsonObject.toString(), "UTF-8")

            } catch (ex: UnsupportedEncodingException) {
                StoreUtils.logErrorMessage(ex, CommonWebFragment::class.java.simpleName)
            }
            encodeStr="$encodeStr; "
            return encodeStr
        }

        /**
         * parseBoolean is true only for 'true' in any case; null or any other text gives false.
         */
        fun isKlarnaEnabled(): Boolean {
            return java.lang.Boolean.parseBoolean(ShopUtils.lookupString("Shop", "isKlarnaEnabled"))
        }

        @JvmStatic
        fun openRouteHome(callerActivity: CommonWebFragment) {

            val intent: Intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            LaunchIntentManager.navigateWithConfig(callerActivity.requireActivity(), callerActivity.requireActivity().getString(R.string.route_go), intent)
        }

        /**
         * Rebuilds the query in its original name order without cm_mmc. getQueryParameter returns
         * only the first value of a name, so '?a=1&a=2&cm_mmc=x' becomes '?a=1'; the builder
         * encodes the values again.
         */
        fun stripCmMmcParam(uri: Uri): String {
            val paramNames = uri.queryParameterNames
            val uriBuilder = uri.buildUpon().clearQuery()
            for (param in paramNames) {
                if (param != "cm_mmc") {
                    uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
                }
            }
            return uriBuilder.build().toString()

        }
        /**
         * Returns the value of the cookie whose trimmed name equals cookieName, ignoring case, or
         * '' when there is no match or no cookies. For 'rr_rcs', the string 'a=1; rr_rcs=x%3Dy'
         * gives 'x%3Dy'. An empty value such as 'rr_rcs=' leaves no second part; the resulting
         * index error is logged and '' is returned.
         */
        fun getCookieValue(url: String?, cookieName:String): String {
            try {
                val cookies: String = CookieManager.getInstance().getCookie(url) ?: return ""
                val cookieList = cookies.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                for (cookie in cookieList) {
                    if (cookie.contains(cookieName)) {
                        val c = cookie.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val key = c[0].trim { it <= ' ' }
                        if (cookieName.equals(key, ignoreCase = true))
                            return c[1]
                    }
                }
            } catch (ex: Exception) {
                StoreUtils.logErrorMessage(ex, CommonWebFragment::class.java.simpleName)
            }
            return ""
        }
        /**
         * Returns 'userVisitId=<4 chars>-<millis>-<4 chars>; ' using a-z and 0-9, for example
         * 'userVisitId=k3x9-<millis>-a0bq; '. Encoding leaves these characters and '-' unchanged.
         */
        fun buildUserVisitCookie(): String {

            // Generate User Visit Id cookie

            val str: Random
            val uvid: Random
            val userVisitCookie: String
            val chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray()
            val randomVisitid = StringBuilder()
            val randomUserid = StringBuilder()
            str = Random()
            uvid = Random()

            var cookieStr = "userVisitId="
            for (i in 0 until 4)
                randomVisitid.append(chars[str.nextInt(chars.size)])
            for (i in 0 until 4)
                randomUserid.append(chars[uvid.nextInt(chars.size)])

            userVisitCookie = "$randomVisitid-${Calendar.getInstance().timeInMillis}-$randomUserid"
            if (!TextUtils.isEmpty(userVisitCookie)) {
                try {
                    cookieStr = "userVisitId=" + URLEncoder.encode(userVisitCookie, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    StoreUtils.logErrorMessage(e, CommonWebFragment::class.java.simpleName)
                }
            }
            cookieStr= "$cookieStr; "
            return  cookieStr

        }

        /**
         * Works like stripCmMmcParam but drops utm_source, utm_medium, utm_campaign and
         * utm_content; other keys, such as utm_term, stay.
         */
        fun stripUtmParams(uri:Uri): String{

            val paramNames = uri.queryParameterNames
            val uriBuilder = uri.buildUpon().clearQuery()
            for (param in paramNames) {
                if (param != "utm_source" && param != "utm_medium" && param != "utm_campaign" && param != "utm_content") {
                    uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
                }
            }
            return uriBuilder.build().toString()

        }

        /**
         * Uses the same name match as getCookieValue: 'RR_RCS=1' counts for 'rr_rcs', but
         * 'rr_rcs_x=1' does not. Unlike getCookieValue, a cookie with an empty value still counts.
         * No cookies at all gives false.
         */
        fun hasCookie(url: String?, cookieName: String): Boolean {
            try {
                val cookies: String = CookieManager.getInstance().getCookie(url) ?: return false
                val cookieList = cookies.split(";").dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (cookie in cookieList) {
                    if (cookie.contains(cookieName)) {
                        val c = cookie.split("=").dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val key = c[0].trim { it <= ' ' }
                        if (cookieName.equals(key, ignoreCase = true))
                            return true
                    }
                }
            } catch (ex: Exception) {
                StoreUtils.logErrorMessage(ex, CommonWebFragment::class.java.simpleName)
            }
            return false
        }

        /**
         * Keys for the properties that onCreate sets and that loadSpinner and onReceivedError
         * read.
         */
        const val PROP_ATTR_LOADING_DIALOG = "loadingDialog"
        const val PROP_ATTR_SHOW_SPINNER = "showSpinner"
        const val PROP_ATTR_SHOW_DIALOG = "showDialog"
    }
}
