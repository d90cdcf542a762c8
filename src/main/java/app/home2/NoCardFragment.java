/*
 * Shows the in-store screen for a user without a linked card, with a search bar, add-card and join
 * buttons, and a reward text built from ShopUtils lookups. Search clicks are tracked and then open
 * the shop, or show a connection alert with retry when offline. When the IS_OFFER_ENABLED resource
 * is true, add-card runs startAddCardFlow, which routes to onboarding, the offers tutorial or the
 * card screen depending on whether a TelreZa number exists and whether the tutorial was seen.
 * Retry buttons use CardActionDialogListener, which calls back into showConnectionAlert or
 * startAddCardFlow.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.login.listeners.OneTrustIabHelper;
import app.util2.AppUtils;

public class NoCardFragment extends Fragment implements View.OnClickListener {

    public TextView addCardButton, joinNowButton, rewardPointText;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ism_no_card, container, false);

        final CardView searchBar = (CardView) view.findViewById(R.id.search_bar);
        searchBar.setOnClickListener(this);
        addCardButton = (TextView) view.findViewById(R.id.add_my_card_btn);
        joinNowButton = (TextView) view.findViewById(R.id.join_now_btn);
        rewardPointText = (TextView) view.findViewById(R.id.reward_point_Text);
        addCardButton.setOnClickListener(this);
        joinNowButton.setOnClickListener(this);

        String rewardAmountLabel = ShopUtils.lookupString("TelreZa", "reward_point_text");
        String baseRewardPoint = ShopUtils.lookupString("TelreZa", "baseRewardPoint");
        String pointAmount = getString(R.string.currency) +ShopUtils.lookupString("TelreZa", "amountForPoint");
        // The looked-up label is used as a format string with two arguments: the base reward
        // points, and the currency label joined directly to the amount with no space.
        final String rewardPointTextConvert = String.format(rewardAmountLabel,baseRewardPoint, pointAmount);
        if(rewardPointText!=null)
            rewardPointText.setText(rewardPointTextConvert);
        return view;
    }

    /**
     * Applies the same connectivity check as the in-store card screen, but its retry goes through
     * CardActionDialogListener mode 0, which calls this method again.
     */
    public final void showConnectionAlert() {
        if (!AppHelper.isNetworkConnected(getContext())) {
            CustomDialog.showAlert(
                    getActivity(), "",
                    getContext().getString(R.string.common_ui_alert_InternetConnection),
                    getContext().getString(R.string.alert_button_try_again),
                    new CardActionDialogListener(this, 0),
                    getContext().getString(R.string.alert_button_close),
                    new DialogDismissListener(26));
        } else {
            ShopUtils.openShopOrHolding(getActivity(), true, true);
        }
    }

    /**
     * With no TelreZa number, an online user goes to onboarding with flow 19, and an offline user
     * gets an alert whose mode-1 retry re-enters this method. With a number and an unseen
     * tutorial, the tutorial opens. Otherwise the card activity opens with flow 19 and the ISM
     * flag.
     */
    public final void startAddCardFlow() {
        // This static is set before any branch, so it changes even when only the offline alert is
        // shown.
        OneTrustIabHelper.selectedIndex = 1;
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            if (!AppHelper.isNetworkConnected(getContext())) {
                CustomDialog.showAlert(
                        getActivity(), "",
                        getContext().getString(R.string.common_ui_alert_InternetConnection),
                        getContext().getString(R.string.alert_button_try_again),
                        new CardActionDialogListener(this, 1),
                        getContext().getString(R.string.alert_button_close),
                        new DialogDismissListener(27));
            } else {
                Intent intent = TelreZaOnBoardingActivity.createFlowIntent(19);
                intent.putExtra("isFromISMCard", true);
                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_advantage_card_on_boarding), intent);
            }
        } else if (!PreferenceStore.getBoolean(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", false)) {
            // The flag is written before navigating, so the tutorial route is taken once; later
            // calls with a number go to the card activity.
            PreferenceStore.putBoolean(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
            Context context=getContext();
            String route_myoffer_tutorial_activity=getContext().getString(R.string.route_myoffer_tutorial_activity);
            int requestCode=MyOffersTutorialActivity.DEFAULT_PAGE_INDEX;
            LaunchIntentManager.navigateWithConfig(context,route_myoffer_tutorial_activity,new Intent());

        } else {
            Intent intent = new Intent();
            intent.putExtra("isFromISMCard", true);
            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 19);
            LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_advantage_card_activity), intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_bar) {
            app.helper.AppHelper.trackAction(getActivity(), getString(R.string.omnitureInstoreModeSearchBarClicked));
            PermissionNotificationUtils.addTag(getActivity().getString(R.string.urbanairship_instoremode_searchfield));

            showConnectionAlert();
        } else if (view.getId() == R.id.add_my_card_btn) {
            Intent intent = new Intent();
            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 12);
            // Add-card does nothing unless the IS_OFFER_ENABLED boolean resource is true.
            if (getContext().getResources().getBoolean(R.bool.IS_OFFER_ENABLED)) {
                startAddCardFlow();
            }
        } else if (view.getId() == R.id.join_now_btn) {
            // Join now checks the network first; when offline it shows AppUtils' retry dialog and
            // skips both the tracking and the opening.
            if (!AppHelper.isNetworkConnected(getContext())) {
                AppUtils.showInternetErrorDialogWithRetry(getContext(), false);
            } else {
                final String tag = getString(R.string.adobeTagsForRegisterFromISM);
                getActivity().getApplication();
                TrackingUtils.trackEvent(tag, null, null, null);
                AppUtils.openTelreZa(getActivity(), false);
            }
        }
    }

}
