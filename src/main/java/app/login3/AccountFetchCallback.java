/*
 * Saves the signed-in user's Gigya account into local preferences and marks the user as logged in
 * for analytics. It runs as the success handler of a Gigya account fetch. It writes the UID, birth
 * year, first name and email, and clears the guest flag. It then posts a tracking event and sets
 * the analytics user state. On error it shows a generic login error dialog on the held activity
 * and reports the error code and message.
 */
package app.login3;

import analytics.AnalyticsTracker;
import com.nornenix.flagship.android.app.model.MyAccount;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.calberel.android.application.model.PreferenceStore;
import app.common2.AppHelper;
import app.tracking.TrackingCookies;

public final class AccountFetchCallback extends GigyaLoginCallback {
    public final ShopBaseActivity activity;
    public final boolean showMessage;

    public AccountFetchCallback(ShopBaseActivity shopBaseActivity, boolean showMessage) {
        this.activity = shopBaseActivity;
        this.showMessage = showMessage;
    }

    @Override
    public final void onError(GigyaError gigyaError) {
        // The dialog is passed false here, unlike the registration-failure dialogs elsewhere in
        // this package, which pass true.
        LoginUtils.showLoginErrorDialog(this.activity, false, LoginUtils.GENERIC_ERROR_CODE);
        AppHelper.reportUserProfileError(LoginUtils.TAG, gigyaError.getErrorCode() + " ; " + gigyaError.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a MyAccount, or this cast throws ClassCastException before any
        // preference is written.
        GigyaAccount myAccount = (MyAccount) obj;
        String emptyText = "";
        // A missing profile or birth year becomes "". Otherwise the number is turned into text, so
        // 1990 is stored as "1990".
        String birthYear = (myAccount.getProfile() == null || myAccount.getProfile().getBirthYear() == null) ? emptyText : myAccount.getProfile().getBirthYear().toString();
        ShopBaseActivity shopBaseActivity = this.activity;
        // Clearing the guest flag comes first, so a signed-in account no longer counts as
        // continuing as guest.
        PreferenceStore.setBooleanPreference(shopBaseActivity, "IS_CONTINUE_AS_GUEST", false);
        PreferenceStore.setPreference(shopBaseActivity, "USER_UID", myAccount.getUID());
        PreferenceStore.setPreference(shopBaseActivity, "USER_ODB_YEAR", birthYear);
        // Receives the same string just stored, so it can be empty when no birth year is known.
        LoginUtils.validateYearOfBirth(birthYear);
        // With no profile, name and email are stored as empty text. With a profile, whatever the
        // profile returns is stored as is.
        PreferenceStore.setPreference(shopBaseActivity, "USER_FIRST_NAME", myAccount.getProfile() == null ? emptyText : myAccount.getProfile().getFirstName());
        PreferenceStore.setPreference(shopBaseActivity, "USER_EMAIL_ADDRESS", myAccount.getProfile() == null ? emptyText : myAccount.getProfile().getEmail());
        // The showMessage flag given at construction goes out as the payload of event 80023.
        TrackingCookies.postEventPayload(this.showMessage, 80023, emptyText);
        AnalyticsTracker.getInstance().getClass();
        // Reads the static tracker field, after getInstance() has been called on the line above.
        AnalyticsTracker.tracker.setUserIsLoggedIn("true");
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.tracker.setUserType("New");
    }
}
