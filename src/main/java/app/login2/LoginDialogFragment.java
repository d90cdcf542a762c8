/*
 * Runs a login bottom sheet whose layout holds several panels: the login form, forgot-password,
 * verification-code, thank-you and logged-in panels, toggled by visibility. setupDialog inflates
 * the layout, binds the views, turns launch arguments into flow flags and makes the sheet
 * full-height and expanded. Taps on the sheet go to onClick, which checks the input and hands a
 * string action to performLoginAction. The login action sends the credentials through
 * LoginUtils.gigyaInstance, and onLoginSuccess then chooses the next screen from the same flags.
 * Between onStart and onStop the fragment is registered on EventBus, which delivers mask-state
 * strings and logout responses to the two onEvent methods.
 */
package app.login2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.Gigya;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calberel.android.application.offers.transaction.response.LogOutResponse;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.utils.AppUtils;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;
import app.context.CookieHelper;
import app.tracking.TrackingCookies;
import app.links.UrlLauncher;
import app.login3.LoginCallback;
import app.login3.LoginUtils;
import app.login.listeners.ForgotPasswordCallback;
import app.orderhistory.DismissDialogListener;
import app.ui.listeners.TouchFocusListener;
import app.basket.ComposeHelpers;
import prefs.livedata.BasketClickPreferences;
import analytics.AnalyticsTracker;
import rewards.model.OfferListHolder;
import com.calberel.android.cui.model.CustomDialog;
import holding.HoldingPageLookup;
import com.veltatia.mobile.walgreen.DialogUtils;
import json.JsonHelper;
import deactivation.DeactivateJwtCallback;
import com.nornenix.flagship.android.app.ui.home.activity.DialogKeyListener;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

/**
 * Is its own click listener, so every button registered in setupDialog lands in the one onClick,
 * which tells the buttons apart by view id.
 */
public class LoginDialogFragment extends ConsentPrefsChecker implements View.OnClickListener {
    public final String logTag = LoginDialogFragment.class.getSimpleName();
    public com.google.android.material.bottomsheet.BottomSheetDialog loginDialog;
    public com.google.android.material.bottomsheet.BottomSheetDialog deactivateDialog;
    public ConstraintLayout dialogView;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Read by performLoginAction before it shows progress for a login; dismissDialogs resets it to
     * false.
     */
    public boolean isProcessing;
    /**
     * While true, the login action returns at once: no progress, no cookie clearing and no
     * request.
     */
    public boolean isLoginBlocked;
    /**
     * Filled from the HEADER_TEXT argument and passed on to openWebPage. The "" default means
     * openWebPage's equalsIgnoreCase calls have a non-null receiver when no header was supplied.
     */
    public String headerText = "";
    public boolean isLoginRequired;
    /**
     * setupDialog reads each of these flags from the argument key assigned to it there. The key,
     * not the field name, says which caller turns a flow on, so check that mapping before changing
     * a flow.
     */
    public boolean isFromLoaderFlow, isFromPopupFlow, isFromLoginPage, isFromProfile, isFromNativeBasket, isDeactivateFlow;
    public boolean isFromParentingFlow, isFromCartFlow, isFromMyAccount, isFromPdpOverlay, isContinueShoppingFlow, isFromMyDetails;
    public boolean isFromBasketSkip, isFromDeepLink, isSubmitFlow, isFromLogoutFlow, showLoginHint, isFromShopLogin, isFromHomeExisting;
    public boolean isPdpVatFlow, isEmailFlow, isPromoRemoveFlow, isBasketGuestFlow, isCheckoutFlow, isFromBasket;
    public boolean isShopFromSearchFlow = false;
    /**
     * redirectUrl is the page opened by the PDP VAT continue branch. continueUrlOverride comes
     * from loginCheckoutUrlKey and is posted by the checkout_as_guest action; it stays null unless
     * the checkout argument is set.
     */
    public String redirectUrl, continueUrlOverride;
    /**
     * Read from the product-id and page-screen arguments. The CTA tracking runs only when both are
     * non-empty and isLoginRequired is true. setupDialog may overwrite the "" default with null,
     * which TextUtils.isEmpty also treats as empty.
     */
    public String trackingKeyOne = "", trackingKeyTwo = "";
    /**
     * URL that the continue, guest and profile branches open or post to. Comes from the
     * COOKIE_DOMAIN argument, or from TelreZa Web_URL in the profile branch of onLoginSuccess.
     */
    public String cookieDomain;
    /**
     * Captcha token. It goes into the next login request only when non-empty and is reset to ""
     * after each request, so a token is sent at most once.
     */
    public String extraParam;
    /**
     * Keeps the rememberLogin value from onLoginSuccess; the My Details continue branch posts it
     * as the string "true" or "false".
     */
    public boolean isLoginSuccessRemembered;
    public RelativeLayout loggedInLayout;
    public View loginLayout, registerCodeLayout, verificationCodeLayout;
    public LinearLayout topLayout, footerLayout, snoozeLayout;
    public ConstraintLayout forgetPasswordThankYouLayout, forgetPasswordLayout, validateCodeLayout;
    public ConstraintLayout errorViewsContainer;
    public EditText emailEditText;
    public NestedScrollView scrollView;
    public RelativeLayout captchaRoot;
    public TextView descriptionText, loginButton, registerText, continueAsGuestText, checkoutAsGuestText;
    public CommonWebFragment commonWebFragment;
    /**
     * Starts as "" and is set to "mask" at the end of setupDialog. onEvent(String) compares
     * incoming strings against it.
     */
    public String maskState = "";
    public View maskView;
    public TextView deactivateButton, emailAddressText, headerTitle, emailErrorText;
    public ConstraintLayout deactivateEmailLayout, progressContainer, errorViewLayout;
    public TextView deactivateEmailText;
    public FontEditText emailField, passwordField;
    public TextView emailErrorMessage, passwordErrorMessage;
    public AppCompatImageView showPasswordIcon;
    /**
     * When the shop cookie string contains this marker, the session cookies are cleared before the
     * login request.
     */
    public final String COOKIE_MARKER = "gltexp_3_";
    /**
     * Used both as the cookie name read before login and as the intent extra key for the user type
     * in openWebPage.
     */
    public final String USER_TYPE_KEY = "UserType";
    /**
     * Set by the deactivate button once the password is non-empty. While it is true in the
     * deactivate flow, onResume leaves the progress and the field errors as they are.
     */
    public boolean isDeactivateConfirmed;
    public View rootView;
    public BottomNavigationView bottomNavigation;
    /**
     * Created in setupDialog and unregistered from LocalBroadcastManager in onDestroyView.
     */
    public MultiActionReceiver broadcastReceiver;
    public boolean isFromConsultation;
    public boolean isFromPrescription;
    /**
     * Loaded from USER_EMAIL_ADDRESS when setupDialog sees a deactivate flow with a valid session.
     * In that flow it replaces the hidden email field as the login id.
     */
    public String userEmail = "";
    /**
     * Started in onLoginSuccess for deactivation and passed under BTT_TIMER to the failure screen
     * by navigateToDeactivateFailure.
     */
    public Timer deactivateTimer;
    /**
     * Built in setupDialog. The submit_forget_password action uses it, so that action must not run
     * before setupDialog.
     */
    public ForgotPasswordCallback forgotPasswordCallback;

