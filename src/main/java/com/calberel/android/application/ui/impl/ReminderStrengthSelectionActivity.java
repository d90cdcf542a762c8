/*
 * Drives one step of a pill reminder flow: the screen collects strength, unit and remaining count,
 * then either returns them or passes them on. onCreate reads the reminder and the prescriptionInfo
 * JSON from the launch intent, and in reminder mode fills the three fields from the first
 * prescription. A unit picked on another screen comes back through onActivityResult, which writes
 * its numeric id into whichever model the current mode uses. onNextClick parses the typed text,
 * treating blank or unparsable input as 0, and writes the values into the model. onCreate must run
 * first, because both callbacks rely on the fields and arrays it sets up.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.veltatia.custom.widget.ActionEditText;
import com.veltatia.mobile.walgreen.ActivityContext;
import app.config.ConfigFlags;
import app.helper.StringUtils2;
import json.JsonHelper;
import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.util.Arrays;
import java.util.List;

/**
 * Collects pill strength, unit and remaining count. It has two modes. When the launch intent
 * carries reminder data (FileUtils.hasData), the values go into the reminder's first prescription
 * and are returned as the result. Otherwise the values go into prescriptionDto and
 * prescriptionInfo and are forwarded to the next screen.
 */
public class ReminderStrengthSelectionActivity extends ActivityContext implements TextView.OnEditorActionListener {
    public ActionEditText countInput;
    public Intent launchIntent = null;
    /**
     * unitIds and unitNames are parallel resource arrays, so one index links a display name to its
     * id; onActivityResult reads both with the index that comes back from the selection screen.
     */
    public String[] unitIds;
    public String[] unitNames;
    /**
     * A list view of unitIds, used only for indexOf when a stored unit id is mapped back to its
     * position; indexOf gives -1 when the id is missing.
     */
    public List unitIdList;
    public ActionEditText unitInput;
    public ActionEditText remainingCountInput;
    public Button nextButton;
    public PrescriptionInfo prescriptionInfo = null;
    /**
     * Replaced with a new instance in every onCreate that gets past the finishing check; in
     * forward mode it gets the unit id, strength and unit name, and is then attached to
     * prescriptionInfo.
     */
    public PrescriptionDTO prescriptionDto = null;
    public ReminderDTO reminder;
    /**
     * True only when the launch intent carries reminder data and a reminder was read from it.
     */
    public boolean editMode;
    /**
     * -1 means no unit is chosen yet; otherwise it is an index into unitIds and unitNames.
     */
    public int selectedUnitIndex;

