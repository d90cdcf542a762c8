/*
 * Sends requests built by ServiceRequestBuilder through NetworkManager2 to a LocalBackend. One
 * test stops the backend before sending, so nothing answers and fetchResponse must throw
 * NetworkException. The other test fills the cache online with a LOAD_ON_ERROR request, then
 * removes the active network and sends the same URL as LOAD_IF_OFFLINE, expecting the kept store
 * list. setUp runs before every test to set up ScreenConfiguration and give the package info a
 * version name.
 */
package com.calberel.android.framework.component.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import localbackend.LocalBackend;
import requests.ServiceRequestBuilder;

/** The service requests of the shop's network layer, sent to the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkManager2Test {

    @Before
    public void setUp() {
        ScreenConfiguration.setUp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
    }

    /** A request to a server that does not answer fails as a network error. */
    @Test
    public void aRequestThatGetsNoResponseFailsWithANetworkException() throws Exception {
        // The backend is started only to get a real address and is stopped at once, so the request
        // goes to a port where nothing listens any more.
        LocalBackend backend = LocalBackend.start(0);
        String url = backend.baseUrl() + "storelocator/stores?lat=52.93&lng=-1.20";
        backend.stop();
        try {
            NetworkManager2.fetchResponse(RuntimeEnvironment.getApplication(), new ServiceRequestBuilder(url).build(), StoreList.class);
            // Reached only if fetchResponse returns without throwing.
            fail("no NetworkException");
        } catch (NetworkException expected) {
        }
    }

    /** Offline, a request whose policy is LOAD_IF_OFFLINE is answered with the copy kept of its last answer. */
    @Test
    public void offlineALoadIfOfflineRequestIsAnsweredWithTheKeptCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so the finally block can put it back after it has been set
        // to null.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Online, a LOAD_ON_ERROR request keeps a copy of its answer.
            ServiceRequestBuilder builder = new ServiceRequestBuilder(backend.baseUrl() + "storelocator/stores?lat=52.93&lng=-1.20&count=2");
            builder.cachePolicy = CachePolicy.LOAD_ON_ERROR;
            Answer first = new Answer();
            NetworkManager2.enqueueRequest(app, builder.build(), first);
            // enqueueRequest answers asynchronously. The loop idles the main looper every 20 ms
            // for up to 300 rounds (about 6 s) and stops once onResponse has stored an answer; on
            // timeout it just ends, and the later assertion fails.
            for (int i = 0; i < 300 && first.response == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // With no active NetworkInfo, the device reads as offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            builder.cachePolicy = CachePolicy.LOAD_IF_OFFLINE;
            Answer offline = new Answer();
            // Nothing waits after this call: offline.response is read on the next line, so the
            // kept copy must be delivered before enqueueRequest returns.
            NetworkManager2.enqueueRequest(app, builder.build(), offline);
            // The response's target is a List whose first element is the StoreList, and the 2
            // matches count=2 in the URL.
            assertEquals(2, ((StoreList) ((List) offline.response.getTargetType()).get(0)).getStoreInfoList().size());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }

    /** What a request's listener is told. */
    static final class Answer implements ServiceCallback {
        /**
         * Stays null until onResponse runs; the polling loop reads it to know the answer has come.
         */
        ServiceResponse response;

        @Override public Class getResponseClass() { return StoreList.class; }
        @Override public void onError2(String string, Throwable throwable) { }
        @Override public void onFinish() { }
        /**
         * Only onResponse records anything; the other callbacks are left empty.
         */
        @Override public void onResponse(ServiceResponse serviceResponse) { response = serviceResponse; }
        @Override public void onStart() { }
        @Override public void onSuccess(String string) { }
    }
}
