/*
 * Shows the pill reminder terms screen. Tapping get started first deletes the ".pill_reminder" app
 * directory and then chooses the next screen from the launch extras. When
 * "MESSAGE_CLASS_COMPONENT" is present, the time card and that component go to
 * ReminderTimeCardDetailActivity. Otherwise the tutorial opens unless "need_to_launch_pr" is
 * false. Every path reports RESULT_OK and finishes, and the terms link opens the terms route.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import app.common2.AppHelper;
import app.events2.ReminderUtils;
import app.toolbar.BaseToolbarActivity;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.pillreminderui.R;

import java.io.File;

public class ReminderTermsActivity extends BaseToolbarActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final View getScrollableView() {
        return null;
    }

    public final void proceedAndFinish() {
        try {
            String tag = AppHelper.defaultText;
            // Any exception while finding or deleting the directory is caught, so navigation still
            // goes ahead.
            File file = AppHelper.getOrCreateAppDirectory(getApplication(), ".pill_reminder");
            if (file.exists()) {
                ReminderUtils.deleteFile(file);
            }
        } catch (Exception e) {
            String tag = AppHelper.defaultText;
        }
        // The time card is copied from this screen's extras, and the component name is passed
        // along with the clear-top flag set to true.
        if (getIntent().hasExtra("MESSAGE_CLASS_COMPONENT")) {
            Bundle bundle = getIntent().getExtras();
            Intent intent = new Intent(this, ReminderTimeCardDetailActivity.class);
            intent.putExtra("time_card_key", (TimeCard) bundle.getSerializable("time_card_key"));
            intent.putExtra("MESSAGE_CLASS_COMPONENT", getIntent().getStringExtra("MESSAGE_CLASS_COMPONENT"));
            intent.putExtra("MESSAGE_CLEAR_TOP", true);
            startActivity(intent);
        } else if (getIntent().getBooleanExtra("need_to_launch_pr", true)) {
            ReminderUtils.openQuasaTraTutorial(this, getIntent().getBooleanExtra("isFromHomePage", false));
        }
        // Reached on every path, including when neither screen is started.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so one listener serves both the get-started layout and
        // the terms link.
        if (v.getId() == R.id.get_started_layout) {
            proceedAndFinish();
        } else if (v.getId() == R.id.terms_text) {
            LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_terms_and_conditions), new Intent());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_terms_layout);
        setActionBarTitle(getString(R.string.pill_reminders_title));
        this.toolbar.setTitleTextColor(getResources().getColor(R.color.app_action_bar_title_color));
        this.toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
        this.toolbar.setNavigationIcon(R.drawable.remove_blue);
        final String headerPath = getString(R.string.headerFontPath);
        // The header font is applied only when the resource gives a non-empty path.
        if (!TextUtils.isEmpty(headerPath)) {
            setHeaderFont(headerPath);
        }
        if (this.toolbar != null) {
            // 1dp is converted to pixels. On a density-3 screen that is 3 px.
            float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
            this.toolbar.setElevation(elevation);
            this.toolbar.setTranslationZ(elevation);
            // Back navigation from the toolbar is handled by TermsClickListener with this activity
            // passed in.
            this.toolbar.setNavigationOnClickListener(new TermsClickListener(this));
        }
        ((RelativeLayout) findViewById(R.id.get_started_layout)).setOnClickListener(this);
        ((TextView) findViewById(R.id.terms_text)).setOnClickListener(this);
        if (this.aiAssistantView != null) this.aiAssistantView.updatePageVisibility("QuasaTraPage");
    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackController.showPassiveForm(this);
        d_2 consentData = FeedbackController.buildPassiveForm(this);
        consentData.b_2 = "QuasaTraPage";
        // Unlike the strength screen, this one shows the built form directly instead of reporting
        // a screen change.
        consentData.show();
    }
}