    public ReminderStrengthSelectionActivity() {
        super(1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 that carries data is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                // If the extra is missing, index 0 is used, so the first unit is selected.
                int pillUnit = data.getExtras().getInt("pillUnitOrFromSelectionIndex", 0);
                this.selectedUnitIndex = pillUnit;
                this.unitInput.setHint("");
                // The display name is cut at the first "(", so a name like "Tablet (tab)" shows as
                // "Tablet " with its trailing space kept.
                this.unitInput.setText(this.unitNames[pillUnit].split("\\(")[0]);
                // Unit ids are stored as strings; parseInt throws if the resource entry is not an
                // integer.
                int id = Integer.parseInt(this.unitIds[pillUnit]);
                // Without reminder data this is forward mode, and only prescriptionDto receives
                // the id.
                if (this.launchIntent == null || !FileUtils.hasData(this.launchIntent)) {
                    if (this.prescriptionDto != null) {
                        this.prescriptionDto.setUnitId(id);
                        return;
                    }
                    return;
                }
                // Reminder mode always writes to the first prescription, so the reminder needs at
                // least one.
                this.reminder.getPrescriptions().get(0).setUnitId(id);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the layout and every field assignment, so the views and arrays stay
        // null.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setContentView(R.layout.pill_reminder_strength_select_activity);
        this.unitNames = getResources().getStringArray(R.array.units_name);
        this.unitIds = getResources().getStringArray(R.array.units_id);
        if (ConfigFlags.hasContent) {
            styleHeader(R.string.add_remainder);
        } else {
            applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            toolbar.setElevation(0.0f);
            toolbar.setTranslationZ(0.0f);
            setTitle(R.string.add_pill_reminder);
            hideToolbarDivider();
        }
        // Both models come from the same intent; prescriptionInfo is parsed from the JSON string
        // extra "prescriptionInfoResult".
        this.launchIntent = getIntent();
        if (this.launchIntent != null) {
            this.reminder = FileUtils.getReminderFromIntent(this.launchIntent);
            this.prescriptionInfo = JsonHelper.fromJson(PrescriptionInfo.class, this.launchIntent.getStringExtra("prescriptionInfoResult"));
        }
        this.prescriptionDto = new PrescriptionDTO();
        this.unitIdList = Arrays.asList(this.unitIds);
        this.selectedUnitIndex = -1;
        this.unitInput = (ActionEditText) findViewById(R.id.pill_unit);
        this.countInput = (ActionEditText) findViewById(R.id.pill_count);
        this.remainingCountInput = (ActionEditText) findViewById(R.id.pill_remain_count);
        this.nextButton = (Button) findViewById(R.id.next_btn);
        this.remainingCountInput.setOnClickListener(new ReminderStrengthUpdateClickListener(this));
        this.countInput.setOnEditorActionListener(this);
        this.remainingCountInput.setOnEditorActionListener(this);
        this.unitInput.setOnClickListener(new UnitAndFormSelectionClickListener(this));
        this.toolbar.setNavigationOnClickListener(new ReminderStrengthBackListener(this));
        this.toolbar.setTitle(R.string.add_pill_reminder);
        // The page text is set only when at least one model exists. The drug name comes from
        // prescriptionInfo unless reminder data with prescriptions is present, in which case the
        // first prescription's title is used.
        if (!(this.prescriptionInfo == null && this.reminder == null)) {
            TextView textView = (TextView) findViewById(R.id.pageInfo);
            if (!FileUtils.hasData(this.launchIntent) || !ReminderUtils.hasItems(this.reminder.getPrescriptions())) {
                textView.setText(String.format(getString(R.string.pill_strength_selection), text.TextCapitalizer.capitalize(this.prescriptionInfo.getDrugName())));
            } else {
                textView.setText(String.format(getString(R.string.pill_strength_selection), text.TextCapitalizer.capitalize(this.reminder.getPrescriptions().get(0).getTitle())));
            }
        }
        if (this.reminder != null) {
            if (FileUtils.hasData(this.launchIntent)) {
                this.nextButton.setText(getString(R.string.pill_done_btn_txt));
                if (this.reminder != null) {
                    this.editMode = true;
                }
                if (ReminderUtils.hasItems(this.reminder.getPrescriptions())) {
                    // The stored numeric id is turned into a string and looked up; for example,
                    // unit id 3 becomes "3" and resolves to that entry's position in unitIds, or
                    // to -1 if no entry matches.
                    this.selectedUnitIndex = this.unitIdList.indexOf(String.valueOf(this.reminder.getPrescriptions().get(0).getUnitId()));
                    double val = this.reminder.getPrescriptions().get(0).getStrength();
                    // Whole values are shown without a decimal part, so 2.0 shows as "2" and 2.5
                    // stays "2.5".
                    String pillStrengthStr = val == ((double) ((int) val)) ? String.valueOf((int) val) : String.valueOf(val);
                    this.countInput.setText(pillStrengthStr);
                    // A zero strength is shown as the hint "0" rather than as text, so the user
                    // types over an empty field.
                    if (pillStrengthStr.trim().equals("0")) {
                        this.countInput.setText(null);
                        this.countInput.setHint("0");
                    }
                    if (TextUtils.isEmpty(this.reminder.getPrescriptions().get(0).getUnitName())) {
                        this.unitInput.setText("");
                    } else {
                        this.unitInput.setHint("");
                        this.unitInput.setText(this.reminder.getPrescriptions().get(0).getUnitName());
                    }
                    String pillDailyCount;
                    // The remaining-count threshold is formatted, and the formatted value "0" is
                    // shown as an empty field.
                    String count = ReminderUtils.formatDosage(this.reminder.getPrescriptions().get(0).getKeepTrackOfCountAlertThreshhold());
                    if (!count.equals("0")) {
                        pillDailyCount = count;
                    } else {
                        pillDailyCount = "";
                    }
                    this.remainingCountInput.setText(pillDailyCount);
                }
            } else {
                // A reminder with no reminder data in the intent is treated as a new entry with no
                // unit selected.
                this.editMode = false;
                this.selectedUnitIndex = -1;
            }
        }
        if (this.aiAssistantView != null) this.aiAssistantView.updatePageVisibility("QuasaTraPage");
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            return false;
        }
        // For Done or an unspecified action, returning true marks the action as handled after
        // DeviceUtils schedules its refresh on the view.
        DeviceUtils.postDelayedRefresh(v);
        return true;
    }

