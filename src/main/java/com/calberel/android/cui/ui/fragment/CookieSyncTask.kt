/*
 * Prepares cookies for the page held in a PageScriptCallback, then loads the page through the
 * fragment. A page whose URL does not contain the logon marker gets the configured cookies synced
 * into the web view. Otherwise all cookies are cleared, and a login trigger and a stored cookie
 * pair are set. It then sets scriptName as a cookie, takes the MCMID value from the URL to refresh
 * the visitor cookies, and calls loadUrl with the callback's payload.
 */
package com.calberel.android.cui.ui.fragment

import android.text.TextUtils
import android.webkit.CookieManager
import app.common2.AppHelper
import app.config2.ShopUtils
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import java.net.URLDecoder

internal class CookieSyncTask(scriptCallback: PageScriptCallback, private val url: String) : Runnable {
    private val scriptCallback: PageScriptCallback
    override fun run() {
        val fragment: CommonWebFragment = scriptCallback.fragment
        val scriptName = scriptCallback.scriptName as String
        val finalUrl = url
        val logTag: String = fragment.logTag
        val domainUrl: String
        val pharmacyUrl: String = ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription")!!
        val newpage = scriptCallback.pageUrl
        // Uses the callback's pageTitle when the page is the configured prescription-order URL,
        // ignoring case, and the virtual_queue_domain config value otherwise.
        domainUrl = if (!TextUtils.isEmpty(newpage) && newpage.equals(pharmacyUrl, ignoreCase = true)) {
            scriptCallback.pageTitle
        } else {
            ShopUtils.lookupString("Shop", "virtual_queue_domain")!!
        }
        if (!newpage.contains("BootsMobileLogon")) {

            AppHelper.syncCookiesToWebView(
                fragment.activity,
                newpage,
                ShopUtils.lookupString("Shop", "IdentityMXCookies")!!,
                ShopUtils.lookupString("Shop", "Cookie_domain_url")
            )
        } else {
            AppHelper.clearAllCookies()
            val cookie: String = PreferenceStore.getString(fragment.activity, "CAG_COOKIE_KEY") + "=" + PreferenceStore.getString(fragment.activity, "CAG_COOKIE_VALUE")
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(domainUrl, "trigger_login=login")
            //Setting the cookie in the webview
            cookieManager.setCookie(domainUrl, cookie)
            cookieManager.flush()
        }
        val session = CookieManager.getInstance()
        session.setAcceptCookie(true)
        session.setCookie(AppHelper.cookieDomain, scriptName)
        session.flush()
        try {
            if (finalUrl.contains("MCMID")) {
                // Takes the text after the first 'MCMID%3D' and escapes stray '%' and '+' so that
                // decoding keeps them literal: 'a+b%zz' decodes to 'a+b%zz'. The part before the
                // first '|' becomes the visitor id. A URL containing MCMID but not 'MCMID%3D'
                // throws at get(1); the outer catch logs it and the visitor cookies are skipped.
                val arrl = finalUrl.split("MCMID%3D".toRegex())
                var rv = arrl.get(1)
                try {
                    rv = rv.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
                    rv = rv.replace("\\+".toRegex(), "%2B")
                    rv = URLDecoder.decode(rv, "utf-8")
                }catch (ex:Exception)
                {
                    StoreUtils.logErrorMessage(ex, logTag)
                }
                val finalArr = rv.split("|").dropLastWhile { it.isEmpty() }
                val cookieManager = CookieManager.getInstance()
                fragment.setVisitorCookies(finalArr.toTypedArray(), newpage, scriptCallback.pageTitle, cookieManager)
            }
        } catch (ex: Exception) {
            StoreUtils.logErrorMessage(ex, logTag)
        }
        // Runs even when an earlier cookie step failed.
        fragment.loadUrl(finalUrl, scriptCallback.payload, domainUrl, scriptName,true)
    }

    init {
        this.scriptCallback = scriptCallback
    }
}
