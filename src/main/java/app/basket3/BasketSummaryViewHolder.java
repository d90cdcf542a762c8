/*
 * Binds the basket summary card of a RecyclerView. The constructor looks up each child view once,
 * registers the holder on the default EventBus and creates its callback objects; the methods then
 * push basket data into those views. updateCheckoutButton chooses between the express PayPal
 * button and the plain payment logo, using the points switch, isPaypalAddress, the available
 * payment methods, the PayPal threshold and the stored KEY_IS_FROM_EXPRESS_PAYPAL flag.
 * buildSavingsSpan and buildPointsEarnedText turn amounts into styled text whose format changes
 * when the points toggle is on. Klarna errors set klarnaFailed and run
 * updateThirdPartyPaymentInfo, which decides whether the third-party payment container shows.
 * Nearly every method reads the public activity field, which the constructor does not assign, so
 * it must be set before they run.
 */
package app.basket3;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import app.callbacks5.CallbackDispatcher;
import app.common2.AppHelper;
import json.JsonHelper;
import app.ui.listeners.BasketResponseHandler;
import app.login3.LoginUtils;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.LinkCallback;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.AvailablePaymentMethods;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.CustomTypeFaceFontSpan;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.solretix.util.ae_2;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Implements LinkCallback so that a click on a linked span is reported through onSpanClicked as a
 * page action.
 */
public final class BasketSummaryViewHolder extends RecyclerView.ViewHolder implements LinkCallback {
    public final FontTextView telreZaHeadingText;
    public final View telreZaPointsSeparator;
    public final FontTextView telreZaPointsText;
    public final ConstraintLayout advantageErrorLayout;
    public final Group advantageErrorGroup;
    public final View advantageTopLine;
    public final View adCardMaskView;
    public final TextView applyOfferCodeButton;
    public final ConstraintLayout appliedOfferLayout;
    public final ConstraintLayout pointsToggleLayout;
    public final ConstraintLayout buttonLayout;
    public final ConstraintLayout priceAdvantageLayout;
    public final ConstraintLayout pointsLayout;
    public final TextView willEarnValueText;
    public final TextView willEarnText;
    public final TextView wontEarnPointsText;
    public final TextView youHaveValueText;
    public final TextView youHaveText;
    public final ConstraintLayout klarnaShimmerView;
    public final KlarnaOSMView klarnaOsmView;
    public final LinearLayout payPalPaymentInfoLayout;
    public final ConstraintLayout thirdPartyPaymentLayout;
    public final ConstraintLayout osmLayout;
    public final LinearLayoutCompat appliedPromotionsContainer;
    public final RecyclerView advantageOfferItems;
    public final FontTextView checkoutNowText;
    public final EditText offerCodeEditText;
    public final TextView offerCodeMessageText;
    public final ConstraintLayout offerCodeContainer;
    public final View offerCodeMaskView;
    public final View offerMessageMaskView;
    public final View pointsTopLine;
    public final SwitchCompat pointsSwitch;
    public final TextView priceAdvantageText;
    public final ConstraintLayout expressPayLayout;
    public final TextView payPalTextView;
    public final AppCompatImageView payPalImageView;
    public final AppCompatImageView payPalLogoView;
    public final TextView payPalInsideText;
    public final TextView payPalInsideText1;
    public final TextView registerButton;
    /**
     * The card registration call to action (the register button, whose click opens
     * openTelreZaRegistration); the bind hides it while the card's offers are listed.
     */
    public final TextView openTelreZaRegistration;
    public final TextView signInButton;
    public final TextView signUpToStartText;

    public final TextView totalValueText;
    public final FontTextView discountCodePriceText;
    public final FontTextView discountCodeText;
    public final View discountCodeSeparator;
    public final FontTextView savingsDiscountsText;
    public final View savingsSeparator;
    public final FontTextView staffDiscountPriceText;
    public final FontTextView staffDiscountText;
    public final View staffDiscountSeparator;
    public final FontTextView studentDiscountPriceText;
    public final FontTextView studentDiscountText;
    public final View studentDiscountSeparator;
    public final TextView subTotalPriceText;

