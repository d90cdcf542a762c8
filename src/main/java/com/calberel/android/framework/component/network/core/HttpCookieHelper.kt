/*
 * Keeps HttpContext objects in contextsByDomain, each holding a BasicCookieStore under the
 * "http.cookie-store" attribute, and mirrors cookie changes into PrefsCookieStore for persistence.
 * Every put here uses cookieDomain as the key. httpContext and setCookieStore create that context,
 * and cookieStore and allCookies read stores from it. addCookie, migrateCookies and the clear and
 * reset methods change both the in-memory store and the persisted one.
 */
package com.calberel.android.framework.component.network.core

import app.context.CookieHelper
import app.cookies.PrefsCookieStore
import com.veltatia.mobile.walgreen.StoreUtils
import cz.msebera.android.httpclient.client.CookieStore
import cz.msebera.android.httpclient.cookie.Cookie
import cz.msebera.android.httpclient.impl.client.BasicCookieStore
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie
import cz.msebera.android.httpclient.protocol.BasicHttpContext
import cz.msebera.android.httpclient.protocol.HttpContext
import cz.msebera.android.httpclient.protocol.SyncBasicHttpContext
import java.net.URI
import java.net.URISyntaxException

object HttpCookieHelper {
    /**
     * Key of the context that all lookups use; changing it after contexts exist makes later
     * lookups miss the old context.
     */
    @JvmField
    var cookieDomain: String = ".shop.example"
    @JvmField
    val contextsByDomain: LinkedHashMap<String?, HttpContext?> =
        LinkedHashMap<String?, HttpContext?>()

    @JvmStatic
    @Synchronized
    fun clearCookies() {
        try {
            // Drops every context, and the in-memory cookies with them, then wipes the persisted
            // cookies as well.
            contextsByDomain.clear()
            PrefsCookieStore(CookieHelper.application).clearAll()
        } catch (exp: IllegalArgumentException) {
            StoreUtils.logErrorMessage(exp, logTag)
        }
    }

    @JvmStatic
    fun resetCookieStore() {
        try {
            // Acts only when the context exists: its store is swapped for an empty one and
            // persisted cookies are wiped, while the context itself is kept.
            if (contextsByDomain.get(cookieDomain) != null) {
                contextsByDomain.get(cookieDomain)!!
                    .setAttribute("http.cookie-store", BasicCookieStore())
                PrefsCookieStore(CookieHelper.application).clearAll()
            }
        } catch (exp: IllegalArgumentException) {
            StoreUtils.logErrorMessage(exp, logTag)
        }
    }

    @JvmStatic
    @Synchronized
    fun migrateCookies() {
        try {
            val cookieStore = BasicCookieStore()
            val cookies = ArrayList<Cookie?>()
            // The snapshot must be taken before clearCookies empties the map; in the reverse order
            // nothing would be copied.
            cookies.addAll(allCookies)

            HttpCookieHelper.clearCookies()

            for (cookie in cookies) {
                // Cookies named source after trimming spaces and control characters are dropped;
                // all others are re-added and persisted again. With cookies session and " source
                // ", only session survives.
                if (cookie!!.getName().trim { it <= ' ' } != "source") {
                    cookieStore.addCookie(cookie)
                    PrefsCookieStore(CookieHelper.application).saveCookie(cookie)
                }
            }
            // The map was just cleared, so setCookieStore creates a fresh context holding this
            // store.
            setCookieStore(cookieStore)
        } catch (exp: Exception) {
            StoreUtils.logErrorMessage(exp, "BaseHttpContextHelper")
        }
    }

    @JvmStatic
    val cookieStore: BasicCookieStore
        get() {
            try {
                // When the context or its attribute is missing, the getter returns a new store
                // that no context holds. Writes to that store stay out of any context unless
                // something attaches it.
                val cookiestore =
                    (contextsByDomain.get(cookieDomain)?.getAttribute("http.cookie-store") as BasicCookieStore?)
                if (cookiestore != null) {
                    return cookiestore
                }
            } catch (exp: IllegalArgumentException) {
                StoreUtils.logErrorMessage(exp, logTag)
            }
            return BasicCookieStore()
        }

