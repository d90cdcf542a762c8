/*
 * Handles a string passed to a (String?) -> Unit callback in one of two ways, chosen by the
 * constructor's mode. In cookie mode, Gson reads the string through the type token into cookie
 * records. These are turned into HTTP client cookies and imported against an identity endpoint. In
 * the other mode, the string triggers a basket count reload. Both paths record handled strings in
 * process-wide sets held by ShopConfig.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.google.gson.Gson
import app.common2.AppHelper
import app.common2.AppUtils
import app.config2.ShopUtils
import app.context.CookieHelper
import cz.msebera.android.httpclient.cookie.Cookie
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie
import app.chatbot.BasketCallTriggerStore
import app.chatbot.IdentityCookieStore
import app.chatbot.ShopConfig
import java.lang.reflect.Type
import java.util.Date

/**
 * Handles a string value for the home screen: mode 0 imports the serialized cookies it
 * holds, any other mode reloads the cart basket count. Each value is handled only once.
 */
class CookieSyncCallback(
    val viewModel: HomeViewModel,
    val mode: Int,
) : (String?) -> Unit {
    override fun invoke(valueFromServer: String?) {
        when (mode) {
            MODE_FLATTEN -> invokeAsFlattenCookies(valueFromServer)
            else -> invokeAsCartBasket(valueFromServer)
        }
    }

    private fun invokeAsFlattenCookies(valueFromServer: String?) {
        // The set's add returns false for a value it already holds, so a repeated string is
        // skipped. The value is recorded before parsing, so one that then fails to parse is also
        // skipped next time. The literal "null" is left out because Gson would parse it to null.
        if (!valueFromServer.isNullOrEmpty() && valueFromServer != "null" && ShopConfig.FLATTEN_COOKIES_TRACKED_VALUES.add(valueFromServer)) {
            AppUtils.clearSession(CookieHelper.getApplicationContext(), false)

            val listType: Type = SerializableCookieListTypeToken().type
            val serializableCookies: List<SerializableCookie> = Gson().fromJson(valueFromServer, listType)
            val cookieList: List<Cookie> = serializableCookies.map { cookie ->
                val basicCookie = BasicClientCookie(cookie.name, cookie.value)
                basicCookie.domain = cookie.cookieDomain
                basicCookie.path = cookie.cookiePath
                // Expiry is read as epoch milliseconds, and a cookie without one keeps no expiry
                // date.
                cookie.expiry?.let { basicCookie.expiryDate = Date(it.toLong()) }
                // The secure flag is copied onto the client cookie.
                basicCookie.isSecure = cookie.isSecure
                basicCookie
            }

            val loginRepository = viewModel.loginRepository
            // A valid session picks the login identity path and any other state picks the guest
            // one; both are appended to the same base URL.
            val endpoint =
                if (loginRepository.isSessionValid()) ShopUtils.get(
                    "HomeRedesign",
                    "BootsBaseUrl",
                ) + ShopUtils.get("Shop", "Login_Identity")
                else ShopUtils.get(
                    "HomeRedesign",
                    "BootsBaseUrl",
                ) + ShopUtils.get("Shop", "Guest_Identity")
            AppHelper.importCookiesFromServer(
                CookieHelper.getApplicationContext(),
                cookieList,
                endpoint,
                AppHelper.getDefaultText(),
            )
            IdentityCookieStore.saveIdentityCookies(CookieHelper.getApplication(), null)
        }
    }

    private fun invokeAsCartBasket(valueFromServer: String?) {
        // This uses a different set from cookie mode, so the same string can be handled once in
        // each mode.
        if (!valueFromServer.isNullOrEmpty() && valueFromServer != "null" && ShopConfig.FLATTEN_COOKIES_TRACKED_KEYS.add(valueFromServer)) {
            viewModel.loadCartBasketCount()
            BasketCallTriggerStore.saveBasketCount(CookieHelper.getApplication(), null)
        }
    }

    private companion object {
        private const val MODE_FLATTEN = 0
    }
}