    public final FontTextView summaryTotalText;
    public final com.braintreepayments.api.n braintreeCallback;
    public final ae_2 cardinalCallback;
    public final FontTextView youWillEarnPriceText;
    public final FontTextView youWillEarnText;
    public final View youWillEarnSeparator;
    public final FontTextView yourOffersPriceText;
    public final FontTextView yourOffersText;
    public final View yourOffersSeparator;
    public final FontTextView savingsDiscountsPriceView;
    public final TextView savingsPriceText;
    public final CallbackDispatcher callbackDispatcher;
    public final CompositeHandler onPointsToggle;
    public final BasketResponseHandler basketListener;
    /**
     * Holds the activity passed to the constructor; the methods below read the separate activity
     * field instead, not this one.
     */
    public final ShopBasketActivity basketActivity;
    public final DialogManager appSession;
    /**
     * Compared case-insensitively with each String posted on the EventBus; the constructor ends
     * with it set to "mask", so only that event shows the mask views.
     */
    public String maskEventTag;
    public Double savingsAmount;
    public Double discountAmount;
    public String pointsBalance;
    /**
     * Null until assigned from outside; openBottomNavPage, openTelreZaRegistration, the text
     * builders, updateCheckoutButton and configureOneTrustMask all dereference it.
     */
    public ShopBasketActivity activity;
    public final String logTag;
    public String offerCodeInput;
    public String previousCouponCode;
    public String couponText;
    public boolean pointsSwitchToggle;
    public final BasketAnalytics basketAnalytics;
    /**
     * Starts false; when true, updateCheckoutButton can return early without touching the views,
     * and handleUIStateForExpressCheckout leaves the express button alone.
     */
    public boolean isPaypalAddress;
    public boolean summaryFlag;
    /** Set by BasketResponseHandler while an express PayPal checkout's basket response is applied. */
    public boolean isExpressPayPal;

