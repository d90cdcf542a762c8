/*
 * Bottom sheet where the user types a six-digit one-time code during multi-factor sign-in, submits
 * it, opens ResendOtpFragment for a new code, or closes the sheet. setupDialog builds the view and
 * reads the arguments. In the login flow it asks the shared PhoneVerificationManager's resolver
 * factory for registered phones and reports through a lazily created OtpResultCallback, which the
 * submit path reuses. onClick dispatches every tap by view id, and submit hands the code to the
 * manager's verify-code resolver. showError toggles the error banner and logs a validation event
 * whenever it shows one. Other code must set the static loginHost before close is tapped.
 */
package app.login2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum;
import com.nornenix.flagship.android.app.ui.shop.fragment.StopTimerRunnable;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ModalTextWatcher;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisteredPhonesResolver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontTextView;

import analytics.AnalyticsTracker;
import app.common2.AppHelper;
import json.JsonHelper;
import app.login3.LoginUtils;
import app.login3.PhoneVerificationManager;
import app.login3.RegisteredPhonesCallback;
import app.login3.VerifyCodeCallback;
import app.util2.AppUtils;

import java.util.HashMap;

/**
 * Bottom Sheet Layout
 * This bottom sheet lets the user enter the MFA one-time passcode.
 */

public class OtpVerificationFragment extends TrackedBottomSheetFragment implements View.OnClickListener {

    public View rootView;
    public EditText otpInput;
    public FontTextView submitButton, resendButton, errorText;
    /**
     * Mirrors the checkbox. It is seeded in setupDialog and refreshed only when the checkbox
     * itself is clicked, and its value at submit time goes to verifyCode.
     */
    public boolean rememberDevice = false;
    public CheckBox rememberDeviceCheckBox;
    /**
     * Static, so it is shared by every instance and outlives any single sheet. The close path
     * calls it without a null check.
     */
    public static LoginDialogFragment loginHost;
    public ConstraintLayout networkErrorLayout, progressLayout;
    public ImageView closeIcon;
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetDialog bottomSheetDialog;
    public Timer analyticsTimer;

    /**
     * Created on first need, in setupDialog or on submit, and then reused, so both paths report to
     * the same callback object.
     */
    public OtpResultCallback verifyCallback;
    /**
     * Session id read from the arguments under LoginUtils.uidKey and forwarded to
     * ResendOtpFragment on resend.
     */
    public String sessionToken;
    public BottomSheetDialog pendingDialog;
    /**
     * Read from the arguments only when the MFA OTP flag is absent. In the flag path they stay
     * null and are forwarded as null on resend.
     */
    public String countryCode, phoneNumber, country;

    @Override
    public final void onResume() {
        super.onResume();
        // Hands the screen name, the root view and the child fragment manager to the object built
        // by FeedbackController before announcing the screen change. rootView must already have
        // been created by setupDialog.
        d_2 cMPConsentDataStore = FeedbackController.buildPassiveForm(getActivity());
        cMPConsentDataStore.b_2 = "MFAOTPPage";
        cMPConsentDataStore.d = rootView.getRootView();
        cMPConsentDataStore.g = getChildFragmentManager();
        cMPConsentDataStore.p().onScreenChanged("MFAOTPPage");
    }

