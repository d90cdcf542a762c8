/*
 * Lists four screen identifiers with no fields or behaviour attached.
 */
package com.nornenix.flagship.android.app.ui.login.utils;

public enum FeaturePageEnum {
    LOGIN_TOASTER_SCREEN,
    MFA_ENROLMENT_SCREEN,
    MFA_VERIFY_OTP_SCREEN,
    MFA_RESENT_OTP_SCREEN
}