    /**
     * Receives any String posted on the default EventBus while the fragment is started. A string
     * equal to maskState ignoring case ("MASK" matches "mask") shows the mask and hides the scroll
     * view; any other string restores the form.
     */
    public void onEvent(String maskState) {
        if (maskState.equalsIgnoreCase(this.maskState)) {
            maskView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the logout response from EventBus. Progress is hidden first so the spinner goes
     * away on both outcomes. On success the stored offers and customer info are cleared, a
     * cache-cleared flag is set, the session data is cleared and the host activity finishes. On
     * failure a service error dialog is shown and the error is tracked.
     */
    public void onEvent(LogOutResponse responseObject) {
        hideProgress();
        if (responseObject != null && responseObject.isSuccess()) {
            Context context = getContext();
            // Saving null replaces the stored offer list and customer info, so nothing of the
            // logged-out user stays cached.
            SessionCookieHelper.saveOfferList(context, null);
            SessionCookieHelper.saveCustomerInfo(context, null);
            PreferenceStore.putBoolean(context, "isAppHomeServiceCacheIntervalCleared", true);
            String str = getString(R.string.omnitureCardDeletedSuccessfully);
            getActivity().getApplication();
            String appName = AppHelper.appName;
            TrackingUtils.trackEvent(str, null, null, null);
            AppUtils.clearUserSessionData();
            getActivity().finish();
        } else {
            app.utils.AppUtils.showServiceErrorDialog(getActivity(), responseObject.getServiceStatus());
            String str = getString(R.string.omnitureErrorConfirmation);
            getActivity().getApplication();
            String appName = AppHelper.appName;
            TrackingUtils.trackEvent(str, null, null, null);
        }
    }

    /**
     * Static helper that takes the fragment as a parameter. It opens the deactivation failure
     * screen by its class name through a ComponentName and hands over the deactivation timer so
     * the screen can use the elapsed time.
     */
    public static void navigateToDeactivateFailure(LoginDialogFragment loginDialogFragment) {
        Intent intent = new Intent();
        intent.putExtra("BTT_TIMER", loginDialogFragment.deactivateTimer);
        Context activity = loginDialogFragment.getActivity();
        // The timer extra is put on a first intent, which is then copied into the one that gets
        // the component and is started.
        Intent failureIntent = new Intent(intent);
        failureIntent.setComponent(new ComponentName(activity,
                "com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccountFailureActivity"));
        activity.startActivity(failureIntent);
    }

    /**
     * Opens the bottom-navigation home and finishes the caller. The cast means the context must be
     * an Activity, or a ClassCastException is thrown.
     */
    public static void navigateHomeAndFinish(Context context) {
        LaunchIntentManager.launchBottomNavigation(context, new Intent());
        ((Activity) context).finish();
    }

    /**
     * Hides the keyboard from emailField before hiding the sheet. Hiding the sheet leads to
     * dismissal, and onDismiss then finishes the host activity.
     */
    public final void hideKeyboardAndCollapse() {
        DeviceUtils.hideKeyboard(emailField, getActivity());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Can be called whether or not either dialog was ever created or shown: each dialog is
     * dismissed only when non-null and showing, and dialogView only when non-null.
     */
    public final void dismissDialogs() {
        isProcessing = false;
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        if (deactivateDialog != null && deactivateDialog.isShowing()) {
            deactivateDialog.dismiss();
        }
        if (dialogView != null) {
            dialogView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the login and deactivate buttons. If the stored holding-page responses hold a
     * LOGIN entry (an index other than -1), a holding page opens under the login header and no
     * request is sent. Otherwise the login action runs.
     */
    public final void handleLoginClick(View view) {
        DeviceUtils.hideKeyboardFrom(view);
        String garteRenResponses = PreferenceStore.getString(getContext(), "HOLDING_PAGE_RESPONCES");
        int loginHoldingIndex = HoldingPageLookup.getGarteRenIndex("LOGIN", garteRenResponses);
        if (loginHoldingIndex != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", getString(R.string.hamburger_login));
            LaunchIntentManager.launchGarteRen(getContext(), intent, loginHoldingIndex);
        } else {
            performLoginAction(getContext(), "login");
        }
    }

    /**
     * Tracks a dismissal of the login prompt only when the sheet is cancelled while the login
     * panel is showing. Cancelling from another panel is not tracked.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (loginLayout.getVisibility() == View.VISIBLE) {
            String str = getString(R.string.adobeTagsForDismissLoginToaster);
            getActivity().getApplication();
            String appName = AppHelper.appName;
            TrackingUtils.trackEvent(str, null, null, null);
        }
    }

    /**
     * Dispatches on the tapped view's id. Most branches either switch panels inside the sheet or
     * call performLoginAction with an action string.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.uiIvShowPassword) {
            // Toggles password visibility by comparing the exact text-class and password-variation
            // flags. Any other input type is treated as visible and switched back to hidden.
            int inputType = passwordField.getInputType();
            Typeface typeface = passwordField.getTypeface();
            // Changing the input type can replace the field's typeface, so the current typeface is
            // saved here (also as the field's tag) and set again after the switch.
            passwordField.setTag(typeface);
            if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ((AppCompatImageView)view).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_hide_password));
            } else {
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ((AppCompatImageView)view).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_show_password));
            }
            passwordField.setTypeface(typeface);
            // Changing the input type moves the cursor, so it is put back after the last
            // character.
            passwordField.setSelection(passwordField.length());
        } else if (view.getId() == R.id.login) {
            // Clears earlier server errors before validating, so a new attempt never shows a stale
            // message.
            errorViewsContainer.setVisibility(View.GONE);
            if (isLoginRequired
                    && !TextUtils.isEmpty(trackingKeyOne) && !TextUtils.isEmpty(trackingKeyTwo)) {
                TrackingUtils.trackPage(getActivity(), "bootsapp.logincta", trackingKeyOne, trackingKeyTwo);
                // Analytics event names use underscores, so "bootsapp.logincta" is sent as
                // "bootsapp_logincta".
                sendVeltatiaEvent("bootsapp.logincta".replace(".", "_"), trackingKeyOne, trackingKeyTwo);
            }
            // Email and password are checked independently, so an empty email and an empty
            // password show both messages in one tap. The request only goes out when both pass.
            boolean isEmailAddressValid = false;
            // An empty email gets the "required" message. A non-empty email that
            // AppHelper.isValidEmail rejects gets the "enter a valid email" message. Both use the
            // error background.
            if (emailField.getText().toString().isEmpty()) {
                emailErrorMessage.setVisibility(View.VISIBLE);
                emailErrorMessage.requestFocus();
                // Accessibility services announce the error text.
                emailErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                emailErrorMessage.setText(getActivity().getString(R.string.login_validation_email));
                emailField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
            } else if (AppHelper.isValidEmail(emailField.getText().toString())) {
              isEmailAddressValid = true;
                 emailErrorMessage.setVisibility(View.GONE);
               emailField.setBackgroundResource(R.drawable.checkout_login_input_background);
            } else {
                    emailErrorMessage.setVisibility(View.VISIBLE);
                emailErrorMessage.requestFocus();
                emailErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        emailErrorMessage.setText(getActivity().getString(R.string.login_enter_valid_email));
                emailField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                    }

         boolean isPasswordValid = false;
            // The password is only checked for emptiness; its format is left to the server.
            if (passwordField.getText().toString().isEmpty()) {
                passwordErrorMessage.setVisibility(View.VISIBLE);
                passwordErrorMessage.setText(getActivity().getString(R.string.login_validation_password));
                passwordErrorMessage.requestFocus();
                passwordErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                passwordField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
            } else {
                passwordErrorMessage.setVisibility(View.GONE);
                passwordField.setBackgroundResource(R.drawable.checkout_login_input_background);
                isPasswordValid = true;
            }
            if(isEmailAddressValid && isPasswordValid){

                // Persisted before handleLoginClick so code that runs after login can see that the
                // attempt came from checkout.
                if(isCheckoutFlow){
          PreferenceStore.putBoolean(getActivity(), "LOGIN_IS_FROM_CHECKOUT_FLOW_KEY_VALUE", true);
                }
                handleLoginClick(view);
            }
        } else if (view.getId() == R.id.layout_login_snooze) {
            // Snooze saves the current time in epoch milliseconds under LOGIN_HOME_SNOOZE_TIME and
            // hides the sheet.
            PreferenceStore.putLong(getContext(), "LOGIN_HOME_SNOOZE_TIME", (new Date()).getTime());
            DeviceUtils.hideKeyboard(emailField, getActivity());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            // Every close/back id collapses the sheet. The logout flow first sends the user home
            // and finishes, and the prescription flow first hides progress.
            if (view.getId() == R.id.image_back_icon || view.getId() == R.id.layout_close_add_card || view.getId() ==
                    R.id.online_layout_close || view.getId() == R.id.update_card_layout_close ||
                    view.getId() == R.id.image_back_icon) {
                if (isFromLogoutFlow) {
                    navigateHomeAndFinish(getContext());
                } else if (isFromPrescription) {
                    hideProgress();
                }
                hideKeyboardAndCollapse();
            } else if (view.getId() == R.id.logged_in_close) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (view.getId() == R.id.layout_close_forgetpassword) {
                DeviceUtils.hideKeyboard(emailField, getActivity());
                forgetPasswordLayout.setVisibility(View.GONE);
                scrollView.setNestedScrollingEnabled(true);
                validateCodeLayout.setVisibility(View.GONE);
                forgetPasswordThankYouLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                if(!isDeactivateFlow) {
                    trackSignInPage();
                } else {
                    PageDataLayer pageDataLayer = new PageDataLayer();
                    pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.account_deactivation_confirm));
                    AnalyticsTracker.getInstance().trackPage(getContext(), pageDataLayer, null, (OfferListHolder) null);
                }
                showSlideFragment(loginLayout, "Login");
            } else if (view.getId() == R.id.close_thank_you) {
                showLoginView();
            } else if (view.getId() == R.id.back_to_login_new) {
                if (isDeactivateFlow) {
                    Intent intent = new Intent();
                    intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv My Details"));
                    Context activity = getActivity();
                    Intent detailsIntent = new Intent(intent);
                    detailsIntent.setComponent(new ComponentName(activity,
                            "com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity"));
                    activity.startActivity(detailsIntent);
                } else if (isFromBasket) {
                    // A detached fragment has no activity to finish, so the tap is ignored.
                    if (getActivity() == null){
                        return;
                    } else {
                        getActivity().finish();
                    }
                } else {
                    showLoginView();
                }
            } else if (view.getId() == R.id.register) {
                String naviJson = PreferenceStore.getString(getContext(), "HOLDING_PAGE_RESPONCES");
                int responseIndex = HoldingPageLookup.getGarteRenIndex("SHOP", naviJson);
                if (responseIndex != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", getString(R.string.hamburger_register));
                    LaunchIntentManager.launchGarteRen(getContext(), intent, responseIndex);
                } else {
                    performLoginAction(getContext(), "register");
                }
            } else if (view.getId() == R.id.login_continue) {
                performLoginAction(getContext(), "continue");
            } else if (view.getId() == R.id.txt_continue_shopping) {
                performLoginAction(getContext(), "continue_shopping");
            } else if (view.getId() == R.id.login_add_your_card) {
                TelreZaUtils.openAddTelreZa(getContext(), 20, false, false, "");
            } else if (view.getId() == R.id.add_card_online) {
                performLoginAction(getContext(), "add_card_online");
            } else if (view.getId() == R.id.remove_app_card) {
                Intent intent = new Intent();
                intent.putExtra("from", "remove_app_card");
                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_advantage_card), intent);
                getActivity().finish();
            } else if (view.getId() == R.id.remove_online_card) {
                performLoginAction(getContext(), "remove_online_card");
            } else if (view.getId() == R.id.forgot_password_checkout_flow) {
                Context context = CookieHelper.application;
                if (Boolean.parseBoolean(PreferenceStore.readValue(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
                    PageDataLayer pageDataLayer = new PageDataLayer();
                    pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.omniturePasswordReset));
                    AnalyticsTracker.getInstance().trackPage(getContext(), pageDataLayer, null, (OfferListHolder) null);
                }
                DeviceUtils.hideKeyboard(emailField, getActivity());
                validateCodeLayout.setVisibility(View.GONE);
                forgetPasswordThankYouLayout.setVisibility(View.GONE);
                forgetPasswordLayout.setVisibility(View.VISIBLE);
                emailEditText.setText("");
                errorViewLayout.setVisibility(View.GONE);
                emailErrorText.setText("");
                // Nested scrolling is turned off while the forgot-password panel is shown; both
                // ways back to the login panel turn it on again.
                scrollView.setNestedScrollingEnabled(false);
                loginLayout.setVisibility(View.GONE);
                showSlideFragment(forgetPasswordLayout, "ForgotPassword");
            } else if (view.getId() == R.id.txt_continue_as_guest) {
                performLoginAction(getContext(), "continue_as_guest");
            } else if (view.getId() == R.id.checkout_as_guest) {
                LaunchIntentManager.launchGuestCheckoutLanding(getActivity(), new Intent());
            } else if (view.getId() == R.id.submit_forgetpassword) {
                if (emailEditText.getText().toString().isEmpty()) {
                    emailErrorText.setVisibility(View.VISIBLE);
                    emailErrorText.setText(getActivity().getString(R.string.login_validation_email));
                    emailEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                } else if (!AppHelper.isValidEmail(emailEditText.getText().toString())) {
                    emailErrorText.setVisibility(View.VISIBLE);
                    emailErrorText.setText(getActivity().getString(R.string.login_enter_valid_email));
                    emailEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                } else {
                    emailErrorText.setVisibility(View.GONE);
                    emailEditText.setBackgroundResource(R.drawable.checkout_login_input_background);
                    performLoginAction(getContext(), "submit_forget_password");
                }
            } else if (view.getId() == R.id.back_to_login_new) {
                performLoginAction(getContext(), "submit_forget_password");
            } else if (view.getId() == R.id.tvDeactivateAccount) {
                if (passwordField.getText().toString().isEmpty()) {
                    passwordErrorMessage.setVisibility(View.VISIBLE);
                    passwordErrorMessage.setText(getActivity().getString(R.string.login_validation_password));
                    passwordErrorMessage.requestFocus();
                    passwordErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    passwordField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                } else {
                    passwordErrorMessage.setVisibility(View.GONE);
                    passwordField.setBackgroundResource(R.drawable.checkout_login_input_background);
                    isDeactivateConfirmed = true;
                    handleLoginClick(view);
                }
            }
        }
    }

    /**
     * setupDialog stores this fragment in three static fields. They are nulled here so those
     * classes keep no reference to a destroyed fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MfaEnrolmentFragment.loginFragment = null;
        OtpVerificationFragment.loginHost = null;
        ResendOtpFragment.loginHost = null;
    }

    /**
     * Unregisters the receiver built in setupDialog when the view goes away.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Dismissing the sheet ends the whole screen: the host activity is finished unless it is
     * already finishing or destroyed, which avoids a second finish.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().finish();
        }
    }

    /**
     * Runs each time the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Equal to !(isDeactivateFlow && isDeactivateConfirmed): progress is hidden unless a
        // confirmed deactivation is in progress. For example, deactivate=true and confirmed=false
        // hides it, while both true keeps it.
        if (!isDeactivateFlow || (isDeactivateFlow && !isDeactivateConfirmed)) {
            hideProgress();
        }
        // With a valid session and the login form still showing outside deactivation, the user is
        // already logged in, so the screen closes.
        if (LoginUtils.isSessionValid() && loginLayout.getVisibility() == View.VISIBLE && !isDeactivateFlow) {
            getActivity().finish();
        }
        // Reports the login panel to the slide handler again on resume. In the deactivate flow
        // with a valid session it also records the deactivation-confirm page.
        if (loginLayout.getVisibility() == View.VISIBLE) {
            showSlideFragment(loginLayout, "Login");
            if (LoginUtils.isSessionValid() && isDeactivateFlow) {
                PageDataLayer pageDataLayer = new PageDataLayer();
                pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.account_deactivation_confirm));
                AnalyticsTracker.getInstance().trackPage(getContext(), pageDataLayer, null, (OfferListHolder) null);
            }
        }
        // Uses the same test as above: every field error and error background is reset, except
        // during a confirmed deactivation.
        if (!isDeactivateFlow || (isDeactivateFlow && !isDeactivateConfirmed)) {
            emailErrorMessage.setVisibility(View.GONE);
            emailErrorMessage.setText("");
            emailField.setBackgroundResource(R.drawable.checkout_login_input_background);
            passwordErrorMessage.setVisibility(View.GONE);
            passwordErrorMessage.setText("");
            passwordField.setBackgroundResource(R.drawable.checkout_login_input_background);
            emailErrorText.setText("");
            emailErrorText.setVisibility(View.GONE);
            emailEditText.setBackgroundResource(R.drawable.checkout_login_input_background);
        }
        // The server error view is hidden on every resume, whatever the flow.
        errorViewLayout.setVisibility(View.GONE);
    }

    /**
     * EventBus registration lasts only from start to stop, so both onEvent methods miss anything
     * posted while the fragment is stopped.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The "RESEND" link of the code check: back to the step that sends a verification code.
     */
    public final void onLinkClicked() {
        verificationCodeLayout.setVisibility(View.GONE);
        registerCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the login panel from any forgot-password step. The keyboard is hidden, the other
     * panels are hidden, nested scrolling is turned back on, and the sign-in page is tracked and
     * reported to the slide handler.
     */
    public final void showLoginView() {
        DeviceUtils.hideKeyboard(emailField, getActivity());
        forgetPasswordLayout.setVisibility(View.GONE);
        scrollView.setNestedScrollingEnabled(true);
        validateCodeLayout.setVisibility(View.GONE);
        forgetPasswordThankYouLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        trackSignInPage();
        showSlideFragment(loginLayout, "Login");
    }

    /**
     * Builds the whole sheet: it binds views, reads the arguments into flags, sizes the panels,
     * configures the bottom-sheet behavior and chooses between the normal and deactivate layouts.
     * Later methods rely on the fields set here.
     */
    @Override
    public final void setupDialog(Dialog dialog, int i) {
        // Inflated without a parent. setContentView places the view in the dialog, and that parent
        // is later read to reach the bottom-sheet behavior.
        rootView = View.inflate(getContext(), R.layout.login_page, null);
        dialog.setContentView(rootView);
        loginButton = rootView.findViewById(R.id.login);
        registerText = rootView.findViewById(R.id.register);
        LinearLayout linearLayout = rootView.findViewById(R.id.view_middle);
        descriptionText = rootView.findViewById(R.id.id_desc_text);
        footerLayout = rootView.findViewById(R.id.view_footer);
        snoozeLayout = rootView.findViewById(R.id.layout_login_snooze);
        loginLayout = rootView.findViewById(R.id.login_layout);
        loggedInLayout = rootView.findViewById(R.id.logged_in_state);
        forgetPasswordLayout = rootView.findViewById(R.id.forget_password_layout);
        forgetPasswordThankYouLayout = rootView.findViewById(R.id.forget_password_thank_you_layout);
        validateCodeLayout = rootView.findViewById(R.id.view_validate_verification_code);
        emailEditText = rootView.findViewById(R.id.email_id);
        emailErrorText = rootView.findViewById(R.id.textview_checkout_email_error_message);
        scrollView = rootView.findViewById(R.id.scrollview);
        topLayout = rootView.findViewById(R.id.view_top);
        captchaRoot = rootView.findViewById(R.id.captcha_view_root);
        continueAsGuestText = rootView.findViewById(R.id.txt_continue_as_guest);
        checkoutAsGuestText = rootView.findViewById(R.id.checkout_as_guest);
        TextView continueShoppingView = rootView.findViewById(R.id.txt_continue_shopping);
        emailField = rootView.findViewById(R.id.txt_email_checkout_flow);
        passwordField = rootView.findViewById(R.id.txt_password_checkout_flow);
        emailErrorMessage = rootView.findViewById(R.id.textview_email_error_message);
        passwordErrorMessage = rootView.findViewById(R.id.textview_password_error_message);
        errorViewsContainer = rootView.findViewById(R.id.uiErrorViewsContainer);
        progressContainer =
                rootView.findViewById(R.id.progressBarContainer);
        deactivateEmailLayout = rootView.findViewById(R.id.uiDeleteAccountEmailUI);
        deactivateEmailText = rootView.findViewById(R.id.uiTvEmail);
        deactivateButton = rootView.findViewById(R.id.tvDeactivateAccount);
        headerTitle = rootView.findViewById(R.id.textview_header_checkout);
        emailAddressText = rootView.findViewById(R.id.textview_email_address_txt);
        showPasswordIcon = rootView.findViewById(R.id.uiIvShowPassword);
        errorViewLayout = rootView.findViewById(R.id.layout_error_view);
        checkoutAsGuestText.setOnClickListener(this);
        rootView.findViewById(R.id.forgot_password_checkout_flow).setOnClickListener(this);
        showPasswordIcon.setVisibility(View.GONE);
        showPasswordIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        deactivateButton.setOnClickListener(this);
        continueShoppingView.setOnClickListener(this);
        continueAsGuestText.setOnClickListener(this);
        progressView = progressContainer;
        // Each field gets a focus listener and a text watcher with the same index: 0 for the login
        // email, 1 for the password and 2 for the forgot-password email.
        emailField.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        passwordField.setOnFocusChangeListener(new FieldFocusListener(this, 1));
        emailEditText.setOnFocusChangeListener(new FieldFocusListener(this, 2));
        emailField.addTextChangedListener(new ClearErrorTextWatcher(this, 0));
        passwordField.addTextChangedListener(new ClearErrorTextWatcher(this, 1));
        emailEditText.addTextChangedListener(new ClearErrorTextWatcher(this, 2));
        forgotPasswordCallback = new ForgotPasswordCallback(this, 1);
        View view = rootView;
        Spinner authSpinner = (Spinner) view.findViewById(R.id.spr_gigya_select_authentication);
        registerCodeLayout = view.findViewById(R.id.view_register_and_receive_verification_code);
        verificationCodeLayout = view.findViewById(R.id.view_validate_verification_code);
        LinearLayout layout_get_phone_number_view = (LinearLayout)view.findViewById(R.id.ll_get_phone_number_view);
        // The clickable span runs from the first "RESEND" to the end of the text. The string
        // resource must contain "RESEND", because indexOf returns -1 otherwise and setSpan rejects
        // a negative start.
        SpannableString spannableString = new SpannableString(getString(R.string.gigya_otp_resnd_message));
        spannableString.setSpan(
                new NoUnderlineClickableSpan(this),
                spannableString.toString().indexOf("RESEND"),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView resendText = view.findViewById(R.id.txt_top_resend);
        resendText.setText(spannableString);
        resendText.setMovementMethod(LinkMovementMethod.getInstance());
        // Lets these three classes reach this fragment through static fields. onDestroy clears
        // them.
        MfaEnrolmentFragment.loginFragment = this;
        OtpVerificationFragment.loginHost = this;
        ResendOtpFragment.loginHost = this;

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean(LoginUtils.loginWindowFullSizeKey, true);
            showLoginHint = arguments.getBoolean(LoginUtils.loginSnoozeVisibilityKey, false);
            // containsKey keeps the "" header default when the argument is absent.
            if (arguments.containsKey("HEADER_TEXT")) {
                headerText = arguments.getString("HEADER_TEXT");
            }
            if (arguments.containsKey("COOKIE_DOMAIN")) {
                cookieDomain = arguments.getString("COOKIE_DOMAIN");
            }
            // The continue-shopping button becomes visible only when the argument is true, and the
            // matching flag is set with it.
            if (arguments.getBoolean(LoginUtils.loginContinueShoppingVisibilityKey, false)) {
                isContinueShoppingFlow = true;
                continueShoppingView.setVisibility(View.VISIBLE);
            }
            isSubmitFlow = arguments.getBoolean(LoginUtils.loginFromFavouriteOrCartFlowKey, false);
            isFromShopLogin = arguments.getBoolean(LoginUtils.loginBottomNavBasketKey, false);
            isFromCartFlow = arguments.getBoolean(LoginUtils.loginIsFromAdaptiveCallbackKey, false);
            isFromMyAccount = arguments.getBoolean(LoginUtils.loginIsFromMyAccountUrlKey, false);
            isFromPdpOverlay = arguments.getBoolean(LoginUtils.isFromHomeIconLoginFlowKey, false);
            isShopFromSearchFlow = arguments.getBoolean(LoginUtils.loginShopFromSearchFlowKey, false);
            isFromParentingFlow = arguments.getBoolean(LoginUtils.loginIsFromShopWebActivityFlowKey, false);
            isFromProfile = arguments.getBoolean(LoginUtils.loginIsFromSignUpKey, false);
            isFromMyDetails = arguments.getBoolean(LoginUtils.loginFromNativePlpSlpFavouriteKey, false);
            isFromLogoutFlow = arguments.getBoolean(LoginUtils.loginFromHamburgerMenuKey, false);
            isFromLoaderFlow = arguments.getBoolean(LoginUtils.loginFromDeepLinkMoreMenuKey, false);
            isLoginRequired = arguments.getBoolean(LoginUtils.loginFromPdpFavFlowKey, false);
            isFromHomeExisting = arguments.getBoolean(LoginUtils.loginIsFromGamificationUrlKey, false);
            isPdpVatFlow = arguments.getBoolean(LoginUtils.loginFromPdpVatScreenKey, false);
            isEmailFlow = arguments.getBoolean(LoginUtils.loginFromPdpPmedFlowKey, false);
            redirectUrl = arguments.getString(LoginUtils.loginFromPdpVatFormUrlKey, "");
            // getString without a default gives null when the key is absent; every later use goes
            // through TextUtils.isEmpty, which treats null as empty.
            trackingKeyOne = arguments.getString(LoginUtils.loginFromPdpFlowProductIdKey);
            trackingKeyTwo = arguments.getString(LoginUtils.loginFromPdpPageScreenKey);
            isBasketGuestFlow = arguments.getBoolean(LoginUtils.loginFromCartFlowKey, false);
            isFromBasketSkip = arguments.getBoolean(LoginUtils.loginFromPdpCartFlowKey, false);
            isFromBasket = arguments.getBoolean(LoginUtils.loginIsFromNativeEmptyBasketKey, false);
            isCheckoutFlow = arguments.getBoolean(LoginUtils.loginIsFromCheckoutFlowKey, false);
            isFromDeepLink = arguments.getBoolean(LoginUtils.loginFromBasketTelreZaFlowKey, false);
            isPromoRemoveFlow = arguments.getBoolean(LoginUtils.loginFromBasketFavouriteFlowKey, false);
            isFromLoginPage = arguments.getBoolean(LoginUtils.loginFromBasketFavouriteRegisterFlowKey, false);
            isFromNativeBasket = arguments.getBoolean("IS_FROM_NATIVE_BASKET", false);
            isDeactivateFlow = arguments.getBoolean(LoginUtils.loginIsFromDeactivateScreenKey, false);
            isFromPrescription = arguments.getBoolean("IS_FROM_PRESCRIPTION", false);
            isFromConsultation = arguments.getBoolean(LoginUtils.loginIsFromProdermBookAConsultationKey, false);
            // The checks below can only make continue-as-guest visible, never hide it, so the
            // basket-guest, continue-as-guest and checkout arguments each turn it on
            // independently.
            if (isBasketGuestFlow) {
                continueAsGuestText.setVisibility(View.VISIBLE);
            }
            // The empty-basket entry hides the top area. With checkout it offers checkout-as-guest
            // instead of register and records the sign-in page at once; without checkout it shows
            // register.
            if (isFromBasket) {
                if (isCheckoutFlow) {
                    checkoutAsGuestText.setVisibility(View.VISIBLE);
                    loginButton.setVisibility(View.VISIBLE);
                    registerText.setVisibility(View.GONE);
                    trackSignInPage();
                } else {
                    checkoutAsGuestText.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    registerText.setVisibility(View.VISIBLE);
                }
                topLayout.setVisibility(View.GONE);
            }
            if (arguments.getBoolean(LoginUtils.loginContinueAsGuestKey, false)) {
                continueAsGuestText.setVisibility(View.VISIBLE);
                isFromPopupFlow = true;
            }
            if (arguments.getBoolean(LoginUtils.loginFromCheckoutFlowKey, false)) {
                continueAsGuestText.setVisibility(View.VISIBLE);
                  continueUrlOverride = arguments.getString(LoginUtils.loginCheckoutUrlKey);
            }
        }
        View fragmentView = rootView;

        // The snooze row appears only when the snooze-visibility argument was true.
        if (showLoginHint) {
            snoozeLayout.setVisibility(View.VISIBLE);
        }
        // The label matches the branch onClick takes for back_to_login_new, so the two must change
        // together.
        FontTextView backToLoginText = fragmentView.findViewById(R.id.back_to_login_new);
        if(isDeactivateFlow){
            backToLoginText.setText(getString(R.string.done));
            backToLoginText.setAllCaps(true);
        } else if(isFromBasket) {
            backToLoginText.setText("RETURN TO BASKET");
        } else
            backToLoginText.setText("Back to log in");
        loginButton.setOnClickListener(this);
        fragmentView.findViewById(R.id.register).setOnClickListener(this);
        fragmentView.findViewById(R.id.image_back_icon).setOnClickListener(this);
        fragmentView.findViewById(R.id.login_continue).setOnClickListener(this);
        fragmentView.findViewById(R.id.layout_close_forgetpassword).setOnClickListener(this);
        fragmentView.findViewById(R.id.submit_forgetpassword).setOnClickListener(this);
        backToLoginText.setOnClickListener(this);
        fragmentView.findViewById(R.id.close_thank_you).setOnClickListener(this);
        snoozeLayout.setOnClickListener(this);
        // After setContentView the root's parent is the sheet container. Its CoordinatorLayout
        // params carry the BottomSheetBehavior, which is configured below.
        View dialogLayout = (View) rootView.getParent();
        int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descriptionText.getLayoutParams();
        // The description gets its side margins plus 7 as padding. The footer gets 4% of the
        // screen height as top padding, for example 80 px on a 2000 px screen.
        int left = layoutParams.leftMargin + 7;
        int right = layoutParams.rightMargin + 7;

            footerLayout.setPadding(0, (int) (displayHeight * 0.04), 0, 0);
            // The compound assignment also changes the stored params: a top margin of 10 becomes
            // 45, and 45 is used both as margin and as top padding.
            int top = layoutParams.topMargin += 35;
            descriptionText.setPadding(left, top, right, 0);
            descriptionText.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) loginLayout.getLayoutParams();
            RelativeLayout.LayoutParams loggedInLayoutParams = (RelativeLayout.LayoutParams) loggedInLayout.getLayoutParams();
            // Every alternative panel is given the full display height so that switching panels
            // never shrinks the expanded sheet.
            loggedInLayoutParams.height = displayHeight;
            loggedInLayout.setLayoutParams(loggedInLayoutParams);
            RelativeLayout.LayoutParams forgetPasswordLayoutParams = (RelativeLayout.LayoutParams) forgetPasswordLayout.getLayoutParams();
            forgetPasswordLayoutParams.height = displayHeight;
            forgetPasswordLayout.setLayoutParams(forgetPasswordLayoutParams);
            RelativeLayout.LayoutParams registerLayoutParams = (RelativeLayout.LayoutParams) registerCodeLayout.getLayoutParams();
            registerLayoutParams.height = displayHeight;
            registerCodeLayout.setLayoutParams(registerLayoutParams);
            RelativeLayout.LayoutParams validateCodeLayoutParams = (RelativeLayout.LayoutParams) verificationCodeLayout.getLayoutParams();
            validateCodeLayoutParams.height = displayHeight;
            verificationCodeLayout.setLayoutParams(validateCodeLayoutParams);
            RelativeLayout.LayoutParams forgetPasswordThankYouLayoutParams = (RelativeLayout.LayoutParams) forgetPasswordThankYouLayout.getLayoutParams();
            forgetPasswordThankYouLayoutParams.height = displayHeight;
            forgetPasswordThankYouLayout.setLayoutParams(forgetPasswordThankYouLayoutParams);

        CoordinatorLayout.LayoutParams dialogLayoutParams = (CoordinatorLayout.LayoutParams) dialogLayout.getLayoutParams();
        // The sheet is only configured when the behavior is a BottomSheetBehavior. Other methods
        // call setState on it with no null check, so they rely on this branch having run.
        if (dialogLayoutParams.getBehavior() instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) dialogLayoutParams.getBehavior();
            // Peek height equals the screen height and the state is set to expanded. Dragging is
            // off, so the sheet closes only through setState or a dialog dismissal.
            bottomSheetBehavior.setPeekHeight(displayHeight);
            bottomSheetBehavior.setSkipCollapsed(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setDraggable(false);
        }
        bottomNavigation = rootView.findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        broadcastReceiver = new MultiActionReceiver(21, bottomNavigation, false);
        com.urbanairship.f.t(getActivity(), bottomNavigation);
        com.urbanairship.f.u(bottomNavigation, getActivity(), broadcastReceiver);
        bottomNavigation.setOnNavigationItemSelectedListener(new registry.AppRegistry(getActivity(), 19));
        dialog.setOnKeyListener(new DialogKeyListener(this, 2));
        scrollView.setOnTouchListener(new TouchFocusListener(18));
        // Handler.post only queues the runnable, so the properties below are set before it runs.
        commonWebFragment = new CommonWebFragment();
        new Handler().post(new androidx.activity.f(R.id.captcha_view, 6, this, commonWebFragment));
        commonWebFragment.setBooleanProperty("showSpinner", false);
        commonWebFragment.setBooleanProperty("showDialog", false);
        commonWebFragment.applyProperties();
        commonWebFragment.pageListener = new io.mockk.impl.instantiation.h_2(this, 29);

        // A deactivation with a valid session hides the email entry and the login and register
        // buttons. It shows the stored email and the deactivate button under the confirm header.
        // Any other case gets the normal sign-in layout.
        if (LoginUtils.isSessionValid() && isDeactivateFlow) {
            userEmail = PreferenceStore.getString(getContext(), "USER_EMAIL_ADDRESS");
            emailAddressText.setVisibility(View.GONE);
            emailField.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            registerText.setVisibility(View.GONE);
            deactivateEmailLayout.setVisibility(View.VISIBLE);
            deactivateButton.setVisibility(View.VISIBLE);
            headerTitle.setText(getString(R.string.str_confirm_deactivate_account));
            deactivateEmailText.setText(userEmail);
        } else {
            emailAddressText.setVisibility(View.VISIBLE);
            emailField.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            // Register is hidden only when the empty-basket and checkout flags are both set,
            // matching the earlier argument handling.
            registerText.setVisibility(isFromBasket && isCheckoutFlow ? View.GONE : View.VISIBLE);
            deactivateEmailLayout.setVisibility(View.GONE);
            deactivateButton.setVisibility(View.GONE);
            headerTitle.setText(getString(R.string.btn_checkout_signin));
        }
        // The consultation flow runs last, so it overrides register visibility from both layout
        // branches and always offers continue-as-guest.
        if (isFromConsultation) {
            registerText.setVisibility(View.GONE);
            continueAsGuestText.setVisibility(View.VISIBLE);
        }

        // The mask starts invisible. Setting maskState to "mask" defines which EventBus string
        // onEvent(String) treats as the request to show it.
        maskView = loginLayout.findViewById(R.id.mask_login_view);
        maskView.setVisibility(View.INVISIBLE);
        maskState = "mask";
    }

    /**
     * Called once the login succeeds. In deactivation it starts a timer and asks for a JWT for the
     * stored UID; the rest of that flow is handled by DeactivateJwtCallback. Otherwise it records
     * the login, stores the login and guest flags, hides progress and moves to the next screen.
     */
    public final void onLoginSuccess(boolean rememberLogin) {
        if (isDeactivateFlow) {
            deactivateTimer = app.navigation2.AppUtils.startTimer("Ntv DeactivateAccount Deactivationtime");
            Context context = getContext();
            DeactivateJwtCallback jwtCallback = new DeactivateJwtCallback(this);
            Gigya gigya = LoginUtils.gigyaInstance;
            String uid = PreferenceStore.getString(context, "USER_UID");
            context.getString(R.string.site_id_explicit);
            LoginUtils.getJwtWithUid(context, uid, jwtCallback);
        } else {
            String loginSuccess = getString(R.string.adobeTagsForLoginSuccess);
            getActivity().getApplication();
            String appName = AppHelper.appName;
            TrackingUtils.trackEvent(loginSuccess, null, null, null);
            isLoginSuccessRemembered = rememberLogin;
            PreferenceStore.putBoolean(getContext(), "IS_FROM_LOGIN_FLOW", true);
            PreferenceStore.putBoolean(getContext(), "IS_CONTINUE_AS_GUEST", false);
            hideProgress();
            // The bottom navigation is told about the login only when it was remembered and the
            // flow is not checkout.
            if (rememberLogin && !isCheckoutFlow) {
                Intent intent = new Intent();
                intent.putExtra("isLoginIdentitySuccess", true);
                LaunchIntentManager.sendBottomNavNotification(getActivity(), intent, LoginUtils.isSessionValid());
            }
            // Profile logins leave the sheet right away: parenting posts an event payload, and
            // other flows open the web page for cookieDomain.
            if (isFromProfile) {
                if (isFromParentingFlow) {
                    TrackingCookies.postEventPayload(cookieDomain, 80032, "");
                } else {
                    // Without a cookieDomain argument, the TelreZa Web_URL config value is
                    // used and kept in cookieDomain.
                    if (TextUtils.isEmpty(cookieDomain)) {
                        cookieDomain = ShopUtils.getConfigValue("TelreZa", "Web_URL");
                    }
                    openWebPage(headerText, cookieDomain, false, false, false);
                }
            } else {
                // The remaining flows first hide every input panel so that only the logged-in
                // panel or the next screen is visible.
                scrollView.setNestedScrollingEnabled(false);
                loginLayout.setVisibility(View.GONE);
                forgetPasswordThankYouLayout.setVisibility(View.GONE);
                forgetPasswordLayout.setVisibility(View.GONE);
                verificationCodeLayout.setVisibility(View.GONE);
                registerCodeLayout.setVisibility(View.GONE);
                // Navigates directly when the PDP overlay flag is off and a loader, home or My
                // Account flag is on. For example, My Account alone dismisses the dialogs, opens
                // the My Account route and hides the sheet, while a loader flag alone only
                // dismisses. Every other case shows the logged-in panel.
                if (!isFromPdpOverlay && (isFromLoaderFlow || isFromHomeExisting || isFromMyAccount)) {
                    dismissDialogs();
                    if (isFromMyAccount) {
                        String naviMyAccount = getString(R.string.route_myaccount);
                        LaunchIntentManager.navigateWithConfig(getActivity(), naviMyAccount, new Intent());
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    } else if (isFromLogoutFlow) {
                        navigateHomeAndFinish(getContext());
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    } else if (isFromHomeExisting) {
                        // Marks the user as an existing user before reopening home with
                        // isFromHome=true.
                        PreferenceStore.putString(getActivity(), "user_type", "Existing");
                        Intent intent = new Intent();
                        intent.putExtra("isFromHome", true);
                        LaunchIntentManager.launchBottomNavigation(getContext(), intent);
                    }
                } else {
                    // The logged-in panel's buttons lead on to performLoginAction, mainly through
                    // the "continue" action.
                    dismissDialogs();
                    loggedInLayout.setVisibility(View.VISIBLE);
                    showSlideFragment(loggedInLayout, "LoginContinue");
                }
            }
        }
    }

    /**
     * Opens a URL in the app's web screen. When offline it shows a retry/close alert whose retry
     * listener keeps the header, URL, cart-icon and prescription values. isFromPrescription here
     * is the parameter, which hides the field of the same name.
     */
    public final void openWebPage(String headerText, String url, boolean showCartIcon, boolean isFromJoinNow, boolean isFromPrescription) {
        if (!AppHelper.isNetworkAvailable(getContext())) {
            CustomDialog.showAlert(getActivity(), "", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again), new DialogClickListener(this, headerText, url, showCartIcon, isFromPrescription), getString(R.string.alert_button_close), new DismissDialogListener(25));
        } else {
            String naviOrderPrescription = ShopUtils.getConfigValue("HealthAndPharmacy", "Order_Prescription");
            Intent webPageIntent = new Intent();
            // Favourites headers, compared ignoring case, turn on the search bar in the web
            // screen.
            if ((headerText.equalsIgnoreCase(getString(R.string.hamburger_my_favourites))) || (headerText.equalsIgnoreCase(getString(R.string.hamburger_favourites)))) {
                webPageIntent.putExtra("SHOW_SEARCH_BAR", true);
            }
            // The header is forwarded only in the consultation flow or when it is "Appointment
            // booking". For example, "My favourites" outside consultation is sent as "".
            webPageIntent.putExtra("HEADER_TEXT", isFromConsultation ? headerText : (headerText.equalsIgnoreCase("Appointment booking") ? headerText : ""));
            webPageIntent.putExtra("COOKIE_DOMAIN", url);
            webPageIntent.putExtra("IS_CART_ICON_VISIBLE", showCartIcon);
            webPageIntent.putExtra("IS_FAVOURITE_VISIBLE", false);
            webPageIntent.putExtra("IS_HOME_ICON_VISIBLE", true);
            webPageIntent.putExtra("IS_FROM_REGISTRATION", isFromJoinNow);
            webPageIntent.putExtra("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);
            // The caller's flow flags go along with the intent so the web screen can continue the
            // same flow.
            webPageIntent.putExtra(LoginUtils.loginFromHamburgerMenuKey, isFromLogoutFlow);
            webPageIntent.putExtra(LoginUtils.loginIsFromGamificationUrlKey, isFromHomeExisting);
            webPageIntent.putExtra(LoginUtils.loginFromPdpFavFlowKey, isLoginRequired);
            webPageIntent.putExtra("IS_FROM_NATIVE_BASKET", isFromNativeBasket);
            webPageIntent.putExtra(LoginUtils.loginFromBasketFavouriteRegisterFlowKey, isFromLoginPage);
            // Only prescription-style opens add the skin-scan extras and a user type read from the
            // current session.
            if(isFromPrescription){
                webPageIntent.putExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", true);
                webPageIntent.putExtra("PRO_DERM_ANALYTIC_SCREEN_NAME",  "BookAConsultation");
                String userType = requireContext().getString(LoginUtils.isSessionValid() ? R.string.logged_in : R.string.guest);
                webPageIntent.putExtra(USER_TYPE_KEY, userType);
            }
            webPageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A URL equal to the Order_Prescription config value opens the prescription screen
            // with a fresh intent, and the prepared extras are not used.
            if (url.equalsIgnoreCase(naviOrderPrescription)) {
                startActivity(LaunchIntentManager.orderPrescriptionIntent(getContext(), new Intent()));
            } else {
                startActivity(LaunchIntentManager.commonNativeWebIntent(getContext(), webPageIntent));
            }
        }
    }

    /**
     * Central dispatcher for the sheet's actions, matched case-insensitively. Without a network it
     * only shows a retry/close alert whose retry listener carries the same action. An unknown
     * action does nothing.
     */
    public final void performLoginAction(Context context, String item) {
        String str = "";
        if (!AppHelper.isNetworkAvailable(context)) {
            CustomDialog.showAlert(getActivity(), "", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again), new DialogActionClickListener(10, item, this, context), getString(R.string.alert_button_close), new DismissDialogListener(23));
        } else if (item.equalsIgnoreCase("login")) {
            if (isLoginBlocked) {
                return;
            }
            if (!isProcessing) {
                showProgress();
            }
            // A shop cookie that contains the marker, or a UserType cookie equal to "R" ignoring
            // case, causes the session cookies to be cleared before the new login.
            String shopCookieUrl = SessionCookieHelper.resolveUrl(ShopUtils.getConfigValue("Shop", "Shop_domain_url"));
            String cookie = CookieManager.getInstance().getCookie(shopCookieUrl);
            String userType = SessionCookieHelper.getCookieValue(shopCookieUrl, USER_TYPE_KEY);
            if (!TextUtils.isEmpty(cookie) && (cookie.contains(COOKIE_MARKER) || "R".equalsIgnoreCase(userType))) {
                SessionCookieHelper.clearSessionCookies();
            }
  // The captcha view is hidden on each attempt; a new token, if any, comes through extraParam.
  captchaRoot.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
            // Deactivation re-authenticates with the stored email. Other flows send the typed
            // email with surrounding spaces trimmed.
            if(isDeactivateFlow){
                str = userEmail;
            } else {
                str = emailField.getText().toString().trim();
            }
            String newString = str;
            // The password is sent as typed, including any leading or trailing spaces.
            String password = passwordField.getText().toString();
            String captchaToken = extraParam;
            boolean isFromCheckout = isCheckoutFlow;
            boolean isFromDeactivate = isDeactivateFlow;
          // The fragment is published as the pending callback, and the checkout timeout setting
          // follows this attempt's checkout flag, before the request is sent.
          LoginUtils.pendingLoginCallback = this;
          LoginUtils.isCheckoutLoginTimeoutEnabled = isFromCheckout;
          // The session timeout config value must parse as a long, or a NumberFormatException is
          // thrown before any request goes out.
          Long sessionTimeout = Long.parseLong(ShopUtils.getConfigValue("Login", "sessionTimeOut"));
            HashMap<String, Object> loginAPIParams = new HashMap<>();
          loginAPIParams.put(LoginUtils.loginIdKey, newString);
          loginAPIParams.put(LoginUtils.passwordKey, password);
          loginAPIParams.put(LoginUtils.sessionExpirationKey, sessionTimeout);
          loginAPIParams.put(LoginUtils.includeKey, LoginUtils.profileFieldsList);
          if (!TextUtils.isEmpty(captchaToken)) loginAPIParams.put(LoginUtils.captchaTokenKey, captchaToken);
          // Deactivation adds the re-auth mode, so an already logged-in user is asked to confirm
          // their password instead of starting a new session.
          if (isFromDeactivate) loginAPIParams.put(LoginUtils.authModeKey, LoginUtils.reauthKey);
            LoginCallback callback = new LoginCallback(activity, isFromDeactivate, this);
          // The request is asynchronous and its result reaches LoginCallback. The tracking below
          // runs as soon as the request is sent, whether or not the login succeeds.
          LoginUtils.gigyaInstance.login(loginAPIParams, callback);
            int loginResultCode = TrackingCookies.DEFAULT_CODE;
             PermissionNotificationUtils.recordEvent(getActivity().getString(com.calberel.mobile.android.bootscommon.R.string.airshipEventTagForLogIn));
            String str3 = getString(R.string.adobeTagsForLogin);
            getActivity().getApplication();
            TrackingUtils.trackEvent(str3, null, null, null);
            extraParam = "";
        } else if (item.equalsIgnoreCase("register")) {
            String str2 = getString(R.string.adobeTagsForRegisterFromLoginToaster);
            getActivity().getApplication();
            TrackingUtils.trackEvent(str2, null, null, null);
            String registerUrl = SessionCookieHelper.resolveUrl(ComposeHelpers.concatPairs("Shop", "Shop_domain_url", "Login", "registrationUrl", new StringBuilder()));
            openWebPage(headerText, registerUrl, false, true, false);
            getActivity().finish();
            if (isLoginRequired && !TextUtils.isEmpty(trackingKeyOne) && !TextUtils.isEmpty(trackingKeyTwo)) {
                TrackingUtils.trackPage(getActivity(), "bootsapp.registercta", trackingKeyOne, trackingKeyTwo);
                sendVeltatiaEvent("bootsapp.registercta".replace(".", "_"), trackingKeyOne, trackingKeyTwo);
            }
            AnalyticsTracker.getInstance().dataLayer.setUserIsLoggedIn("true");
            AnalyticsTracker.getInstance().dataLayer.setUserType("New");
        } else if (item.equalsIgnoreCase("continue")) {
            if (isFromMyDetails) {
                TrackingCookies.postEventPayload(cookieDomain,80042, String.valueOf(isLoginSuccessRemembered));
                getActivity().finish();
            } else if (isFromCartFlow) {
                // From parenting, a cookieDomain containing the paracetamol or join-now config
                // value goes to the configured route; any other URL gets an event payload instead.
                if (isFromParentingFlow) {
                    String naviParaMol = ShopUtils.getConfigValue("Login", "paracetamolPage");
                    String naviJoin = ShopUtils.getConfigValue("Login", "ParentingClubJoinNow");
                    if (cookieDomain.contains(naviParaMol) || cookieDomain.contains(naviJoin)) {
                        LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(R.string.route_go), new Intent());
                        getActivity().finish();
                    }
                    else {
                        TrackingCookies.postEventPayload(cookieDomain, 80032, "");
                    }
                } else {
                // With the native basket on, a shop-login entry opens the native basket; otherwise
                // the web page for cookieDomain opens.
                if(isFromShopLogin && app.features.GarteRenLookup.isNativeBasketEnabled()) {
                    LaunchIntentManager.launchShopBasket(getContext(), new Intent());
                }else {
                    openWebPage(headerText, cookieDomain, false, false, false);
                }}
                // Every cart-flow branch ends by finishing the activity.
                getActivity().finish();
               }
                else if (!TextUtils.isEmpty(headerText) && !TextUtils.isEmpty(cookieDomain)) {
                openWebPage(headerText, cookieDomain, true, false, false);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (isFromMyAccount) {

                String naviHome = getString(R.string.route_myaccount);
                LaunchIntentManager.navigateWithConfig(getActivity(), naviHome, new Intent());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (isContinueShoppingFlow) {
                continueShopping();

            } else if (isSubmitFlow) {
                TrackingCookies.postEventPayload(cookieDomain, 80031, "");
                getActivity().finish();
            } else if (isFromLogoutFlow) {
                navigateHomeAndFinish(context);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (isLoginRequired) {

                TrackingCookies.postEventPayload("", 80044, "");
                getActivity().finish();
            } else if (isFromBasketSkip) {
                openWebPage(headerText, cookieDomain, false, false, false);
                if (getActivity() != null)
                    getActivity().finish();
            } else if (isFromHomeExisting) {
                PreferenceStore.putString(getActivity(), "user_type", "Existing");
                Intent intent = new Intent();
                intent.putExtra("isFromHome", true);
                LaunchIntentManager.launchBottomNavigation(getContext(), intent);

            } else if (isPdpVatFlow) {
                // PDP VAT checks the SHOP holding entry first. Without one it sets the VAT reload
                // flag and opens redirectUrl.
                String shopGarteRen = PreferenceStore.getString(getActivity(), "HOLDING_PAGE_RESPONCES");
                int shopIndex = HoldingPageLookup.getGarteRenIndex("SHOP", shopGarteRen);
                if (shopIndex != -1) {
                    Intent intent = new Intent();
                    LaunchIntentManager.launchGarteRen(getActivity(), intent, shopIndex);
                } else {
                    PreferenceStore.putBoolean(getActivity(), "PDP_VAT_PAGE_LOAD", true);
                    openWebPage(headerText, redirectUrl, false, true, false);
                    getActivity().finish();
                }
            } else if (isEmailFlow) {
                TrackingCookies.postEventPayload("", 80048, "");
                getActivity().finish();
            } else if (isFromBasket) {
                if (getActivity() == null) {
                    return;
                } else {
                    BasketClickPreferences.saveBasketClick(getActivity(), System.currentTimeMillis());
                    PreferenceStore.putBoolean(getActivity(), "basket-flow-login-success", true);
                    PreferenceStore.putBoolean(getActivity(), "IS_NATIVE_BASKET_REMOVE_PROMO", true);
                    getActivity().finish();
                }
            } else if (isFromDeepLink) {

                TrackingCookies.postEventPayload("", 80050, "");
                getActivity().finish();
            } else if (isPromoRemoveFlow) {

                TrackingCookies.postEventPayload("", 80057, "");
                getActivity().finish();
            }
            else if (isFromPrescription) {
                startActivity(LaunchIntentManager.orderPrescriptionIntent(getContext(), new Intent()));
                getActivity().finish();
            }
            else if (isFromConsultation) {
                String text = getString(R.string.str_book_a_consultation);
                String url = SessionCookieHelper.joinUrl(ShopUtils.getConfigValue("Shop", "Shop_domain_url"), ShopUtils.getConfigValue("Skincare", "bookAppointsUrl"));
                openWebPage(text, url, false, false, true);
                getActivity().finish();
            } else
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Runs after whichever branch above was taken, so a checkout login always sets
            // loginOption to "Logged in".
            if(isCheckoutFlow){
                dialog.DialogUtils.loginOption = "Logged in";
            }

        } else if (item.equalsIgnoreCase("continue_shopping")) {
            Intent intent = new Intent();
            intent.putExtra("continue_shopping", true);
            LaunchIntentManager.sendBottomNavNotification(getActivity(), intent, LoginUtils.isSessionValid());
            continueShopping();

        } else if (item.equalsIgnoreCase("remove_online_card")) {
            String removeCardUrl = ShopUtils.getConfigValue("TelreZa", "remove_online_card");
            openWebPage(headerText, removeCardUrl, true, false, false);
            getActivity().finish();
        } else if (item.equalsIgnoreCase("continue_as_guest")) {
            String str4 = getString(R.string.adobeTagsForContinueAsGuest);
            getActivity().getApplication();
            TrackingUtils.trackEvent(str4, null, null, null);
            if (isLoginRequired && !TextUtils.isEmpty(this.trackingKeyOne) && !TextUtils.isEmpty(this.trackingKeyTwo)) {
                TrackingUtils.trackPage(getActivity(), "bootsapp.continueguestcta", this.trackingKeyOne, this.trackingKeyTwo);
                sendVeltatiaEvent("bootsapp.continueguestcta".replace(".", "_"), this.trackingKeyOne, this.trackingKeyTwo);
            }
            if (isFromPopupFlow) {
                ChromeTabModel model = new ChromeTabModel(headerText, "", "", "", false, R.drawable.icon_tick_blue);
                UrlLauncher.openCustomTab(Uri.parse(cookieDomain), null, getActivity(), model);
            } else if (isFromCartFlow || isBasketGuestFlow) {
                if (isFromShopLogin) {
                    PreferenceStore.putBoolean(getActivity(), "SHOP_LOGIN_VIEW_VISIBILITY", false);
                }
                // The guest flag is set here and in the fallback branch, but not in the popup or
                // consultation branches.
                PreferenceStore.putBoolean(getContext(), "IS_CONTINUE_AS_GUEST", true);
                if(isBasketGuestFlow && app.features.GarteRenLookup.isNativeBasketEnabled()){
                    LaunchIntentManager.launchShopBasket(getContext(), new Intent());
                }else {
                    openWebPage(headerText, cookieDomain, false, false, false);
                }
            } else if (isFromConsultation) {
                ChromeTabModel model = new ChromeTabModel(headerText, "", "", "", false, R.drawable.icon_tick_blue);
                String url = SessionCookieHelper.joinUrl(ShopUtils.getConfigValue("Shop", "Shop_domain_url"), ShopUtils.getConfigValue("Skincare", "bookAppointsUrl"));
                UrlLauncher.openCustomTab(Uri.parse(url), null, getActivity(), model);
            } else {
                PreferenceStore.putBoolean(getContext(), "IS_CONTINUE_AS_GUEST", true);
                String str5 = !TextUtils.isEmpty(cookieDomain) ? cookieDomain : androidx.compose.animation.c_2.v(new StringBuilder(), SessionCookieHelper.resolveUrl(ShopUtils.getConfigValue("Shop", "Shop_cart_url")), ShopUtils.getConfigValue("Shop", "Adaptive_Shop_Coremetrics_tag"));
                TrackingCookies.postEventPayload(str5, 80031, "");
            }
            getActivity().finish();
        } else if (item.equalsIgnoreCase("add_card_online")) {
            String str6 = ShopUtils.getConfigValue("TelreZa", "add_card_online_account");
            openWebPage(headerText, str6, true, false, false);
            getActivity().finish();
        } else if (item.equalsIgnoreCase("checkout_as_guest")) {
            String str7 = getString(R.string.adobeTagsForCheckoutAsGuest);
            getActivity().getApplication();
            TrackingUtils.trackEvent(str7, null, null, null);
            TrackingCookies.postEventPayload(continueUrlOverride, 80031, "");
            getActivity().finish();

        } else if (item.equalsIgnoreCase("forget_password")) {
            Intent intent = new Intent();
            Context currentContext = getContext();
            Intent forgetPasswordIntent = new Intent(intent);
            forgetPasswordIntent.setComponent(new ComponentName(currentContext,
                    "com.nornenix.flagship.android.app.ui.login.activity.ForgetPasswordActivity"));
            startActivity(forgetPasswordIntent);
        } else if (item.equalsIgnoreCase("submit_forget_password")) {
            DeviceUtils.hideKeyboard(emailField, getActivity());
            showProgress();
            String newString = emailEditText.getText().toString();
            LoginUtils.gigyaInstance.forgotPassword(newString, forgotPasswordCallback);
        } else if (item.equalsIgnoreCase("txt_add_my_card")) {
            TelreZaUtils.openAddTelreZa(getContext(), 20, false, false, "");
        }
    }

    /**
     * Builds a bundle with StoreUtils.createBundle from the user state, the literal key names and
     * the product id, and logs it under the given event name.
     */
    public final void sendVeltatiaEvent(String event, String productId, String userState){
        Bundle eventBundle = StoreUtils.createBundle(userState, "userstate", "guest",
                "productid", productId);
        StoreUtils.logAnalyticsEvent(getActivity(), eventBundle, event);
    }

    /**
     * Records the continue-shopping tag, opens the shop with the search-flow flag passed for both
     * boolean parameters, and closes this screen.
     */
    public final void continueShopping() {
        String naviContinueShopping = getString(R.string.adobeTagsForContinueShopping);
        getActivity().getApplication();
        String appName = AppHelper.appName;
        TrackingUtils.trackEvent(naviContinueShopping, null, null, null);
        ShopUtils.openShop(getContext(), isShopFromSearchFlow, isShopFromSearchFlow);
        getActivity().finish();
    }

    /**
     * Sets three fields on the object from FeedbackController.buildPassiveForm to the screen name,
     * the panel view and the child fragment manager, then reports the change under that same name.
     * Every panel switch calls it.
     */
    public final void showSlideFragment(View view, String str) {
        d_2 slideData = FeedbackController.buildPassiveForm(getActivity());
        slideData.b_2 = str;
        slideData.d = view;
        slideData.g = getChildFragmentManager();
        slideData.p().onScreenChanged(str);
    }

    /**
     * Shows the message in the inline error view (layout_error_view) and reports it as a form error
     * on the named field, as trackFormError does for the other login errors.
     */
    public final void showError(String fieldName, String message) {
        // Only the text is changed here; whether errorViewLayout is visible is left to the caller.
        TextView errorText = errorViewLayout.findViewById(R.id.tv_error_view_text);
        errorText.setText(message);
        trackFormError(fieldName, message);
    }

    /**
     * Sends a form_validation_error event whose custom map holds the field name under form_field
     * and the message under error_message.
     */
    public final void trackFormError(String errorName, String errorMessage) {
        HashMap customMap = JsonHelper.twoEntryMap("form_field", errorName, "error_message", errorMessage);
        EventDataLayer eventDataLayer = new EventDataLayer();
        eventDataLayer.setEvent("form_validation_error");
          AnalyticsTracker.getInstance().trackEvent(getContext(), eventDataLayer, customMap, (OfferListHolder) null);
    }

      /**
       * Records the sign-in page only with performance consent, using the same preference check as
       * the forgot-password branch. lastPageName is cleared first, and loginOption is set to the
       * logged-in or guest string from the current session before tracking.
       */
      public final void trackSignInPage() {

          Context context = CookieHelper.application;
          if(Boolean.parseBoolean(PreferenceStore.readValue(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
              AnalyticsTracker.getInstance();
              AnalyticsTracker.lastPageName =  "";
              PageDataLayer pageDataLayer = new PageDataLayer();
              pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.omnitureSignInTitle));
              dialog.DialogUtils.loginOption = LoginUtils.isSessionValid() ? getContext().getString(R.string.logged_in) : getContext().getString(R.string.guest);
              AnalyticsTracker.getInstance().trackPage(getContext(), pageDataLayer, null, (OfferListHolder) null);
          }
      }
}
