/*
 * Gives a 3DS workflow its config and the activity that shows a challenge. The config passed at
 * construction is returned for every workflow type. The activity is cast to
 * CheckoutLandingActivity for type 0, CustomCheckoutUi for type 1 and SelectPaymentActivity for
 * any other value.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener;
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig;

public final class ThreeDSWorkflowHandler implements ThreeDSWorkflowListener {
    public final int mWorkflowType;
    public final AppCompatActivity activity;
    public final ThreeDSConfig config;

    public ThreeDSWorkflowHandler(AppCompatActivity activity, ThreeDSConfig config, int workflowType) {
        this.mWorkflowType = workflowType;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public ThreeDSConfig onThreeDSConfigRequired() {
        switch (mWorkflowType) {
            case 0:
                return config;
            case 1:
                return config;
            default:
                return config;
        }
    }

    @Override
    public Activity onThreeDSChallengeRequired() {
        // The activity passed in must match the workflow type. Otherwise the cast throws
        // ClassCastException when a challenge is requested, not at construction.
        switch (mWorkflowType) {
            case 0:
                return (CheckoutLandingActivity) activity;
            case 1:
                return (CustomCheckoutUi) activity;
            default:
                return (SelectPaymentActivity) activity;
        }
    }
}
