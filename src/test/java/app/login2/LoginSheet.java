package app.login2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.calberel.android.framework.component.network.NetworkManager2;
import com.gigya.android.sdk.Gigya;

import de.greenrobot.event.EventBus;
import guest.GuestIdentityHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * A sign-in through the login sheet, as a user types and taps it, with the sign-in stand-in's
 * made-up account (stubs/com/gigya/android/sdk/Gigya.java), a customer of the local backend.
 */
public final class LoginSheet {
    public static final String EMAIL = "sam.carter@example.com";
    public static final String PASSWORD = "Willow-Lane-12";
    public static final String CUSTOMER = "80000001";

    private LoginSheet() {
    }

    /** Types the email and password, taps log in and waits (by the real clock) until the sheet has its answer. */
    public static void logIn(LoginDialogFragment sheet, String email, String password) throws InterruptedException {
        sheet.emailField.setText(email);
        sheet.passwordField.setText(password);
        sheet.loginButton.performClick();
        for (int i = 0; i < 300 && sheet.progressContainer.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the stand-in out, drops the sheet's waiting identity listener and the HTTP client's
     * cookies (the shop's signed-in session), as a new process has them.
     */
    public static void signOut() {
        Gigya.getInstance(Object.class).logout();
        GuestIdentityHelper.identityListener = null;
        NetworkManager2.clearAllCookies();
    }

    /**
     * A new process has no screens from before: the screens of this kind that earlier tests left on
     * the event bus (each in its own application, which no longer holds the session) leave it, so a
     * sign-in's event starts no session recovery in them.
     */
    @SuppressWarnings("unchecked")
    public static void leaveEarlierTestsScreens(Class<? extends Activity> screen) throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (screen.isInstance(subscriber) && ((Activity) subscriber).getApplication() != RuntimeEnvironment.getApplication()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }
}
