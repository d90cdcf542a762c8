/*
 * Backs the card-confirmation screen. It exposes the TelreZaModel's card number, post code and
 * points text to data binding and stores the card number and post code as soon as it is built.
 * When the footer button is tapped, it tracks an event chosen by the flow in the activity's
 * intent, then runs the continue navigation. That navigation checks, in order, a matching deep
 * link, the native-basket extra and the intent flow. A successful LogOutResponse passed to onEvent
 * sends result 103 back and finishes the activity.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import app.common2.AppHelper;
import app.util2.AppUtils;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.model.TelreZaModel;
import com.calberel.android.application.offers.transaction.response.LogOutResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public class ConfirmationViewModel extends BaseViewModel{
    private Activity mActivity;
    private TelreZaModel mAddTelreZaModel;
    /**
     * Stays 0 until setFlow is called. It is separate from the flow that TelreZaUtils reads
     * from the intent.
     */
    int whichFLow;

    /**
     * Instantiates the ConfirmationViewModel object
     *
     * @param activity activity
     * @param addTelreZaModel advantage model class
     *
     */
    public ConfirmationViewModel(Activity activity, TelreZaModel addTelreZaModel) {

        // The model is assigned before the calls below, because getCardNumber and getPostCode read
        // it; a null model throws in the constructor.
        mAddTelreZaModel = addTelreZaModel;
        mActivity = activity;
        // The card number and the DRAC_POSTCODE preference are saved at construction, before the
        // user confirms anything.
        TelreZaUtils.saveTelreZaNumber(getCardNumber());
        PreferenceStore.saveString(activity, "DRAC_POSTCODE", getPostCode());
    }

    /**
     * Static accessors let the anonymous click listener reach the activity and the private
     * navigation method.
     */
    public static Activity getActivity(ConfirmationViewModel model) {
    return model.mActivity;
}

    public static void runContinueNavigation(ConfirmationViewModel model) {
        model.handleContinueNavigation();
    }

    /**
     * Handles the navigation for continue
     *
     */
    private void handleContinueNavigation() {
        // A deep link ending in the add-card or adv-card path wins over everything else: the flag
        // is cleared and home is opened whatever the basket extra or flow.
        Uri deeplinkUri = AppUtils.getDeepLinkUri(mActivity);
        if (deeplinkUri != null) {
            String urlPath = deeplinkUri.getPath();
            if (urlPath.endsWith(mActivity.getString(R.string.deepLinkAddMyCard)) ||
                    urlPath.endsWith(mActivity.getString(R.string.deepLinkMyAdvCard))) {
                AppUtils.clearDeepLinkFlag(mActivity);
                navigateToHomeActivity();
                return;
            }
        }

        // When opened from the native basket, the remove-promo preference is set and the screen
        // simply finishes, returning to the caller.
        if (mActivity.getIntent().getBooleanExtra("IS_FROM_NATIVE_BASKET", false)) {
            PreferenceStore.saveBoolean(mActivity, "IS_NATIVE_BASKET_REMOVE_PROMO", true);
            mActivity.finish();
        } else {
            // The flow is re-read from the intent for each comparison. Flows 12 and 19 go home;
            // 14, 15 and 16 go to the tutorial or the summary; any other flow goes to the summary.
            if (TelreZaUtils
                    .getTelreZaFlow(mActivity.getIntent()) == 12
                    || TelreZaUtils
                    .getTelreZaFlow(mActivity.getIntent()) == 19){
                navigateToHomeActivity();
            }else if (TelreZaUtils.getTelreZaFlow(mActivity.getIntent())
                    == 14
                    || TelreZaUtils.getTelreZaFlow(mActivity.getIntent())
                    == 15
                    || TelreZaUtils.getTelreZaFlow(mActivity.getIntent())
                    == 16) {
                // The preference defaults to false, so the first visit in flows 14 to 16 shows the
                // tutorial. For example, flow 15 with the flag unset starts the tutorial with
                // request code 3.
                if (!PreferenceStore.getBoolean(mActivity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                    navigateToOfferTutorialActivity();
                } else {
                    navigateToOfferLandingActivity();
                }
            } else {
                navigateToOfferLandingActivity();
            }
        }
    }

    /**
     * Navigates to HomeActivity
     *
     */
    private void navigateToHomeActivity() {
        // UPDATE_ADV_CARD is saved before launching, so the home route can see it.
        PreferenceStore.saveBoolean(mActivity, "UPDATE_ADV_CARD", true);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP makes the home route reuse an existing instance and drop the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(mActivity, mActivity.getString(R.string.route_go), intent);
    }

    /**
     * Navigates to MyOfferSummaryActivity
     *
     */
    private void navigateToOfferLandingActivity() {
        Intent intent = new Intent();
        // The target class name comes from a string resource rather than a class reference.
        intent.setComponent(new ComponentName(mActivity, mActivity.getString(R.string.route_myoffer_summary_activity_class)));
        intent.putExtra("BTT_TIMER", "Ntv Offer List");
        // isFromHome carries getFlow(), which is true only after setFlow(14), not when the intent
        // flow is 14.
        intent.putExtra("isFromHome",getFlow());
        // Deep-link extras are copied so the summary screen can continue the same deep link.
        AppUtils.copyDeepLinkExtras(mActivity, intent);
        // Request code 106 lets this activity recognise the summary result in onActivityResult.
        mActivity.startActivityForResult(intent, 106);
    }

    /**
     * Navigates to MyOfferTutorialActivity
     *
     */
    private void navigateToOfferTutorialActivity() {
        int RESULT_OK = MyOffersTutorialActivity.DEFAULT_PAGE_INDEX;
        Intent intent = new Intent();
        intent.putExtra("BTT_TIMER", "Ntv Offer Tutorial");
        intent.setComponent(new ComponentName(mActivity, mActivity.getString(R.string.route_myoffer_tutorial_activity_class)));
        AppUtils.copyDeepLinkExtras(mActivity, intent);
        // Request code 3 identifies the tutorial result for the calling activity.
        mActivity.startActivityForResult(intent, 3);
    }

    /**
     * gets the card number
     *
     * @return card number
     */
    @Bindable
    public String getCardNumber() {
        return mAddTelreZaModel.getCardNumber();
    }

    /**
     * gets the flow, if the flow is 14, then returns true else returns false
     *
     * @return flow
     */
    public boolean getFlow(){
        // whichFLow starts at 0, so this returns false until setFlow(14) is called.
        if(whichFLow == 14){
            return true;
        }else {
            return false;
        }
    }

    /**
     * gets the points last updated
     *
     * @return last updated points
     */
    @Bindable
    public String getPointsLastUpdated() {
        String lastUpdatedPoint = mAddTelreZaModel.getPointsLastUpdated();
        // A null date becomes "", so the formatted text never shows the word "null".
        if (lastUpdatedPoint == null) {
            lastUpdatedPoint = "";
        }
        return String.format(mActivity.getResources().getString(R.string.points_last_updated), lastUpdatedPoint);
    }

    /**
     * gets the post code
     * @return post code
     */
    @Bindable
    public String getPostCode() {
        return  mAddTelreZaModel.getPostCode();
    }

    public boolean isFromHamburgerMenu(){
        return  mAddTelreZaModel.isFromHamburgerMenu();
    }

    public void navigateBackToAddCard(){
        // Result code 103 tells the caller to return to the add-card screen.
        mActivity.setResult(103);
        mActivity.finish();
    }

    /**
     * performs click on continue button
     *
     * @return click listener
     */
    public View.OnClickListener onClick() {
        return new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Clicks on any view other than footer_button are ignored: nothing is tracked and
                // nothing navigates.
                if(view.getId() == R.id.footer_button) {

                    // Flows 12, 14, 15 and 16 each track their own action string; any other flow
                    // tracks nothing but still navigates below.
                    switch (TelreZaUtils.getTelreZaFlow(mActivity.getIntent())) {
                        case 12: {
                            String action = getActivity(ConfirmationViewModel.this).getString(R.string.omnitureOnboardingAddAdvantageConfirmationSelection);
                            getActivity(ConfirmationViewModel.this).getApplication();
                            String str = AppHelper.defaultText;
                            TrackingUtils.trackEvent(action, null, null, null);
                            break;
                        }
                        case 14: {
                            String action = getActivity(ConfirmationViewModel.this).getString(R.string.omniture_adv_card_confirm_tap_continue);
                            getActivity(ConfirmationViewModel.this).getApplication();
                            String str = AppHelper.defaultText;
                            TrackingUtils.trackEvent(action, null, null, null);
                            break;
                        }
                        case 15: {
                            String action = getActivity(ConfirmationViewModel.this).getString(R.string.omnitureOffersAddAdvantageConfirmationSelection);
                            getActivity(ConfirmationViewModel.this).getApplication();
                            String str = AppHelper.defaultText;
                            TrackingUtils.trackEvent(action, null, null, null);
                            break;
                        }
                        case 16: {
                            String action = getActivity(ConfirmationViewModel.this).getString(R.string.omnitureContinueCardAdded);
                            getActivity(ConfirmationViewModel.this).getApplication();
                            String str = AppHelper.defaultText;
                            TrackingUtils.trackEvent(action, null, null, null);
                            break;
                        }
                    }
                    // Navigation runs after tracking for every flow.
                    runContinueNavigation(ConfirmationViewModel.this);
                }
            }
        };
    }

    /**
     * Navigates back to the add card screen after a successful logout
     *
     * @param response
     */
    public void onEvent(LogOutResponse response) {
        // A null or failed response is ignored and the screen stays open.
        if (response != null && response.isSuccess()) {
            navigateBackToAddCard();
        }
    }

    /**
     * set the card number
     * @param cardNumber card number
     */
    public void setCardNumber(String cardNumber) {
        mAddTelreZaModel.setCardNumber(cardNumber);
        notifyPropertyChanged(5);
    }

    /**
     * sets the flow
     * @param flow flow
     */
    public void setFlow(int flow){
        // Only getFlow reads this value; handleContinueNavigation uses the intent's flow instead.
        whichFLow = flow;
    }

    /**
     * set the points last updated
     *
     * @param points points
     */
    public void setPointsLastUpdated(String points) {
        mAddTelreZaModel.setPointsLastUpdated(points);
        notifyPropertyChanged(25);
    }

    /**
     * sets the post code
     *
     * @param postCode post code
     */
    public void setPostCode(String postCode) {
        mAddTelreZaModel.setPostCode(postCode);
        notifyPropertyChanged(28);
    }
}