    /**
     * Views are looked up once here so later binds only change their state; the listener and
     * activity are stored exactly as given.
     */
    public BasketSummaryViewHolder(View view, BasketResponseHandler listener, ShopBasketActivity activity) {
        super(view);
        this.maskEventTag = "";
        this.savingsAmount = Double.valueOf(0.0d);
        this.discountAmount = Double.valueOf(0.0d);
        this.pointsBalance = "0";
        this.appSession = DialogManager.getInstance();
        this.logTag = BasketSummaryViewHolder.class.getSimpleName();
        this.offerCodeInput = "";
        this.previousCouponCode = "";
        this.couponText = "";
        this.pointsSwitchToggle = false;
        this.basketAnalytics = BasketAnalytics.getInstance();
        this.isPaypalAddress = false;
        this.callbackDispatcher = new CallbackDispatcher(this, 20);
        this.onPointsToggle = new CompositeHandler(this, 21);
        this.braintreeCallback = new com.braintreepayments.api.n(this, 20);
        this.cardinalCallback = new ae_2(this, 20);
        this.basketActivity = activity;
        this.basketListener = listener;
        this.advantageTopLine = view.findViewById(R.id.advantage_top_line);
        this.pointsTopLine = view.findViewById(R.id.points_top_line);
        this.youHaveText = (TextView) view.findViewById(R.id.tv_you_have);
        this.signUpToStartText = (TextView) view.findViewById(R.id.tv_sign_up_to_start);
        this.youHaveValueText = (TextView) view.findViewById(R.id.tv_you_have_value);
        this.willEarnText = (TextView) view.findViewById(R.id.tv_will_earn);
        this.wontEarnPointsText = (TextView) view.findViewById(R.id.tv_wont_earn_points);
        this.willEarnValueText = (TextView) view.findViewById(R.id.tv_will_earn_value);
        this.priceAdvantageText = (TextView) view.findViewById(R.id.tv_price_advantage);
        this.signInButton = (TextView) view.findViewById(R.id.btn_sign_in);
        this.registerButton = (TextView) view.findViewById(R.id.btn_register);
        // Same TextView instance as registerButton, so visibility or text set through either field
        // changes the one button.
        this.openTelreZaRegistration = this.registerButton;
        this.offerCodeContainer = (ConstraintLayout) view.findViewById(R.id.container_offer_code);
        this.buttonLayout = (ConstraintLayout) view.findViewById(R.id.button_layout);
        this.pointsLayout = (ConstraintLayout) view.findViewById(R.id.points_layout);
        this.priceAdvantageLayout = (ConstraintLayout) view.findViewById(R.id.price_advantage_layout);
        this.pointsToggleLayout = (ConstraintLayout) view.findViewById(R.id.points_toggle_layout);
        this.appliedOfferLayout = (ConstraintLayout) view.findViewById(R.id.applied_offer_layout);
        this.advantageOfferItems = (RecyclerView) view.findViewById(R.id.rv_adv_offer_items);
        this.applyOfferCodeButton = (TextView) view.findViewById(R.id.tv_apply_offer_code);
        this.offerCodeEditText = (EditText) view.findViewById(R.id.edit_text_offer_code);
        this.offerCodeMessageText = (TextView) view.findViewById(R.id.tv_offer_code_message);
        this.pointsSwitch = (SwitchCompat) view.findViewById(R.id.switch_points);
        this.advantageErrorGroup = (Group) view.findViewById(R.id.group_advantage_card_error_views);
        this.advantageErrorLayout = (ConstraintLayout) view.findViewById(R.id.advantage_card_error_layout);
        this.subTotalPriceText = (TextView) view.findViewById(R.id.tv_sub_total_price);
        this.savingsPriceText = (TextView) view.findViewById(R.id.tv_savings_discounts_price);
        this.totalValueText = (TextView) view.findViewById(R.id.tv_total_value);
        this.summaryTotalText = (FontTextView) view.findViewById(R.id.tv_summary_total);
        // Looks up the same id as savingsPriceText, so both fields refer to one view in this
        // layout.
        this.savingsDiscountsPriceView = (FontTextView) view.findViewById(R.id.tv_savings_discounts_price);
        this.savingsDiscountsText = (FontTextView) view.findViewById(R.id.tv_savings_discounts);
        this.savingsSeparator = view.findViewById(R.id.line_separator_savings_discounts);
        this.discountCodePriceText = (FontTextView) view.findViewById(R.id.tv_discount_code_price);
        this.discountCodeText = (FontTextView) view.findViewById(R.id.tv_discount_code);
        this.discountCodeSeparator = view.findViewById(R.id.line_separator_discount_code);
        this.staffDiscountPriceText = (FontTextView) view.findViewById(R.id.tv_staff_discount_price);
        this.staffDiscountText = (FontTextView) view.findViewById(R.id.tv_staff_discount);
        this.staffDiscountSeparator = view.findViewById(R.id.line_separator_tv_staff_discount);
        this.studentDiscountPriceText = (FontTextView) view.findViewById(R.id.tv_student_discount_price);
        this.studentDiscountText = (FontTextView) view.findViewById(R.id.tv_student_discount);
        this.studentDiscountSeparator = view.findViewById(R.id.line_separator_tv_student_discount);
        this.telreZaPointsText = (FontTextView) view.findViewById(R.id.tv_advantage_card_points);
        this.youWillEarnPriceText = (FontTextView) view.findViewById(R.id.tv_you_will_earn_price);
        this.youWillEarnText = (FontTextView) view.findViewById(R.id.tv_you_will_earn);
        this.telreZaHeadingText = (FontTextView) view.findViewById(R.id.tv_advantage_card_heading);
        this.yourOffersText = (FontTextView) view.findViewById(R.id.tv_your_offers);
        this.yourOffersPriceText = (FontTextView) view.findViewById(R.id.tv_your_offers_price);
        this.youWillEarnSeparator = view.findViewById(R.id.line_separator_tv_you_will_earn);
        this.yourOffersSeparator = view.findViewById(R.id.line_separator_tv_your_offers);
        this.telreZaPointsSeparator = view.findViewById(R.id.line_separator_tv_advantage_card_points);
        this.appliedPromotionsContainer = (LinearLayoutCompat) view.findViewById(R.id.containerOrderLevelPromotion);
        this.checkoutNowText = (FontTextView) view.findViewById(R.id.tv_checkout_now);
        // The isRegistered check keeps a second register call for this holder from being made;
        // once registered, onEvent receives each String posted on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.adCardMaskView = view.findViewById(R.id.mask_view_adcard);
        this.offerCodeMaskView = view.findViewById(R.id.mask_view_offer_code);
        this.offerMessageMaskView = view.findViewById(R.id.mask_view_offer_message);
        // Replaces the empty initial tag, so only a posted "mask" string, in any case, counts as
        // the mask event in onEvent.
        this.maskEventTag = "mask";
        this.osmLayout = (ConstraintLayout) view.findViewById(R.id.layout_osm);
        this.thirdPartyPaymentLayout = (ConstraintLayout) view.findViewById(R.id.basket_third_party_payment_info);
        this.payPalPaymentInfoLayout = (LinearLayout) view.findViewById(R.id.paypalPaymentInfo);
        this.klarnaOsmView = (KlarnaOSMView) view.findViewById(R.id.klarnaOsmView);
        this.klarnaShimmerView = (ConstraintLayout) view.findViewById(R.id.klarnaShimmerView);
        // The Klarna view starts hidden behind its shimmer; updateThirdPartyPaymentInfo(false)
        // swaps the two once the messaging has loaded.
        this.klarnaOsmView.setVisibility(View.GONE);
        this.payPalImageView = (AppCompatImageView) view.findViewById(R.id.payPalImageCheckOut);
        this.payPalTextView = (TextView) view.findViewById(R.id.payPayTextCheckOut);
        this.payPalInsideText = (TextView) view.findViewById(R.id.basketPayPalInsideText);
        this.payPalInsideText1 = (TextView) view.findViewById(R.id.basketPayPalInsideText1);
        this.expressPayLayout = (ConstraintLayout) view.findViewById(R.id.layout_express_pay);
        this.payPalLogoView = (AppCompatImageView) view.findViewById(R.id.img_payment_logo_paypal);
    }

    /**
     * Dismisses whatever dialog the DialogManager instance fetched at construction is holding.
     */
    public final void refreshSession() {
        appSession.dismissDialog();
    }

