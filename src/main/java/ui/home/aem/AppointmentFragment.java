/*
 * Starts appointment booking from a home content fragment. bookAppointment builds the booking URL
 * from Appointment config keys. With a valid session it records tracking, sets a return flag and
 * opens the native web screen with the booking header and the cart and home icons visible. Without
 * a session it opens the LOGIN holding page when one is stored. Otherwise it launches login with
 * the booking URL, header and a continue-as-guest flag. It also replaces the parent's checked
 * layout-param lookup with a direct cast.
 */
package ui.home.aem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.basket.ComposeHelpers;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.helper.AppHelper;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public class AppointmentFragment extends AemLinkFragment {
    @Override
    public final FrameLayout.LayoutParams layoutParamsOf(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    public final void bookAppointment(Context context) {
        // The URL is built by concatPairs from the Web_URL and Appointment_CMC keys of the
        // Appointment section, and it is used by both the logged-in and the logged-out paths.
        String shiftAEMService =
                ComposeHelpers.concatPairs("Appointment", "Web_URL", "Appointment", "Appointment_CMC", new StringBuilder());
        Intent intent = new Intent();
        if (LoginUtils.isSessionValid()) {
            AppHelper.INSTANCE.trackAppointmentHome(getActivity(), "");
            // Set before the web screen starts. Any code that reads this flag must use this exact
            // key spelling.
            PreferenceStore.putBoolean(context, "coming_back_to_appoinment", true);
            intent.putExtra("HEADER_TEXT", "Appointment booking");
            intent.putExtra("COOKIE_DOMAIN", shiftAEMService);
            intent.putExtra("IS_CART_ICON_VISIBLE", true);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_FROM_APPOINTMENT", true);
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent));
        } else {
            int loginIndex = HoldingPageLookup.findIndex("LOGIN", PreferenceStore.read(context, "HOLDING_PAGE_RESPONCES"));
            // -1 means no LOGIN holding page is stored. In that case the holding page is skipped
            // and the login screen launches directly.
            if (loginIndex != -1) {
                Intent intent2 = new Intent();
                intent2.putExtra("HEADER_TEXT", getString(R.string.hamburger_login));
                LaunchIntentManager.launchGarteRen(context, intent2, loginIndex);
                return;
            }
            intent.putExtra("HEADER_TEXT", "Appointment booking");
            intent.putExtra("COOKIE_DOMAIN", shiftAEMService);
            // The login intent carries the booking header and URL along with the guest flag.
            intent.putExtra(LoginUtils.loginContinueAsGuestKey, true);
            LaunchIntentManager.launchLoginOnce(context, intent);
        }
    }
}
