/*
 * Static entry point that runs service requests according to a cache policy. fetchList and
 * fetchListAsync check connectivity and the request's own policy. When offline they either queue
 * the work on NetworkDefaults.executor through ConnectionThread or run executeWithPolicy directly.
 * executeWithPolicy resolves a null policy to the default and lets a RequestStrategy choose
 * between cache lookups and service calls. Any exception raised on these paths is wrapped in
 * NetworkException. Cookie helpers choose and prune the shared cookie stores.
 */
package com.calberel.android.framework.component.network;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.calberel.android.framework.common.config.NetworkDefaults;
import com.calberel.android.framework.common.logging.ErrorLogger;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.cache.keys.CacheKeyHasher;
import com.calberel.android.framework.component.connectivity.ConnectivityChecker;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.core.CacheKeys;
import com.calberel.android.framework.component.network.core.CookieStoreHolder;
import com.calberel.android.framework.component.network.core.CookieStoreProvider;
import com.calberel.android.framework.component.network.core.JsonServiceCall;
import com.calberel.android.framework.component.network.core.RequestStrategy;
import com.calberel.android.framework.component.network.exception.NetworkException;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public final class NetworkManager
{
    /**
     * When offline and the request's own policy is neither CACHE_HOURS_24 nor CACHE_MINS,
     * including a null policy, the work is queued in the background and an empty list is returned
     * at once. Otherwise the result comes from executeWithPolicy.
     */
    public static <T extends Serializable> List<T> fetchList(Context context, ServiceRequest request, Class<T> type)
            throws NetworkException
    {
        try
        {
            ServiceCallable callable = new ServiceCallable(context, request, type);
            boolean deviceStatus = ConnectivityChecker.isDeviceOffline();
            if (deviceStatus && request.cachePolicy() != CachePolicy.CACHE_HOURS_24 && request.cachePolicy() != CachePolicy.CACHE_MINS)
            {
                submitInBackground(request, callable);
                return Collections.emptyList();
            }
            else
                return executeWithPolicy(request, callable);
        }
        catch(Exception ex)
        {
            throw new NetworkException(ex);
        }
    }

    /**
     * Same offline test as fetchList, but RETURN_CACHE_AND_HIT_SERVICE also runs at once. On the
     * direct path the callback gets a response only when the result is non-null.
     */
    public static <T extends Serializable> void fetchListAsync(Context context, ServiceRequest request,
                                                               Class<T> type, ServiceCallback<T> callback)
            throws NetworkException
    {
        try
        {
            // The call object receives the resolved policy, so a null request policy becomes
            // NetworkDefaults.cachePolicy.
            JsonServiceCall<T> call = new JsonServiceCall(callback, ContentType.JSON,
                                                          request, resolvePolicy(request.cachePolicy()));

            Callable callable = buildCallable(context, request, call);

            boolean deviceStatus = ConnectivityChecker.isDeviceOffline();
            if (deviceStatus && request.cachePolicy() != CachePolicy.CACHE_HOURS_24
                    && request.cachePolicy() != CachePolicy.CACHE_MINS
                    && request.cachePolicy() != CachePolicy.RETURN_CACHE_AND_HIT_SERVICE)
            {
                submitInBackground(request, callable);
            }
            else
            {
                List<T> result = executeWithPolicy(request, callable);
                if (result != null)
                {
                    ServiceResponse<T> response = new ServiceResponse<T>();
                    response.setTargetType(result);
                    // The cache key is the hash of the request's key string, converted to decimal
                    // text.
                    String cacheKey = CacheKeys.forRequest(request);
                    String key = String.valueOf(CacheKeyHasher.hash(cacheKey));
                    response.setCacheKey(key);
                    callback.onResult(response);
                }
            }
        }
        catch(Exception ex)
        {
            throw new NetworkException(ex);
        }
    }

    /**
     * Runs the callable under the resolved policy. The switch uses the mode that RequestStrategy
     * set, and each branch either returns a list or throws.
     */
    static <T extends Serializable> List<T> executeWithPolicy(final ServiceRequest request, Callable<List<T>> callable)
            throws NetworkException
    {
        try
        {
            CachePolicy policy = resolvePolicy(request.cachePolicy());
            RequestStrategy<T> strategy = new RequestStrategy<T>(request, callable, policy);
            switch (strategy.mode)
            {
                case ENABLED:
                    // The service is called only when online; otherwise an offline error is thrown
                    // and wrapped below.
                    if (!ConnectivityChecker.isDeviceOffline())
                    {
                        return strategy.fetchFromService();
                    }
                    throw new NetworkErrorException("Device is in Offline.");
                case NETWORK_ENABLED:
                    // A null from fetchNetwork falls back to the service call.
                    List<T> enabledList = strategy.fetchNetwork();
                    if (enabledList == null)
                    {
                        return strategy.fetchFromService();
                    }
                    else
                        return enabledList;
                case ETAG:
                    // ETAG requests always fail, wrapped in NetworkException.
                    throw new UnsupportedOperationException();
                case LOAD_ON_ERROR:
                    return strategy.loadOnError();
                case LOAD_IF_OFFLINE:
                    // Offline uses fetchNetwork; online calls the callable directly, without the
                    // strategy.
                    boolean deviceStatus = ConnectivityChecker.isDeviceOffline();
                    if (deviceStatus)
                    {
                        return strategy.fetchNetwork();
                    }
                    else
                        return(List<T>)strategy.callable.call();
                case LOAD_IF_TIMEOUT:
                    return strategy.loadIfTimeout();
                case CACHE_MINS:
                    // A cache miss goes to the service when online and throws when offline. A hit
                    // is returned without any service call.
                    List<T> list = strategy.loadCacheMins();
                    if(list == null)
                    {
                        if(ConnectivityChecker.isDeviceOffline())
                        {
                            throw new NetworkErrorException("Device is in Offline.");
                        }
                        else
                            return strategy.fetchFromService();
                    }
                    else
                        return list;
                case CACHE_HOURS_24:
                    // Same miss and hit handling as CACHE_MINS, using the 24-hour load.
                    List<T> list2 = strategy.loadCacheHours24();
                    if(list2 == null)
                    {
                        if(ConnectivityChecker.isDeviceOffline())
                        {
                            throw new NetworkErrorException("Device is in Offline.");
                        }
                        else
                            return strategy.fetchFromService();
                    }
                    else
                        return list2;
                case RETURN_CACHE_AND_HIT_SERVICE:
                    // The value returned is always this first fetchNetwork result. When online the
                    // service is also called, but its result is not returned. When offline, a null
                    // result throws.
                    List<T> lt = strategy.fetchNetwork();
                    if (!ConnectivityChecker.isDeviceOffline())
                    {
                        strategy.fetchFromService();
                    }
                    else if (ConnectivityChecker.isDeviceOffline() && lt == null) {
                        throw new NetworkErrorException("Device is in Offline.");
                    }
                    return lt;
                default:
                    return strategy.fetchFromService();
            }
        }
        catch(Exception ex)
        {
            // Every exception is wrapped, including NetworkException thrown by the strategy.
            throw new NetworkException(ex);
        }
    }

    private static <T extends Serializable> Callable<List<T>> buildCallable(Context context,
                                                                            ServiceRequest request, JsonServiceCall<T> call)
    {
        return new CachingCallable(context, request, call);
    }

    /**
     * Fire and forget: the result is discarded, and ConnectionThread logs any failure.
     */
    private static <T extends Serializable> void submitInBackground(final ServiceRequest request, final Callable<List<T>> callable)
    {
        ConnectionThread thread = new ConnectionThread(request, callable);
        NetworkDefaults.executor.submit(thread);
    }

    /**
     * Rebuilds the store without cookies whose domain equals the URL host, ignoring case. Host
     * "a.b.com" removes domain "a.b.com" but keeps ".b.com". A malformed URL fails before clear,
     * so the store stays unchanged.
     */
    public static void removeCookiesForUrl(String urlString)
    {
        try
        {
            CookieStore specificCookieStore = CookieStoreProvider.getStore();
            List<Cookie> allCookieList = new ArrayList<Cookie>();
            if(specificCookieStore != null)
            {
                // A snapshot is taken before clear so the kept cookies can be added back.
                allCookieList.addAll(specificCookieStore.getCookies());
                URL url = new URL(urlString);
                specificCookieStore.clear();
                for(Cookie cookie : allCookieList)
                {
                    if(!url.getHost().equalsIgnoreCase(cookie.getDomain()))
                    {
                        specificCookieStore.addCookie(cookie);
                    }
                }
            }
        }
        catch(NetworkException | MalformedURLException ex)
        {
            ErrorLogger.log(ex, "NetworkManager");
        }
    }

    /**
     * Returns the provider store only when the holder store is empty and the provider store exists
     * with an empty cookie list. Every other case returns the holder store.
     */
    public static CookieStore getCookieStore(String urlString)
            throws NetworkException
    {
        CookieStore specificCookieStore = CookieStoreProvider.getStore();

        if (CookieStoreHolder.getStore().getCookies().isEmpty() && specificCookieStore != null && specificCookieStore.getCookies() != null && specificCookieStore.getCookies().isEmpty())
            return CookieStoreProvider.getStore();
        return CookieStoreHolder.getStore();

    }


    private static CachePolicy resolvePolicy(CachePolicy policy)
    {
        // A null request policy falls back to NetworkDefaults.cachePolicy.
        return (policy == null) ? NetworkDefaults.cachePolicy : policy;
    }

    /**
     * Runnable for the background executor. It reruns executeWithPolicy and logs failures instead
     * of passing them to a caller.
     */
    static final class ConnectionThread<T extends Serializable> implements Runnable
    {
        private Callable<List<T>> callable;
        private ServiceRequest request;

        public ConnectionThread(ServiceRequest request, Callable<List<T>> callable)
        {
            this.request = request;
            this.callable = callable;
        }

        @Override
        public final void run()
        {
            try
            {
                executeWithPolicy(request, callable);
            }
            catch(Exception ex)
            {
                ErrorLogger.log(ex, "NetworkManager");
            }
        }
    }
}