    /**
     * Blank fields become "0" before parsing, and text that still fails to parse is stored as 0,
     * so no input blocks the user from moving on.
     */
    public void onNextClick(View v) {
        String pillFrequencyCountInt;
        if (TextUtils.isEmpty(this.countInput.getText().toString())) {
            pillFrequencyCountInt = "0";
        } else {
            pillFrequencyCountInt = this.countInput.getText().toString();
        }
        String pillRemainCountInt;
        if (TextUtils.isEmpty(this.remainingCountInput.getText().toString())) {
            pillRemainCountInt = "0";
        } else {
            pillRemainCountInt = this.remainingCountInput.getText().toString();
        }
        // Forward mode fills prescriptionInfo and opens the next screen instead of returning a
        // result.
        if (!FileUtils.hasData(this.launchIntent)) {
            try {
                if (this.prescriptionDto != null) {
                    this.prescriptionDto.setStrength(Double.parseDouble(pillFrequencyCountInt));
                }
            } catch (NumberFormatException e) {
                this.prescriptionDto.setStrength(0.0d);
            }
            try {
                // The remaining quantity is stored as the string form of a double, so "12" becomes
                // "12.0".
                this.prescriptionInfo.setRemainingQuantity(String.valueOf(Double.parseDouble(pillRemainCountInt)));
            } catch (NumberFormatException e2) {
                this.prescriptionInfo.setRemainingQuantity("0");
            }
            if (this.prescriptionDto != null) {
                this.prescriptionDto.setUnitName(this.unitInput.getText().toString());
            }
            this.prescriptionInfo.setPrescriptionDTO(this.prescriptionDto);
            // The launch intent's extras are reused with "prescriptionInfoResult" replaced, so the
            // other extras reach the next screen unchanged.
            Bundle bundle = this.launchIntent.getExtras();
            bundle.putString("prescriptionInfoResult", this.prescriptionInfo.toJson());
            com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(this, bundle, "com.calberel.android.application.ui.impl.ReminderTypeSelectionActivity");
            return;
        }
        // Reminder mode writes the unit name, strength and threshold into the first prescription
        // and returns the whole reminder to the caller.
        this.reminder.getPrescriptions().get(0).setUnitName(this.unitInput.getText().toString());
        try {
            this.reminder.getPrescriptions().get(0).setStrength(Double.parseDouble(pillFrequencyCountInt));
        } catch (Exception e3) {
            this.reminder.getPrescriptions().get(0).setStrength(0.0d);
        }
        try {
            this.reminder.getPrescriptions().get(0).setKeepTrackOfCountAlertThreshhold(Double.parseDouble(pillRemainCountInt));
        } catch (NumberFormatException e4) {
            this.reminder.getPrescriptions().get(0).setKeepTrackOfCountAlertThreshhold(0.0d);
        }
        setResult(Activity.RESULT_OK, FileUtils.putReminderExtra(new Intent(), this.reminder));
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus is cleared on every resume so that no input field stays focused when the screen
        // comes back.
        View view = getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        FeedbackController.showPassiveForm(this);
        d_2 consentData = FeedbackController.buildPassiveForm(this);
        // The form object is tagged with the same page name used in onCreate before the screen
        // change is reported.
        consentData.b_2 = "QuasaTraPage";
        consentData.p().onScreenChanged("QuasaTraPage");
    }
}
