/*
 * Runs the reminders' medicine search by name against a LocalBackend. Each test loads
 * configuration, opens ReminderHomeActivity as the add button does, takes the search activity it
 * starts and types "ibup", then polls the main looper until results arrive. With the backend
 * answering, two Ibuprofen rows are listed. With the backend stopped before use, a single row
 * offers the typed name, and the clear icon empties the field and the list and hides itself.
 */
package com.calberel.android.application.ui.impl;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.calberel.mobile.android.pillreminderui.R;

import app.config4.DefaultConfig;
import localbackend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reminders' medicine search by name, opened from the add screen's search row: typing part of
 * a name lists the backend's matching medicines, with their strengths.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineSearchTest {

    @Test
    public void typingANameListsTheMatchingMedicinesFromTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultConfig.load(app);
        // The provider is attached by hand with GET_META_DATA because androidx.startup reads its
        // initializers from the provider's meta-data.
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Points the search service at the local backend before any screen is built.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Quasatra_BaseURL", backend.baseUrl());
            // The add screen as the reminders list's add button opens it (the list itself is left
            // out: its store query cannot run here, see ReminderFlowTest).
            Intent add = new Intent().putExtra("launchComponent", ReminderLandingActivity.class.getName());
            // The explicit component opens the home screen; the launchComponent extra names the
            // landing screen it should show.
            add.setComponent(new ComponentName(app, ReminderHomeActivity.class));
            ReminderHomeActivity home = Robolectric.buildActivity(ReminderHomeActivity.class, add).setup().get();
            // Item 0 opens the search; next builds the activity that this click started.
            home.adapterListener.onItemClick(0);
            PrescriptionSearchByNameActivity search = next(home, PrescriptionSearchByNameActivity.class);

            search.searchEditText.setText("ibup");
            // Up to 500 rounds of 20 ms, about ten seconds: the sleep gives the request time to
            // finish and the idle runs what it posted to the main thread.
            for (int i = 0; i < 500 && !search.searchStarted; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(search.searchStarted);
            // Rows exist only after measure and layout; without them
            // findViewHolderForAdapterPosition in name returns null.
            search.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            search.recyclerView.layout(0, 0, 1080, 1920);
            assertEquals(2, search.recyclerView.getAdapter().getItemCount());
            assertEquals("Ibuprofen 200mg", name(search, 0));
            assertEquals("Ibuprofen 400mg", name(search, 1));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSearchThatTheServiceFailsOffersTheTypedNameAndTheClearIconEmptiesTheSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultConfig.load(app);
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        // The service's address, with nothing answering there any more.
        LocalBackend backend = LocalBackend.start(0);
        // The address is recorded and the backend stopped at once, so the search request reaches
        // nothing and fails.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Quasatra_BaseURL", backend.baseUrl());
        backend.stop();
        Intent add = new Intent().putExtra("launchComponent", ReminderLandingActivity.class.getName());
        add.setComponent(new ComponentName(app, ReminderHomeActivity.class));
        ReminderHomeActivity home = Robolectric.buildActivity(ReminderHomeActivity.class, add).setup().get();
        home.adapterListener.onItemClick(0);
        PrescriptionSearchByNameActivity search = next(home, PrescriptionSearchByNameActivity.class);

        // A name of four letters lists nothing until the service answers; its failure offers the
        // typed name to add by hand.
        search.searchEditText.setText("ibup");
        // Here only the failure path fills the list, so the loop waits for its first row.
        for (int i = 0; i < 500 && search.recyclerView.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        search.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        search.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        // The typed "ibup" comes back with its first letter upper-cased.
        assertEquals("Ibup", name(search, 0));

        // The clear icon empties the field and the list, and hides itself.
        assertEquals(View.VISIBLE, search.closeIcon.getVisibility());
        // The clear icon must reset the field, the list and its own visibility together.
        search.closeIcon.performClick();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(View.GONE, search.closeIcon.getVisibility());
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
    }

    /**
     * The row must already be laid out, or the holder lookup returns null.
     */
    private static String name(PrescriptionSearchByNameActivity search, int row) {
        View item = search.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(R.id.search_pill_name)).getText().toString();
    }

    /**
     * Each call takes the next started intent from the shadow, so calls must follow the order in
     * which screens were opened.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
