/*
 * Runs one of nine unrelated jobs chosen by kind, casting owner, payload and extra to whatever
 * that branch needs, so a mismatched argument fails with ClassCastException inside run. Kind 0
 * bolds search matches in an A-to-Z brand row and posts the text back to its view, 1 dispatches an
 * Airship job, 4 and 5 deliver Retrofit results, 6 performs an HTTPS request and hands the outcome
 * to a listener, and 7 handles bottom-navigation taps. Kind 2 forwards to web view code, and 3 and
 * every other kind forward to surface-texture and camera code.
 */
package ui.shop.atoz

import app.adobe.AdobeLog
import app.adobe.HttpResponse2
import app.adobe.ResponseListener
import app.adobe.ServiceConfigHolder
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.MenuItem
import app.basket3.FormInfo
import camera.CameraSource
import com.adobe.marketing.mobile.services.HttpMethod
import com.adobe.marketing.mobile.v_2
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.solretix.util.DeviceInfoService
import com.belritra.datacapture.core.internal.module.gl.l
import com.belritra.datacapture.core.internal.module.source.api2.x0_2
import com.belritra.datacapture.core.internal.module.ui.j
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.a_2
import com.urbanairship.job.JobResult
import com.urbanairship.util.c0_2
import com.urbanairship.webkit.AirshipWebView
import com.calberel.mobile.android.bootscommon.R
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.veltatia.mobile.walgreen.StoreUtils
import app.common2.AppHelper
import app.dispatch.PlaceOrderRunnable
import jobs.JobCallback
import jobs.JobInfo
import app.login.listeners.OneTrustIabHelper
import app.navigation2.AppUtils
import prefs.livedata.BasketClickPreferences
import app.tasks.TaskRunner
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several small tasks, chosen by [kind].
 */
