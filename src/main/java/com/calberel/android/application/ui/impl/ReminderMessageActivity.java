/*
 * Shows a short confirmation message, or a no-reminders prompt when the launch intent carries
 * REMINDER_CREATION_COUNT, and then leaves by starting resultIntent and finishing. onCreate reads
 * the intent extras to fill the message views and to give resultIntent its target component and
 * flags. In message mode a Handler runs dismissRunnable after delayMillis. screenState, kept by
 * onStart and onStop, decides whether that runnable dismisses at once or leaves the dismiss to the
 * next onStart. In prompt mode nothing is scheduled; the add-reminder or view-history click
 * records analytics and dismisses.
 */
package com.calberel.android.application.ui.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.custom.widget.MaterialIconsTextView;
import com.veltatia.custom.widget.RobotoLightTextView;
import com.veltatia.custom.widget.RobotoMediumTextView;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.mobile.android.pillreminderui.R;
import app.config2.ShopUtils;
import prefs.reminder.ReminderPrefs;

/**
 * Extends ActivityContext, whose constructor receives 1; the toolbar and aiAssistantView fields
 * used below are inherited.
 */
public class ReminderMessageActivity extends ActivityContext implements View.OnClickListener{

    /**
     * Initial state and the state onStop sets; while it holds, an elapsed dismiss delay is
     * deferred instead of acted on.
     */
    private static final int STATE_CREATED = 0;
    /**
     * Set by every onStart; only in this state does dismissRunnable call dismiss directly.
     */
    private static final int STATE_STARTED = 1;
    // Set when the dismiss delay elapses while the screen is stopped; the next onStart then dismisses it.
    private static final int STATE_RESUMING = 2;
    /**
     * Default dismiss delay in milliseconds. It is kept when the title is missing, empty, or equal
     * (ignoring case) to the pill_reminder_added_label string.
     */
    private static final int SHOW_NO_REMINDERS_TIME_DELAY = 3000;
    /**
     * Shorter delay used for any other non-empty title.
     */
    private static final int SHOW_MESSAGE_TIME_DELAY = 500;
    /**
     * Intent started by dismiss; onCreate gives it a component from MESSAGE_CLASS_COMPONENT and
     * clear-top flags from MESSAGE_CLEAR_TOP.
     */
    public final Intent resultIntent = new Intent();
    public MaterialIconsTextView messageIcon;
    public RobotoLightTextView messageTitle;
    public RobotoRegularTextView messageDesc;
    public LinearLayout messageHolder;
    public int screenState = ReminderMessageActivity.STATE_CREATED;
    /**
     * True when REMINDER_CREATION_COUNT is present; the prompt is then shown and no auto-dismiss
     * is scheduled.
     */
    public boolean showNoReminders = false;
    /**
     * Created only in message mode, so it stays null in prompt mode; dismiss checks for that
     * before removing callbacks.
     */
    public Handler dismissHandler;
    public Runnable dismissRunnable;
    public int delayMillis = ReminderMessageActivity.SHOW_NO_REMINDERS_TIME_DELAY;

    public ReminderMessageActivity() {
        super(1);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pill_reminder_final_confirmation_layout);

        if (null != this.toolbar){
            this.toolbar.setVisibility(View.GONE);
        }
        this.messageIcon = (MaterialIconsTextView)this.findViewById(R.id.message_icon);
        this.messageTitle = (RobotoLightTextView)this.findViewById(R.id.message_title);
        this.messageDesc = (RobotoRegularTextView)this.findViewById(R.id.message_desc);
        this.messageHolder = (LinearLayout)this.findViewById(R.id.message_holder);

