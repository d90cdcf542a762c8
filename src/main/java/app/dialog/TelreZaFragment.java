/*
 * Drives a loyalty-card panel: onViewCreated binds views into fields, and applyCustInfo then fills
 * them from a CustInfo through populateCardInfo, or clears them through resetCardInfo when the
 * data is missing or stale. Both paths refresh the no-network banner and call
 * updateLinkedCardVisibility. That method toggles layouts for an OldHomeFragment or sends a local
 * broadcast of a card-mode string for a ShopCardFragment. Points and value text are animated when
 * the "app_launch_card_anim" flag is set, which also clears it, and otherwise set by
 * PointsTextUpdater one second later. onJoinOrAddCardClick routes to onboarding, the offers
 * tutorial or the card screen depending on login and preferences. Each view update skips views
 * that were not found.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.AppUtils;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.framework.font.FontTextView;

import app.telreza.TelreZaLinkedFragment;
import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.home2.ActionClickListener;
import app.home2.HomeMenuClickListener;
import app.home2.OldHomeFragment;
import app.login.listeners.OneTrustIabHelper;
import app.session3.SessionCookieHelper;
import app.shop.ShopCardFragment;

public class TelreZaFragment extends OffersHubFragment {
    public static final int DEFAULT_MODE = 0;
    public LinearLayout afterAdvantageLayout;
    public boolean isCardLinked;
    /**
     * Chooses between the in-store and not-in-store mode strings that updateLinkedCardVisibility
     * broadcasts.
     */
    public boolean isInStore;
    public FontTextView lastUpdatedView;
    public LinearLayout noCardContainer;
    public RelativeLayout noNetworkLayout;
    public LinearLayout notInStoreLayout;
    public ProgressBar progressBar;
    /**
     * Raw points text from CustInfo, possibly containing HTML tags; it is "0" when the response is
     * empty and null after resetCardInfo.
     */
    public String points;
    public FontTextView pointsView;
    /**
     * Raw value text from CustInfo, defaulting to "0.00" when empty and null after a reset; it is
     * parsed as a float for display.
     */
    public String pointsValue;
    public FontTextView serviceFailureView;
    public FontTextView helloView;
    public FontTextView valueView;

    /**
     * Login is judged only by a non-empty stored TelreZa number, which picks the linked or
     * unlinked layouts and the route taken by onJoinOrAddCardClick.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber());
    }

    /**
     * Clears the cached values and shows "-" in both number views, the bare hello label and no
     * last-updated or error text, so stale or missing data never shows old figures.
     */
    public final void resetCardInfo() {
        this.points = null;
        this.pointsValue = null;
        updateLinkedCardVisibility();
        updateNoNetworkState();
        TextView pointsTextView = this.pointsView;
        if (pointsTextView != null) {
            pointsTextView.setText("-");
        }
        TextView valueTextView = this.valueView;
        if (valueTextView != null) {
            valueTextView.setText("-");
        }
        if (this.helloView != null && getActivity() != null) {
            this.helloView.setText(getActivity().getString(R.string.myaccount_hello_label));
        }
        View lastUpdatedTextView = this.lastUpdatedView;
        if (lastUpdatedTextView != null) {
            lastUpdatedTextView.setVisibility(View.GONE);
        }
        View errorView = this.serviceFailureView;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults empty points to "0" and an empty value to "0.00" so the later integer and float
     * parsing has numbers to read.
     */
    public final void populateCardInfo(CustInfo info) {
        updateNoNetworkState();
        updateLinkedCardVisibility();
        View errorView = this.serviceFailureView;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        FontTextView helloTextView = this.helloView;
        boolean hasHelloView = helloTextView != null && getActivity() != null;
        String emptyString = "";
        if (hasHelloView) {
            // With an empty first name the label is still followed by a single space, for example
            // "Hello ".
            helloView.setText(new StringBuilder().append(getActivity().getString(R.string.myaccount_hello_label)).append(" ").append(TextUtils.isEmpty(info.getFirstname()) ? emptyString : info.getFirstname()).toString());
        }
        this.points = TextUtils.isEmpty(info.getPoints()) ? "0" : info.getPoints();
        this.pointsValue = TextUtils.isEmpty(info.getPointsValue()) ? "0.00" : info.getPointsValue();
        boolean hasPointsView;
        if (this.pointsView != null && getActivity() != null) {
            hasPointsView = true;
        } else {
            hasPointsView = false;
        }
        boolean hasCurrencyView = this.valueView != null && getActivity() != null;
        // The count-up animation runs only once per app launch; otherwise the values are set after a delay.
        if (PreferenceStore.getBoolean(getActivity().getApplication().getApplicationContext(), "app_launch_card_anim", Boolean.FALSE)) {
            // The flag is cleared before animating, so any later populate in the same launch takes
            // the delayed path instead.
            PreferenceStore.putBoolean(getActivity().getApplication().getApplicationContext(), "app_launch_card_anim", false);
            if (hasPointsView) {
                String label = this instanceof TelreZaLinkedFragment ? "pts" : getActivity().getString(R.string.points);
                // Points must be an integer once tags are stripped: "1200" counts up to 1200 with
                // the label, while "12.5" would throw NumberFormatException here.
                AppUtils.animateIntText(Integer.parseInt(HtmlLinkUtils.stripHtmlTags(this.points)), this.pointsView, label);
            }
            if (hasCurrencyView) {
                float parseFloat = Float.parseFloat(HtmlLinkUtils.stripHtmlTags(this.pointsValue));
                // Linked fragments get no space between the currency label and the number and
                // other fragments get one, matching PointsTextUpdater.
                String label = androidx.compose.material3.c_2.t(getActivity().getString(R.string.currency)).append(!(this instanceof TelreZaLinkedFragment) ? " " : emptyString).toString();
                AppUtils.animateFloatText(parseFloat, this.valueView, label);
            }
        } else {
            // The Handler uses the calling thread's looper, and the two flags tell
            // PointsTextUpdater which views are present.
            new Handler().postDelayed(new PointsTextUpdater(this, hasPointsView, hasCurrencyView), 1000L);
        }
        // Only OldHomeFragment shows the last-updated line; an empty value makes it INVISIBLE,
        // which keeps its space, and ends the method.
        if (this instanceof OldHomeFragment) {
            String lastUpdated = info.getLastUpdated();
            if (TextUtils.isEmpty(lastUpdated)) {
                View lastUpdatedLayout = this.lastUpdatedView;
                if (lastUpdatedLayout != null) {
                    lastUpdatedLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            // Formatting or lookup failures are only logged, leaving the last-updated view at
            // whatever visibility it had before.
            try {
                String formattedDate = TelreZaUtils.formatDateTime(HtmlLinkUtils.stripHtmlTags(lastUpdated));
                if (this.lastUpdatedView != null && getActivity() != null) {
                    // The last_updated_text resource is used as a format string with a single
                    // placeholder that receives the formatted date.
                    this.lastUpdatedView.setText(String.format(getActivity().getString(R.string.last_updated_text), formattedDate));
                }
                View lastUpdatedLayout2 = this.lastUpdatedView;
                if (lastUpdatedLayout2 != null) {
                    lastUpdatedLayout2.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                String simpleName = TelreZaFragment.class.getSimpleName();
                String defaultText = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e, simpleName);
            }
        }
    }

    /**
     * Shows the no-network layout only when there is no connection and hides it otherwise; it does
     * nothing without an activity.
     */
    public final void updateNoNetworkState() {
        if (getActivity() != null) {
            if (AppHelper.isNetworkConnected(getActivity())) {
                View noNetworkView = this.noNetworkLayout;
                if (noNetworkView != null) {
                    noNetworkView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            View noNetworkView2 = this.noNetworkLayout;
            if (noNetworkView2 != null) {
                noNetworkView2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Data is shown only when info is non-null, has a last-updated value, and the service hit time
     * stored under "appHomeServiceHitTimeNew" is not expired per SessionCookieHelper; any other
     * case resets to placeholders.
     */
    public final void applyCustInfo(CustInfo info) {
        if (getActivity() != null) {
            if (info != null && !TextUtils.isEmpty(info.getLastUpdated()) && !SessionCookieHelper.isCacheExpired(PreferenceStore.getLong(getActivity(), "appHomeServiceHitTimeNew"))) {
                populateCardInfo(info);
            } else {
                resetCardInfo();
            }
        }
    }

    /**
     * Logged-in OldHomeFragment layouts change only when a progress bar exists and is not visible,
     * so nothing is switched while loading. notInStoreLayout is made visible in both the linked
     * and unlinked branches. A ShopCardFragment instead broadcasts one of four strings combining
     * in-store or not with linked or unlinked, and other subclasses are left unchanged.
     */
    public final void updateLinkedCardVisibility() {
        if (isLoggedIn()) {
            if (this instanceof OldHomeFragment) {
                View progress = this.progressBar;
                if (progress != null && progress.getVisibility() != View.VISIBLE) {
                    View view = this.afterAdvantageLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    View view1 = this.noCardContainer;
                    if (view1 != null) {
                        view1.setVisibility(View.GONE);
                    }
                    View view2 = this.notInStoreLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            } else if (this instanceof ShopCardFragment) {
                if (this.isInStore) {
                    broadcastCardMode("in_store_linked_card");
                    return;
                } else {
                    broadcastCardMode("not_in_store_linked_card");
                    return;
                }
            } else {
                return;
            }
        }
        // Logged out: hide the card details but keep their space (INVISIBLE) and show the
        // join/add-card container.
        if (this instanceof OldHomeFragment) {
            View view = this.afterAdvantageLayout;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            View view1 = this.noCardContainer;
            if (view1 != null) {
                view1.setVisibility(View.VISIBLE);
            }
            View view2 = this.notInStoreLayout;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
                return;
            }
            return;
        } else if (this instanceof ShopCardFragment) {
            if (this.isInStore) {
                broadcastCardMode("in_store_un_linked_card");
            } else {
                broadcastCardMode("not_in_store_un_linked_card");
            }
        }
    }

    /**
     * Sets OneTrustIabHelper.selectedIndex to 1 before any routing. Without a TelreZa number it
     * shows a retry alert when offline and otherwise opens onboarding with flow 19 and the
     * isFromISMCard extra. With a number, the first click opens the offers tutorial and later
     * clicks open the card screen.
     */
    public final void onJoinOrAddCardClick(View view) {
        OneTrustIabHelper.selectedIndex = 1;
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            if (!AppHelper.isNetworkConnected(view.getContext())) {
                if (getActivity() != null) {
                    // The try-again button is handled by a DialogClickHandler that holds this
                    // fragment and the clicked view; close uses DialogDismissListener.
                    CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new DialogClickHandler(14, this, view), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(0));
                    return;
                }
                return;
            } else if (getActivity() != null) {
                Intent navigateLogout = TelreZaOnBoardingActivity.createFlowIntent(19);
                navigateLogout.putExtra("isFromISMCard", true);
                LaunchIntentManager.navigateWithConfig(view.getContext(), getActivity().getString(R.string.route_advantage_card_on_boarding), navigateLogout);
                return;
            } else {
                return;
            }
        }
        if (getActivity() != null) {
            // The offers tutorial is shown only the first time; afterwards the card screen opens directly.
            if (!PreferenceStore.getBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                // The flag is stored before navigating, so the tutorial opens only once even if
                // the user leaves it straight away.
                PreferenceStore.putBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                Context context = view.getContext();
                String string = getActivity().getString(R.string.route_myoffer_tutorial_activity);
                int i = MyOffersTutorialActivity.DEFAULT_PAGE_INDEX;
                LaunchIntentManager.navigateWithConfig(context, string, new Intent());
                return;
            }
            Intent navigateLogout2 = new Intent();
            navigateLogout2.putExtra("isFromISMCard", true);
            // These extras match those on the onboarding intent: flow 19 plus the isFromISMCard
            // marker.
            navigateLogout2.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 19);
            LaunchIntentManager.navigateWithConfig(view.getContext(), getActivity().getString(R.string.route_advantage_card_activity), navigateLogout2);
        }
    }

    /**
     * Sends the mode in the "mode" extra under a fixed action through LocalBroadcastManager, so
     * only receivers in this app process registered for that action get it; nothing is sent
     * without an activity.
     */
    public final void broadcastCardMode(String mode) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.telreza.TelreZaFragment");
            intent.putExtra("mode", mode);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Buttons and containers are looked up locally; only views the update methods reuse are
        // kept in fields.
        FontTextView joinNowButton = view.findViewById(R.id.join_now_btn);
        FontTextView addCardButton = view.findViewById(R.id.add_my_card_btn);
        LinearLayout closeButton = view.findViewById(R.id.img_adcard_close);
        this.afterAdvantageLayout = (LinearLayout) view.findViewById(R.id.homepage_aft_adv);
        this.noCardContainer = (LinearLayout) view.findViewById(R.id.homepage_nocard_container);
        this.notInStoreLayout = view.findViewById(R.id.layout_not_instore_mode);
        FrameLayout ismContainer = view.findViewById(R.id.ism_container);
        FrameLayout offerContainer = view.findViewById(R.id.offer_container);
        LinearLayout imgContainer = view.findViewById(R.id.img_container);
        LinearLayout advOffLayout = view.findViewById(R.id.homepage_adv_off_layout);
        LinearLayout topDivider = view.findViewById(R.id.home_top_divider);
        this.pointsView = view.findViewById(R.id.card_points);
        this.valueView = view.findViewById(R.id.card_value);
        this.helloView = view.findViewById(R.id.homepage_adavntagecard_name);
        this.lastUpdatedView = view.findViewById(R.id.text_last_updated);
        this.serviceFailureView = view.findViewById(R.id.text_service_failure);
        this.noNetworkLayout = view.findViewById(R.id.apphome_no_network_layout);
        this.progressBar = view.findViewById(R.id.progressBarAdcard);
        // Click listeners and the initial layout refresh apply only to OldHomeFragment, using menu
        // listener codes 3 and 4 and action code 5.
        if (this instanceof OldHomeFragment) {
            if (addCardButton != null) {
                addCardButton.setOnClickListener(new HomeMenuClickListener((OldHomeFragment) this, 3));
            }
            if (joinNowButton != null) {
                joinNowButton.setOnClickListener(new HomeMenuClickListener((OldHomeFragment) this, 4));
            }
            // Runs right after binding so the linked or unlinked layout matches the login state
            // before any card data arrives.
            updateLinkedCardVisibility();
            if (closeButton != null) {
                closeButton.setOnClickListener(new ActionClickListener(view, 5));
            }
        }
    }
}
