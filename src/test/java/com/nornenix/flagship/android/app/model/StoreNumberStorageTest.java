/*
 * The tests check StoreNumberStorage's saved store list on a plain Application, so nothing from
 * the app's start adds or clears stores. Stores are built from JSON with Gson, and the helper
 * turns a list into "number:city" text, so one equality shows both the merge and the order.
 */
package com.nornenix.flagship.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calberel.android.application.storelocator.platform.network.response.Store;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The stores kept for in-store mode: merged by store number, and cleared by AppStart when the
 * shopper is not near a store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreNumberStorageTest {

    /**
     * Only storeNum and city are set. Every other Store field keeps Gson's default.
     */
    private static Store store(String number, String city) {
        return new Gson().fromJson("{\"storeNum\":\"" + number + "\",\"city\":\"" + city + "\"}", Store.class);
    }

    /**
     * Joins each store as number:city with a space after it; trim drops the last space.
     */
    private static String numbersAndCities(ArrayList stores) {
        StringBuilder text = new StringBuilder();
        for (Object o : stores) {
            Store s = (Store) o;
            text.append(s.getIStoreNumber()).append(':').append(s.getIStoreCity()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void savedStoresMergeByStoreNumber() {
        Application app = RuntimeEnvironment.getApplication();
        StoreNumberStorage.saveStores(app, Arrays.asList(store("1", "Leeds"), store("2", "York")));
        // Store 2 is saved twice: Leeds, York then Hull, Bath gives 1:Leeds 2:Hull 3:Bath, with
        // the later save's city kept in place.
        StoreNumberStorage.saveStores(app, Arrays.asList(store("2", "Hull"), store("3", "Bath")));

        assertEquals("1:Leeds 2:Hull 3:Bath", numbersAndCities(StoreNumberStorage.getStoreList(app)));
    }

    @Test
    public void clearedOrNeverSavedListIsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        // A list that was never saved comes back empty, not null, since isEmpty is called on it
        // directly.
        assertTrue(StoreNumberStorage.getStoreList(app).isEmpty());

        StoreNumberStorage.saveStores(app, Arrays.asList(store("7", "Derby")));
        StoreNumberStorage.clearStoreList(app);

        assertTrue(StoreNumberStorage.getStoreList(app).isEmpty());
    }
}
