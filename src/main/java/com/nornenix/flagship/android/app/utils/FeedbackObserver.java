/*
 * Reacts to observed feedback-form events for a FeedbackController, with type choosing the
 * reaction. Types 0 and 2 read the campaignReady flag of the FeedbackState singleton to dismiss a
 * form early, and the default type reads the form type to mark the controller ready. Type 1
 * handles a closed form: it starts and ends a named timer and, for campaign forms, records when
 * the form was dismissed. The isReady flag set by the default type gates both recording paths in
 * type 1.
 */
package com.nornenix.flagship.android.app.utils;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.calberel.android.application.model.PreferenceStore;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class FeedbackObserver implements Observer {
    public final int type;
    public final FeedbackController owner;

    public FeedbackObserver(FeedbackController feedbackController, int i) {
        this.type = i;
        this.owner = feedbackController;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackController ownerVar = this.owner;
        FeedbackController feedbackcontroller;
        switch (this.type) {
            case 0: {
                FormType formType = (FormType) obj;
                feedbackcontroller = ownerVar;
                // Type 0: before a campaign shows, the form is dismissed unless campaignReady is
                // true; if that call throws, the controller's banner is dismissed instead.
                if (formType.equals(FormType.CAMPAIGN_BEFORE_SHOW)) {
                    try {
                        if (!((Boolean) FeedbackState.getInstance().campaignReady).booleanValue()) {
                            FeedbackState.getLorrovia().dismiss(feedbackcontroller.hostActivity);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        String str = AppHelper.logTag;
                        feedbackcontroller.dismissBanner();
                    }
                }
                return;
            }
            case 1: {
                com.lorrovia.sdk.ubform.utils.a_2 formResult = (com.lorrovia.sdk.ubform.utils.a_2) obj;
                String preferenceForSurvey;
                String preference;
                String csatEventName;
                String topTaskEventName;
                String eventName;
                feedbackcontroller = ownerVar;
                // Any closed form clears dismissedByUser first.
                FeedbackState.getInstance().dismissedByUser = false;
                if (formResult.a.equals(FormType.PASSIVE_FEEDBACK)) {
                    // The b.c flag only picks which timer label is started and ended; a passive
                    // form is dismissed either way.
                    if (formResult.b.c) {
                        app.navigation2.AppUtils.endTimer(app.navigation2.AppUtils.startTimer("Ntv GF Dismissoption/Thankyou"));
                        feedbackcontroller.dismissFeedbackForm();

                    } else {
                        app.navigation2.AppUtils.endTimer(app.navigation2.AppUtils.startTimer("Ntv GF Dismissbutton/Feedbackform"));
                        feedbackcontroller.dismissFeedbackForm();
                    }

                } else if (formResult.a.equals(FormType.CAMPAIGN)) {
                    long currentTimeMillis2;

                    if (formResult.b.c) {
                        app.navigation2.AppUtils.endTimer(app.navigation2.AppUtils.startTimer("Ntv GF Dismissoption/Thankyou"));
                    } else {
                        app.navigation2.AppUtils.endTimer(app.navigation2.AppUtils.startTimer("Ntv GF Dismissbutton/Feedbackform"));
                    }
                    // For campaign forms, the ignoreTimeLimit override is cleared on every close.
                    FeedbackState.getInstance().ignoreTimeLimit = false;
                    if (feedbackcontroller.isReady && feedbackcontroller.isActiveFeedbackEnabled()) {
                        long currentTime = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(feedbackcontroller.activeCampaignId)) {
                            // Clearing isReady here makes the check below fail, so an active
                            // campaign records only its own dismiss time and not the top-task or
                            // CSAT one. With an empty activeCampaignId, isReady stays set and the
                            // check below runs.
                            feedbackcontroller.isReady = false;

                            preferenceForSurvey = PreferenceStore.getPreference(feedbackcontroller.hostActivity, "ACTIVE_CONFIGURED_PAGE_LAST_DISMISS_TIMINGS");
                            HashMap<String, Long> activeFeedbackCampaignsDismissList = null;

                            // The stored JSON maps each campaign ID to its last dismiss time. For
                            // example, {"A":100} with activeCampaignId "B" at time 200 becomes
                            // {"A":100,"B":200}, and a repeat of "A" overwrites its time. An empty
                            // or missing preference starts a new map.
                            if (preferenceForSurvey != null && !TextUtils.isEmpty(preferenceForSurvey)) {
                                Type type = TypeToken.getParameterized(HashMap.class, String.class, Long.class).getType();
                                activeFeedbackCampaignsDismissList = new Gson().fromJson(preferenceForSurvey, type);
                            } else {
                                activeFeedbackCampaignsDismissList = new HashMap<String, Long>();
                            }
                            activeFeedbackCampaignsDismissList.remove(feedbackcontroller.activeCampaignId);
                            activeFeedbackCampaignsDismissList.put(feedbackcontroller.activeCampaignId, currentTime);


                            preference = new Gson().toJson(activeFeedbackCampaignsDismissList);
                            PreferenceStore.setPreference(feedbackcontroller.hostActivity, "ACTIVE_CONFIGURED_PAGE_LAST_DISMISS_TIMINGS", preference);
                        }

                    }
                    if (feedbackcontroller.isReady) {
                        preferenceForSurvey = FeedbackState.getInstance().currentScreen;
                        if (preferenceForSurvey == null) {
                            preferenceForSurvey = "";
                        }
                        // On the "Favourite" screen nothing is reset or recorded; a null screen
                        // counts as empty and goes ahead.
                        if (!preferenceForSurvey.equals("Favourite")) {
                            FeedbackState.pagesSinceCampaign = 0;
                            FeedbackState.getInstance().campaignReady = false;
                            csatEventName = ShopUtils.lookupString("GetFeedback", "CSATEventName");
                            topTaskEventName = ShopUtils.lookupString("GetFeedback", "TopTaskEventName");
                            eventName = FeedbackState.getInstance().activeEventName;
                            // The top-task match is checked first, and both matches ignore case.
                            // For example, with CSATEventName "csat" and activeEventName "CSAT",
                            // only the CSAT time is stored and csatShown is cleared. A name that
                            // matches neither records nothing.
                            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(topTaskEventName) && topTaskEventName.equalsIgnoreCase(eventName)) {
                                currentTimeMillis2 = System.currentTimeMillis();
                                PreferenceStore.setLongPreference(feedbackcontroller.hostActivity, "TOP_TASKS_CAMPAIGN_LAST_DISMISS_TIME", currentTimeMillis2);
                            } else if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(csatEventName) && csatEventName.equalsIgnoreCase(eventName)) {
                                currentTimeMillis2 = System.currentTimeMillis();
                                PreferenceStore.setLongPreference(feedbackcontroller.hostActivity, "CAMPAIGN_LAST_DISMISS_TIME", currentTimeMillis2);
                                feedbackcontroller.csatShown = false;
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                feedbackcontroller = ownerVar;
                // Type 2 dismisses the form whenever campaignReady is false, whatever value was
                // observed.
                if (!((Boolean) FeedbackState.getInstance().campaignReady).booleanValue()) {
                    feedbackcontroller.dismissFeedbackForm();
                }
                return;
            }
            default: {
                FormType formType = (FormType) obj;
                feedbackcontroller = ownerVar;
                // The default type only sets isReady, which the campaign branch of type 1 reads.
                if (formType.equals(FormType.CAMPAIGN_BEFORE_SHOW)) {
                    feedbackcontroller.isReady = true;
                }
                return;
            }

        }
    }
}
