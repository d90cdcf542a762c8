/*
 * Screen that lists either medication forms or units, filled from a string array chosen by the
 * launch intent's selection_mode extra: 1 gives form_name and 0 gives units_name. The
 * pillUnitOrFromSelectionIndex extra becomes the adapter's preselected row. Taps go to a
 * ReminderPageHandler in mode 9, which returns the tapped text and index with RESULT_OK and
 * finishes. On resume the page shows a passive feedback form and tags it with the page name.
 */
package com.calberel.android.application.ui.impl;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigFlags;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.calberel.android.application.ui.adapter.PillUnitAdapter;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import reminder.ReminderItem;

import java.util.ArrayList;

public class UnitAndFormSelectionActivity extends ActivityContext {
    /**
     * Rows shown by the list; the same list goes to PillUnitAdapter, and the handler reads the
     * tapped row's text back from it by position.
     */
    public final ArrayList<ReminderItem> items = new ArrayList<>();
    /**
     * Starts at 0, is replaced by the intent's index extra (-1 when that extra is absent), and is
     * set to the tapped row by the handler before finishing.
     */
    public int selectedIndex = 0;

    public UnitAndFormSelectionActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any layout is set when the activity is already finishing.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setContentView(R.layout.pill_unit_select_activity);
        if (ConfigFlags.hasContent) {
            styleHeader(R.string.select_unit);
        } else {
            applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            this.toolbar.setElevation(0.0f);
            this.toolbar.setTranslationZ(0.0f);
            hideToolbarDivider();
        }
        if (getIntent() != null) {
            // Both extras come from the intent's bundle, which ReminderPageHandler's mode 2 fills
            // with selection_mode 1 and the current form index.
            int extra = getIntent().getExtras().getInt("selection_mode", 0);
            this.selectedIndex = getIntent().getExtras().getInt("pillUnitOrFromSelectionIndex", -1);
            String[] stringArray = null;
            if (extra == 1) {
                styleHeader(R.string.title_selelct_type);
                stringArray = getResources().getStringArray(R.array.form_name);
            } else if (extra == 0) {
                styleHeader(R.string.title_select_unit);
                stringArray = getResources().getStringArray(R.array.units_name);
            }
            for (String str : stringArray) {
                this.items.add(new ReminderItem(R.drawable.take, 0, 0, str));
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Mode 9 is not one of the handler's named cases, so taps take its default branch, which
        // returns the result.
        ReminderPageHandler reminderPageHandler = new ReminderPageHandler(this, 9);
        int i2 = this.selectedIndex;
        PillUnitAdapter pillUnitAdapter = new PillUnitAdapter();
        pillUnitAdapter.callback = reminderPageHandler;
        pillUnitAdapter.items = this.items;
        pillUnitAdapter.selectedPosition = i2;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pillUnitAdapter);
        this.toolbar.setNavigationOnClickListener(new UnitAndFormBackClickListener(this));
        if (this.assistantView != null) {
            this.assistantView.updatePageVisibility("QuasaTraPage");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume shows the passive feedback form and reports this page as the current screen.
        FeedbackController.showPassiveForm(this);
        d_2 buildPassiveForm = FeedbackController.buildPassiveForm(this);
        buildPassiveForm.b_2 = "QuasaTraPage";
        buildPassiveForm.p().onScreenChanged("QuasaTraPage");
    }
}