    /**
     * Hands the header text, the bottom-nav flags and the SHOP page icon to
     * LaunchIntentManager.launchGarteRen together with the requested position; activity must
     * already be set.
     */
    public final void openBottomNavPage(int position, String pageHeader) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", pageHeader);
        intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
        intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP");
        LaunchIntentManager.launchGarteRen(this.activity, intent, position);
    }

    /**
     * Opens the common native web screen for card registration: the URL travels in the
     * COOKIE_DOMAIN extra, the header text is fixed, cart and favourite icons are hidden, home
     * stays visible, and the registration and empty-basket login flags are set.
     */
    public final void openTelreZaRegistration(String advantageUrl) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", "Get an Advantage Card");
        intent.putExtra("COOKIE_DOMAIN", advantageUrl);
        intent.putExtra("IS_CART_ICON_VISIBLE", false);
        intent.putExtra("IS_FAVOURITE_VISIBLE", false);
        intent.putExtra("IS_HOME_ICON_VISIBLE", true);
        intent.putExtra("IS_FROM_REGISTRATION", true);
        intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true);
        intent.putExtra("IS_HAMBURGER_MENU_OPEN", false);
        this.activity.startActivity(LaunchIntentManager.commonNativeWebIntent(this.activity, intent));
    }

    /**
     * Swaps the won't-earn message for the will-earn label and value; passing willEarnValueText
     * makes buildPointsEarnedText use the points this basket earns rather than the linked card
     * balance.
     */
    public final void showPointsEarned(BasketItemsDetails basketDetails) {
        this.wontEarnPointsText.setVisibility(View.GONE);
        TextView textView = this.willEarnText;
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.you_will_earn);
        TextView textView2 = this.willEarnValueText;
        textView2.setVisibility(View.VISIBLE);
        textView2.setText(buildPointsEarnedText(basketDetails, textView2));
    }

    /**
     * Decides the checkout row: express PayPal button or payment logo, and which checkout label.
     * With the points switch on, the logo and plain label are shown. Otherwise the express button
     * shows only when every check passes: not an ROI build, native checkout not configured
     * "false", an enabled paypal3 method, a payment response with a threshold, and a total inside
     * it. Example: threshold 30 to 2000, total 45, no express flag: 45 passes both bounds and the
     * button shows; total 20 falls below 30 and the logo shows instead.
     */
    public final void updateCheckoutButton(BasketItemsResponse basket) {
        boolean isToggled = pointsSwitch.isChecked();
        TextView checkoutNowText = this.checkoutNowText;
        AppCompatImageView summaryTotalPaymentLogo = this.payPalLogoView;
        ConstraintLayout expressPayLayout = this.expressPayLayout;
        // Points mode offers no express payment, so only the logo and the plain checkout label
        // show.
        if (isToggled) {
            summaryTotalPaymentLogo.setVisibility(View.VISIBLE);
            expressPayLayout.setVisibility(View.GONE);
            checkoutNowText.setText(R.string.basket_summary_checkout_now);
        } else {
            // getTotalAdjustedPrice is the total compared with both threshold bounds below.
            double itemsTotal = basket.getBasketDetails().getTotalAdjustedPrice().getAmount();
            if (isPaypalAddress) {
                // The stored flag is a Boolean read with FALSE as default; its String.valueOf text
                // is compared case-insensitively with the str_true resource.
                String trueText = activity.getString(R.string.str_true);
                kotlin.collections.CollectionsKt.listOf(new Integer[]{500, 501, 502, 503, 504});
                Pair<Integer, String> pair = new Pair<>(500, "Sorry, we are experiencing technical issues. Please try again later.");
                Pair<Integer, String> pair_501 = new Pair<>(501, "Sorry, we are experiencing technical issues. Please try again later.");
                Pair<Integer, String> pair_502 = new Pair<>(502, "Sorry, we are experiencing technical issues. Please try again later.");
                Pair<Integer, String> pair_503 = new Pair<>(503, "Sorry, we are experiencing technical issues. Please try again later.");
                Pair<Integer, String> pair_504 = new Pair<>(504, "Sorry, we are experiencing technical issues. Please try again later.");
                Pair<Integer, String> pair_403 = new Pair<>(403, "Sorry, we are experiencing technical issues. Please try again later.");
                MapsKt.mapOf(new Pair[]{pair, pair_501, pair_502, pair_503, pair_504, pair_403});
                JsonHelper.logError(400, "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.");
                if (trueText.equalsIgnoreCase(String.valueOf(PreferenceStore.getValue(CookieHelper.application,
                        "KEY_IS_FROM_EXPRESS_PAYPAL", Boolean.FALSE)))) {
                    // With a PayPal address set and an express checkout under way, the row is left
                    // exactly as the previous bind set it.
                    return;
                }
            }

            // express PayPal is offered only when PayPal is enabled and the total fits the pay-later threshold
            paymentLogo:
            {
                // A missing config value passes this test, since only an explicit "false", in any
                // case, turns native checkout off.
                if (!CookieHelper.application.getResources().getBoolean(com.nornenix.flagship.android.application.ui.nativecheckout.R.bool.IS_ROI_BUILD)
                        && !"false".equalsIgnoreCase(app.config2.ShopUtils.lookupString("Checkout", "isNativeCheckoutEnabled"))) {
                    // A null or empty method list skips to the fallback at the end, which shows
                    // the logo and hides the express button.
                    ArrayList<AvailablePaymentMethods> availablePaymentMethods = basket.getAvailablePaymentMethods();
                    if (availablePaymentMethods != null && !availablePaymentMethods.isEmpty()) {
                        boolean payPalEnabled = false;
                        Iterator<AvailablePaymentMethods> it = availablePaymentMethods.iterator();
                        while (it.hasNext()) {
                            AvailablePaymentMethods method = it.next();
                            // Matches the first method named paypal3, in any case, that is also
                            // enabled; a disabled paypal3 entry is passed over and later entries
                            // are still checked.
                            if (method.getName().equalsIgnoreCase("paypal3") && method.getEnabled()) {
                                payPalEnabled = true;
                                break;
                            }
                        }
                        if (!payPalEnabled) {
                            break paymentLogo;
                        }

                        // Without a payment response or a threshold there is nothing to compare
                        // the total with, so control falls to the fallback.
                        if (basket.getPaymentResponse() != null
                                && basket.getPaymentResponse().getPaypalPayLaterThreshold() != null) {
                            // A total below the lower bound continues only while an express
                            // checkout is in progress, and then still has to pass the upper bound
                            // check.
                            if (!(itemsTotal >= basket.getPaymentResponse().getPaypalPayLaterThreshold().getAmount())) {
                                if (!(itemsTotal <= basket.getPaymentResponse().getPaypalPayLaterThreshold().getAmount())) {
                                    break paymentLogo;
                                }
                                String trueText = activity.getString(R.string.str_true);
                                kotlin.collections.CollectionsKt.listOf(new Integer[]{500, 501, 502, 503, 504});
                                Pair<Integer, String> pair = new Pair<>(500, "Sorry, we are experiencing technical issues. Please try again later.");
                                Pair<Integer, String> pair_501 = new Pair<>(501, "Sorry, we are experiencing technical issues. Please try again later.");
                                Pair<Integer, String> pair_502 = new Pair<>(502, "Sorry, we are experiencing technical issues. Please try again later.");
                                Pair<Integer, String> pair_503 = new Pair<>(503, "Sorry, we are experiencing technical issues. Please try again later.");
                                Pair<Integer, String> pair_504 = new Pair<>(504, "Sorry, we are experiencing technical issues. Please try again later.");
                                Pair<Integer, String> pair_403 = new Pair<>(403, "Sorry, we are experiencing technical issues. Please try again later.");
                                MapsKt.mapOf(new Pair[]{pair, pair_501, pair_502, pair_503, pair_504, pair_403});
                                JsonHelper.logError(400, "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.");
                                if (!trueText.equalsIgnoreCase(String.valueOf(PreferenceStore.getValue(CookieHelper.application,
                                        "KEY_IS_FROM_EXPRESS_PAYPAL", Boolean.FALSE)))) {
                                    break paymentLogo;
                                }
                            }

                            // The upper bound is inclusive: a total equal to getAmountUpper still
                            // qualifies, while any total above it reaches the fallback.
                            if (itemsTotal <= basket.getPaymentResponse().getPaypalPayLaterThreshold().getAmountUpper()) {
                                if (!isPaypalAddress) {
                                    String trueText = activity.getString(R.string.str_true);
                                    kotlin.collections.CollectionsKt.listOf(new Integer[]{500, 501, 502, 503, 504});
                                    Pair<Integer, String> pair = new Pair<>(500, "Sorry, we are experiencing technical issues. Please try again later.");
                                    Pair<Integer, String> pair_501 = new Pair<>(501, "Sorry, we are experiencing technical issues. Please try again later.");
                                    Pair<Integer, String> pair_502 = new Pair<>(502, "Sorry, we are experiencing technical issues. Please try again later.");
                                    Pair<Integer, String> pair_503 = new Pair<>(503, "Sorry, we are experiencing technical issues. Please try again later.");
                                    Pair<Integer, String> pair_504 = new Pair<>(504, "Sorry, we are experiencing technical issues. Please try again later.");
                                    Pair<Integer, String> pair_403 = new Pair<>(403, "Sorry, we are experiencing technical issues. Please try again later.");
                                    MapsKt.mapOf(new Pair[]{pair, pair_501, pair_502, pair_503, pair_504, pair_403});
                                    JsonHelper.logError(400, "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.");
                                    // An express checkout already in progress without a PayPal
                                    // address hides the button and relabels the checkout to lead
                                    // back to it, the same state handleUIStateForExpressCheckout
                                    // sets.
                                    if (trueText.equalsIgnoreCase(String.valueOf(PreferenceStore.getValue(CookieHelper.application,
                                            "KEY_IS_FROM_EXPRESS_PAYPAL", Boolean.FALSE)))) {
                                        expressPayLayout.setVisibility(View.GONE);
                                        checkoutNowText.setText(R.string.basket_summary_back_to_checkout_now);
                                        return;
                                    }
                                }
                                expressPayLayout.setVisibility(View.VISIBLE);
                                checkoutNowText.setText(R.string.basket_summary_checkout_now);
                                summaryTotalPaymentLogo.setVisibility(View.GONE);
                                // Set anew on every bind that shows the button, so the listener
                                // holds the basket response of the latest bind.
                                expressPayLayout.setOnClickListener(new BasketPayPalClickListener(this, basket));
                                return;
                            }
                        }
                    }
                }
            }

            // Fallback for every failed check: payment logo visible and express button hidden,
            // with the checkout label left as the previous bind set it.
            summaryTotalPaymentLogo.setVisibility(View.VISIBLE);
            expressPayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Brings the offer code field in line with its button after an offer code response: the field
     * takes a code only while the button offers to apply one; an applied code is kept locked.
     */
    public final void validateOfferCodeInputs() {
        // Compares the trimmed button text with basket_offer_code_apply ignoring case; any other
        // button text disables the field.
        offerCodeEditText.setEnabled(applyOfferCodeButton.getText().toString().trim()
                .equalsIgnoreCase(activity.getString(R.string.basket_offer_code_apply)));
    }

    /**
     * Keeps the express PayPal state after an offer code response: while an express PayPal
     * checkout is under way (KEY_IS_FROM_EXPRESS_PAYPAL) and no PayPal address is set, the express
     * button stays hidden and the label leads back to the checkout, as updateCheckoutButton shows
     * it; otherwise the next basket bind decides.
     */
    public final void handleUIStateForExpressCheckout() {
        // Reads the flag with false as default and returns early, leaving the views unchanged,
        // when a PayPal address is set or no express checkout is in progress.
        if (isPaypalAddress || !PreferenceStore.getBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
            return;
        }
        expressPayLayout.setVisibility(View.GONE);
        checkoutNowText.setText(R.string.basket_summary_back_to_checkout_now);
    }

    /**
     * Case-insensitive scan that stops at the first match; an empty list gives false and a
     * promotion with a null code never matches. promotionCode and the list must be non-null, since
     * both are dereferenced.
     */
    public static boolean containsPromotionCode(String promotionCode, ArrayList<BasketItemPromotion> promotionArrayList) {
        Iterator<BasketItemPromotion> it = promotionArrayList.iterator();
        while (it.hasNext()) {
            BasketItemPromotion promotion = it.next();
            if (promotionCode.equalsIgnoreCase(promotion.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both branches fill the same two placeholders in opposite roles. Points on: the amount is
     * truncated to an int first, then a space and the lower-cased symbol follow; 12.9 gives "12".
     * Points off: the symbol comes first, then ShopUtils.formatPrice of the amount. So the
     * resource's first placeholder receives the amount or the symbol depending on the toggle.
     */
    public final String getDiscountLabel(double discountAmount, String currencySymbol) {
        if (BasketUtils.isPointsToggleOn()) {
            return activity.getString(
                    R.string.basket_price_value_discounts_string,
                    String.valueOf((int) discountAmount),
                    " " + currencySymbol.toLowerCase()
            );
        } else {
            return activity.getString(
                    R.string.basket_price_value_discounts_string,
                    String.valueOf(currencySymbol),
                    ShopUtils.formatPrice(discountAmount)
            );
        }
    }

    /**
     * Puts the total price-advantage savings into the given resource and styles the amount. Points
     * off: the symbol is prefixed to the formatted savings. Points on: the savings are truncated
     * to an int and followed by a space and the lower-cased symbol.
     */
    public final SpannableString buildSavingsSpan(BasketItemsDetails basketDetails, int stringResId) {
        SpannableString spannableString;
        if (!BasketUtils.isPointsToggleOn()) {
            spannableString = new SpannableString(
                    activity.getResources().getString(
                            stringResId,
                            basketDetails.getTotalPriceAdvantageSavings().getCurrencySymbol()
                                    + ShopUtils.formatPrice(basketDetails.getTotalPriceAdvantageSavings().getAmount())
                    )
            );
        } else {
            spannableString = new SpannableString(
                    activity.getResources().getString(
                            stringResId,
                            String.valueOf((int) basketDetails.getTotalPriceAdvantageSavings().getAmount())
                                    + " " + basketDetails.getTotalPriceAdvantageSavings().getCurrencySymbol().toLowerCase()
                    )
            );
        }
        // The bold font is loaded from the assets on every call, using the path held in a string
        // resource.
        Typeface typeface = Typeface.createFromAsset(
                activity.getAssets(),
                activity.getResources().getString(R.string.font_boots_sharp_bold)
        );
        int pinkColorResId = R.color.adv_card_pink;
        // Start offset of the styled range: 23 for are_saving_price_advantage, 24 for any other
        // resource. Editing the text before the amount in either resource shifts what these
        // offsets cover.
        int replaceWithStartIndex = (stringResId == R.string.are_saving_price_advantage) ? 23 : 24;
        // The range ends at the first "with" in the formatted text; if that word is absent,
        // indexOf gives -1 and setSpan rejects the range with an IndexOutOfBoundsException, so
        // each resource must contain it after the start offset.
        int indexOfWith = spannableString.toString().indexOf("with");
        // All three spans share the same range and use SPAN_EXCLUSIVE_INCLUSIVE, so text
        // inserted right after the amount takes on the pink, 16dp, bold styling.
        spannableString.setSpan(
                new ForegroundColorSpan(activity.getColor(pinkColorResId)),
                replaceWithStartIndex,
                indexOfWith,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(
                new AbsoluteSizeSpan(16, true),
                replaceWithStartIndex,
                indexOfWith,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(
                new CustomTypeFaceFontSpan(typeface),
                replaceWithStartIndex,
                indexOfWith,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        return spannableString;
    }

    /**
     * Persists, in the activity's preferences, whether the offer came from local storage and its
     * media code.
     */
    public final void saveUniqodoOffer(String storedOffer, boolean hasLocalCode) {
        PreferenceStore.saveBoolean(activity, "IS_UNIQODO_LOCAL_STORAGE", hasLocalCode);
        PreferenceStore.saveString(activity, "UNIQODO_OFFER_MEDIA_CODE", storedOffer);
    }

    /**
     * Builds the points label with its currency value. The conversion rate comes from the loyalty
     * card when positive, else from the Basket loyaltyPointsPrice config, else 1. Example: 150
     * points at rate 100 give 1.5, shown after the currency string in the regular font inside the
     * plural resource.
     */
    public final Spanned buildPointsEarnedText(BasketItemsDetails basketDetails, TextView textView) {
        int pointsToCurrencyConversionRate;
        if (basketDetails.getLoyaltyCard() == null || basketDetails.getLoyaltyCard().pointsToCurrencyConversionRate <= 0) {
            String loyaltyPoints = app.config2.ShopUtils.lookupString("Basket", "loyaltyPointsPrice");
            if (loyaltyPoints != null) {
                // A non-numeric config value makes Integer.parseInt throw NumberFormatException.
                pointsToCurrencyConversionRate = Integer.parseInt(loyaltyPoints);
            } else {
                pointsToCurrencyConversionRate = 1;
            }
        } else {
            pointsToCurrencyConversionRate = basketDetails.getLoyaltyCard().pointsToCurrencyConversionRate;
        }
        // Saved on every call, so the most recently built label decides the stored rate.
        PreferenceStore.saveInt(CookieHelper.application, pointsToCurrencyConversionRate, "LOYALTY_POINTS_VALUE");
        // The two earn-value views select the points this basket earns; any other view gets the
        // linked card balance, or 0 when there is no loyalty card.
        long loyaltyPoints = (textView.getId() == R.id.tv_will_earn_value || textView.getId() == R.id.tv_you_will_earn_price) ? basketDetails.getLoyaltyPointsEarned() : basketDetails.getLoyaltyCard() != null ? basketDetails.getLoyaltyCard().linkedCardPoints : 0;
        // Points pass through ShopUtils.formatPrice and back through parseDouble before the
        // division, so the divided value is whatever that formatted text parses to.
        double formattedPoints = Double.parseDouble(ShopUtils.formatPrice(loyaltyPoints)) / pointsToCurrencyConversionRate;
        String pointsCurrency = activity.getString(R.string.currency);
        SpannableString spannablePoints = new SpannableString(
                androidx.compose.material3.c_2.t(pointsCurrency)
                        .append(ShopUtils.formatPrice(formattedPoints))
                        .toString()
        );
        Typeface typeface = Typeface.createFromAsset(
                activity.getAssets(),
                activity.getResources().getString(R.string.font_boots_sharp_regular)
        );
        int start = 0;
        // The span end is the formatted value's length plus the currency string's length, so the
        // range covers both parts of the built text.
        int end = ShopUtils.formatPrice(formattedPoints).length() + pointsCurrency.length();
        spannablePoints.setSpan(
                new CustomTypeFaceFontSpan(typeface),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // Exactly one point picks the singular resource; 0 and every other count use the plural
        // one.
        String pointsLabel = (loyaltyPoints == 1L) ? activity.getString(
                R.string.loyalty_point,
                loyaltyPoints,
                spannablePoints
        ) : activity.getString(
                R.string.loyalty_points,
                loyaltyPoints,
                spannablePoints
        );
        // Block elements in the resource text are separated by single line breaks.
        return HtmlCompat.fromHtml(pointsLabel, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Fills the object returned by FeedbackController.buildPassiveForm with the page name
     * NativeBasketPage, the window's root view and a one-item list holding the summary content
     * mask id.
     */
    public final void configureOneTrustMask() {
        ArrayList<Integer> hiddenViews = new ArrayList<>();
        hiddenViews.add(R.id.mask_view_summary_content);
        d_2 passiveForm = FeedbackController.buildPassiveForm(activity);
        passiveForm.b_2 = "NativeBasketPage";
        passiveForm.d = activity.getWindow().getDecorView().getRootView();
        passiveForm.p().hiddenViewIds = hiddenViews;
    }

    /**
     * Scales 6dp by the display density and rounds to the nearest pixel; a density of 2.75 gives
     * 16.5, rounded to 17.
     */
    public final int dp6ToPx() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return Math.round(6.0f * displayMetrics.density);
    }

    /**
     * Called with true from onKlarnaError and with false once Klarna messaging is ready. The
     * container visibility is then decided from the PayPal info layout, the Klarna view, the
     * points switch and, on ROI builds, klarnaFailed.
     */
    public final void updateThirdPartyPaymentInfo(boolean osmFailed) {
        KlarnaOSMView klarnaOsmView = this.klarnaOsmView;
        // On failure the whole OSM layout hides, and the Klarna view keeps its earlier visibility,
        // which is GONE unless an earlier success call showed it.
        if (osmFailed) {
            osmLayout.setVisibility(View.GONE);
        } else {
            klarnaShimmerView.setVisibility(View.GONE);
            klarnaOsmView.setVisibility(View.VISIBLE);
        }
        if ((payPalPaymentInfoLayout.getVisibility() == View.GONE && klarnaOsmView.getVisibility() == View.GONE) || pointsSwitch.isChecked()) {
            thirdPartyPaymentLayout.setVisibility(View.GONE);
        } else {
            thirdPartyPaymentLayout.setVisibility(View.VISIBLE);
        }
        // On ROI builds after a Klarna error, or with the points switch on, the container is
        // hidden. It also stays hidden when both the PayPal info and the Klarna view are gone;
        // otherwise it is shown.
        if ((this.activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) && klarnaFailed) || pointsSwitch.isChecked()
                || (payPalPaymentInfoLayout.getVisibility() == View.GONE && klarnaOsmView.getVisibility() == View.GONE)) {
            thirdPartyPaymentLayout.setVisibility(View.GONE);
        } else {
            thirdPartyPaymentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set only by onKlarnaError and never cleared in this class, so after one error every later
     * updateThirdPartyPaymentInfo call on an ROI build hides the container.
     */
    public boolean klarnaFailed;
    /**
     * A timeout reports a fixed message; any other error reports its name and message joined by
     * '-', so error must be non-null unless isTimeout is true. The failure path of
     * updateThirdPartyPaymentInfo runs last.
     */
    public final void onKlarnaError(boolean isTimeout, KlarnaMobileSDKError error) {
        klarnaFailed = true;
        if (isTimeout) {
            AppHelper.reportKlarnaError(logTag, "Klarna OSM has timed out.");
        } else {
            AppHelper.reportKlarnaError(logTag, error.getName() + '-' + error.getMessage());
        }
        updateThirdPartyPaymentInfo(true);
    }

    @Override
    public final void onSpanClicked() {
        // Records the PayPal learn-more link click as a page action on the NativeBasket page.
        CheckoutHelper.trackPageAction(activity, "bootsapp_paypallearnmore", "NativeBasket");
    }

    // EventBus callback: shows the mask views while the mask event is posted, hides them otherwise
    public void onEvent(String event) {
        boolean isMaskEvent = event.equalsIgnoreCase(maskEventTag);
        if (isMaskEvent) {
            // The card mask shows only while buttonLayout is GONE.
            if (buttonLayout.getVisibility() == View.GONE) {
                adCardMaskView.setVisibility(View.VISIBLE);
            } else {
                adCardMaskView.setVisibility(View.GONE);
            }
            // Any non-blank text in the offer code field masks both the field and its message.
            if (offerCodeEditText.getText().toString().trim().length() > 0) {
                offerCodeMaskView.setVisibility(View.VISIBLE);
                offerMessageMaskView.setVisibility(View.VISIBLE);
            } else {
                offerCodeMaskView.setVisibility(View.GONE);
                // With an empty field, a visible message still masks both; otherwise the message
                // mask turns INVISIBLE, which keeps its layout space, unlike GONE.
                if (offerCodeMessageText.getVisibility() == View.VISIBLE) {
                    offerCodeMaskView.setVisibility(View.VISIBLE);
                    offerMessageMaskView.setVisibility(View.VISIBLE);
                } else {
                    offerMessageMaskView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Any other String event clears all three masks.
            adCardMaskView.setVisibility(View.GONE);
            offerCodeMaskView.setVisibility(View.GONE);
            offerMessageMaskView.setVisibility(View.INVISIBLE);
        }
    }
}
