/*
 * Runs the store locator's search and details fetches against a LocalBackend and checks what the
 * StoreLocatorCallback receives. The base URLs and service paths are pointed at the backend
 * through ScreenConfiguration. The fetches finish asynchronously, so each test polls a recorder
 * that either callback marks done, idling the main looper between real sleeps. Each test starts
 * its own backend and stops it in a finally block.
 */
package app.storelocator2;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.platform.network.request.StoreDetailsRequest;
import com.calberel.android.application.storelocator.platform.network.request.StoreListRequest;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.Serializable;
import java.util.List;

import app.context.CookieHelper;
import localbackend.LocalBackend;
import storelocator.callbacks.StoreLocatorCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreListFetcherTest {

    /** What the store locator's callback is told. */
    static class Recorder implements StoreLocatorCallback {
        /**
         * Set by onDataReady. It stays null if the fetch failed or never answered, and the later
         * cast and dereference would then throw.
         */
        Serializable data;
        String failure;
        boolean done;

        @Override public void onDataReady(Serializable serializable) { data = serializable; done = true; }
        /**
         * Code and message are kept in one string, so a test can assert it is null, meaning no
         * failure was reported.
         */
        @Override public void onItemChecked(int code, String message) { failure = code + " " + message; done = true; }
    }

    /**
     * Polls at most 500 times with 20 ms sleeps, about ten seconds. idle() runs callbacks posted
     * to the main looper, and the real sleep lets work on other threads progress. On time-out it
     * returns quietly and leaves the assertions to fail.
     */
    private static void waitFor(Recorder recorder) throws InterruptedException {
        for (int i = 0; i < 500 && !recorder.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theNearestStoresComeFirstAndTheFirstOnesDetailsFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app-wide helpers get this test's application before any request is built.
        CookieHelper.application = app;
        // The package's versionName is set to "50.0", the same version string both requests carry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.initialize(app);
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Both base-URL entries point at the local backend. The search path is a format whose
            // two %s slots take the latitude and longitude, and it asks for two stores.
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Calberel", "Service_EndPoint_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("StoreLocator", "StoreSearch_LatLng_Service_URI", "storelocator/stores?lat=%s&lng=%s&count=2");
            ScreenConfiguration.put("StoreLocator", "StoreDetails_Service_URI", "storelocator/storedetails");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            // A search from a position by the river: the two nearest stores, nearest first.
            Recorder search = new Recorder();
            StoreListFetcher.fetchStoreList(activity, new StoreListRequest("52.93", "-1.20", "", "50.0", null), search);
            waitFor(search);
            assertEquals(null, search.failure);
            List stores = ((StoreList) search.data).getStoreInfoList();
            assertEquals(2, stores.size());
            assertEquals("1002", ((com.calberel.android.application.storelocator.platform.network.response.Store) stores.get(0)).getIStoreNumber());
            assertEquals("1001", ((com.calberel.android.application.storelocator.platform.network.response.Store) stores.get(1)).getIStoreNumber());

            // The details of the nearest one, as the details panel asks for them.
            Recorder details = new Recorder();
            // Asks for the details of the store that came first in the search.
            StoreDetailsFetcher.fetchStoreDetails(activity, new StoreDetailsRequest("1002", "50.0"), details);
            waitFor(details);
            assertEquals(null, details.failure);
            StoreDetailServiceInfo answer = (StoreDetailServiceInfo) details.data;
            assertTrue(answer.isSuccess());
            StoreInfo info = answer.getStoreDetailInfo();
            assertEquals("Beeston", info.getStoreDetailStoreInfo().getCity());
            assertEquals("Opticians", info.getServices().get(1).getCategoryName());
        } finally {
            // Stopped in finally so the backend shuts down even when an assertion fails.
            backend.stop();
        }
    }

    @Test
    public void aSearchOnTheCachedCopyAndServicePolicyGetsTheServicesStoresWhileNothingIsCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieHelper.application = app;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        PreferenceStore.initialize(app);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("StoreLocator", "StoreSearch_LatLng_Service_URI", "storelocator/stores?lat=%s&lng=%s&count=2");
            // The cache-and-service policy is set while nothing is cached, and the search is still
            // expected to return the service's two stores.
            ScreenConfiguration.put("StoreLocator", "StoreSearch_CachePolicy", "RETURN_CACHE_AND_HIT_SERVICE");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            Recorder search = new Recorder();
            StoreListFetcher.fetchStoreList(activity, new StoreListRequest("52.93", "-1.20", "", "50.0", null), search);
            waitFor(search);
            assertEquals(null, search.failure);
            assertEquals(2, ((StoreList) search.data).getStoreInfoList().size());
        } finally {
            // The policy is reset to empty so it does not carry into later searches that read the
            // same configuration.
            ScreenConfiguration.put("StoreLocator", "StoreSearch_CachePolicy", "");
            backend.stop();
        }
    }
}
