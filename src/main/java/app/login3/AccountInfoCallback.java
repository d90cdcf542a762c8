/*
 * Stores profile details for the current session when an account is fetched without an activity at
 * hand. It uses the context of the shared LoginUtils Gigya instance for every preference write.
 * Success posts the first name to tracking, then writes the UID and birth year. It writes the name
 * and email fields only when a profile exists. Errors are only reported, and no dialog is shown.
 */
package app.login3;

import com.nornenix.flagship.android.app.model.MyAccount;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.calberel.android.application.model.PreferenceStore;
import app.common2.AppHelper;
import app.tracking.TrackingCookies;

public final class AccountInfoCallback extends GigyaLoginCallback {
    @Override
    public final void onError(GigyaError gigyaError) {
        AppHelper.reportUserProfileError(LoginUtils.TAG, gigyaError.getErrorCode() + " ; " + gigyaError.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        String birthYear;
        String emptyText = "";
        GigyaAccount myAccount = (MyAccount) obj;
        if (myAccount != null && myAccount.getProfile() != null) {
            // The first name is sent as the payload of event 80040, and only when a profile
            // exists.
            TrackingCookies.postEventPayload(myAccount.getProfile().getFirstName(), 80040, emptyText);
        }
        // A missing profile or birth year gives "". Otherwise the number becomes text, for example
        // 1985 becomes "1985".
        if (myAccount.getProfile() == null || myAccount.getProfile().getBirthYear() == null) {
            birthYear = emptyText;
        } else {
            birthYear = myAccount.getProfile().getBirthYear().toString();
        }
        // No activity is held by this callback, so every preference write goes through the shared
        // Gigya instance's context.
        Gigya gigya = LoginUtils.gigyaInstance;
        PreferenceStore.setPreference(gigya.getContext(), "USER_UID", myAccount.getUID());
        PreferenceStore.setPreference(gigya.getContext(), "USER_ODB_YEAR", birthYear);
        gigya.getContext();
        LoginUtils.validateYearOfBirth(birthYear);
        // Without a profile the earlier stored name and email values stay untouched. Note that
        // last name is stored here, which AccountFetchCallback does not do.
        if (myAccount.getProfile() != null) {
        PreferenceStore.setPreference(gigya.getContext(), "USER_FIRST_NAME", myAccount.getProfile().getFirstName());
        PreferenceStore.setPreference(gigya.getContext(), "USER_LAST_NAME", myAccount.getProfile().getLastName());
        PreferenceStore.setPreference(gigya.getContext(), "USER_EMAIL_ADDRESS", myAccount.getProfile().getEmail());
        }
    }
}
