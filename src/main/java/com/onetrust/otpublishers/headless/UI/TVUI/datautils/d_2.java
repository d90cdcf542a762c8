package com.onetrust.otpublishers.headless.UI.TVUI.datautils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nornenix.flagship.android.app.utils.FeedbackController;

/**
 * Holds what a screen hands to the feedback form (FeedbackController.buildPassiveForm fills it):
 * the host activity, its fragment manager, the root view, the banner view, the form id, the page
 * name and the journey's screen name. p() builds the FeedbackController that serves that screen.
 */
public final class d_2 {

    /** Form id (the PassiveFormId config value). */
    public String a;

    /** Page name. */
    public String b_2;

    /** Screen name of the journey the page belongs to (for example the native favourites list). */
    public String c;

    /** Root view of the screen. */
    public View d;

    /** View that carries the feedback banner, when the screen has one. */
    public View e;

    public FragmentActivity f_2;

    public FragmentManager g;

    /**
     * Builds the controller for this screen from the held values.
     */
    public FeedbackController p() {
        FeedbackController controller = new FeedbackController();
        controller.hostActivity = f_2;
        controller.fragmentManager = g;
        controller.anchorView = d;
        controller.bannerView = e;
        controller.campaignId = a;
        controller.pageName = b_2;
        controller.screenName = c;
        return controller;
    }

    /**
     * Builds the controller and moves it to this screen's page, which runs the campaign checks.
     */
    public FeedbackController show() {
        FeedbackController controller = p();
        if (b_2 != null) {
            controller.setPageName(b_2);
            controller.onScreenChanged(b_2);
        }
        return controller;
    }
}
