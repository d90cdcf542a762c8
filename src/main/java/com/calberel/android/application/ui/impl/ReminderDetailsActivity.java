/*
 * Shows one reminder's details: the drug title with an image or initial placeholder, dosage and
 * prescriber notes, schedule text, a remaining-count badge and a list of recent dose history.
 * onCreate reads the reminder from the launching intent, fills in default dosages and calls
 * bindReminder, which fills the views and starts an async history query. Query results arrive as
 * ReminderPayload events on the EventBus, which is registered only between onStart and onStop, and
 * onEvent dispatches them by code. Editing goes through ReminderEditActivity with request code
 * 1003, and the needsUpdate flag is reported as the result when the screen closes.
 */
package com.calberel.android.application.ui.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ShopUtils;
import app.common2.AppHelper;
import app.handlers.SwitchComparator;
import app.config.ConfigFlags;
import reminder.ReminderPayload;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import text.TextCapitalizer;

import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.adapter.HistoryTakenTimeCallback;
import com.calberel.android.application.ui.adapter.ReminderHistoryAdapter;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.ReminderDTOList;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import de.greenrobot.event.EventBus;

import dialog.ReminderProgressDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The reminder field is the source for every bind: onCreate sets it from the intent extra,
 * onActivityResult from the edit result and onEvent from a refetched record, and each of these
 * calls bindReminder after replacing it.
 */
public class ReminderDetailsActivity extends ActivityContext implements View.OnClickListener {
    public static final int RESULT_NONE = 0;
    /**
     * Set by bindReminder from the first prescription's detail URL and parsed when the product
     * information row is clicked.
     */
    public String mDrugDetailPageUrl;
    public ReminderProgressDialog mProgressBar;
    public ReminderDTO reminder;
    public TextView drugTitle;
    public TextView additionalInfo;
    public ImageView drugImage;
    public TextView drugImageText;
    public TextView reminderText;
    public LinearLayout drugLinear;
    public LinearLayout prodInfoLayout;
    public TextView dayTimeText;
    /**
     * Becomes true once an edit result has been received, and is passed on as the result in
     * onBackPressed.
     */
    public boolean needsUpdate;
    public boolean performEdit;
    /**
     * Set when an edit click triggers a refetch, so the 40024 handler in onEvent knows to open the
     * editor, then cleared there.
     */
    public boolean forEdit;

    public ReminderDetailsActivity() {
        super(1);
    }

    /**
     * Issues an async GET for this reminder's own URI under request id 40024; the result comes
     * back through onEvent, which replaces reminder and rebinds. Requires reminder to be non-null.
     */
    public final void fetchReminder() {
        ReminderRequest request = new ReminderRequest(this);
        request.requestId = 40024;
        request.queryType = AsyncQueryTask.Type.GET;
        request.contentUri = ReminderUris.reminderUri(this.reminder.getKey());
        new QueryTask(request).execute();
    }

    public final void bindReminder() {
        Calendar now = Calendar.getInstance();
        // The current instant as UTC milliseconds since the epoch, used as the starting point of
        // the history query.
        long timeInMillis = now.getTime().getTime();

        // As-needed reminders look up history from the local wall-clock time
        if (8192 == reminder.getType()) {
            // In UTC+2 without daylight saving this adds 7,200,000 ms to the UTC instant.
            timeInMillis += (long) (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET));
        }

        // History query under request id 40009; its result is turned into the history list in
        // onEvent.
        ReminderRequest request = new ReminderRequest(this);
        request.requestId = 40009;
        request.queryType = AsyncQueryTask.Type.GET_ACTION_PERFORMED;
        long reminderKey = reminder.getKey();
        // The URI asks the provider for history going backward from timeInMillis, with a limit of
        // 7.
        PRContract.History.Direction direction = PRContract.History.Direction.backward;
        // <key>/history/<direction>/from/<time>/limit/7
        Uri.Builder historyUri = ReminderUris.contentUri.buildUpon()
                .appendEncodedPath("" + reminderKey).appendEncodedPath("history")
                .appendEncodedPath(direction.name()).appendEncodedPath("from")
                .appendEncodedPath("" + timeInMillis);
        historyUri.appendEncodedPath("limit");
        historyUri.appendEncodedPath("7");
        request.contentUri = historyUri.build();
        // The query runs asynchronously, so the view binding below goes ahead before any history
        // arrives.
        new QueryTask(request).execute();

