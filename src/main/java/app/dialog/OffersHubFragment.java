/*
 * Shows or hides the new-offers badge based on the saved offer count and chooses which offers
 * screen to open. updateBadge reads the count and can animate the badge in; onResume refreshes it
 * without animation. A MultiActionReceiver for local "NewOfferCount" broadcasts is registered in
 * onStart and unregistered in onStop, reusing one lazily created instance. openOffers picks
 * onboarding, an offline alert, the tutorial or the offer list from the stored card number and a
 * tutorial-seen flag.
 */
package app.dialog;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common2.AppHelper;

import app.home2.DeepLinkHandler;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.urbanairship.f;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.utils.BadgeAnimationListener;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.model.CustomDialog;
import app.session3.SessionCookieHelper;

/* Fragment showing the new offers badge and opening the offers flow.
 * The badge is refreshed from local "NewOfferCount" broadcasts.
 * */

public class OffersHubFragment extends DeepLinkHandler {

    public static final int DEFAULT_STATE =0;
    /**
     * Created on first use in onStart or onStop and reused afterwards, so the same instance is
     * unregistered that was registered.
     */
    public MultiActionReceiver newOfferReceiver;
    /**
     * Null until onViewCreated, so updateBadge does nothing before the view exists.
     */
    public MyOfferBadgeIcon badgeIcon;
    public boolean badgeVisible;


    /**
     * Show badge icon if there are new offers, hide otherwise.
     */
    public final void updateBadge(boolean shouldAnimate) {
        // A count of 0 gives GONE, and any positive count gives VISIBLE; clearAnimation first
        // stops any zoom still running.
        int defaultVisibility = View.GONE;
        if (SessionCookieHelper.getOfferCount(getContext())>0) {
            defaultVisibility = View.VISIBLE;
        }
        if (badgeIcon != null) {
            badgeIcon.clearAnimation();
            if (shouldAnimate) {
                // show the badge.
                badgeIcon.setVisibility(defaultVisibility);
                // The zoom-in animation plays only when the badge becomes visible.
                if (defaultVisibility == View.VISIBLE) {
                    // load animation
                    Animation badgeAnimation = AnimationUtils.loadAnimation(badgeIcon.getContext(), com.calberel.mobile.android.cui.R.anim.badge_zoom_in);
                    badgeIcon.startAnimation(badgeAnimation);

                    // Set animation listener
                    final BadgeAnimationListener animationListener = new BadgeAnimationListener(badgeIcon, 2);
                    badgeAnimation.setAnimationListener(animationListener);
                }
            } else {
                // only update the visibility
                badgeIcon.setVisibility(defaultVisibility);
            }
        }
    }


    /**
     * With no stored card number, this shows a retry-or-close alert when offline and the
     * onboarding flow otherwise. With a card number, the tutorial opens the first time and the
     * offer list on later calls.
     */
    public final void openOffers() {
        Intent intent;
        String advCardNumber = TelreZaUtils.getTelreZaNumber();
        if (TextUtils.isEmpty(advCardNumber)) {
            if (!AppHelper.isNetworkAvailable(getContext())) {
                CustomDialog.showAlert(getActivity(), "", getContext().getString(R.string.common_ui_alert_InternetConnection), getContext().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 14),
                        getContext().getString(R.string.alert_button_close), new DialogDismissListener(1));
            } else {
                intent = TelreZaOnBoardingActivity.createFlowIntent(15);

                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_advantage_card_on_boarding), intent);

            }
        } else {
            // Launch my Offers page
            boolean userViewedTutorialPage = PreferenceStore.getBoolean(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE);
            if (!userViewedTutorialPage) {
                // The flag is written before navigation, so every later call goes straight to the
                // offer list.
                PreferenceStore.putBoolean(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                int requestCode = MyOffersTutorialActivity.DEFAULT_PAGE_INDEX;
                intent = new Intent();
                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_myoffer_tutorial_activity), intent);
            } else {
                intent = new Intent();
                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_offer_list_activity), intent);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        updateBadge(false);
        // This uses INVISIBLE rather than the GONE that updateBadge uses, and passes false.
        int defaultVisibility = View.INVISIBLE;
        if (SessionCookieHelper.getOfferCount(getContext())>0)
            defaultVisibility = View.VISIBLE;

        f.z(getActivity(), defaultVisibility, false);
    }

    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            final IntentFilter intentFilter = new IntentFilter("NewOfferCount");
            // The same receiver instance is reused on each start instead of a new one being
            // created.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(newOfferReceiver != null ? newOfferReceiver : (newOfferReceiver =
                    new MultiActionReceiver(OffersHubFragment.this, 17)), intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getContext() != null) {
            try {
                // The catch logs the IllegalArgumentException thrown when the receiver is not
                // currently registered.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newOfferReceiver != null ? newOfferReceiver : (newOfferReceiver =
                        new MultiActionReceiver(OffersHubFragment.this, 17)));
            } catch (IllegalArgumentException e) {
                String simpleName = OffersHubFragment.class.getSimpleName();
                String tag = AppHelper.logTag;
                StoreUtils.logErrorMessage(e, simpleName);
            }
        }
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The badge view is bound here and read by updateBadge.
        badgeIcon = (MyOfferBadgeIcon) view.findViewById(R.id.badge);
    }

}
