/*
 * Sends service requests and manages their cookies, all through static methods. enqueueRequest,
 * execute and fetchList use connectivity and the request's own cache policy to choose between
 * running the work at once through executeWithCache and handing it to AppUtils.requestQueue in a
 * ConnectionThread. executeWithCache then picks between the network callable and readCache, using
 * the request's policy or the app default. fetchResponse skips caching and builds a
 * ServiceResponse from the static status and headers of SyncRequestExecutor. The cookie methods
 * work across three stores: HttpCookieHelper's per-domain contexts and store, HttpRequestSender's
 * client store, and a PrefsCookieStore built on CookieHelper.application.
 */
package com.calberel.android.framework.component.network;

import android.content.Context;
import android.text.TextUtils;

import app.context.CookieHelper;
import app.cookies.PrefsCookieStore;
import app.util2.AppUtils;

import com.urbanairship.automation.engine.h_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.connectivity.ConnectivityChecker;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.core.CachingResponseHandler;
import com.calberel.android.framework.component.network.core.HttpCookieHelper;
import com.calberel.android.framework.component.network.core.HttpRequestSender;
import com.calberel.android.framework.component.network.core.HttpUtils;
import com.calberel.android.framework.component.network.core.SyncRequestExecutor;
import com.calberel.android.framework.component.network.exception.NetworkException;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class NetworkManager2 {
    public static void cancelAllRequests(final Context context2) {
        HttpRequestSender.client.cancelRequests(context2, true);
    }

    public static void clearAllCookies() {
        // Each entry maps a domain key to its HttpContext, and the same key names the cookie
        // removed from the persisted store; the sender's client cookies are cleared only after
        // every domain is done.
        for (Object o : HttpCookieHelper.contextsByDomain.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ((HttpContext) entry.getValue()).setAttribute("http.cookie-store", new BasicCookieStore());

            final PrefsCookieStore cookieStore2 = new PrefsCookieStore(CookieHelper.application);

            cookieStore2.removeCookie((String) entry.getKey());
        }
        HttpRequestSender.clearCookies();
    }

    public static void removeCookieFromStore(final String cookieName) {
        try {
            final CookieStore cookieStore2 = HttpRequestSender.getClientCookieStore();
            // The cookies are copied before clear() below so they can be added back afterwards;
            // every cookie whose name equals cookieName exactly is left out, whatever its domain.
            final ArrayList list = new ArrayList();
            list.addAll(cookieStore2.getCookies());
            final PrefsCookieStore cookieStore3 = new PrefsCookieStore(CookieHelper.application);

            cookieStore3.removeCookie(cookieName);
            cookieStore2.clear();
            HttpRequestSender.clearCookies();
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Cookie cookie = (Cookie) iterator.next();
                if (!cookie.getName().equals(cookieName)) {
                    cookieStore2.addCookie(cookie);
                }
            }
        } catch (Exception exception) {
            // Any failure, such as a null client store at getCookies(), is only logged and the
            // method returns normally.
            StoreUtils.logErrorMessage(exception, "NetworkManager");
        }
    }

    /** How long a CACHE_MINS copy answers for the request before the service is asked again. */
    public static final long CACHE_MINS_MILLIS = 15L * 60L * 1000L;
    /**
     * Equal to 86,400,000 ms, the age limit readCache applies under CACHE_HOURS_24.
     */
    public static final long CACHE_HOURS_24_MILLIS = 24L * 60L * 60L * 1000L;

    /**
     * Runs the request under its cache policy (a request without its own policy takes the app
     * default). The cache is the copy that CachingResponseHandler wrote for the request. Any
     * failure, including a NetworkException, comes back wrapped in a new NetworkException.
     */
    public static List executeWithCache(final ServiceRequest serviceRequest, final Callable callable)
        throws NetworkException {
        try {
            // A request-level policy wins over AppUtils.cachePolicy, and connectivity is read once
            // here, before any branch.
            CachePolicy policy = serviceRequest.cachePolicy() != null ? serviceRequest.cachePolicy() : AppUtils.cachePolicy;
            boolean offline = ConnectivityChecker.isDeviceOffline();
            // With no policy at all the callable runs directly and connectivity is ignored; its
            // exceptions are still wrapped by the outer catch.
            if (policy == null) {
                return (List) callable.call();
            }
            switch (policy) {
                case ENABLED:
                    // Online only: offline the caller sees a NetworkException.
                    if (offline) {
                        throw new NetworkException("Device is in Offline.");
                    }
                    return (List) callable.call();
                case NETWORK_ENABLED: {
                    // Uses a copy of any age first and calls the service only on a miss;
                    // Long.MAX_VALUE turns off the age check, because no long difference can be
                    // greater than it.
                    List cached = readCache(serviceRequest, Long.MAX_VALUE);
                    return cached != null ? cached : (List) callable.call();
                }
                case LOAD_IF_OFFLINE:
                    // Offline, this returns the cached list or null without calling the service,
                    // so a missing copy does not throw here.
                    return offline ? readCache(serviceRequest, Long.MAX_VALUE) : (List) callable.call();
                case LOAD_ON_ERROR:
                // Both policies treat any exception from the callable the same way, not only
                // timeouts; with no copy the original exception is rethrown and then wrapped by
                // the outer catch.
                case LOAD_IF_TIMEOUT:
                    try {
                        return (List) callable.call();
                    } catch (Exception e) {
                        List cached = readCache(serviceRequest, Long.MAX_VALUE);
                        if (cached == null) {
                            throw e;
                        }
                        return cached;
                    }
                case CACHE_MINS:
                case CACHE_HOURS_24: {
                    // Example: a copy written 20 minutes ago is 1,200,000 ms old, so CACHE_MINS
                    // (900,000) skips it but CACHE_HOURS_24 (86,400,000) returns it; a copy young
                    // enough answers even when online.
                    List cached = readCache(serviceRequest, policy == CachePolicy.CACHE_MINS ? CACHE_MINS_MILLIS : CACHE_HOURS_24_MILLIS);
                    if (cached != null) {
                        return cached;
                    }
                    if (offline) {
                        throw new NetworkException("Device is in Offline.");
                    }
                    return (List) callable.call();
                }
                case RETURN_CACHE_AND_HIT_SERVICE: {
                    // The cached copy answers; online the service is asked too, which refreshes
                    // the copy for the next call.
                    List cached = readCache(serviceRequest, Long.MAX_VALUE);
                    if (!offline) {
                        List fresh = (List) callable.call();
                        if (cached == null) {
                            return fresh;
                        }
                    } else if (cached == null) {
                        throw new NetworkException("Device is in Offline.");
                    }
                    return cached;
                }
                default:
                    // Any other policy value runs the callable with no cache lookup.
                    return (List) callable.call();
            }
        } catch (Exception e) {
            throw new NetworkException(e);
        }
    }

    /** The cached copy of the request's response, or null when there is none younger than maxAge. */
    public static List readCache(final ServiceRequest serviceRequest, final long maxAge) {
        // The key is Arrays.deepHashCode of a one-element array, which is 31 plus the element's
        // hashCode when the element is not an array (31 for null); enqueueRequest uses the same
        // number as its cache key.
        int hash = Arrays.deepHashCode(new Object[]{HttpUtils.withTransactionId(serviceRequest)});
        // Example: a hash of -42 names <cacheDir>/-42.obj.cache, because negative hashes keep
        // their minus sign.
        java.io.File file = new java.io.File(String.format("%s/%d%s", CookieHelper.application.getCacheDir(), Integer.valueOf(hash), ".obj.cache"));
        // A missing file, or one older than maxAge by its modification time, is a miss decided
        // before any read.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAge) {
            return null;
        }
        // The file holds one GZIP-compressed, Java-serialized object, and both streams are closed
        // on exit.
        try (java.io.FileInputStream fileIn = new java.io.FileInputStream(file);
             java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.util.zip.GZIPInputStream(fileIn))) {
            Object value = in.readObject();
            // A readable object that is not a List also counts as a miss.
            return value instanceof List ? (List) value : null;
        } catch (Exception e) {
            // A copy that cannot be read counts as none.
            return null;
        }
    }

    /**
     * Runs synchronously when the device is online or the request's policy is one of the five
     * that can answer offline (the three cache policies, LOAD_IF_OFFLINE and LOAD_ON_ERROR). The
     * check reads the request's own policy, not the fallback, so a null policy always takes the
     * async path when offline.
     */
    public static void enqueueRequest(final Context context2,
        final ServiceRequest serviceRequest,
        final ServiceCallback serviceCallback) throws NetworkException {
        try {
            final ContentType response_TYPE = ContentType.JSON;
            CachePolicy cachePolicy2 = serviceRequest.cachePolicy();
            if (cachePolicy2 == null) {
                cachePolicy2 = AppUtils.cachePolicy;
            }
            // The handler gets the callback, JSON as content type, the request and the resolved
            // policy before the callable is built around it.
            final CachingResponseHandler cachingResponseHandler =
                new CachingResponseHandler();
            cachingResponseHandler.listener = serviceCallback;
            cachingResponseHandler.contentType = response_TYPE;
            cachingResponseHandler.request = serviceRequest;
            cachingResponseHandler.cachePolicy = cachePolicy2;
            final h_2 requestCallable =
                new h_2(context2, serviceRequest, cachingResponseHandler, 2);
            if (!ConnectivityChecker.isDeviceOffline()
                || serviceRequest.cachePolicy() == CachePolicy.CACHE_HOURS_24
                || serviceRequest.cachePolicy() == CachePolicy.CACHE_MINS
                || serviceRequest.cachePolicy() == CachePolicy.RETURN_CACHE_AND_HIT_SERVICE
                || serviceRequest.cachePolicy() == CachePolicy.LOAD_IF_OFFLINE
                || serviceRequest.cachePolicy() == CachePolicy.LOAD_ON_ERROR) {
                final List response = executeWithCache(serviceRequest, requestCallable);
                // A null list, such as LOAD_IF_OFFLINE offline with no copy, means onResponse is
                // not called here.
                if (response != null) {
                    final ServiceResponse serviceResponse = new ServiceResponse();
                    serviceResponse.setTargetType(response);
                    // The cache key is the decimal string of the same number readCache uses for
                    // the file name.
                    serviceResponse.setCacheKey(String.valueOf(Arrays.deepHashCode(new Object[]{
                        HttpUtils.withTransactionId(serviceRequest)
                    })));
                    serviceCallback.onResponse(serviceResponse);
                }
            } else {
                // The work runs on AppUtils.requestQueue, and this method returns before it finishes.
                final ConnectionThread thread = new ConnectionThread<>();
                // Both fields must be set before submit, because run reads them on the queue's
                // thread.
                thread.request = serviceRequest;
                thread.callable = requestCallable;
                AppUtils.requestQueue.submit(thread);
            }
        } catch (Exception ex) {
            // A NetworkException from executeWithCache is wrapped one more time here.
            throw new NetworkException(ex);
        }
    }

    /** The shop managers' name for enqueueRequest. */
    public static void execute(final Context context2, final ServiceRequest serviceRequest,
        final ServiceCallback serviceCallback) throws NetworkException {
        enqueueRequest(context2, serviceRequest, serviceCallback);
    }

    public static List fetchList(final Context context2, final ServiceRequest serviceRequest,
        final Class clazz) throws NetworkException {
        try {
            final h_2 requestCallable =
                new h_2(context2, serviceRequest, clazz, 1);
            // Same test as in enqueueRequest but without RETURN_CACHE_AND_HIT_SERVICE, so offline
            // that policy goes to the queue.
            if (!ConnectivityChecker.isDeviceOffline()
                || serviceRequest.cachePolicy() == CachePolicy.CACHE_HOURS_24
                || serviceRequest.cachePolicy() == CachePolicy.CACHE_MINS
                || serviceRequest.cachePolicy() == CachePolicy.LOAD_IF_OFFLINE
                || serviceRequest.cachePolicy() == CachePolicy.LOAD_ON_ERROR) {
                return executeWithCache(serviceRequest, requestCallable);
            }
            final ConnectionThread thread = new ConnectionThread<>();
            thread.request = serviceRequest;
            thread.callable = requestCallable;
            AppUtils.requestQueue.submit(thread);
            // The queued path returns an immutable empty list at once, and the queued run's result
            // is never handed back.
            return Collections.emptyList();
        } catch (Exception e) {
            throw new NetworkException(e);
        }
    }

    public static ServiceResponse fetchResponse(final Context context2,
        final ServiceRequest serviceRequest,
        final Class<?> cls) throws NetworkException {
        // No cache policy or connectivity check applies here, and failures are not wrapped.
        final String executeRequest = SyncRequestExecutor.executeRequest(context2, serviceRequest);
        final ContentType response_TYPE = ContentType.JSON;
        final ArrayList parseResponse = HttpUtils.parseResponse(
            response_TYPE,
            executeRequest,
            cls);
        final ServiceResponse serviceResponse = new ServiceResponse();
        serviceResponse.setTargetType(parseResponse);
        // Status and headers are read from static fields of SyncRequestExecutor after the call
        // returns.
        serviceResponse.setHttpStatusCode(SyncRequestExecutor.statusCode);
        serviceResponse.setHeaders(SyncRequestExecutor.responseHeaders);
        return serviceResponse;
    }

    /**
     * The sender's store is returned only when the helper store is empty and the sender store
     * holds cookies. In every other case the HttpCookieHelper store wins.
     */
    public static CookieStore getCookieStore() {
        final CookieStore cookieStore2 = HttpRequestSender.getClientCookieStore();
        if (HttpCookieHelper.getCookieStore().getCookies().isEmpty() && cookieStore2 != null
            && cookieStore2.getCookies() != null
            && !cookieStore2.getCookies().isEmpty()) {
            return HttpRequestSender.getClientCookieStore();
        }
        return HttpCookieHelper.getCookieStore();
    }

    public static void deleteCookie(final String cookieName) {
        // A null or empty name leaves every store untouched.
        if (TextUtils.isEmpty(cookieName)) {
            return;
        }
        // When the helper store is empty and the sender store holds cookies, removeCookieFromStore
        // does the work; an exception during this test is logged and the helper path below runs
        // instead.
        if (HttpCookieHelper.getCookieStore().getCookies().isEmpty()) {
            try {
                if (HttpRequestSender.getClientCookieStore() != null
                    && !HttpRequestSender.getClientCookieStore().getCookies().isEmpty()) {
                    removeCookieFromStore(cookieName);
                    return;
                }
            } catch (Exception exception) {
                StoreUtils.logErrorMessage(exception, "NetworkManager");
            }
        }
        final CookieStore cookieStore2 = HttpCookieHelper.getCookieStore();
        final ArrayList list = new ArrayList();
        // Snapshot taken before clear() so the kept cookies can be added back.
        list.addAll(cookieStore2.getCookies());
        PrefsCookieStore cookieStore3 = new PrefsCookieStore(CookieHelper.application);
        // The persisted store is wiped whole and then refilled with only the kept cookies, so it
        // ends up matching the helper store; for example, cookies A, B and C with cookieName B
        // leave A and C in both.
        cookieStore3.clearAll();
        cookieStore2.clear();
        HttpCookieHelper.resetCookieStore();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Cookie cookie = (Cookie) iterator.next();
            if (!cookie.getName().equals(cookieName)) {
                cookieStore2.addCookie(cookie);

                cookieStore3 = new PrefsCookieStore(CookieHelper.application);

                cookieStore3.saveCookie(cookie);
            }
        }
        // initialize runs before replaceCookieStore, which puts the rebuilt store object back in
        // place.
        HttpCookieHelper.initialize();
        HttpCookieHelper.replaceCookieStore(cookieStore2);
    }

    /**
     * A request run on the request queue: it goes through the request's cache policy like a
     * request sent in the foreground. A failure is logged, as no caller waits for it.
     */
    static final class ConnectionThread<T> implements Runnable {
        public ServiceRequest request;
        public Callable<T> callable;

        @Override
        public void run() {
            try {
                // Catching NetworkException is enough because executeWithCache wraps every
                // Exception; a null request also ends up here and is logged.
                executeWithCache(request, callable);
            } catch (NetworkException e) {
                StoreUtils.logErrorMessage(e, "NetworkManager");
            }
        }
    }
}
