/*
 * Handles taps on the forgot-password screen's home icon by storing IS_HOME_ICON_TAPPED as true in
 * preferences and then navigating to the route_go route.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.login.activity.ForgetPasswordActivity;
import com.nornenix.flagship.android.login.R;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class HomeIconClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public HomeIconClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ForgetPasswordActivity activity = this.activity;
        PreferenceStore.putBoolean(activity, "IS_HOME_ICON_TAPPED", true);
        Intent intent = new Intent();
        // CLEAR_TOP makes an existing instance of the target activity in the task come forward
        // with every activity above it finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_go), intent);
    }
}
