package com.calberel.android.framework.component.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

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
        LocalBackend backend = LocalBackend.start(0);
        String url = backend.baseUrl() + "storelocator/stores?lat=52.93&lng=-1.20";
        backend.stop();
        try {
            NetworkManager2.fetchResponse(RuntimeEnvironment.getApplication(), new ServiceRequestBuilder(url).build(), StoreList.class);
            fail("no NetworkException");
        } catch (NetworkException expected) {
        }
    }

}
