/*
 * Shows one time card, a group of medication reminders due at the same time, and lets the user
 * take, snooze or skip them all at once or open a per-medication screen. onCreate reads the
 * TimeCard and routing extras from the launching intent, clears matching status-bar notifications,
 * and sets the status widget, button visibility, time text, icon, label and background from the
 * card's status and its first reminder. Take and skip show a blocking progress dialog and hand the
 * work off. onEvent, registered on the event bus in onStart and unregistered in onStop, dismisses
 * the dialog, announces the outcome, opens a confirmation screen and broadcasts a notification
 * update. Back navigation either finishes with a result or relaunches the landing screen, carrying
 * the edited flag.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ShopUtils;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.calberel.android.application.ui.adapter.TimeCardMedicationsAdapter;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.ui.widget.TimeCardStatusWidget;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.ui.BottomSheetBuilder;
import com.calberel.android.cui.ui.MenuItem2;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import ui.decor.DividerDecoration;
import app.notification.QuasaTraNotifications;
import reminder.ReminderPayload;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import app.basket.ComposeHelpers;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReminderTimeCardDetailActivity extends BaseAppActivity implements View.OnClickListener {
    public static final int NO_FLAGS = 0;
    public TextView timeView;
    public TextView medicationsTextView;
    public Button markIndividuallyButton;
    public Button takeAllButton;
    public Button snoozeAllButton;
    public Button skipAllButton;
    public RecyclerView medicationsRecyclerView;
    public TimeCardStatusWidget statusWidget;
    /**
     * Built in onCreate as the "your reminder" label followed by " title," for each reminder, so
     * reminders A and B give "<label> A, B,". onEvent appends " has been taken", " has been
     * skipped" or " has been snoozed" to it for the spoken announcement.
     */
    public StringBuilder reminderDescription;
    /**
     * Non-null only from the first showProgressDialog call until onEvent dismisses it and sets it
     * back to null, so the next action creates a fresh dialog.
     */
    public Dialog progressDialog;
    public RelativeLayout rootLayout;
    public ImageView backgroundImage;
    public ImageView backImage;
    public TextView titleView;
    /**
     * Set to true once an update is requested or an action result arrives. It is passed on under
     * the "is_remdinder_edited" extra so later screens can tell that reminder data changed.
     */
    public boolean reminderEdited;
    /**
     * Read from the "fromQuasaTraLandingPage" extra. onBackPressed uses it to choose between
     * finishing with a result and relaunching the landing screen.
     */
    public boolean fromLandingPage;
    public TimeCard timeCard;
    public ImageView timeIcon;
    public TextView instructionsView;
    public TextView timeLabelView;
    /**
     * This default is replaced in onCreate by the "MESSAGE_CLASS_COMPONENT" extra whenever the
     * intent has extras, so it is null if that key is missing. onEvent finishes this screen only
     * when it is non-null.
     */
    public String messageClassComponent =
            "com.calberel.android.application.ui.impl.ReminderLandingActivity";
    /**
     * Forwarded unchanged to the confirmation screen under "MESSAGE_CLEAR_TOP".
     */
    public boolean clearTop = false;

    public ReminderTimeCardDetailActivity() {
        super(0);
    }

    /**
     * Extends a comma-separated key list through the helper's builder by appending the reminder's
     * key after existingKeys and a comma. A null list starts fresh with just the key, so key 7
     * gives "7".
     */
    public static String appendKey(String existingKeys, Reminder reminder) {

        if (existingKeys != null) {
            return ComposeHelpers.buildTwoStrings(existingKeys, ",").append(reminder.getKey()).toString();
        } else {
            return Integer.toString(reminder.getKey());
        }
    }

    /**
     * Does nothing while a dialog already exists, so repeated taps never stack dialogs. The dialog
     * cannot be cancelled, so it stays up until onEvent dismisses it. Clearing FLAG_DIM_BEHIND and
     * using a transparent background shows only the progress layout over the unchanged screen.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            progressDialog.setContentView(R.layout.fullpage_progreesbar);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
    }

    /**
     * Shows the blocking dialog and marks the card edited before the query runs. Request id 40026
     * tags this UPDATE on uri. onEvent dismisses the dialog for any payload code but reacts
     * further only to 40011–40013.
     */
    public final void updateReminder(Uri uri) {
        showProgressDialog();
        reminderEdited = true;
        ReminderRequest request = new ReminderRequest(this);
        request.requestId = 40026;
        request.queryType = AsyncQueryTask.Type.UPDATE;
        request.contentUri = uri;
        (new QueryTask(request)).execute();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 from a child closes this screen outright. RESULT_OK from request 5, the
        // mark-individually screen, goes to the landing screen. CLEAR_TOP with SINGLE_TOP reuses
        // an existing landing instance and drops the screens above it.
        if (resultCode == 7) {
            this.finish();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                Intent intent = new Intent();
                intent.putExtra("is_remdinder_edited", this.reminderEdited);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(com.veltatia.mobile.walgreen.app.util.ReminderUtils.buildReminderLandingIntent(this, intent));
                this.finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When the card came in through "time_card_key", event 40022 is sent with the card as it
        // stands now, including any status change made here such as the snooze status 3.
        if (getIntent().hasExtra("time_card_key")) {
            app.events2.ReminderUtils.sendEvent(40022, this.timeCard);
        }
        // Launched from the landing page, the edited flag goes back as a result. Otherwise the
        // landing screen is started fresh with the flag and this screen finishes.
        if (fromLandingPage == true) {
            FileUtils.finishWithResult(this, reminderEdited);
        } else {
            Intent intent = new Intent();
            intent.putExtra("is_remdinder_edited", reminderEdited);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(com.veltatia.mobile.walgreen.app.util.ReminderUtils.buildReminderLandingIntent(this, intent));
            finish();
        }
    
    }

    @Override
    public void onClick(View v) {
	     // One listener serves the four action buttons and dispatches on the clicked view id. A
	     // result for the take branch comes back to onEvent as code 40011.
	     if (v.getId() == R.id.reminder_take_all) {
	         showProgressDialog();
	
	         ReminderUtils.markCardTaken(this.timeCard, this);
	         ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureTakeActionNotificationDetails));
	     } else {
	         int clickedId = v.getId();
	         int snoozeAllId = R.id.reminder_snooze_all;
	         if (clickedId == snoozeAllId) {
	             // Status 3 is the snooze state: onCreate shows the snooze button for it and the
	             // status widget shows the first reminder's snooze time. It is set on the card
	             // before the user picks a duration.
	             this.timeCard.setTimeCardStatus(3);
	             String[] items = this.getResources().getStringArray(R.array.snooze_times_text);
	             BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(this);
	            
	             // Each option's id is its index in the snooze_times_text array, so the selected
	             // item maps back to a position in that array.
	             for (int i = 0; i < items.length; i++) {
	                 String snoozeItemText = items[i];
	                 MenuItem2 item = new MenuItem2();
	                 item.id = i;
	                 item.text = snoozeItemText;
	                 bottomSheetBuilder.items.add(item);
	             }
	
	             bottomSheetBuilder.title = null;
	
	             // The sheet's title style is set only when the flag is true. onCreate applies its
	             // own typefaces only when the flag is false.
	             if (ConfigFlags.hasContent) {
	                 bottomSheetBuilder.titleTypeface = AppHelpers.loadRobotoRegularTypeface(this);
	                 bottomSheetBuilder.titleTextSize = this.getResources().getDimension(R.dimen.appTextSize);
	                 bottomSheetBuilder.titleTextColor = this.getResources().getColor(R.color.app_default_txt_color_primary);
	             }
	
	             bottomSheetBuilder.create();
	             bottomSheetBuilder.onClickListener = new ReminderDialogActionListener(this, 2);
	             bottomSheetBuilder.dialogFactory = new EmptyDismissListener();
	             ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureSnoozeActionNotificationDetails));
	         } else if (v.getId() == R.id.reminder_skip_all) {
	             this.showProgressDialog();
	             // Status 2 marks the card skipped. Every reminder is set to skipped and cleared
	             // of taken, snoozed and missed, so only one state flag is ever true per reminder
	             // after this.
	             this.timeCard.setTimeCardStatus(2);
	             Iterator<Reminder> iterator = this.timeCard.getReminders().iterator();
	            
	             while (iterator.hasNext()) {
	                 Reminder reminder = iterator.next();
	                 reminder.setSkipped(true);
	                 reminder.setTaken(false);
	                 reminder.setSnoozed(false);
	                 reminder.setMissed(false);
	             }
	
	             List<Reminder> reminders = this.timeCard.getReminders();
	             PRContract.Action action = PRContract.Action.SKIP;
	             // The SKIP action is sent with code 40012, which onEvent treats as the skip
	             // outcome and which also dismisses the progress dialog shown above.
	             ReminderUtils.sendReminderAction(this, ReminderUtils.buildActionDTO(reminders, action), action, 40012);
	             // Unlike the other actions, skip analytics are sent only when the flag is set.
	             if (ConfigFlags.hasContent) {
	                 ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureSkipActionNotificationDetails));
	             }
	         } else if (v.getId() == R.id.reminder_mark_individually) {
	             // Opens the per-medication screen with the card and the routing component.
	             // Request code 5 is the one onActivityResult checks before it goes to the landing
	             // screen.
	             Intent intent = new Intent(this, ReminderTimeCardIndividualMedicationsActivity.class);
	             intent.putExtra("time_card_key", this.timeCard);
	             intent.putExtra("MESSAGE_CLASS_COMPONENT", this.messageClassComponent);
	             this.startActivityForResult(intent, 5);
	             ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureMarkIndividually));
	         }
	     }
    
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_card);

        if (getIntent() != null) {
            final Intent startIntent = getIntent();
            // Opening from a status-bar notification is recorded before any views are bound.
            if (startIntent.hasExtra("fromStatusBarNotification")) {
                ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureNotificationClick));
            }
        }
        timeIcon = (ImageView) findViewById(R.id.reminder_time_image);
        timeLabelView = (TextView) findViewById(R.id.reminder_time_text);
        timeView = (TextView) findViewById(R.id.reminder_time);
        instructionsView = (TextView) findViewById(R.id.reminder_instructions);
        takeAllButton = (Button) findViewById(R.id.reminder_take_all);
        snoozeAllButton = (Button) findViewById(R.id.reminder_snooze_all);
        skipAllButton = (Button) findViewById(R.id.reminder_skip_all);
        medicationsTextView = (TextView) findViewById(R.id.reminder_time_medications_textview);
        markIndividuallyButton = (Button) findViewById(R.id.reminder_mark_individually);
        statusWidget = (TimeCardStatusWidget) findViewById(R.id.time_card_status);
        medicationsRecyclerView = (RecyclerView) findViewById(R.id.reminder_medications_recycler_view);
        // Nested scrolling is turned off so the medication list scrolls together with the
        // enclosing layout instead of on its own.
        medicationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration dividerDecoration = new DividerDecoration();
        dividerDecoration.divider = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.recylcer_line_divider);
        medicationsRecyclerView.addItemDecoration(dividerDecoration);
        medicationsRecyclerView.setNestedScrollingEnabled(false);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayoutBgColor);
        backgroundImage = (ImageView) findViewById(R.id.rootLayoutBgImage);
        backImage = (ImageView) findViewById(R.id.ivBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        backImage.setOnClickListener(new com.onetrust.otpublishers.headless.UI.fragment.d_2(this, 29));
        titleView.setText(getResources().getString(R.string.reminder_details));
        statusWidget.setOnClickListener(new TimeCardTimeClickListener(this));
        skipAllButton.setOnClickListener(this);
        takeAllButton.setOnClickListener(this);
        snoozeAllButton.setOnClickListener(this);
        markIndividuallyButton.setOnClickListener(this);
        // Typefaces are applied only when the flag is false, the opposite of the snooze sheet's
        // styling in onClick.
        if (!ConfigFlags.hasContent) {
            timeLabelView.setTypeface(AppHelpers.loadRobotoBoldTypeface(this));
            timeView.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));
            instructionsView.setTypeface(AppHelpers.loadRobotoBoldTypeface(this));
            takeAllButton.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));
            snoozeAllButton.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));
            skipAllButton.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));
            medicationsTextView.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));
            markIndividuallyButton.setTypeface(AppHelpers.loadRobotoMediumTypeface(this));

        }
        if (!ConfigFlags.hasContent) {
            int homeAsUpIndicatorResId = R.drawable.wag_close_icon;
            getSupportActionBar().setHomeAsUpIndicator(homeAsUpIndicatorResId);
        }

        // Everything after this point reads timeCard without a null check, so the launching intent
        // must carry a serialized TimeCard under "time_card_key".
        Intent startIntent = getIntent();
        Bundle bundle = startIntent.getExtras();
        if (bundle != null) {
            timeCard = (TimeCard) bundle.getSerializable("time_card_key");
            messageClassComponent = bundle.getString("MESSAGE_CLASS_COMPONENT");
            // A missing "MESSAGE_CLEAR_TOP" key leaves clearTop false.
            clearTop = bundle.containsKey("MESSAGE_CLEAR_TOP")
                    ? bundle.getBoolean("MESSAGE_CLEAR_TOP") : false;
            fromLandingPage = bundle.getBoolean("fromQuasaTraLandingPage");

            String yourReminder = getResources().getString(R.string.your_reminder_label);
            reminderDescription = new StringBuilder(yourReminder);
            for (final Reminder reminder : timeCard.getReminders()) {
                reminderDescription.append(" " + reminder.getTitle() + ",");
            }

            // Opening from a notification cancels that tag's notifications with ids 2 and 3, then
            // scans this package's active notifications. If any id-2 or id-3 notification with a
            // different tag remains, notification 99 is kept. Otherwise it is cancelled. For
            // example, opening tag "A" while an id-2 notification tagged "B" is still shown leaves
            // 99 in place.
            if(bundle.getBoolean("fromNotification",false))
            {
            	 String strNotificationTag =  bundle.getString("NOTIFICATION_TAG");
                 if (!TextUtils.isEmpty(strNotificationTag)) {
                     NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
                     mNotificationManager.cancel(strNotificationTag, 2);
                     mNotificationManager.cancel(strNotificationTag, 3);
                     
                     StatusBarNotification[] statusBarNotifications = mNotificationManager.getActiveNotifications();
                     boolean isNotificationVisible = true;
                     for (final StatusBarNotification sbNotification : statusBarNotifications) {
                     	String packageName = getPackageName();
                     	if(packageName.equalsIgnoreCase(sbNotification.getPackageName())){
                     		if((sbNotification.getId()==2 || sbNotification.getId()==3) && !strNotificationTag.equals(sbNotification.getTag())) isNotificationVisible = false;
                     	}
                     }
                     if(isNotificationVisible) mNotificationManager.cancel(99);
                 }
            
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeActionContentDescription(R.string.close);
        }

        // The widget shows a time that depends on status: the first reminder's snooze time for 3,
        // the latest taken time code for 1, and the first reminder's offset otherwise. The list
        // adapter is attached only when the card has reminders.
        if (timeCard.getReminders() != null && !timeCard.getReminders().isEmpty()) {
            if (3 == timeCard.getTimeCardStatus()) {
                statusWidget.setTimeCardStatus(timeCard.getTimeCardStatus(),
                        timeCard.getReminders().get(0).getSnoozeTime(),true);
            } else if (1 == timeCard.getTimeCardStatus()) {
                statusWidget.setTimeCardStatus(timeCard.getTimeCardStatus(),
                        TimeCardUtils.getLatestTakenTimeCode(timeCard),true);
            } else
                statusWidget.setTimeCardStatus(timeCard.getTimeCardStatus(),
                        timeCard.getReminders().get(0).getOffSetTime(),true);
            TimeCardMedicationsAdapter adapter =
                    new TimeCardMedicationsAdapter(this, timeCard);
            medicationsRecyclerView.setAdapter(adapter);

        }
        int status = timeCard.getTimeCardStatus();
        // All action buttons start hidden. Each status then shows its own set: 1 only allows skip,
        // 2 only take, 3 snooze, take and skip, and any other status take and skip. Skip is shown
        // only for single-reminder cards. The single-reminder block below and onStart can still
        // change these results.
        skipAllButton.setVisibility(View.GONE);
        takeAllButton.setVisibility(View.GONE);
        snoozeAllButton.setVisibility(View.GONE);
        markIndividuallyButton.setVisibility(View.VISIBLE);
        switch (status) {
            default:
                takeAllButton.setVisibility(View.VISIBLE);
                skipAllButton.setVisibility(
                        timeCard.getReminders().size() == 1 ? View.VISIBLE : View.GONE);
                break;

            case 1:
                skipAllButton.setVisibility(
                        timeCard.getReminders().size() == 1 ? View.VISIBLE : View.GONE);
                break;

            case 2:
                takeAllButton.setVisibility(View.VISIBLE);
                break;

            case 3:
                snoozeAllButton.setVisibility(View.VISIBLE);
                takeAllButton.setVisibility(View.VISIBLE);
                skipAllButton.setVisibility(
                        timeCard.getReminders().size() == 1 ? View.VISIBLE : View.GONE);
                break;
        }

        // Displayed time comes from the first reminder. When the flag is set, periods are removed
        // and the text is uppercased, so "8:00 a.m." becomes "8:00 AM".
        String time = ReminderUtils.formatTime(this,
                timeCard.getReminders().get(0).getTime().getTime());
        if (ConfigFlags.hasContent) {
            if (!TextUtils.isEmpty(time)) {
                time = time.replace(".", "").toUpperCase();
            }
        }

        timeView.setText(time);
        long offSet = timeCard.getReminders().get(0).getOffSetTime();
        int numMedicationsAtThisTime = timeCard.getReminders().size();
        // The first reminder's offset picks the period of day. Morning and afternoon use the blue
        // theme, while evening and any other period use the pink one. Each label is a plural
        // chosen by the number of reminders.
        switch (ReminderUtils.getReminderTypeForTime(offSet)) {
            case MORNING:
                timeIcon.setImageResource(R.drawable.icon_morning_med);
                timeLabelView.setText(getResources().getQuantityString(R.plurals.morning_meds,
                        numMedicationsAtThisTime));
                setBackgroundTheme(true);
                break;
            case AFTERNOON:
                timeIcon.setImageResource(R.drawable.icon_afternoon_med);
                timeLabelView.setText(getResources().getQuantityString(R.plurals.afternoon_meds,
                        numMedicationsAtThisTime));
                setBackgroundTheme(true);
                break;
            case EVENING:
                timeIcon.setImageResource(R.drawable.icon_evening_med);
                timeLabelView.setText(getResources().getQuantityString(R.plurals.evening_meds,
                        numMedicationsAtThisTime));
                setBackgroundTheme(false);
                break;
            default:
                timeIcon.setImageResource(R.drawable.icon_night_med);
                timeLabelView.setText(getResources().getQuantityString(R.plurals.night_meds,
                        numMedicationsAtThisTime));
                setBackgroundTheme(false);
                break;
        }

        // A single-reminder card uses singular texts, hides mark-individually and disables the
        // list. It shows skip unless that reminder is already skipped, which overrides the status
        // switch. A card with several reminders always hides skip.
        if (timeCard.getReminders().size() == 1) {
            takeAllButton.setText(R.string.time_card_take);
            medicationsTextView.setText(R.string.time_card_medication);
            markIndividuallyButton.setVisibility(View.GONE);
            skipAllButton.setVisibility(timeCard.getReminders().get(0).isSkipped() ? View.GONE
                    : View.VISIBLE);
            medicationsRecyclerView.setEnabled(false);
        } else {
            takeAllButton.setText(R.string.time_card_take_all);
            medicationsTextView.setText(R.string.time_card_medications);
            skipAllButton.setVisibility(View.GONE);
        }


        // An empty card description hides the instructions. Otherwise the spoken description joins
        // the period label, the displayed time and the details, with no space before the details.
        if(ReminderUtils.buildCardDescription(this,
                timeCard.getReminders()).isEmpty()){
            instructionsView.setVisibility(View.GONE);
        }else {
            String detailsText =
                    ReminderUtils.buildCardDescription(this, timeCard.getReminders());
            if (!TextUtils.isEmpty(detailsText)) {
                instructionsView.setText(detailsText);
                instructionsView.setContentDescription(
                        timeLabelView.getText() + " " + timeView.getText() + detailsText);
            }
        }

        // Content description for the widget: the info text, then each title followed by a space,
        // then "has been " and the widget's status text, giving for example "<info>A B has been
        // taken".
        String medicationStatusText =
                getString(R.string.time_card_reminder_info);
        StringBuilder reminderInfoText = new StringBuilder(medicationStatusText);
        for (int i = 0; i < timeCard.getReminders().size(); i++) {
            reminderInfoText.append(timeCard.getReminders().get(i).getTitle() + " ");
        }
        statusWidget.setContentDescription(
                reminderInfoText + "has been " + statusWidget.getReminderStatusText());
    }

    public void onEvent(final ReminderPayload payload) {
        // The dialog is dismissed for every payload, not only the three action codes handled
        // below.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Only the take (40011), skip (40012) and snooze (40013) results change the screen. Given
        // this guard, the default case below handles 40013.
        if (payload.code == 40011 || payload.code == 40012 || payload.code == 40013) {

            reminderEdited = true;
            String statusText = "";
            View componentView = null;

            switch (payload.code) {
                case 40011:
                    statusText = reminderDescription + " has been taken";
                    componentView = takeAllButton;
                    break;
                case 40012:
                    statusText = (reminderDescription + " has been skipped");
                    componentView = skipAllButton;
                    break;
                default:
                    statusText = (reminderDescription + " has been snoozed");
                    componentView = snoozeAllButton;
                    break;
            }
            String finalDescription = statusText;

            // The announcement goes through the button that matches the action, so the spoken text
            // is tied to that control.
            if (componentView != null) {
                componentView.announceForAccessibility(finalDescription);
            } else {
                Context context = getApplicationContext();
                final AccessibilityManager accessibilityManager =
                        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (accessibilityManager.isEnabled()) {
                    final AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    e.getText().add(finalDescription);
                    e.setEnabled(componentView.isEnabled());
                    String myPackage = context.getPackageName();
                    e.setPackageName(myPackage);

                    // Fire the event
                    AccessibilityRecordCompat record = new AccessibilityRecordCompat(e);
                    record.setSource(componentView);
                    accessibilityManager.sendAccessibilityEvent(e);
                }
            }

            Intent nextActivity = null;
            int code = payload.code;
            TimeCard timeCard = this.timeCard;
            LayoutInflater inflater = getLayoutInflater();
            View confirmationScreen = inflater.inflate(R.layout.time_card_confirmation, null);
            ImageView confirmationImage =
                    (ImageView) confirmationScreen.findViewById(R.id.time_card_confirmation_image_view);
            TextView confirmationText = (TextView) confirmationScreen.findViewById(R.id.confirmation_text);
            // Each code picks the icon and title passed to ReminderMessageActivity along with the
            // routing extras and the card.
            if (code == 40011) {
                nextActivity = createConfirmationIntent(R.drawable.reminder_taken,
                        getString(R.string.reminder_taken), messageClassComponent, clearTop, timeCard);
                confirmationImage.setImageResource(R.drawable.reminder_taken);
                confirmationText.setText(R.string.reminder_taken);
            } else if (code == 40013) {
                nextActivity = createConfirmationIntent(R.drawable.snoozed,
                        getString(R.string.reminder_snoozed), messageClassComponent, clearTop, timeCard);
                confirmationImage.setImageResource(R.drawable.snoozed);
                confirmationText.setText(R.string.reminder_snoozed);
            } else if (code == 40012) {
                nextActivity = createConfirmationIntent(R.drawable.skipped,
                        getString(R.string.reminder_skipped), messageClassComponent, clearTop, timeCard);
                confirmationImage.setImageResource(R.drawable.skipped);
                confirmationText.setText(R.string.reminder_skipped);
            }
            // The edited flag travels to the confirmation screen. This screen finishes only when a
            // routing component is known, and the fade replaces the default transition to the
            // message screen.
            if (nextActivity != null) {
                nextActivity.putExtra("is_remdinder_edited", reminderEdited);
                startActivity(nextActivity);

                if (messageClassComponent != null) {
                    finish();
                }
                // Fade in and out while the message screen is displayed.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            // The first reminder's scheduled moment is built by adding its offset to its date
            // through DateUtils.addHhmm. That millisecond value goes out in the update broadcast.
            Date reminderDate = timeCard.getReminders().get(0).getDate();
            final long time = DateUtils.addHhmm(timeCard.getReminders().get(0).getOffSetTime(),
                    reminderDate).getTime();
            QuasaTraNotifications.sendUpdateBroadcast(this, time);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(AppHelper.eventBus == null){
            AppHelper.eventBus = EventBus.getDefault();
        }
        AppHelper.eventBus.register(this);

        int timeCardStatus = timeCard.getTimeCardStatus();
        // Cards with status 1, 4 or 2 never offer snooze. Any other card offers it when it is
        // already snoozed (3) or its reminder time has arrived; for example, a 9:00 reminder
        // viewed at 9:05 gets the button. This branch only shows the button and never hides it, so
        // the visibility set in onCreate otherwise stands.
        if ((1 == timeCardStatus) || (4 == timeCardStatus)
                || (2 == timeCardStatus)) {
            snoozeAllButton.setVisibility(View.GONE);
        } else {
            DateFormat dateFormat = DateUtils.timeFormat;
            Date currentTime = new Date();
            Date reminderTime = timeCard.getReminderTime();

            if (timeCard.getTimeCardStatus() == 3
                    || reminderTime.equals(currentTime) || currentTime.after(reminderTime)) {
                snoozeAllButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart and stops
        // events reaching a screen that is no longer visible.
        AppHelper.unregisterEventBus(this);
        super.onStop();
    }

    @Override
    public final boolean handleMenuItem(int menuItem) {
        if (menuItem == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Packs the icon, title, card, routing component and clear-top flag under the same extra keys
     * this screen reads in onCreate.
     */
    public final Intent createConfirmationIntent(int iconId, String title, String messageClassComponent,
            boolean clearTop, TimeCard timeCard) {
        Intent nextActivity = new Intent(this, ReminderMessageActivity.class);
        nextActivity.putExtra("MESSAGE_CLEAR_TOP", clearTop);
        nextActivity.putExtra("MESSAGE_ICON", iconId);
        nextActivity.putExtra("MESSAGE_TITLE", title);
        nextActivity.putExtra("time_card_key", timeCard);
        nextActivity.putExtra("MESSAGE_CLASS_COMPONENT", messageClassComponent);
        return nextActivity;
    }


    /**
     * Blue pairs with the cloud image and pink with the star. The background bitmap is decoded
     * from resources again on every call.
     */
    public final void setBackgroundTheme(boolean blueTheme) {
        int color;
        if (blueTheme) {
            color = this.getResources().getColor(R.color.medication_background_blue);
        } else {
            color = this.getResources().getColor(R.color.medication_background_pink);
        }

        this.rootLayout.setBackgroundColor(color);
        Resources resources = this.getResources();
        int imageResId = blueTheme ? R.drawable.icon_cloud : R.drawable.icon_star;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, imageResId);
        this.backgroundImage.setImageBitmap(bitmap);
    }
}
