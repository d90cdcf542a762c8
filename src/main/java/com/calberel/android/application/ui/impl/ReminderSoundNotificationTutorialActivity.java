package com.calberel.android.application.ui.impl;

import android.os.Bundle;
import android.view.View;

import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.mobile.android.pillreminderui.R;

import app.events2.ReminderUtils;
import prefs.reminder.ReminderPrefs;

/**
 * The pill reminder's sound settings tutorial, which ReminderUtils.openQuasaTraTutorial and the
 * reminder notifications start by component once the reminder tutorial is viewed. Its button marks
 * it viewed and goes on to the next screen not yet viewed (the landing), reporting RESULT_OK.
 */
public class ReminderSoundNotificationTutorialActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.reminder_sound_tutorial_layout);
        setActionBarTitle(getString(R.string.pill_reminders_title));
        findViewById(R.id.sound_tutorial_action_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ReminderPrefs.setBooleanPreference(getApplication(), "IS_USER_VIEWED_PR_SOUND_SETTINGS_TUTORIAL", true);
        ReminderUtils.openQuasaTraTutorial(this, getIntent().getBooleanExtra("isFromHomePage", false));
        setResult(-1);
        finish();
    }
}
