package com.zentero.mobile.connect.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig;

/**
 * Gives the 3-D Secure 2 step of a card payment its configuration and the screen that a
 * challenge is shown over.
 */
public interface ThreeDSWorkflowListener {

    @NonNull
    ThreeDSConfig onThreeDSConfigRequired();

    @NonNull
    Activity onThreeDSChallengeRequired();
}
