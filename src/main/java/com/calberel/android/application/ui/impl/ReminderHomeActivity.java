/*
 * Entry screen listing ways to start a pill reminder. onCreate builds the rows, search always and
 * barcode and account only when ConfigFlags.hasContent is false, and routes taps through
 * ReminderAdapter2 to a shared ReminderPageHandler. onNewIntent records whether the screen was
 * reached from success feedback, and back returns that flag as a RESULT_OK extra. A timer from the
 * launch intent is marked interactive in onStart and ended in onResume, which Android calls after
 * onStart. A granted permission result for request code 2 continues to the Rx scan.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.ConfigFlags;
import reminder.ReminderItem;
import app.navigation2.AppUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;

public class ReminderHomeActivity extends ActivityContext {

    /**
     * Set only by onNewIntent, so a fresh launch leaves it false.
     */
    public boolean isFromSuccessFeedback = false;

    /**
     * Single handler given to the adapter for all row taps.
     */
    public final ReminderPageHandler adapterListener = new ReminderPageHandler(this, 3);

    /**
     * Read from the BTT_TIMER extra; null when the extra is absent.
     */
    public Timer bttTimer;

    public ReminderHomeActivity() {
        super(1);
    }

    @Override
    public final void onBackPressed() {
        // Only a success-feedback arrival sets a result before closing; otherwise back behaves as
        // usual.
        if (isFromSuccessFeedback) {
            Intent originalIntent = new Intent();
            originalIntent.putExtra("isFromReminderHome", isFromSuccessFeedback);
            setResult(Activity.RESULT_OK, originalIntent);
        }
        super.onBackPressed();
    }

    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if(DeviceUtils.isActivityFinishing(this))
            return;
        this.setContentView(R.layout.pill_reminder_home_activity);
        bttTimer = this.getIntent().getParcelableExtra("BTT_TIMER");
        if(ConfigFlags.hasContent) {
            this.styleHeader(R.string.add_remainder);
        }else{
            this.applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.ic_blue_arrow);
            this.toolbar.setElevation(0.0F);
            this.toolbar.setTranslationZ(0.0F);
            this.hideToolbarDivider();
        }
        PillWidget widget = this.findViewById(R.id.pillWidget);
        ArrayList adapterList = new ArrayList();
        // The search row is always present; the two rows below are added only when hasContent is
        // false.
        adapterList.add(new ReminderItem(R.string.pill_search_icon, R.string.pill_search_name, 0, null));
        if(!ConfigFlags.hasContent) {
            adapterList.add(new ReminderItem(R.string.pill_barcode_icon, R.string.pill_barcode_name, 1, null));
            adapterList.add(new ReminderItem(R.string.pill_account_icon, R.string.pill_account_name, 1, null));
        }
        ReminderAdapter2 adapter = new ReminderAdapter2(adapterList, adapterListener);
        widget.setPageInfo(R.string.pill_index_text);
        widget.setPageIcon(R.drawable.ic_med_icon);
        widget.getRecyclerView().setAdapter(adapter);
        // Navigation handling and its accessibility label are set only when a toolbar exists.
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new HomeBackClickListener(this));
            this.toolbar.setNavigationContentDescription(this.getString(R.string.accessibility_back_navigation));
        }
        BootsAIAssistantView assistant = aiAssistantView;
        if (assistant != null) {
            assistant.updatePageVisibility("QuasaTraPage");
        }
    }

    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Overwritten on every new intent; a missing extra resets it to false.
            this.isFromSuccessFeedback = intent.getBooleanExtra("isFromSuccessFeedBack", false);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result for request code 2 continues on to the Rx scan once the permissions are held.
        if(requestCode == 2 && com.calberel.android.cui.util.PermissionNotificationUtils.getMissingPermissions(2, this).length == 0)
            app.shared.util.AppUtils.launchRxScan(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackController.showPassiveForm(this);
        d_2 dataStore = FeedbackController.buildPassiveForm(this);
        dataStore.b_2 = "QuasaTraPage";
        dataStore.p().onScreenChanged("QuasaTraPage");
        // Ends the timer on each resume, after onStart has marked it interactive.
        AppUtils.endTimer(bttTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
    }
}
