package app.offers.nav;

import android.app.Activity;
import android.content.Intent;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;

/**
 * Opens the shop landing screen on its first tab (the departments) from a home page section's
 * view-all link. Unlike the brands link it does not ask for the brand tab.
 */
public final class ScreenNavigator {
    public final Activity activity;

    public ScreenNavigator(Activity activity) {
        this.activity = activity;
    }

    /** Starts the shop landing screen from the given activity. */
    public void navigate(Activity from) {
        Intent intent = new Intent(from, ShopLandingActivity.class);
        intent.putExtra("ShopBrandTabShow", false);
        intent.putExtra("RetainSearchListPageOnBackPress", false);
        from.startActivity(intent);
    }
}
