package com.nornenix.flagship.android.app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.ui.components.PromoBannerClickAction;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A promotion of the home with a native link (link type "native") is an app link handled inside
 * the app: its tap (PromoBannerClickAction, the promo carousel) hands it to
 * DeepLinkHandler.routeActivityLink, which opens the screen that the link's path names, or shows
 * the error message for a link that it does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static final String SITE = "https://www.examplemart.example";

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private Application app;
    private BootsComposeMainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(BootsComposeMainActivity.class).setup().get();
        // The home's view model online (the promotions' taps ask it first).
        home.getHomeViewModel().isOnlineFlow.setValue(true);
        // Taps are taken two seconds apart of the device's uptime.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
    }

    /** The tap on the promotion's button, as the promo carousel runs it. */
    private void tapPromotion(String link) {
        HomePromotionBannerDataModel promotion = new HomePromotionBannerDataModel(
                "/content/promo/app.jpg", "In the app", "", link, "#05054B", "#FFFFFF", "native", "Go");
        new PromoBannerClickAction(home.getHomeViewModel(), home, 0, promotion, 1).invoke();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aStoreLocatorPromotionOpensTheStoreLocator() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tapPromotion(SITE + "/Applink/store-locator?utm_source=home&utm_campaign=stores");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BootsStoreLocatorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("FEATURE_TYPE", 0));
    }

    @Test
    public void aShopPagePromotionOpensTheShopsWebPage() {
        tapPromotion(SITE + "/Applink/shop-product-detail-page/skincare");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SITE + "/Applink//skincare", next.getStringExtra("WEB_URL"));
        assertEquals("www.examplemart.example", next.getStringExtra("COOKIE_DOMAIN"));
        assertTrue(next.getBooleanExtra("IS_FROM_DEEPLINK", false));
    }

    @Test
    public void aPromotionWithALinkThatTheAppDoesNotKnowShowsTheErrorMessage() {
        tapPromotion(SITE + "/Applink/no-such-page");
        assertNull(shadowOf(app).getNextStartedActivity());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.basket_native_fav_generic_error_message), message.getText().toString());
    }
}
