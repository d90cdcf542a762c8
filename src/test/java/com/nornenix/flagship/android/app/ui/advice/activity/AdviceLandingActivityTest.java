package com.nornenix.flagship.android.app.ui.advice.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;

import adapter.AdviceMenuAdapter;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import menu.AdviceMenuItem;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class AdviceLandingActivityTest {

    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUp();
    }

    private static String item(String id, String label, String rank, String display) {
        return "{\"menuId\":\"" + id + "\",\"label\":\"" + label + "\",\"rank\":\"" + rank
                + "\",\"display\":\"" + display + "\",\"iconUrl\":\"\",\"nativeLink\":\"\","
                + "\"destinationUrl\":\"https://localhost/" + id + "\",\"external\":\"false\"}";
    }

    @Test
    public void listsTheStoredTilesThatAreShownInRankOrder() {
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "managing_advice_layout_design",
                "{\"menuItem\":[" + item("WELLNESS", "Wellness", "2", "true") + ","
                        + item("GIFTING", "Gifting", "3", "false") + ","
                        + item("HEALTH", "Health", "1", "TRUE") + "]}");

        AdviceLandingActivity activity = Robolectric.buildActivity(AdviceLandingActivity.class).create().get();

        RecyclerView list = activity.findViewById(R.id.managing_advice_features_list);
        AdviceMenuAdapter adapter = (AdviceMenuAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Health", ((AdviceMenuItem) adapter.menuItems.get(0)).label);
        assertEquals("Wellness", ((AdviceMenuItem) adapter.menuItems.get(1)).label);
    }
}