class BrandTask(
    val owner: Any,
    val kind: Int,
    val payload: Any,
    val extra: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val adapter = owner as BrandAdapter
                // BrandViewHolder starts this on a new thread, so the result reaches the TextView
                // only through brandView.post; with no keyword, TaskRunner kind 9 is posted with
                // the unchanged ListView.
                val empty = TextUtils.isEmpty(adapter.searchKeyWord)
                val view = extra as BrandListResponse.ListView
                val holder = payload as BrandViewHolder
                if (empty) {
                    holder.brandView.post(TaskRunner(9, holder, view))
                    // Returning here also keeps the loop below from spinning forever, since an
                    // empty keyword would match again at the same index every time.
                    return
                }

                // Bold every occurrence of the search keyword, ignoring case.
                val brandName = view.brandName
                val keyword = adapter.searchKeyWord
                val highlighted = SpannableString(brandName)
                // Both strings are lowercased with Locale.ROOT; e.g. "Nivea Men" and "E" match at
                // 3 and 7, giving bold spans [3,4) and [7,8).
                var i = brandName.lowercase(Locale.ROOT).indexOf(keyword.lowercase(Locale.ROOT))
                while (i >= 0) {
                    val end = i + keyword.length
                    // Text later inserted at either edge of a match is not bolded.
                    highlighted.setSpan(StyleSpan(Typeface.BOLD), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Searching resumes at end, so matches never overlap: "aa" in "Aaa" yields one
                    // span, [0,2).
                    i = brandName.lowercase(Locale.ROOT).indexOf(keyword.lowercase(Locale.ROOT), end)
                }
                // View.post runs TaskRunner kind 10 with the spanned copy on the main thread.
                holder.brandView.post(TaskRunner(10, holder, highlighted))
            }

            1 -> {
                val airship = UAirship.l(5000L)
                val jobInfo = payload as JobInfo
                val callback = extra as JobCallback
                // A null result from UAirship.l(5000L) reports RETRY, so the job is offered again
                // instead of failing.
                if (airship == null) {
                    UALog.e("UAirship not ready. Rescheduling job: %s", jobInfo)
                    callback.accept(JobResult.RETRY)
                    return
                }
                val componentName = jobInfo.airshipComponentName
                var component: a_2? = null
                // The component is the first entry of airship.b whose class name equals
                // jobInfo.airshipComponentName; the search is skipped when c0_2.d returns true for
                // that name.
                if (!c0_2.d(componentName)) {
                    val it = airship.b.iterator()
                    while (it.hasNext()) {
                        val next = it.next() as a_2
                        if (next.javaClass.name == componentName) {
                            component = next
                            break
                        }
                    }
                }
                // No matching component reports SUCCESS rather than RETRY, so the job is not
                // rescheduled.
                if (component == null) {
                    UALog.e("Unavailable to find airship components for jobInfo: %s", jobInfo)
                    callback.accept(JobResult.SUCCESS)
                    return
                }
                // The callback is not answered here; it goes to PlaceOrderRunnable kind 9, which
                // is handed to component.c.execute.
                val runnable = PlaceOrderRunnable(9, component, airship, jobInfo, callback)
                component.c.execute(runnable)
            }

            2 -> {
                // The web view, the String and the map are forwarded unchanged; the map's contents
                // are not checked.
                AirshipWebView.c(
                    owner as AirshipWebView, payload as String, extra as Map<*, *>
                )
            }

            3 -> {
                val i = l.A
                val glSurface = owner as l
                val function = extra as j
                // When glSurface.s reads true the branch returns before touching the surface;
                // otherwise the steps run in order: b with the SurfaceTexture, onSurfaceAttached
                // if i holds a FormInfo, then the function.
                if (glSurface.s.get()) {
                    return
                }
                glSurface.b(payload as SurfaceTexture)
                val formInfo: FormInfo? = glSurface.i as FormInfo?
                if (formInfo != null) {
                    formInfo.onSurfaceAttached()
                }
                function.invoke()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val call = owner as retrofit2.Call<Any?>
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived reports IOException("Canceled") instead of reaching onResponse.
                val canceled = call.isCanceled
                @Suppress("UNCHECKED_CAST")
                val callback = payload as retrofit2.Callback<Any?>
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    callback.onResponse(call, extra as retrofit2.Response<Any?>)
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val call = owner as retrofit2.Call<Any?>
                @Suppress("UNCHECKED_CAST")
                val callback = payload as retrofit2.Callback<Any?>
                // The stored Throwable is delivered as is, with no cancellation check.
                callback.onFailure(call, extra as Throwable)
            }

            6 -> {
                val request = payload as com.onetrust.otpublishers.headless.Internal.Event.b
                val urlString = request.a
                var response: HttpResponse2? = null
                // This check only needs "https" somewhere in the string, and the parsed protocol
                // is checked again below; a null or non-matching URL skips the request, leaves
                // response null and is only logged.
                if (urlString != null && urlString.contains("https")) {
                    val hashMap = java.util.HashMap<String, String>()
                    // Device headers go in first and are left out when blank, e.g. a user agent of
                    // "  " is not sent.
                    val deviceInfo = ServiceConfigHolder.serviceConfig.deviceInfo as DeviceInfoService?
                    if (deviceInfo != null) {
                        val userAgent = deviceInfo.userAgent
                        if (!userAgent.trim().isEmpty()) {
                            hashMap["User-Agent"] = userAgent
                        }
                        val language = deviceInfo.localeTag
                        if (language != null && !language.trim().isEmpty()) {
                            hashMap["Accept-Language"] = language
                        }
                    }
                    val headers = request.f as Map<String, String>?
                    if (headers != null) {
                        // putAll runs after the device headers, so a request header with the same
                        // key, such as User-Agent, replaces the device value.
                        hashMap.putAll(headers)
                    }
                    try {
                        val url = URL(urlString)
                        val protocol = url.protocol
                        if (protocol != null && "https".equals(protocol, ignoreCase = true)) {
                            try {
                                val connection = com.urbanairship.automation.audiencecheck.d_2(url)
                                // The request is sent only when q accepts request.d; a false
                                // result leaves response null.
                                if (connection.q(request.d as HttpMethod?)) {
                                    connection.v(hashMap)
                                    // request.b and request.c are multiplied by 1000 before being
                                    // passed on, e.g. 30 becomes 30000.
                                    connection.r(request.b * 1000)
                                    connection.s(request.c * 1000)
                                    response = connection.o(request.e as ByteArray?)
                                }
                            } catch (e: IOException) {
                                AdobeLog.logWarning(
                                    "Services",
                                    "k",
                                    "Could not create a connection to URL ($urlString) [${e.localizedMessage ?: e.message}]"
                                )
                            } catch (e: SecurityException) {
                                AdobeLog.logWarning(
                                    "Services",
                                    "k",
                                    "Could not create a connection to URL ($urlString) [${e.localizedMessage ?: e.message}]"
                                )
                            }
                        }
                    } catch (e: MalformedURLException) {
                        AdobeLog.logWarning(
                            "Services",
                            "k",
                            String.format("Could not connect, invalid URL (%s) [%s]!!", urlString, e)
                        )
                    }
                } else {
                    AdobeLog.logWarning(
                        "Services",
                        "k",
                        "Invalid URL (" + urlString + "), only HTTPS protocol is supported"
                    )
                }
                // The listener is called once on every path that throws no other exception type,
                // with null whenever no response was obtained.
                val responseListener = extra as ResponseListener
                responseListener.onResponse2(response)
            }

            7 -> {
                val menuItem = owner as MenuItem
                // ab is set to true only for the five handled item ids; any other id leaves it as
                // it was, so it records whether one of them matched.
                val ab = extra as AtomicBoolean
                val baseActivity = payload as Activity
                if (menuItem.itemId == R.id.action_home) {
                    val string = baseActivity.getString(R.string.omnitureBottomNavHome)
                    v_2.d()
                    val defaultText = AppHelper.defaultText
                    TrackingUtils.trackEvent(string, null, null, null)
                    StoreUtils.logAnalyticsEvent(baseActivity, Bundle(), "home_bottomnav")
                    // Home clears OneTrustIabHelper.cachedValue and stores IS_HOME_ICON_TAPPED as
                    // true before navigating.
                    OneTrustIabHelper.cachedValue = null
                    PreferenceStore.saveFlag(baseActivity, "IS_HOME_ICON_TAPPED", true)
                    val intent = Intent()
                    // Activities above an existing target in the task are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    LaunchIntentManager.navigateWithConfig(
                        baseActivity, baseActivity.getString(R.string.route_go), intent
                    )
                    com.urbanairship.f.n(baseActivity)
                    ab.set(true)
                } else if (menuItem.itemId == R.id.action_search) {
                    // Search makes a single call and sends no tracking event.
                    com.urbanairship.f.s(baseActivity)
                    ab.set(true)
                } else if (menuItem.itemId == R.id.action_mycard) {
                    com.urbanairship.f.r(baseActivity)
                    val string2 = baseActivity.getString(R.string.omnitureBottomNavMyCard)
                    v_2.d()
                    TrackingUtils.trackEvent(string2, null, null, null)
                    StoreUtils.logAnalyticsEvent(baseActivity, Bundle(), "mycard_bottomnav")
                    val intent = Intent()
                    // The launched bottom-navigation screen receives IS_FROM_WHICH_FLOW set to
                    // "CARD".
                    intent.putExtra("IS_FROM_WHICH_FLOW", "CARD")
                    LaunchIntentManager.launchBottomNavigation(baseActivity, intent)
                    com.urbanairship.f.n(baseActivity)
                    ab.set(true)
                } else if (menuItem.itemId == R.id.action_basket) {
                    com.urbanairship.f.r(baseActivity)
                    val string3 = baseActivity.getString(R.string.omnitureBottomNavBasket)
                    v_2.d()
                    TrackingUtils.trackEvent(string3, null, null, null)
                    StoreUtils.logAnalyticsEvent(baseActivity, Bundle(), "basket_bottomnav")
                    // Basket stores the tap time in milliseconds and launches no screen in this
                    // branch.
                    BasketClickPreferences.saveBasketClick(
                        baseActivity, System.currentTimeMillis()
                    )
                    com.urbanairship.f.n(baseActivity)
                    ab.set(true)
                } else if (menuItem.itemId == R.id.action_more) {
                    com.urbanairship.f.r(baseActivity)
                    val string4 = baseActivity.getString(R.string.omnitureBottomNavMore)
                    v_2.d()
                    TrackingUtils.trackEvent(string4, null, null, null)
                    // More selects index 5 and passes a BTT_TIMER value started under "Ntv More"
                    // to the more-menu launch.
                    OneTrustIabHelper.selectIndex(5)
                    StoreUtils.logAnalyticsEvent(baseActivity, Bundle(), "more_bottomnav")
                    val intent = Intent()
                    intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv More"))
                    LaunchIntentManager.launchMoreMenu(baseActivity, intent)
                    com.urbanairship.f.n(baseActivity)
                    ab.set(true)
                }
            }

            else -> {
                // Any kind other than 0 through 7 lands here, so an unexpected kind fails on these
                // casts unless its arguments happen to fit.
                val data = payload as com.belritra.datacapture.core.internal.sdk.data.b
                val outer = extra as SurfaceTexture
                x0_2.a(
                    owner as CameraSource, data, outer
                )
            }
        }
    }
}
