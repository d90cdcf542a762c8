/*
 * Decides when to show feedback prompts and drives the feedback SDK reached through
 * FeedbackState.getLorrovia(): it checks config flags, the functional-consent preference and
 * dismissal buffers, then opens forms, sends campaign events and shows or hides the feedback
 * button. onScreenChanged is the main entry point. It stores currentScreen, dismisses campaigns
 * that should not stay, and on a real screen change runs the top-task and CSAT checks before
 * recording the screen in the FeedbackState singleton. State is shared through that singleton
 * (campaignReady, ignoreTimeLimit, currentScreen) and its static pagesSinceCampaign counter.
 * hostActivity and fragmentManager must be assigned before most methods run, since they
 * dereference them without null checks.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calberel.android.cui.model.CustomDialog;

import app.basket.ClickDispatcher;

import app.callbacks.ListenerAdapter;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.home.activity.ActionClickListener;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.lorrovia.sdk.ubform.sdk.banner.BannerFragment;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.mobile.android.bootscommon.R;

import app.common2.AppHelper;

import app.config2.ShopUtils;

import app.context.CookieHelper;

import app.cookiebanner.callbacks.SwitchRunnable;

import de.greenrobot.event.EventBus;

import app.navigation2.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class FeedbackController extends BaseActivity implements com.lorrovia.sdk.ubform.c_2 {

    /**
     * Gates form opening and dismissal through its lifecycle, and is the context for preference
     * lookups, dialogs and SDK calls.
     */
    public FragmentActivity           hostActivity;
    public FragmentManager            fragmentManager;
    /**
     * When true, onScreenChanged dismisses the current SDK campaign on every change to a different
     * screen, whatever the ready and exclusion state.
     */
    public boolean                    forceShow;
    public String                     campaignId;
    /**
     * Must be non-empty for isActiveFeedbackEnabled to return true.
     */
    public String                     activeCampaignId;
    public String                     pageName;
    public String                     screenName;
    public boolean                    isReady;
    public Dialog                     spinnerDialog;
    public DialogFragment             dialogFragment;
    /**
     * Chooses which of dialogFragment or feedbackForm dismissFeedbackForm closes.
     */
    public boolean                    useDialogFragment;
    /**
     * Its id decides how dismissFeedbackForm removes feedbackForm, so it must be non-null whenever
     * feedbackForm is set and useDialogFragment is false.
     */
    public View                       anchorView;
    public com.lorrovia.sdk.ubform.sdk.form.c_2 feedbackForm;
    public Timer                      pageTimer;
    public static long                lastCampaignTime;
    /**
     * Read in both loops of openFeedbackForm, so it must be non-null before a form is opened while
     * online.
     */
    public ArrayList<Integer>         hiddenViewIds;
    public View                       bannerView;
    public int                        retryCount;
    /**
     * Reset to false whenever checkTopTaskCampaign runs on AdaptiveScreen.
     */
    public static boolean             adaptiveScreenDismissed = false;
    public String                     currentScreen;
    public AppCompatImageView closeButton;
    public ConstraintLayout   feedbackContainer;
    /**
     * Set by triggerCsatFeedback; while true, checkTopTaskCampaign skips resetting the SDK
     * campaign data.
     */
    public boolean                    csatShown;
    public CountDownTimer             activeFeedbackTimer;
    public FontTextView feedbackTextView;
    /**
     * Holds at most one pending CSAT countdown, because startCsatTimer cancels the old one before
     * starting a new one.
     */
    public CountDownTimer csatTimer;

    public static void showPassiveForm(FragmentActivity activity) {
        buildPassiveForm(activity).p();
    }

    /**
     * Fills a new d_2 with the activity, its support fragment manager, the root of the window's
     * decor view and the passive form id from config, and sets b_2 to null explicitly.
     */
    public static d_2 buildPassiveForm(FragmentActivity activity) {
        d_2 passiveForm = new d_2();
        passiveForm.f_2 = activity;
        passiveForm.g = activity.getSupportFragmentManager();
        passiveForm.d = activity.getWindow().getDecorView().getRootView();
        passiveForm.a = ShopUtils.lookupString("GetFeedback", "PassiveFormId");
        passiveForm.b_2 = null;
        return passiveForm;
    }

    public static boolean isFeedbackEnabled() {
        // Calling equalsIgnoreCase on the literal gives false for a null lookup, so a missing flag
        // counts as disabled.
        return "true".equalsIgnoreCase(ShopUtils.lookupString("GetFeedback", "EnableGetFeedback"));
    }

    /**
     * Returns the timestamp moved forward by the configured hours, or 0 when the config is empty
     * or "0". Because callers test now < result, a 0 result never blocks. Example: 1,000,000 ms
     * with "2" gives 1,000,000 + 7,200,000 = 8,200,000. A non-numeric value throws
     * NumberFormatException.
     */
    public static long addFeedbackBufferHours(long timestamp) {
        String hoursConfig = ShopUtils.lookupString("GetFeedback",
                "ActiveFeedbackBufferTimeInHours");
        if (!TextUtils.isEmpty(hoursConfig)) {
            int bufferHours = Integer.parseInt(hoursConfig);
            if (bufferHours != 0) {
                Date lastDismissDate = new Date();
                lastDismissDate.setTime(timestamp);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastDismissDate);
                calendar.add(Calendar.HOUR, bufferHours);
                return calendar.getTime().getTime();
            }
        }
        return 0;
    }

    public final void openFeedbackForm(String formId, View rootView, View targetView) {
        Activity activity = hostActivity;

        // Showing a dialog on a finishing or destroyed activity fails, so the whole flow is
        // skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        FeedbackState feedback;

        feedback = FeedbackState.getInstance();

        // From here on dismissBanner removes nothing, because it acts only while this flag is
        // false.
        feedback.dismissedByUser = Boolean.TRUE;

        if (AppHelper.isNetworkConnected(hostActivity)) {
            pageTimer = AppUtils.startTimer("Ntv GF Feedbackbutton/Feedback");
            // Sticky "mask" before the screenshot and "unmask" after it bracket the capture, so
            // subscribers can hide content only while it is taken. Being sticky, the last one also
            // reaches subscribers that register later.
            EventBus.getDefault().postSticky("mask");
            // mask e-mail addresses and longer digit sequences in the screenshot
            ArrayList<String> list = new ArrayList<String>();
            String emailString = "[a-zA-Z0-9+._%-+]*@[a-zA-Z0-9+._%-+]*";
            list.add(emailString);
            String numbersString = "[0-9]{4,}";
            list.add(numbersString);
            char mask = 'X';
            feedback.getLorrovia().setDataMasking(list, mask);

            // A non-null targetView replaces rootView for the view lookups and the screenshot
            // alike.
            if (targetView != null) {
                rootView = targetView;
            }
            // Each listed id is made VISIBLE for the capture. A missing view makes findViewById
            // return null, and the resulting exception is swallowed so one absent id does not stop
            // the capture.
            for (int viewId : hiddenViewIds) {
                try {
                    rootView.findViewById(viewId).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.getMessage();
                    String logTag = AppHelper.TAG;
                }
            }

            FeedbackState feedbackState;
            feedbackState = FeedbackState.getInstance();
            Bitmap screenshot =
                    feedbackState.getLorrovia().takeScreenshot(rootView);
            // requireNonNull throws NullPointerException when the SDK returns no screenshot.
            Bitmap compressedScreenshot = feedbackState.compressImage(Objects.requireNonNull(screenshot));

            EventBus.getDefault().postSticky("unmask");

            // Indeterminate spinner that back or outside taps cannot cancel. It stays up until
            // code holding spinnerDialog dismisses it.
            spinnerDialog = new Dialog(hostActivity, R.style.progressDialog);
            spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            spinnerDialog.setContentView(R.layout.customspinnerdialog_layout);
            ProgressBar pb = spinnerDialog.findViewById(R.id.progress);
            pb.setVisibility(View.VISIBLE);
            pb.setIndeterminate(true);
            spinnerDialog.setCancelable(false);
            spinnerDialog.setCanceledOnTouchOutside(false);
            spinnerDialog.show();

            // Custom variables are set before loadFeedbackForm so that the form load sees the
            // current page and user values. This controller is passed as the last argument.
            feedback.getLorrovia().setCustomVariables(
                    FeedbackState.getInstance().buildFeedbackParams(hostActivity, pageName));
            feedback.getLorrovia()
                    .loadFeedbackForm(formId, compressedScreenshot, null, this);
            // Sets the same ids back to INVISIBLE after the load call, whatever their visibility
            // was before the capture.
            for (int viewId : hiddenViewIds) {
                try {
                    rootView.findViewById(viewId).setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.getMessage();
                    String logTag = AppHelper.TAG;
                }
            }
        } else {
            // Offline: shows an alert whose try-again listener receives this controller, formId
            // and rootView. The close button gets DialogDismissListener(9).
            CustomDialog.showAlert(hostActivity, "", hostActivity.getString(R.string.myaccount_internet_err_msg),
                    hostActivity.getString(R.string.alert_button_try_again),
                    new ActionClickListener(this, 2, formId, rootView),
                    hostActivity.getString(R.string.alert_button_close),
                    new DialogDismissListener(9)
            );
        }
    }

    /**
     * Decides whether to start the CSAT countdown on a screen change. Every disabled flag or
     * active buffer resets pagesSinceCampaign to 0. It reads FeedbackState.currentScreen as the
     * previous screen, so onScreenChanged must update that field only after this returns.
     * currentScreen must be non-null.
     */
    public final void checkCsatCampaign() {
        if (isFeedbackEnabled()) {
            String csatEnabledVal;
            csatEnabledVal = ShopUtils.lookupString("GetFeedback", "CSATEnabled");
            if ("true".equalsIgnoreCase(csatEnabledVal)) {
                long lastDismissTime = PreferenceStore.getLong(hostActivity,
                        "CAMPAIGN_LAST_DISMISS_TIME");
                // Within the buffer after the last CSAT dismissal, counting restarts and nothing
                // else happens. Example: dismissed at T with a 24-hour buffer blocks until T+24h.
                // A zero buffer makes laterTime 0, which never blocks.
                if (lastDismissTime != 0) {
                    long laterTime = addFeedbackBufferHours(lastDismissTime);
                    long currentTime = System.currentTimeMillis();
                    if (currentTime < laterTime) {
                        FeedbackState.pagesSinceCampaign = 0;
                        return;
                    }
                }
                // On AdaptiveScreen a ready campaign starts the countdown at once. Otherwise, if
                // the threshold is already met (read-only check, no counting) and the screen is
                // excluded, the counter and ready flag are cleared.
                if (currentScreen.equals("AdaptiveScreen")) {
                    if ((Boolean) FeedbackState.getInstance().campaignReady) {
                        startCsatTimer();
                    } else if (FeedbackState.shouldDisplayAfterPages(currentScreen, true) && FeedbackState.isCsatExcluded(currentScreen)) {
                        FeedbackState.pagesSinceCampaign = 0;
                        FeedbackState.getInstance().campaignReady = false;
                    }
                }
                // Still holds the previous screen, because the caller records the new one after
                // this method.
                String selectedScreen = FeedbackState.getInstance().currentScreen;
                if (selectedScreen == null) {
                    selectedScreen = "";
                }
                // Coming from AdaptiveScreen: a ready campaign on an excluded screen just counts
                // the page and clears readiness. Any other case clears readiness, counts the page,
                // and starts the countdown when the threshold is reached and the screen is
                // allowed.
                if (selectedScreen.equals("AdaptiveScreen")) {
                    if ((Boolean) FeedbackState.getInstance().campaignReady && FeedbackState.isCsatExcluded(currentScreen)) {
                        // Called only to increment pagesSinceCampaign; its result is ignored.
                        FeedbackState.shouldDisplayAfterPages(currentScreen, false);
                        FeedbackState.getInstance().campaignReady = false;
                    } else {
                        FeedbackState.getInstance().campaignReady = false;
                        boolean showFeedback = FeedbackState.shouldDisplayAfterPages(currentScreen, false);
                        if (showFeedback) {
                            FeedbackState.getInstance().campaignReady = false;
                            if (FeedbackState.isNotCsatExcluded(currentScreen)) {
                                startCsatTimer();
                            }
                        }
                    }
                } else {
                    // Three cases. A ready, allowed, non-active campaign (ignoreTimeLimit false)
                    // resets the counter and starts the countdown. A ready, non-active campaign on
                    // an excluded screen is dismissed, has its SDK data reset, and then the page
                    // is counted. Anything else only counts the page.
                    if ((Boolean) FeedbackState.getInstance().campaignReady && FeedbackState.isNotCsatExcluded(currentScreen)
                            && !(Boolean) FeedbackState.getInstance().ignoreTimeLimit) {
                        FeedbackState.pagesSinceCampaign = 0;
                        startCsatTimer();
                    } else if ((Boolean) FeedbackState.getInstance().campaignReady && FeedbackState.isCsatExcluded(currentScreen)
                            && !(Boolean) FeedbackState.getInstance().ignoreTimeLimit) {
                        FeedbackState.pagesSinceCampaign = 0;
                        FeedbackState.getInstance().campaignReady = false;
                        try {
                            FeedbackState.getLorrovia().dismiss(hostActivity);
                            FeedbackState.getLorrovia().resetCampaignData(hostActivity.getApplicationContext());
                        } catch (Exception e) {
                            e.getMessage();
                            String logTag = AppHelper.TAG;
                            dismissBanner();
                        }
                        // The counter was just set to 0, so this call raises it to 1. It returns
                        // true only if the threshold is 1 or less. With threshold 3, 1 >= 3 is
                        // false and no timer starts.
                        boolean showFeedback = FeedbackState.shouldDisplayAfterPages(currentScreen, false);
                        if (showFeedback) {
                            FeedbackState.getInstance().campaignReady = false;
                            if (FeedbackState.isNotCsatExcluded(currentScreen)) {
                                startCsatTimer();
                            }
                        }
                    } else {
                        FeedbackState.getInstance().campaignReady = false;
                        boolean showFeedback = FeedbackState.shouldDisplayAfterPages(currentScreen, false);
                        if (showFeedback) {
                            FeedbackState.getInstance().campaignReady = false;
                            if (FeedbackState.isNotCsatExcluded(currentScreen)) {
                                startCsatTimer();
                            }
                        }
                    }
                }
            } else {
                FeedbackState.pagesSinceCampaign = 0;
            }
        } else {
            FeedbackState.pagesSinceCampaign = 0;
        }
    }

    public final void checkTopTaskCampaign() {
        try {
            String topTaskEnabled;
            // AdaptiveScreen skips top-task handling. CompositeHandler's instance is fetched and
            // discarded, and adaptiveScreenDismissed is cleared.
            if (currentScreen.equals("AdaptiveScreen")) {
                CompositeHandler.getInstance().getClass();
                adaptiveScreenDismissed = false;
                return;
            }
            if (isFeedbackEnabled()) {
                topTaskEnabled = ShopUtils.lookupString("GetFeedback", "TopTaskEnabled");
                // Needs the top-task flag and a screen outside the CSAT exclusion list.
                if ("true".equalsIgnoreCase(topTaskEnabled) && FeedbackState.isNotCsatExcluded(currentScreen)) {
                    long lastDismissTime = PreferenceStore.getLong(hostActivity,
                            "TOP_TASKS_CAMPAIGN_LAST_DISMISS_TIME");
                    // Same buffer rule as CSAT, but keyed on its own dismissal time, so the two
                    // campaigns are throttled separately.
                    if (lastDismissTime != 0) {
                        long laterTime = addFeedbackBufferHours(lastDismissTime);
                        long currentTime = System.currentTimeMillis();
                        if (currentTime < laterTime) {
                            return;
                        }
                    }
                    // After a CSAT event has been sent from this controller, top-task campaign
                    // data is no longer reset.
                    if (!csatShown) {
                        FeedbackState.getLorrovia().resetCampaignData(hostActivity, new ListenerAdapter(this, 11));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelActiveTimer() {
        // Nulling after cancel makes repeated calls no-ops.
        if (activeFeedbackTimer != null) {
            activeFeedbackTimer.cancel();
            activeFeedbackTimer = null;
        }
    }

    public final void cancelCsatTimer() {
        if (csatTimer != null) {
            csatTimer.cancel();
            csatTimer = null;
        }
    }

    public final void dismissFeedbackForm() {
        Activity activity = hostActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (useDialogFragment) {
            if (dialogFragment != null) {
                // Cleared so that a second call does nothing.
                dialogFragment.dismiss();
                dialogFragment = null;
            }
        } else {
            if (feedbackForm != null) {
                // A positive anchor id removes the fragment returned by a0() with a transaction;
                // otherwise that fragment is dismissed directly.
                if (this.anchorView.getId() > 0) {
                    // commit() throws IllegalStateException after the activity has saved its
                    // state, unlike the commitAllowingStateLoss used in dismissBanner.
                    fragmentManager.beginTransaction().remove(feedbackForm.a0()).commit();
                } else {
                    feedbackForm.a0().dismiss();
                }
            }
        }
    }

    /**
     * Entry point for every screen change. Without functional consent it only dismisses the SDK
     * campaign. With consent it decides whether the current campaign stays and then runs the
     * campaign checks.
     */
    public final void onScreenChanged(String newScreen) {
        this.currentScreen = newScreen;
        String consentPreference;
        consentPreference = PreferenceStore.getPreference(hostActivity, "APP_CONSENT_FUNCTIONAL_SELECTION");
        boolean isConsentGiven = Boolean.parseBoolean(consentPreference);
        if (isConsentGiven) {
            try {
                // On AdaptiveScreen a ready campaign is dismissed only when the threshold is met
                // (read-only check) and the screen is excluded. The counter and ready flag are
                // cleared with it.
                if (currentScreen.equals("AdaptiveScreen")) {
                    if ((Boolean) FeedbackState.getInstance().campaignReady
                            && FeedbackState.shouldDisplayAfterPages(currentScreen, true)
                            && FeedbackState.isCsatExcluded(currentScreen)) {
                        FeedbackState.getLorrovia().dismiss(hostActivity);
                        FeedbackState.pagesSinceCampaign = 0;
                        FeedbackState.getInstance().campaignReady = false;
                    }
                } else {
                    String selectedScreen = FeedbackState.getInstance().currentScreen;
                    if (selectedScreen == null) {
                        selectedScreen = "";
                    }
                    if (!currentScreen.equals(selectedScreen)) {
                        // && binds tighter than ||, so dismissal happens when the campaign is not
                        // ready, or when the screen is non-empty and excluded, or when forceShow
                        // is set. Example: ready, "Checkout" not excluded, forceShow false leaves
                        // the campaign up.
                        if (!(Boolean) FeedbackState.getInstance().campaignReady
                                || !TextUtils.isEmpty(currentScreen)
                                && FeedbackState.isCsatExcluded(currentScreen)
                                || forceShow) {
                            FeedbackState.getLorrovia().dismiss(hostActivity);
                        }
                    }
                }

            } catch (Exception e) {
                e.getMessage();
                String logTag = AppHelper.TAG;
                // Errors from the SDK dismissal fall back to removing the banner fragment
                // directly.
                dismissBanner();
            }

            String screenVal;
            if (!TextUtils.isEmpty(currentScreen)) {
                screenVal = FeedbackState.getInstance().currentScreen;
                if (screenVal == null) {
                    screenVal = "";
                }
                // The checks run only on a real change. Recording the screen must stay after them,
                // because checkCsatCampaign reads the old value.
                if (!currentScreen.equals(screenVal)) {
                    checkTopTaskCampaign();
                    checkCsatCampaign();
                    FeedbackState.getInstance().currentScreen = currentScreen;
                    return;
                }
            }
            if (!TextUtils.isEmpty(currentScreen)) {
                screenVal = FeedbackState.getInstance().currentScreen;
                if (screenVal == null) {
                    screenVal = "";
                }
                // A repeated report of the same screen re-runs the checks only when the stored
                // name contains "Filter". Example: "ProductFilter" reported twice runs the checks
                // again, and the page counter advances again.
                if (screenVal.contains("Filter")) {
                    checkTopTaskCampaign();
                    checkCsatCampaign();
                    FeedbackState.getInstance().currentScreen = currentScreen;
                }
            }
        } else {
            FeedbackState.getLorrovia().dismiss(hostActivity);
        }
    }

    /**
     * Reads the delay in seconds, defaulting to 20. Example: "45" gives 45 × 1000 = 45,000 ms. A
     * non-numeric value throws before the old timer is cancelled.
     */
    public final void startCsatTimer() {
        String csatTimerVal;
        csatTimerVal = ShopUtils.lookupString("GetFeedback", "CSATFeedbackTimerInSeconds");
        int timerSeconds = 20;
        if (!TextUtils.isEmpty(csatTimerVal)) {
            timerSeconds = Integer.parseInt(csatTimerVal);
        }
        long millis = timerSeconds * 1000L;
        cancelCsatTimer();
        // The previous countdown is cancelled first, so rapid screen changes restart the delay
        // rather than stacking timers.
        csatTimer = new CampaignTimer(this, millis, 0).start();
    }

    public void onEvent(IEvent event) {
        // Only events with id 80045 are handled. Their work is posted to the UI thread because the
        // event may arrive on another thread.
        if (event.getEventID() == 80045 ) {

            runOnUiThread(new SwitchRunnable(this, 23));
        }
    }

    /**
     * Shows the feedback button only when feedback is enabled, pageName is in the enabled-pages
     * list, the close interval has passed and functional consent is given. Every other path hides
     * it.
     */
    public final void updateFeedbackVisibility() {
        if (isFeedbackEnabled()) {
            String feedbackClosePagesStr;
            String feedbackEnabledPagesStr;
            long closeTime;
            feedbackClosePagesStr = ShopUtils.lookupString("GetFeedback",
                    "VisibilityTimeInterval");
            closeTime = PreferenceStore.getLong(CookieHelper.application,
                    "feedback_close_time");
            feedbackEnabledPagesStr = ShopUtils.lookupString("GetFeedback",
                    "FeedbackEnabledPages");
            if (!TextUtils.isEmpty(feedbackEnabledPagesStr)) {
                // Splits on commas and trims the surrounding spaces. Example: "Home, PLP ,Basket"
                // gives [Home, PLP, Basket]. Matching pageName is exact and case-sensitive.
                List<String> enabledFeedbackPages = Arrays.asList(feedbackEnabledPagesStr.trim().split("\\s*,\\s*"));
                if (!TextUtils.isEmpty(pageName) && !enabledFeedbackPages.isEmpty() && enabledFeedbackPages.contains(pageName)) {
                    // The instance is fetched but not used; hasWaitedMinutes is static.
                    FeedbackState.getInstance();
                    if (FeedbackState.hasWaitedMinutes(closeTime, feedbackClosePagesStr)) {
                        String consentPreference;
                        consentPreference = PreferenceStore.getPreference(hostActivity, "APP_CONSENT_FUNCTIONAL_SELECTION");

                        boolean isConsentGiven = Boolean.parseBoolean(consentPreference);
                        if (isConsentGiven) {
                            if (feedbackContainer != null) {
                                feedbackContainer.setVisibility(View.VISIBLE);
                            }
                            // Clearing the close time makes later hasWaitedMinutes calls return
                            // true at once, because it treats a time of 0 as already waited.
                            PreferenceStore.putLong(CookieHelper.application,
                                    "feedback_close_time", 0L);
                        } else {
                            hideFeedbackButton();
                        }
                    } else {
                        hideFeedbackButton();
                    }
                } else {
                    hideFeedbackButton();
                }
            } else {
                hideFeedbackButton();
            }
        } else {
            hideFeedbackButton();
        }
    }

    public final void hideFeedbackButton() {
        if (feedbackContainer != null) {
            // GONE also frees the button's layout space.
            feedbackContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after fragmentManager and hostActivity are set. It points the SDK at this fragment
     * manager and registers four observers tied to hostActivity, two of them (kinds 0 and 3) on
     * getBeforeShowCampaign(). Calling it again registers further observer instances.
     */
    public final void setupObservers() {
        FeedbackState.getLorrovia().updateFragmentManager(fragmentManager);

        // Re-attaches a form fragment left under this tag. The result is null when none exists.
        feedbackForm = (com.lorrovia.sdk.ubform.sdk.form.c_2) fragmentManager.findFragmentByTag("FeedbackDialogFragment");
        if (feedbackTextView != null) {
            feedbackTextView.setOnClickListener(new DebouncedClickListener(this));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickDispatcher(this, 11));
        }
        FeedbackState.getLorrovia().getBeforeShowCampaign().observe(hostActivity, new FeedbackObserver(this, 0));

        FeedbackState.getLorrovia().getClosingData().observe(hostActivity, new FeedbackObserver(this, 1));

        FeedbackState.getLorrovia().getEntriesData().observe(hostActivity, new FeedbackObserver(this, 2));

        FeedbackState.getLorrovia().getBeforeShowCampaign().observe(hostActivity, new FeedbackObserver(this, 3));

    }

    public final boolean isActiveFeedbackEnabled() {
        String activeFeedbackEnabledVal =
                ShopUtils.lookupString("GetFeedback", "ActiveFeedbackEnabled");
        // Needs the config flag equal to TRUE in any case and a non-empty activeCampaignId. An
        // empty value on either side gives false.
        return !TextUtils.isEmpty(activeFeedbackEnabledVal) && !TextUtils.isEmpty(activeCampaignId) && activeFeedbackEnabledVal.equalsIgnoreCase("TRUE");
    }

    public final void dismissBanner() {
        try {
            // Acts only while dismissedByUser is false, so it does nothing once openFeedbackForm
            // has set that flag.
            if (!(Boolean) FeedbackState.getInstance().dismissedByUser) {
                if (fragmentManager != null) {
                    BannerFragment fragment = (BannerFragment) fragmentManager.findFragmentByTag(
                            "LORROVIA_CAMPAIGN_BANNER_FRAGMENT_TAG");
                    if (fragmentManager != null && fragment != null)
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            String logTag = AppHelper.TAG;
        }
    }

    public final void markCampaignShown(boolean isActive) {
        // Active campaigns record true here. checkCsatCampaign's timer-starting and
        // excluded-screen branches then do not fire for them.
        FeedbackState.getInstance().ignoreTimeLimit = isActive;
        FeedbackState.getInstance().pageId = pageName;
        FeedbackState.getInstance().selectedScreen = currentScreen;
        FeedbackState.getInstance().campaignPending = Boolean.FALSE;
        FeedbackState.getInstance().campaignReady =
                Boolean.TRUE;
    }

    public final void triggerActiveFeedback() {
        String activeEventNameVal = ShopUtils.lookupString("GetFeedback",
                "ActiveFeedbackEvent");
        // With no event name configured nothing is sent, and campaign state is left as it was.
        if (!TextUtils.isEmpty(activeEventNameVal)) {
            FeedbackState.getInstance().activeEventName = activeEventNameVal;
            FeedbackState.getLorrovia().setCustomVariables(
                    FeedbackState.getInstance().buildFeedbackParams(hostActivity, pageName));
            FeedbackState.getLorrovia().sendEvent(hostActivity, activeEventNameVal);
            markCampaignShown(true);
        }
    }

    public final void triggerCsatFeedback() {
        String csatEventNameVal;
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(currentScreen) &&
                FeedbackState.isNotCsatExcluded(currentScreen)) {
            csatEventNameVal = ShopUtils.lookupString("GetFeedback",
                    "CSATEventName");
            // Short-circuiting means the page is counted only when an event name exists. The
            // counter is then reset to 0 for the next cycle.
            if (!TextUtils.isEmpty(csatEventNameVal) &&
                    FeedbackState.shouldDisplayAfterPages(currentScreen, false)) {
                FeedbackState.getInstance().activeEventName = csatEventNameVal;
                FeedbackState.pagesSinceCampaign = 0;
                FeedbackState.getLorrovia().setCustomVariables(
                        FeedbackState.getInstance().buildFeedbackParams(hostActivity, pageName));
                // Set before the event is sent, so checkTopTaskCampaign stops resetting campaign
                // data from then on.
                csatShown = true;
                FeedbackState.getLorrovia().sendEvent(hostActivity, csatEventNameVal);
                markCampaignShown(false);
            }
        }
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
        // Every page change re-evaluates the button visibility for the new page.
        updateFeedbackVisibility();
    }

}