    @JvmStatic
    val allCookies: ArrayList<Cookie?>
        get() {
            val cookies = ArrayList<Cookie?>()
            val iterator: Iterator<*> =
                contextsByDomain.entries.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Collects from every context in the map, not only cookieDomain. A context without
                // a store is skipped, but a null context value throws at the !!.
                val cookieStore =
                    (item as MutableMap.MutableEntry<*, HttpContext?>).value!!
                        .getAttribute("http.cookie-store") as BasicCookieStore?
                if (cookieStore != null) {
                    cookies.addAll(cookieStore.getCookies())
                }
            }

            return cookies
        }

    /**
     * Returns the HttpContext of the cookie domain, which holds the cookie
     * store, creating it when it does not exist yet.
     */
    @JvmStatic
    @get:Synchronized
    val httpContext: HttpContext?
        get() {
            // Synchronized on the object, so it cannot race with setCookieStore or addCookie
            // creating the same context.
            var httpContext = contextsByDomain.get(cookieDomain)
            if (httpContext == null) {
                httpContext = SyncBasicHttpContext(BasicHttpContext())
                httpContext.setAttribute("http.cookie-store", BasicCookieStore())
                contextsByDomain.put(cookieDomain, httpContext)
            }
            return httpContext
        }
    @JvmField
    val logTag: String = HttpCookieHelper::class.java.getName()

    @JvmStatic
    fun initialize() {
        // Makes sure the HttpContext of the cookie domain exists
        val requestURI =
            URI.create(cookieDomain)
        // Reading the property creates the context as a side effect.
        httpContext

    }

    /**
     * Creates the HttpContext of the cookie domain with the given store if
     * none exists yet.
     */
    @JvmStatic
    @Synchronized
    fun setCookieStore(cookieStore: BasicCookieStore?) {
        // An existing context keeps its current store and the argument is ignored;
        // replaceCookieStore is the method that swaps it.
        if (contextsByDomain.get(cookieDomain) == null) {
            val context = SyncBasicHttpContext(BasicHttpContext())
            context.setAttribute("http.cookie-store", cookieStore)
            contextsByDomain.put(cookieDomain, context)
        }
    }

    /**
     * Saves the cookie in the cookie store of the context and persists it.
     */
    @JvmStatic
    @Synchronized
    fun addCookie(name: String?, value: String?, baseUrl: String?) {
        // build the URI
        val theURI: URI
        try {
            theURI =
                URI(baseUrl)
        } catch (e: URISyntaxException) {
            // A malformed baseUrl surfaces as an unchecked RuntimeException wrapping the
            // URISyntaxException.
            throw RuntimeException(e)
        }

        // Instantiate a cookie and set the needed attributes
        val cookie = BasicClientCookie(name, value)
        cookie.setDomain(theURI.getHost())
        cookie.setPath("/")

        // Retrieve a reference to the cookie store and add to it
        val cookieStore = cookieStore
        // When a context with a store exists, this adds to that store in place. Otherwise the
        // getter's fresh store is passed to setCookieStore, which creates the context with it.
        cookieStore.addCookie(cookie)
        // put the store in the context
        setCookieStore(cookieStore)
        // Persist the cookie
        PrefsCookieStore(CookieHelper.application).saveCookie(cookie)
    }

    /**
     * Sets the given cookie store on the existing HttpContext of the cookie
     * domain.
     */
    @JvmStatic
    @Synchronized
    fun replaceCookieStore(cookieStore: CookieStore?) {
        try {
            // With no context for cookieDomain, nothing happens.
            if (contextsByDomain.get(cookieDomain) != null) {
                contextsByDomain.get(cookieDomain)!!
                    .setAttribute("http.cookie-store", cookieStore)
            }
        } catch (exp: IllegalArgumentException) {
            StoreUtils.logErrorMessage(exp, logTag)
        }
    }
}
