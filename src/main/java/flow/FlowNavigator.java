package flow;

import android.app.Activity;
import android.content.Intent;

import app.login3.LoginUtils;

import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

/**
 * Opens the sign-in and card flows that a screen hands the user on to.
 */
public final class FlowNavigator {
    private FlowNavigator() {
    }

    /**
     * Opens the login screen once; continueAsGuest lets the user go on without signing in.
     */
    public static void showLogin(Activity activity, boolean continueAsGuest) {
        Intent intent = new Intent();
        intent.putExtra(LoginUtils.loginContinueAsGuestKey, continueAsGuest);
        LaunchIntentManager.launchLoginOnce(activity, intent);
    }

    /**
     * Opens the add-card form to register an advantage card, in the flow of the calling screen.
     */
    public static void openCardRegistration(Activity activity, boolean isFromISMCard) {
        TelreZaUtils.openAddTelreZa(activity, TelreZaUtils.getTelreZaFlow(activity.getIntent()), isFromISMCard, false, null);
    }
}
