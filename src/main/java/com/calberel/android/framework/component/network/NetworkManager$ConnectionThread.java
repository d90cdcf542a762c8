package com.calberel.android.framework.component.network;

import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.concurrent.Callable;

/**
 * A request that NetworkManager2 runs on the request queue: it goes through the request's cache
 * policy like a request sent in the foreground. A failure is logged, as no caller waits for it.
 */
public final class NetworkManager$ConnectionThread<T> implements Runnable {
    public ServiceRequest request;
    public Callable<T> callable;

    @Override
    public void run() {
        try {
            NetworkManager2.executeWithCache(request, callable);
        } catch (NetworkException e) {
            StoreUtils.logErrorMessage(e, "NetworkManager");
        }
    }
}
