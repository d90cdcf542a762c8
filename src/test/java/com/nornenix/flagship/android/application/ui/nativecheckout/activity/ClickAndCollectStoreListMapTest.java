/*
 * Drives the click-and-collect store search on to its map screen, with Play Services shadowed so
 * that each marker the screen adds is recorded in PlayServicesShadows.markers. The test reuses
 * ClickAndCollectStoreSearchTest's helpers to seed a basket on a LocalBackend, open the landing
 * and the collect form, and search from Beeston, then checks every marker against its store's grid
 * location. A marker tap is simulated by handing a Marker built by tagged() to the screen's click
 * listener through ListenerAdapter. The chosen store then goes through its details screen and back
 * to the same form instance.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.List;

import app.callbacks.ListenerAdapter;
import localbackend.LocalBackend;
import playservices.PlayServicesShadows;

/**
 * The collect form's store search shown on the map: the map screen puts a marker on each store
 * found and lists them; a store whose marker is tapped shows in the selected-store panel and goes,
 * through its details, back to the collect form.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class,
        shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class})
public class ClickAndCollectStoreListMapTest {

    // Runs before each test, so a checkout response that an earlier test left in the static field
    // cannot leak into this one.
    @Before
    public void setUp() {
        // Screen configuration is set up first, because openLanding then overwrites its base URLs
        // with the backend's.
        ScreenConfiguration.setUpApp();
        CheckoutLandingActivity.checkoutResponse = null;
    }

    // Every step starts a real local backend, so the finally block must stop it even when an
    // assertion fails.
    @Test
    public void theSearchedStoresShowOnTheMapAndAStoreChosenThereReachesTheCollectForm() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl() then reports to the
        // configuration.
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutLandingActivity landing = ClickAndCollectStoreSearchTest.openLanding(backend).get();
            ActivityController<ClickAndCollectFormStoreActivity> formController = ClickAndCollectStoreSearchTest.openCollectForm(landing);
            ClickAndCollectFormStoreActivity form = formController.get();
            ClickAndCollectStoreListActivity list = ClickAndCollectStoreSearchTest.searchFromBeeston(form);

            // "View results on map" opens the map screen with the two collection stores, a marker on each.
            assertEquals(View.VISIBLE, list.viewOnMapText.getVisibility());
            list.viewOnMapText.performClick();
            Intent toMap = shadowOf(list).getNextStartedActivity();
            ClickAndCollectStoreListMapActivity map = Robolectric.buildActivity(ClickAndCollectStoreListMapActivity.class, toMap)
                    .setup().get();
            // Idling the main looper runs the work the map screen posted during setup, so the map
            // is in place before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(map.getGoogleMap());
            List<StoreModel> stores = map.getStoreList();
            assertEquals(2, stores.size());
            // The marker loop below compares by index, so it relies on the markers being added in
            // the same order as getStoreList returns the stores.
            assertEquals(2, PlayServicesShadows.markers.size());
            for (int i = 0; i < stores.size(); i++) {
                StoreModel store = stores.get(i);
                assertEquals(new LatLng(store.getLocation().getAddress().getGridLocation().getLatitude(),
                        store.getLocation().getAddress().getGridLocation().getLongitude()),
                        PlayServicesShadows.markers.get(i).getPosition());
            }
            // Without a forced measure and layout, the RecyclerView binds no rows and
            // findViewHolderForAdapterPosition returns null.
            ClickAndCollectStoreSearchTest.layOut(map.getStoreListView());
            View second = map.getStoreListView().findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Market Square Chemist", ((TextView) second.findViewById(R.id.uiTvStoreName)).getText().toString());

            // A tap on the second store's marker shows it in the selected-store panel and takes it
            // out of the list; the panel opens its details, whose "collect from this store" goes to the form.
            assertTrue(new ListenerAdapter(map, 18).onMarkerClick(tagged("" + stores.get(1).getUniqueRandomId())));
            assertEquals(View.VISIBLE, map.getLayoutSelectedStore().getVisibility());
            assertEquals("Market Square Chemist", map.getStoreNameView().getText().toString());
            assertEquals("4 Market Square, Nottingham, NG1 2AA", map.getStoreAddressView().getText().toString());
            // Two stores were found, so taking the tapped one out of the list leaves exactly one.
            assertEquals(1, map.getStoreListAdapter().getItemCount());
            map.getLayoutSelectedStore().performClick();
            ClickAndCollectStoreDetailsActivity details = Robolectric.buildActivity(ClickAndCollectStoreDetailsActivity.class,
                    shadowOf(map).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(details.getMap());
            assertEquals("Market Square Chemist", ((TextView) details.findViewById(R.id.tv_store_name)).getText().toString());
            // Its opening times: Monday to Saturday share their hours in one row, Sunday has its own.
            RecyclerView times = details.findViewById(R.id.rvOpeningTimes);
            ClickAndCollectStoreSearchTest.layOut(times);
            assertEquals(2, times.getAdapter().getItemCount());
            View week = times.findViewHolderForAdapterPosition(0).itemView;
            View sunday = times.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Monday - Saturday", ((TextView) week.findViewById(R.id.tv_checkout_opening_date)).getText().toString());
            assertEquals("8:00AM - 6:00PM", ((TextView) week.findViewById(R.id.tv_checkout_opening_time)).getText().toString());
            assertEquals("Sunday", ((TextView) sunday.findViewById(R.id.tv_checkout_opening_date)).getText().toString());
            assertEquals("10:00AM - 4:00PM", ((TextView) sunday.findViewById(R.id.tv_checkout_opening_time)).getText().toString());
            details.findViewById(R.id.btn_save_address).performClick();
            // The intent from the details screen goes to the existing form controller as a new
            // intent, so the form already held in this test is the one that shows the store.
            formController.newIntent(shadowOf(details).getNextStartedActivity());
            assertEquals("Market Square Chemist", form.getStoreNameView().getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** A marker carrying the tag that the map screen gives a store's marker, as the map hands it to its click listener. */
    private static Marker tagged(String tag) throws ReflectiveOperationException {
        // Marker's first public constructor takes a single delegate interface, which the proxy
        // below implements, so no real map is needed to build a marker.
        Constructor<?> marker = Marker.class.getConstructors()[0];
        Class<?> delegate = marker.getParameterTypes()[0];
        Object drawsNothing = Proxy.newProxyInstance(delegate.getClassLoader(), new Class<?>[]{delegate}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            // Object's own methods: equals is identity, hashCode is the identity hash, and
            // toString (the only one left) gives the tag.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : tag;
            }
            // Any delegate method that returns an IObjectWrapper answers with the wrapped tag,
            // which makes the marker's tag read back as the given string.
            if (answer == IObjectWrapper.class) {
                return ObjectWrapper.wrap(tag);
            }
            // Any other method returns its type's default: a one-element primitive array yields 0
            // or false, and void or reference types get null.
            return answer.isPrimitive() && answer != void.class ? Array.get(Array.newInstance(answer, 1), 0) : null;
        });
        return (Marker) marker.newInstance(drawsNothing);
    }
}