        final Intent intent = this.getIntent();
        if (null != intent){
            // Only the presence of this extra is checked and its value is never read; when it is
            // present, the message extras below are ignored.
            if (intent.hasExtra("REMINDER_CREATION_COUNT")) {
                this.showNoReminders = true;
            } else {
                if (intent.hasExtra("MESSAGE_ICON")){
                    // The int extra is applied to the icon view as a background resource id.
                    this.messageIcon.setBackgroundResource(intent.getIntExtra("MESSAGE_ICON", 0));
                }

                if (intent.hasExtra("MESSAGE_TITLE")){
                    this.messageTitle.setText(intent.getStringExtra("MESSAGE_TITLE"));
                }

                if (intent.hasExtra("MESSAGE_DESC")){
                    this.messageDesc.setText(intent.getStringExtra("MESSAGE_DESC"));
                } else {
                    // Without a description extra the view is hidden rather than left empty.
                    this.messageDesc.setVisibility(View.GONE);
                }

            }
            if (intent.hasExtra("MESSAGE_CLASS_COMPONENT")) {
                final String cls = intent.getStringExtra("MESSAGE_CLASS_COMPONENT");
                // The class name is resolved against this Context's package, so it names a
                // component in this app's package.
                this.resultIntent.setComponent(new ComponentName(this, cls));
            }
            if (intent.hasExtra("time_card_key")){
                // When a TimeCard is attached, an event is sent through ReminderUtils with that
                // TimeCard.
                app.events2.ReminderUtils.sendEvent(40022, (TimeCard)intent.getSerializableExtra("time_card_key"));
            }
            if ((null != this.resultIntent) && intent.hasExtra("MESSAGE_CLEAR_TOP")) {
                // SINGLE_TOP with CLEAR_TOP makes the start reuse an existing instance of the
                // target in the task and drop the activities above it.
                this.resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        if (this.showNoReminders) {
            // Prompt mode reuses the message layout. The message block and the add-reminder icon
            // are removed, and the title view is hidden but still takes space.
            this.findViewById(R.id.noreminders_tv).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.add_reminder_iv).setVisibility(View.GONE);
            this.messageHolder.setVisibility(View.GONE);

            final RobotoRegularTextView noRemindersDesc = (RobotoRegularTextView)this.findViewById(R.id.noreminders_desc);
            final RobotoMediumTextView viewHistory = (RobotoMediumTextView)this.findViewById(R.id.view_history_tv);
            final TextView addReminder = (TextView)this.findViewById(R.id.add_reminder_tv);
            final ViewGroup noRemindersLayout = (ViewGroup)this.findViewById(R.id.no_reminders_layout);
            final RelativeLayout addReminderLayout = (RelativeLayout)this.findViewById(R.id.add_reminder_layout);
            final ImageView noRemindersImage = (ImageView)this.findViewById(R.id.noreminders_img);

            viewHistory.setVisibility(View.VISIBLE);
            noRemindersDesc.setText(this.getString(R.string.rem_med_message_txt));
            addReminder.setText(this.getString(R.string.rem_med_names_txt));
            viewHistory.setText(this.getString(R.string.rem_med_later_txt));

            this.findViewById(R.id.no_reminders_layout).setBackgroundColor(this.getResources().getColor(R.color.insurance_card_submit_layout_background));
            // The layout starts invisible and is handed to the image target along with the image
            // view, which Glide fills once the bitmap loads.
            noRemindersLayout.setVisibility(View.INVISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.no_reminders)
                    .fitCenter()
                    .into(new ReminderMessageImageTarget(noRemindersImage, noRemindersImage, noRemindersLayout));

            // Both click targets go to onClick, which records analytics and dismisses.
            addReminderLayout.setOnClickListener(this);
            viewHistory.setOnClickListener(this);
        } else {
            // Worked example: a title equal to pill_reminder_added_label keeps 3000 ms, any other
            // non-empty title drops to 500 ms, and a missing or empty title keeps 3000 ms.
            if ((null != intent) && intent.hasExtra("MESSAGE_TITLE")) {
                final String title = intent.getStringExtra("MESSAGE_TITLE");
                if (!TextUtils.isEmpty(title)) {
                    if (!title.equalsIgnoreCase(this.getString(R.string.pill_reminder_added_label))) {
                        this.delayMillis = ReminderMessageActivity.SHOW_MESSAGE_TIME_DELAY;
                    }
                }
            }
            this.dismissHandler = new Handler();
            this.dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    // screenState is read when the delay elapses, not when it was posted, so a
                    // screen stopped in between is marked RESUMING and onStart performs the
                    // dismiss instead.
                    if (ReminderMessageActivity.STATE_STARTED == screenState) {
                        dismiss();
                    } else {
                        screenState = ReminderMessageActivity.STATE_RESUMING;
                    }
                }
            };

            // The Handler was created in onCreate on the main thread, so the runnable runs there
            // after delayMillis.
            this.dismissHandler.postDelayed(this.dismissRunnable,this.delayMillis);
        }
        if (null != this.aiAssistantView) {
            this.aiAssistantView.updatePageVisibility("QuasaTraPage");
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through dismiss too, so it starts resultIntent and cancels the pending
        // runnable like every other exit.
        this.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackController.showPassiveForm(this);
        final d_2 feedbackPage = FeedbackController.buildPassiveForm(this);
        feedbackPage.b_2 = "QuasaTraPage";
        feedbackPage.p().onScreenChanged("QuasaTraPage");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A delay that ran out while the screen was stopped is acted on as soon as the screen
        // starts again.
        if ((this.screenState == ReminderMessageActivity.STATE_RESUMING)){
            dismiss();
        }
        // From here an elapsed delay dismisses immediately.
        this.screenState = ReminderMessageActivity.STATE_STARTED;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any delay ending between now and the next onStart only marks STATE_RESUMING.
        this.screenState = ReminderMessageActivity.STATE_CREATED;
    }

    /**
     * Common exit for the timer, back and both clicks: cancel the pending runnable so it cannot
     * run a second dismiss, start resultIntent, finish, then use a fade transition.
     */
    public final void dismiss() {
        if (null != this.dismissHandler) {
            this.dismissHandler.removeCallbacks(this.dismissRunnable);
        }
        this.startActivity(this.resultIntent);
        this.finish();
        // Called after finish so the fade replaces the default exit animation.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(final View view) {
        // The add-reminder tap also stores SHOWING_MED_NAME_KEY as true, view-history only logs
        // analytics, and any other view just dismisses.
        final int id = view.getId();
        if (id == R.id.add_reminder_layout) {
            ShopUtils.sendAnalytics(this, this.getString(R.string.omniture_show_medication_name));
            final Context applicationContext = this.getApplicationContext();
            // The write happens under ReminderPrefs.LOCK so it is serialized with other users of
            // this preferences file. commit() is synchronous, so the flag is stored before
            // dismiss() starts the next screen.
            synchronized (ReminderPrefs.lock) {
                final SharedPreferences.Editor editor = applicationContext.getSharedPreferences("CalberelQuasaTraPrefs",
                        Context.MODE_PRIVATE).edit();
                editor.putBoolean("SHOWING_MED_NAME_KEY", true);
                editor.commit();
            }
        }  else {
            if (id == R.id.view_history_tv) {
                ShopUtils.sendAnalytics(this, this.getString(R.string.omniture_no_may_be_later));
            }
        }
        this.dismiss();
    }

}