        String stringExtra = "";
        // Only the first prescription is used for the title, the detail URL and the image.
        if (ReminderUtils.hasItems(reminder.getPrescriptions())) {
            PrescriptionDTO prescription = reminder.getPrescriptions().get(0);
            // The capitalized title is written back into the prescription object, so later reads
            // of that prescription see the capitalized form.
            prescription.setTitle(TextCapitalizer.capitalize(prescription.getTitle()));
            stringExtra = prescription.getTitle();
            drugTitle.setText(stringExtra);
            mDrugDetailPageUrl = prescription.getDetailUrl();

            int imageId = prescription.getPrescriptionImageID();
            // With a valid image id, the initial text is cleared and the image is loaded with the
            // reminder key; otherwise the placeholder helper gets the title.
            if (ReminderUtils.isValidId(imageId)) {
                drugImageText.setText("");
                ImageCache.getInstance(this)
                        .displayImage(reminder.getKey(), drugImage, stringExtra,
                                new com.urbanairship.remotedata.m(1, this, stringExtra));
            } else {
                ReminderUtils.setInitialPlaceholder(drugImage, drugImageText, stringExtra);
            }
        } else {
            // Without prescriptions, the reminder's own title fills both the title view and the
            // placeholder.
            drugTitle.setText(reminder.getTitle());
            ReminderUtils.setInitialPlaceholder(drugImage, drugImageText, reminder.getTitle());
        }
        if (reminder != null) {
            StringBuilder prescriptionMessage = new StringBuilder();

            // The additional info text always starts with the dosage description; prescriber
            // details may follow on new lines.
            String dosageDescription = ReminderUtils.buildDosageDescription(this, reminder);
            prescriptionMessage.append(dosageDescription);

            stringExtra = "";
            if (!ReminderUtils.hasItems(reminder.getPrescriptions())) {
                prescriptionMessage.append(stringExtra);
            } else {
                PrescriptionDTO prescription =
                        reminder.getPrescriptions().get(0);
                // Example: a doctor name of "Smith" and a prescription number of "RX1" give "Dr.
                // Smith\nRX1". A name that already starts with "Dr" is used without the added
                // prefix. Both parts are added only when hasPrescriptionDetails is true.
                if (ReminderUtils.hasPrescriptionDetails(prescription)) {
                    String drName = prescription.getManualDrName();
                    String drLabel = drName.startsWith("Dr") ? stringExtra : "Dr. ";
                    stringExtra = new StringBuilder(stringExtra).append(
                            TextUtils.isEmpty(drName) ? stringExtra : drLabel + drName + "\n")
                            .append(
                                    TextUtils.isEmpty(prescription.getPrescriptionNumber())
                                            ? stringExtra
                                            : prescription.getPrescriptionNumber()).toString();
                }
                // The leading newline separates the prescriber lines from the dosage text, and it
                // is added only when there is something to separate.
                if (!stringExtra.isEmpty()) {
                    stringExtra = "\n" + stringExtra;
                }
                prescriptionMessage.append(stringExtra);
            }

            // When the message is empty, additionalInfo keeps whatever text it had before.
            if (prescriptionMessage.length() > 0) {
                additionalInfo.setText(prescriptionMessage.toString());
            }

            StringBuilder notes = new StringBuilder();
            // The singular label is used only when hasContent is set and the interval is 1; with
            // hasContent off, an interval of 1 still reads " days ". Example: interval 3 gives the
            // every-string followed by "3 days ".
            String label = ConfigFlags.hasContent &&
                    reminder.getEveryXDaysOccursEveryXInterval() == 1 ? " day " : " days ";
            // The schedule text is chosen by type code. For types 1024, 4096 and 2048, " at " and
            // the formatted reminder times are appended when hasContent is set; type 8192 shows
            // only the as-needed string, and any other type gives empty text.
            if (1024 == reminder.getType()) {
                dosageDescription = getString(R.string.pill_every_day);
                if (ConfigFlags.hasContent) {
                    dosageDescription += " at " +
                            com.calberel.android.application.utils.EncryptionUtils.formatReminderTimes(reminder, this);
                }
            } else if (4096 == reminder.getType()) {
                dosageDescription = getString(R.string.pill_reminder_every) +
                        reminder.getEveryXDaysOccursEveryXInterval() + label;
                if (ConfigFlags.hasContent) {
                    dosageDescription += " at " +
                            com.calberel.android.application.utils.EncryptionUtils.formatReminderTimes(reminder, this);
                }
            } else if (2048 == reminder.getType()) {
                dosageDescription = ReminderDayBits.sharedInstance.describeDays(this,
                        reminder.getDays(),
                        String.valueOf(reminder.getOccurEveryX()));
                if (ConfigFlags.hasContent) {
                    dosageDescription += " at " +
                            com.calberel.android.application.utils.EncryptionUtils.formatReminderTimes(reminder, this);
                }
            } else if (8192 == reminder.getType()) {
                dosageDescription = getString(R.string.asNeeded);
            } else {
                dosageDescription = "";
            }
            notes.append(dosageDescription);
            // When the schedule text is empty, dayTimeText is left unchanged.
            if (notes.length() > 0) {
                dayTimeText.setText(notes.toString());
            }
            List<PrescriptionDTO> prescriptions = reminder.getPrescriptions();
            if (prescriptions != null && !prescriptions.isEmpty()) {
                PrescriptionDTO prescription = prescriptions.get(0);
                if (prescription != null) {
                    // The badge value comes from getKeepTrackOfCountAlertThreshhold; a value of
                    // zero or less hides the badge.
                    double dosageRemaining = prescription.getKeepTrackOfCountAlertThreshhold();
                    // A null or empty drug id hides the product information row.
                    if (prescription.getDrugId() != null && !prescription.getDrugId().isEmpty()) {
                        // The product row opens mDrugDetailPageUrl, so it only shows when a drug ID
                        // exists.
                        prodInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        prodInfoLayout.setVisibility(View.GONE);
                    }
                    if (dosageRemaining > 0.0) {
                        reminderText.setVisibility(View.VISIBLE);
                        // The formatted string is parsed back as a double in the hasContent
                        // branch, so formatDosage must return a parseable number there. Example: 5
                        // gets the red background and 6 gets the normal one.
                        dosageDescription = ReminderUtils.formatDosage(dosageRemaining);
                        if (!ConfigFlags.hasContent) {
                            // Without hasContent, the text size resource is picked from the
                            // formatted string and a grey round background is used instead of the
                            // colour rule.
                            reminderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                                    ReminderUtils.getTextSizeResource(dosageDescription)));
                            reminderText.setBackgroundDrawable(
                                    getResources().getDrawable(R.drawable.round_gray_64x64));
                        } else if (Double.parseDouble(dosageDescription) <= 5.0) {
                            reminderText.setBackgroundResource(
                                    R.drawable.remaining_quantity_bg_red);
                        } else {
                            reminderText.setBackgroundResource(
                                    R.drawable.remaining_quantity_bg);
                        }
                        reminderText.setText(dosageDescription);
                    } else {
                        reminderText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it; onEvent dismisses it when any payload
     * arrives.
     */
    public final void showProgressDialog() {
        String string = getString(R.string.progress_rx_msg);
        this.mProgressBar = new ReminderProgressDialog(this, string);
        this.mProgressBar.setCanceledOnTouchOutside(false);
        this.mProgressBar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit request (1003) with non-null data is handled here; results for other
        // request codes, such as 1004, are only passed to super.
        if (requestCode == 1003 && data != null) {
            this.reminder = FileUtils.getReminderFromIntent(data);
            this.needsUpdate = true;
            bindReminder();
        }
    }

    @Override
    public final void onBackPressed() {
        // Passes needsUpdate so the finishing helper can report whether the reminder was edited.
        FileUtils.finishWithResult(this, this.needsUpdate);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The edit text, the info card and the drug row all lead to the same edit action.
        if (id == R.id.drug_edit_txt || id == R.id.drug_info_card
                || id == R.id.drug_linear) {
            ShopUtils.sendAnalytics(this,
                    getResources().getString(R.string.omnitureEditMedication));
            // After an edit has returned, with performEdit set, the reminder is refetched first;
            // the 40024 handler opens the editor once the fresh record arrives. performEdit is
            // cleared so that only one such refetch is started.
            if (this.needsUpdate && this.performEdit) {
                this.performEdit = false;
                showProgressDialog();
                fetchReminder();
                this.forEdit = true;
            } else {
                ReminderDTO reminderDTO = this.reminder;
                Intent intent = new Intent(this, ReminderEditActivity.class);
                FileUtils.putReminderExtra(intent, reminderDTO);
                startActivityForResult(intent, 1003);
            }
        } else if (id == R.id.view_full_history_txt) {
            Intent intent = new Intent();
            // The history screen is addressed by its class name through a ComponentName, and the
            // intent carries no extras.
            Intent intent2 = new Intent(intent);
            intent2.setComponent(new ComponentName(this,
                    "com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity"));
            startActivityForResult(intent2, 1004);
            if (ConfigFlags.hasContent) {
                ShopUtils.sendAnalytics(this,
                        getResources().getString(R.string.omnitureViewFullHistory));
            }
        } else if (id == R.id.product_information_layout) {
            try {
                // The host is taken from the parsed URL and passed along; if the URL is malformed,
                // the error is logged and nothing is opened.
                URL url2 = new URL(this.mDrugDetailPageUrl);
                app.events2.ReminderUtils.openShopWebPage(this, this.mDrugDetailPageUrl, url2.getHost());
            } catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, "ReminderDetailsActivity");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing, layout and binding are skipped.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setContentView(R.layout.activity_reminder_details);

        if (!ConfigFlags.hasContent) {
            setActionBarTitle("");
        }
        drugTitle = (TextView) findViewById(R.id.drug_title);
        additionalInfo = (TextView) findViewById(R.id.drug_addtionalinfo);
        drugImage = (ImageView) findViewById(R.id.drug_image);
        drugImageText = (TextView) findViewById(R.id.drug_image_text);
        TextView drugEditText = (TextView) findViewById(R.id.drug_edit_txt);
        CardView drugInfoCard = (CardView) findViewById(R.id.drug_info_card);
        drugLinear = (LinearLayout) findViewById(R.id.drug_linear);
        reminderText = (TextView) findViewById(R.id.drug_reminder_quantity);
        dayTimeText = (TextView) findViewById(R.id.reminder_day_time_txt);
        TextView viewHistoryText = (TextView) findViewById(R.id.view_full_history_txt);
        drugLinear.setClickable(true);
        drugLinear.setOnClickListener(this);

        drugEditText.setOnClickListener(this);
        drugInfoCard.setOnClickListener(this);
        viewHistoryText.setOnClickListener(this);
        prodInfoLayout = (LinearLayout) findViewById(R.id.product_information_layout);
        prodInfoLayout.setOnClickListener(this);
        // hasContent chooses between the styled header and the toolbar setup with a back arrow and
        // an empty title.
        if (ConfigFlags.hasContent) {
            styleHeader(R.string.medicine_details);
        } else {
            initToolbar();
            toolbar.setNavigationIcon(R.drawable.arrow_white);
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setElevation(0.0F);
                toolbar.setTranslationZ(0.0F);
                toolbar.setNavigationContentDescription(
                        getString(R.string.accessibility_back_navigation));
            }
            enableBackNavigation();
            toolbar.setNavigationIcon(R.drawable.arrow_white);
            setActionBarTitle("");
        }

        // Dosage defaults are filled in only when the intent holds a reminder.
        reminder = FileUtils.getReminderFromIntent(getIntent());
        if (reminder != null) {
            List<Date> dates = reminder.getTimes();
            List<DosageDTO> dosages = reminder.getDosage();
            // Default to one dose per reminder time when no dosage is stored
            if (dosages == null || dosages.isEmpty()) {
                ArrayList<DosageDTO> dosageList = new ArrayList<>();
                // Example: three reminder times and no stored dosage produce three DosageDTO
                // entries, each with a count of 1.0. This requires getTimes to be non-null.
                for (int index = 0; index < dates.size(); index++) {
                    DosageDTO dosage = new DosageDTO();
                    dosage.setDOSAGE_COUNT(1.0);
                    dosageList.add(dosage);
                }
                reminder.setDosage(dosageList);
            }
        }
        bindReminder();
    }

    /**
     * The progress dialog is dismissed for every payload code, as long as it is showing and the
     * activity is not finishing.
     */
    public void onEvent(ReminderPayload payload) {
        if (!isFinishing() && mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
        if (40009 == payload.code) {
            ReminderDTOList historyList = (ReminderDTOList) payload.payload;
            // Clears the most recent sticky ReminderPayload, the one getStickyEvent returns,
            // through AppHelper.
            AppHelper.removeStickyEvent(EventBus.getDefault().getStickyEvent(ReminderPayload.class));
            ArrayList<TodaysReminderDTO> arrayList = new ArrayList<>();
            if (historyList != null) {
                for (ReminderDTO reminderDTO : historyList.getReminderList()) {
                    List todayReminders = reminderDTO.getTodayReminders();
                    // Each day's list is sorted in place with SwitchComparator(29) before it is
                    // filtered.
                    Collections.sort(todayReminders, new SwitchComparator(29));
                    Iterator it = todayReminders.iterator();
                    while (it.hasNext()) {
                        TodaysReminderDTO todaysReminderDTO = (TodaysReminderDTO) it.next();
                        // Pending doses from earlier days, or overdue ones today, are shown as missed
                        if (!todaysReminderDTO.isHasBeenTaken() && !todaysReminderDTO.getWasSkipped() && !todaysReminderDTO.isHasBeenMissed()) {
                            // The dose date is read as a UTC instant before the today check.
                            DateTime reminderDate = new DateTime(todaysReminderDTO.getDate(), DateTimeZone.UTC);
                            if (ReminderUtils.isToday(reminderDate)) {
                                if (!todaysReminderDTO.isHasBeenTaken() && !todaysReminderDTO.getWasSkipped() && !todaysReminderDTO.isHasBeenMissed()) {
                                    // A pending dose from today is listed only when isMissed
                                    // reports it, and it is then flagged as missed; other pending
                                    // doses from today are left out. Pending doses from other days
                                    // are always flagged as missed and listed.
                                    if (ReminderUtils.isMissed(todaysReminderDTO)) {
                                        todaysReminderDTO.setHasBeenMissed(true);
                                        arrayList.add(todaysReminderDTO);
                                    } else {
                                        continue;
                                    }
                                } else {
                                    arrayList.add(todaysReminderDTO);
                                }
                            } else {
                                todaysReminderDTO.setHasBeenMissed(true);
                                arrayList.add(todaysReminderDTO);
                            }
                        } else {
                            // Doses already taken, skipped or missed are listed as they are.
                            arrayList.add(todaysReminderDTO);
                        }
                    }
                }
                ReminderDTO currentReminder = reminder;
                // A new adapter is built for each history result, with the filtered list, the
                // current reminder and callbacks for taken, skipped, time formatting and deletion.
                ReminderHistoryAdapter reminderHistoryAdapter = new ReminderHistoryAdapter();
                reminderHistoryAdapter.showDivider = false;
                reminderHistoryAdapter.activity = this;
                reminderHistoryAdapter.reminderList = arrayList;
                reminderHistoryAdapter.reminder = currentReminder;
                reminderHistoryAdapter.takenListener = new ReminderDetailsCallback(this);
                reminderHistoryAdapter.skippedListener = new ReminderDetailsCallback(this);
                reminderHistoryAdapter.dateFormatListener = new HistoryTakenTimeCallback(this, reminderHistoryAdapter);
                reminderHistoryAdapter.historyActivity =
                        new ReminderDeleteCallback(0, this, reminderHistoryAdapter);
                // The RecyclerView gets a new layout manager and adapter each time history
                // arrives, which replaces the previous list.
                RecyclerView reminderHistoryList = (RecyclerView) findViewById(R.id.recycle);
                Context applicationContext = getApplicationContext();
                reminderHistoryList.setLayoutManager(
                        new LinearLayoutManager(applicationContext));
                reminderHistoryList.setAdapter(reminderHistoryAdapter);
            }
        } else if (payload.code == 40024) {
            ReminderDTOList code = (ReminderDTOList) payload.payload;
            AppHelper.removeStickyEvent(EventBus.getDefault().getStickyEvent(ReminderPayload.class));
            // Only the first reminder in the returned list is used; rebinding also issues a new
            // history query.
            this.reminder = code.getReminderList().get(0);
            bindReminder();
            // Opens the editor only when this refetch was started by an edit click.
            if (this.forEdit) {
                this.forEdit = false;
                ReminderDTO reminderDTO = this.reminder;
                Intent intent = new Intent(this, ReminderEditActivity.class);
                FileUtils.putReminderExtra(intent, reminderDTO);
                startActivityForResult(intent, 1003);
            }
        } else if (40026 == payload.code || 40028 == payload.code || 40004 == payload.code || 40003 == payload.code) {
            fetchReminder();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so payloads are handled only while the
        // activity is started.
        AppHelper.registerEventBus(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppHelper.unregisterEventBus(this);
    }

    @Override
    public final boolean handleMenuItem(int id) {
        // The home button goes through onBackPressed, so up navigation also reports needsUpdate.
        // The method returns false in every case.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