    @Override
    public void onClick(final View v) {
        // Submit path: logs the tap together with the remember-device choice, then checks the code
        // length, connectivity and resolver presence, in that order, before verifying.
        if (v.getId() == R.id.button_submit_otp) {
            DeviceUtils.postDelayedRefresh(v);
            String form_type = "nativepagenameA1B@C~action";
            String link_name = "app_MFADataEntryA1B@C~bootsapp_submitmfacode";
            // Logged as the literal strings TRUE or FALSE, so a checked box makes link_name_value
            // end in TRUE.
            String rememberbox = rememberDevice ? "TRUE" : "FALSE";
            String form_type_value = form_type + "A1B@C~rememberthisdevicecheck";
            String link_name_value = link_name + "A1B@C~" + rememberbox;
            TrackingUtils.trackWithParams(requireActivity(), form_type_value, link_name_value);

            Bundle attributes = StoreUtils.createBundle("app_MFADataEntry", "userstate", "guest", "rememberthisdevicecheck", rememberbox);
            StoreUtils.logAnalyticsEvent(getActivity(), attributes, "bootsapp_submitmfacode");
            String otp = otpInput.getText().toString();

            // The input filter caps entry at six characters, so only a complete code passes this
            // check. A five-digit entry gets the error background and the otp_error message
            // instead.
            if (otp.length() == 6) {
                boolean isNetworkConnected = AppHelper.isNetworkConnected(getActivity());


                // An offline submission stops here with an error, before the progress overlay is
                // shown.
                if (!isNetworkConnected) {
                    showError(getActivity().getString(R.string.mfa_internet_availability_error), true);

                } else {
                    // The progress overlay is shown, made clickable and raised to the front so it
                    // blocks further taps while verification runs.
                    progressLayout.setVisibility(View.VISIBLE);
                    progressLayout.setClickable(true);
                    progressLayout.bringToFront();
                    analyticsTimer = app.navigation2.AppUtils.startTimer("Ntv Submit OTP");
                    app.navigation2.AppUtils.markTimerInteractive(analyticsTimer);
                    // Clears any earlier error styling and banner before the request is sent.
                    otpInput.setBackgroundResource(R.drawable.otp_input_background);
                    showError(null, false);
                    PhoneVerificationManager phoneVerificationManager = PhoneVerificationManager.getInstance();
                    if (verifyCallback == null) {
                        verifyCallback = new OtpResultCallback(this);
                    }
                    OtpResultCallback callback = verifyCallback;
                    boolean rememberThisDevice = rememberDevice;
                    // Read from the shared manager at submit time; this class never sets it.
                    IVerifyCodeResolver verifyCodeResolver = phoneVerificationManager.verificationCodeResolver;
                    // The code can only be verified once a verify resolver is available
                    if (verifyCodeResolver != null) {
                        // The result reaches verifyCallback through the VerifyCodeCallback
                        // wrapper. The remember flag is the value captured when the button was
                        // tapped.
                        verifyCodeResolver.verifyCode("gigyaPhone", otp, rememberThisDevice, new VerifyCodeCallback(callback));
                    } else {
                        // Without a resolver there is nothing to call, so the overlay is removed
                        // and the tap ends with no error shown.
                        progressLayout.setVisibility(View.GONE);
                        progressLayout.setClickable(false);
                    }
                }
            } else {
                otpInput.setBackgroundResource(R.drawable.otp_input_background_error);
                showError(getActivity().getString(R.string.otp_error), true);
            }
        } else if (v.getId() == R.id.button_resend_otp) {
            String form_type = "nativepagenameA1B@C~action";
            String link_name = "app_MFADataEntryA1B@C~bootsapp_resendmfacode";
            TrackingUtils.trackWithParams(requireActivity(), form_type, link_name);
            trackPage("bootsapp_resendmfacode", "app_MFADataEntry");
            Timer resendtimer = app.navigation2.AppUtils.startTimer("Ntv Resend Code");
            app.navigation2.AppUtils.markTimerInteractive(resendtimer);
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new StopTimerRunnable(resendtimer, 2), 100);

            String uid = sessionToken;
            String phone = phoneNumber, code = countryCode, selectedCountry = country;
            ResendOtpFragment resendOtpFragment = new ResendOtpFragment();
            Bundle arg = new Bundle();
            arg.putBoolean(LoginUtils.loginWindowFullSizeKey, true);
            arg.putBoolean("KEY_LOGIN_MFA_OTP_FLOW", true);
            arg.putString(LoginUtils.uidKey, uid);
            // ResendOtpFragment uses the selected country to pick its enabled delivery options. It
            // fetches registered phones when the country is empty or null, and otherwise registers
            // countryCode plus phoneNumber.
            arg.putString(LoginUtils.enrolmentMobileNoMfaKey, phone);
            arg.putString(LoginUtils.enrolmentCountryCodeMfaKey, code);
            arg.putString(LoginUtils.enrolmentSelectedCountryMfaKey, selectedCountry);
            resendOtpFragment.setArguments(arg);
            // Shown on the activity's fragment manager rather than the child manager, so it opens
            // as a sibling sheet, not nested inside this one.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            resendOtpFragment.show(fragmentManager, resendOtpFragment.getTag());
            // The old code is cleared and the error hidden so the user types the new code into an
            // empty field.
            otpInput.setText("");
            showError(null, false);

        } else if (v.getId() == R.id.close_ion) {
            String form_type = "nativepagenameA1B@C~action";
            String link_name = "app_MFADataEntryA1B@C~bootsapp_closeicon";
            TrackingUtils.trackWithParams(requireActivity(), form_type, link_name);
            trackPage("bootsapp_closeicon", "app_MFADataEntry");
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            loginHost.hideKeyboardAndCollapse();
        } else if (v.getId() == R.id.labelRememberThisDevice) {
            // The checkbox's own click listener is the only place that updates the flag after
            // setup.
            rememberDevice = rememberDeviceCheckBox.isChecked();
        }
    }


    /**
     * When errorStatus is true, shows the banner with the message and logs a form_validation_error
     * event pairing the enter-code label with that message. When it is false, the banner is hidden
     * and the message is ignored. Every shown error is therefore reported, including the offline
     * one.
     */
    public final void showError(String message, boolean errorStatus) {
        if (errorStatus) {
            networkErrorLayout.setVisibility(View.VISIBLE);
            errorText.setText(message);

            String error_msg_txt = getString(R.string.otp_label_enter_code);
            HashMap hashMap_based = JsonHelper.twoEntryMap("form_field", error_msg_txt, "error_message", message);
            EventDataLayer eventDataLayer = new EventDataLayer();
            eventDataLayer.setEvent("form_validation_error");
            AnalyticsTracker.getInstance().getClass();
            AnalyticsTracker.trackEvent(getContext(), eventDataLayer, hashMap_based, new rewards.model.OfferListHolder[]{null});


        } else {
            networkErrorLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Built when the fragment is constructed, before any view exists; setupDialog attaches it to
     * otpInput.
     */
    public final ModalTextWatcher otpTextWatcher = new ModalTextWatcher(this, 7);


    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // otp_verification_fragment
        rootView = View.inflate(getContext(), R.layout.otp_verification_fragment, null);
        otpInput = rootView.findViewById(R.id.ediText_enter_code);
        submitButton = rootView.findViewById(R.id.button_submit_otp);
        resendButton = rootView.findViewById(R.id.button_resend_otp);
        errorText = rootView.findViewById(R.id.mfa_error_text);
        closeIcon = rootView.findViewById(R.id.close_ion);
        rememberDeviceCheckBox = rootView.findViewById(R.id.labelRememberThisDevice);
        networkErrorLayout = rootView.findViewById(R.id.networkErrorLayout);
        progressLayout = rootView.findViewById(R.id.progressbarMfa);
        // A single six-character LengthFilter stops typing past six, which is why submit only has
        // to check for exactly six.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(6);
        otpInput.setFilters(filterArray);
        // Seeds the flag from the checkbox's initial state in the layout.
        rememberDevice = rememberDeviceCheckBox.isChecked();
        // KEY_LOGIN_MFA_OTP_FLOW
        Bundle arg = getArguments();
        // Login flow: reads the session id and requests the registered phones at once. If
        // getArguments() is null, nothing is read and the session and phone fields stay null.
        if (arg != null && arg.getBoolean("KEY_LOGIN_MFA_OTP_FLOW")) {
            sessionToken = arg.getString(LoginUtils.uidKey, null);
            PhoneVerificationManager phoneVerificationManager = PhoneVerificationManager.getInstance();
            if (verifyCallback == null) {
                verifyCallback = new OtpResultCallback(this);
            }
            OtpResultCallback callback = verifyCallback;
            TFAResolverFactory resolverFactory = phoneVerificationManager.resolverFactory;
            if (resolverFactory == null) {
                // With no resolver factory, the callback is invoked with null straight away
                // instead of waiting for a request.
                callback.onResult(null);
            } else {
                RegisteredPhonesResolver registeredPhonesResolver = resolverFactory.getResolverFor(RegisteredPhonesResolver.class);
                registeredPhonesResolver.getPhoneNumbers(new RegisteredPhonesCallback(phoneVerificationManager, registeredPhonesResolver, callback));
            }
        } else if (arg != null) {
            sessionToken = arg.getString(LoginUtils.uidKey, null);
            countryCode = arg.getString(LoginUtils.enrolmentCountryCodeMfaKey);
            phoneNumber = arg.getString(LoginUtils.enrolmentMobileNoMfaKey);
            country = arg.getString(LoginUtils.enrolmentSelectedCountryMfaKey);

        }
        // All four views route their clicks to onClick, and they are wired only after every field
        // is bound.
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        rememberDeviceCheckBox.setOnClickListener(this);
        otpInput.addTextChangedListener(otpTextWatcher);
        // The cast throws if the dialog passed in is not a BottomSheetDialog.
        bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(rootView);
        // setContentView must run first so rootView has a parent whose CoordinatorLayout params
        // carry the sheet behavior.
        View parent = (View) rootView.getParent();
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // A peek height of the full screen height, a forced expanded state and no dragging
            // keep the sheet full-screen, so it cannot be dragged away.
            sheetBehavior.setPeekHeight(height);
            sheetBehavior.setSkipCollapsed(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.setDraggable(false);
        }


        // The sheet starts with the error banner hidden.
        showError(null, false);
        // The screen is reported both to the MFA screen tracker and as a page view whose id is the
        // sign-in OTP string.
        AppUtils.trackMfaScreen(requireActivity(), FeaturePageEnum.MFA_VERIFY_OTP_SCREEN);
        String page_id = getString(com.calberel.mobile.android.bootscommon.R.string.sign_in_enter_otp);
        PageDataLayer pageDataLayer = new PageDataLayer();
        pageDataLayer.setPage_id(page_id);
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.trackPage(getContext(), pageDataLayer, null);

    }
}
